/*
 * Declares the abstract data-binding type for the activity_p2p layout: six public view fields, set
 * once in the constructor, and static factories that inflate or bind that layout. The
 * non-deprecated overloads fetch DataBindingUtil's default component and forward it to the
 * deprecated ones. Those pass the layout id to ViewDataBinding, which builds the concrete binding;
 * the result is cast to this type.
 */
package io.belrenix.pop_app_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import io.belrenix.pop_app_android.R;

public abstract class ActivityP2pBinding extends ViewDataBinding {
  @NonNull
  public final TextView clientEvent;

  @NonNull
  public final LinearLayout list;

  @NonNull
  public final Button refresh;

  @NonNull
  public final TextView requestFilesText;

  @NonNull
  public final Button sendFile;

  @NonNull
  public final TextView serverEvent;

  protected ActivityP2pBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView clientEvent, LinearLayout list, Button refresh, TextView requestFilesText,
      Button sendFile, TextView serverEvent) {
    // The superclass stores the component, root and observable-field count before any view field
    // is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.clientEvent = clientEvent;
    this.list = list;
    this.refresh = refresh;
    this.requestFilesText = requestFilesText;
    this.sendFile = sendFile;
    this.serverEvent = serverEvent;
  }

  @NonNull
  public static ActivityP2pBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityP2pBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id tells ViewDataBinding which layout to inflate and which binding to build; root
    // and attachToRoot keep their usual LayoutInflater meaning.
    return ViewDataBinding.<ActivityP2pBinding>inflateInternal(inflater, R.layout.activity_p2p, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityP2pBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityP2pBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Follows the same path with no parent and no attaching, so the root gets no layout parameters
    // from a parent.
    return ViewDataBinding.<ActivityP2pBinding>inflateInternal(inflater, R.layout.activity_p2p, null, false, component);
  }

  @NonNull
  public static ActivityP2pBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityP2pBinding bind(@NonNull View view, @Nullable Object component) {
    // The ViewDataBinding returned for this view and layout id is cast to this type.
    return (ActivityP2pBinding)bind(component, view, R.layout.activity_p2p);
  }
}
