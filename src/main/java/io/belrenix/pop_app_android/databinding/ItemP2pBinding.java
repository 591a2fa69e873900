/*
 * Declares the binding type for the item_p2p row layout, which has three text views. The static
 * inflate and bind methods either create the row's views or wrap an existing row view and return
 * the concrete subclass. That subclass supplies the three views through the constructor, where
 * they become final fields callers set text on.
 */
package io.belrenix.pop_app_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import io.belrenix.pop_app_android.R;

/**
 * Abstract binding for item_p2p, one Wi-Fi Direct peer of the P2P screen's list: its name, address
 * and status. ItemP2pBindingImpl extends it.
 */
public abstract class ItemP2pBinding extends ViewDataBinding {
  @NonNull
  public final TextView address;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView status;

  /**
   * Parameters run address, name, status, which is not the order of their slots in the
   * implementation's id table; each caller must pass the views by name, not by slot.
   */
  protected ItemP2pBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView address, TextView name, TextView status) {
    super(_bindingComponent, _root, _localFieldCount);
    this.address = address;
    this.name = name;
    this.status = status;
  }

  @NonNull
  public static ItemP2pBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Default component, then the deprecated overload, which does the inflating.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemP2pBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemP2pBinding>inflateInternal(inflater, R.layout.item_p2p, root, attachToRoot, component);
  }

  @NonNull
  public static ItemP2pBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemP2pBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and without attaching, as a list adapter often needs before
    // handing the row to its container.
    return ViewDataBinding.<ItemP2pBinding>inflateInternal(inflater, R.layout.item_p2p, null, false, component);
  }

  @NonNull
  public static ItemP2pBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemP2pBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view already inflated from item_p2p and casts the found binding to this type.
    return (ItemP2pBinding)bind(component, view, R.layout.item_p2p);
  }
}
