/*
 * Declares the abstract data-binding type for the activity_settings_other layout. It exposes
 * fifteen public view fields: buttons, text fields, a view switcher and a progress container. They
 * are passed in by a subclass and assigned once in the constructor. The static inflate and bind
 * overloads differ only in whether the caller gives a binding component. The non-deprecated ones
 * fetch DataBindingUtil's default component and forward to the deprecated ones, which pass the
 * layout id to ViewDataBinding and cast what comes back.
 */
package io.belrenix.pop_app_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import io.belrenix.pop_app_android.R;

public abstract class ActivitySettingsOtherBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout USAContentLayout;

  /**
   * ActivitySettingsOtherBindingImpl fills this from slot 0 of its binding array, which is the
   * layout's root view.
   */
  @NonNull
  public final ConstraintLayout USAMainContent;

  @NonNull
  public final ImageView actionButtonBack;

  @NonNull
  public final Button exportAnalyticsButton;

  @NonNull
  public final Button exportDataButton;

  @NonNull
  public final Button importDataButton;

  @NonNull
  public final TextView itemUserSettingsPasswordTextView;

  @NonNull
  public final TextView itemUserSettingsTitleView;

  @NonNull
  public final Button logoutButton;

  @NonNull
  public final EditText overrideBaseUrlEditText;

  @NonNull
  public final Button p2pButton;

  @NonNull
  public final EditText passwordEditText;

  @NonNull
  public final RelativeLayout progress;

  @NonNull
  public final Button saveButton;

  @NonNull
  public final ViewSwitcher viewSwitcher;

  /**
   * Parameters come in alphabetical field order, not in layout order, so a subclass must map each
   * array slot to the right parameter.
   */
  protected ActivitySettingsOtherBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout USAContentLayout, ConstraintLayout USAMainContent,
      ImageView actionButtonBack, Button exportAnalyticsButton, Button exportDataButton,
      Button importDataButton, TextView itemUserSettingsPasswordTextView,
      TextView itemUserSettingsTitleView, Button logoutButton, EditText overrideBaseUrlEditText,
      Button p2pButton, EditText passwordEditText, RelativeLayout progress, Button saveButton,
      ViewSwitcher viewSwitcher) {
    // Component, root and observable-field count go to the superclass before any view field is
    // set.
    super(_bindingComponent, _root, _localFieldCount);
    this.USAContentLayout = USAContentLayout;
    this.USAMainContent = USAMainContent;
    this.actionButtonBack = actionButtonBack;
    this.exportAnalyticsButton = exportAnalyticsButton;
    this.exportDataButton = exportDataButton;
    this.importDataButton = importDataButton;
    this.itemUserSettingsPasswordTextView = itemUserSettingsPasswordTextView;
    this.itemUserSettingsTitleView = itemUserSettingsTitleView;
    this.logoutButton = logoutButton;
    this.overrideBaseUrlEditText = overrideBaseUrlEditText;
    this.p2pButton = p2pButton;
    this.passwordEditText = passwordEditText;
    this.progress = progress;
    this.saveButton = saveButton;
    this.viewSwitcher = viewSwitcher;
  }

  @NonNull
  public static ActivitySettingsOtherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; attachToRoot with a null root follows LayoutInflater's rules.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySettingsOtherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id picks both the layout to inflate and the binding that ViewDataBinding builds
    // for it.
    return ViewDataBinding.<ActivitySettingsOtherBinding>inflateInternal(inflater, R.layout.activity_settings_other, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySettingsOtherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySettingsOtherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and no attaching, the inflated root gets no layout parameters from a parent.
    return ViewDataBinding.<ActivitySettingsOtherBinding>inflateInternal(inflater, R.layout.activity_settings_other, null, false, component);
  }

  @NonNull
  public static ActivitySettingsOtherBinding bind(@NonNull View view) {
    // For a view that is already inflated; the default component is fetched on each call.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySettingsOtherBinding bind(@NonNull View view, @Nullable Object component) {
    // The ViewDataBinding built for this view and layout id is cast to this type.
    return (ActivitySettingsOtherBinding)bind(component, view, R.layout.activity_settings_other);
  }
}
