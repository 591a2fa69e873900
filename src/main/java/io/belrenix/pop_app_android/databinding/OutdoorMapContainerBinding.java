/*
 * Wraps the outdoor_map_container layout, whose root view is itself the FragmentContainerView, so
 * getRoot() and outdoorMapContainer refer to the same object. inflate creates that view, and bind
 * wraps a view that already exists.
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

public final class OutdoorMapContainerBinding implements ViewBinding {
  @NonNull
  private final FragmentContainerView rootView;

  @NonNull
  public final FragmentContainerView outdoorMapContainer;

  private OutdoorMapContainerBinding(@NonNull FragmentContainerView rootView,
      @NonNull FragmentContainerView outdoorMapContainer) {
    this.rootView = rootView;
    this.outdoorMapContainer = outdoorMapContainer;
  }

  @Override
  @NonNull
  public FragmentContainerView getRoot() {
    return rootView;
  }

  @NonNull
  public static OutdoorMapContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OutdoorMapContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached and added afterwards, so parent only supplies layout
    // parameters. When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.outdoor_map_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OutdoorMapContainerBinding bind(@NonNull View rootView) {
    // @NonNull is not enforced at runtime, so a null view is rejected here with the parameter name
    // as the message.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if rootView is not a FragmentContainerView.
    FragmentContainerView outdoorMapContainer = (FragmentContainerView) rootView;

    return new OutdoorMapContainerBinding((FragmentContainerView) rootView, outdoorMapContainer);
  }
}
