/*
 * Binds a layout whose only referenced view is its root FrameLayout; the inflate overloads inflate
 * it, attach it to the parent if asked, and wrap the root.
 */
package io.belrenix.pop_app_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import io.belrenix.pop_app_android.R;

public final class FragmentChangeAccountsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private FragmentChangeAccountsBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChangeAccountsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChangeAccountsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the view is added only once, below; attachToParent true needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.fragment_change_accounts, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChangeAccountsBinding bind(@NonNull View rootView) {
    // A null root is rejected here with the message "rootView"; a root that is not a FrameLayout
    // fails at the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new FragmentChangeAccountsBinding((FrameLayout) rootView);
  }
}
