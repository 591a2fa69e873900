/*
 * Gives typed access to four views of the fragment_unity_map layout, held in public final fields
 * that the constructor sets once. The static inflate overloads build the view tree from that
 * layout, and the bind overloads wrap a view that is already inflated. Both paths pass
 * R.layout.fragment_unity_map to ViewDataBinding, so this class and the layout must stay in step.
 * Overloads without a component use DataBindingUtil.getDefaultComponent(), and the overloads that
 * take a component are marked deprecated. Dirty tracking and rebinding are left to the concrete
 * subclass.
 */
package io.belrenix.pop_app_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import io.belrenix.pop_app_android.R;

public abstract class FragmentUnityMapBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout annotationContainer;

  @NonNull
  public final ConstraintLayout unityContainer;

  @NonNull
  public final ProgressBar unityLoadingView;

  @NonNull
  public final FrameLayout unityView;

  /**
   * The subclass calls this with views it has already looked up from the layout. _localFieldCount
   * is the number of observed fields handed on to ViewDataBinding.
   */
  protected FragmentUnityMapBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout annotationContainer, ConstraintLayout unityContainer,
      ProgressBar unityLoadingView, FrameLayout unityView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.annotationContainer = annotationContainer;
    this.unityContainer = unityContainer;
    this.unityLoadingView = unityLoadingView;
    this.unityView = unityView;
  }

  @NonNull
  public static FragmentUnityMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload with the default component, so both overloads
    // inflate the same way.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentUnityMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentUnityMapBinding>inflateInternal(inflater, R.layout.fragment_unity_map, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentUnityMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentUnityMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // to a hierarchy itself.
    return ViewDataBinding.<FragmentUnityMapBinding>inflateInternal(inflater, R.layout.fragment_unity_map, null, false, component);
  }

  @NonNull
  public static FragmentUnityMapBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentUnityMapBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells ViewDataBinding which binding to build. The cast assumes the view was
    // inflated from fragment_unity_map.
    return (FragmentUnityMapBinding)bind(component, view, R.layout.fragment_unity_map);
  }
}
