/*
 * Wraps the unity_map_container layout, whose single root view is a FragmentContainerView exposed
 * both as getRoot() and as unityMapContainer. inflate builds the view from the layout and then
 * calls bind.
 */
package io.belrenix.pop_app_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

import io.belrenix.pop_app_android.R;

public final class UnityMapContainerBinding implements ViewBinding {
  @NonNull
  private final FragmentContainerView rootView;

  @NonNull
  public final FragmentContainerView unityMapContainer;

  private UnityMapContainerBinding(@NonNull FragmentContainerView rootView,
      @NonNull FragmentContainerView unityMapContainer) {
    this.rootView = rootView;
    this.unityMapContainer = unityMapContainer;
  }

  @Override
  @NonNull
  public FragmentContainerView getRoot() {
    return rootView;
  }

  @NonNull
  public static UnityMapContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UnityMapContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches the view; attachToParent only decides whether it is added
    // afterwards. A null parent with attachToParent true throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.unity_map_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UnityMapContainerBinding bind(@NonNull View rootView) {
    // The annotation gives no runtime check, so null fails here with NullPointerException naming
    // rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is the container itself; any other view type throws ClassCastException.
    FragmentContainerView unityMapContainer = (FragmentContainerView) rootView;

    return new UnityMapContainerBinding((FragmentContainerView) rootView, unityMapContainer);
  }
}
