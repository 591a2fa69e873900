/*
 * Declares the binding type for the fragment_settings_other layout: it holds final references to
 * the layout's views and offers static factories. inflate builds the views from that layout, and
 * bind attaches to views that already exist. Each factory either passes an explicit component or
 * uses DataBindingUtil's default, and the instances it returns are FragmentSettingsOtherBinding
 * objects.
 */
package io.belrenix.pop_app_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import io.belrenix.pop_app_android.R;

public abstract class FragmentSettingsOtherBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout USAContentLayout;

  @NonNull
  public final ConstraintLayout USAMainContent;

  @NonNull
  public final ImageView actionButtonBack;

  /**
   * Typed as a plain View, so callers get no view-specific methods on it without a cast.
   */
  @NonNull
  public final View hiddenCollectDataUrlSwitcher;

  @NonNull
  public final TextView itemUserSettingsPasswordTextView;

  @NonNull
  public final TextView itemUserSettingsTitleView;

  @NonNull
  public final EditText overrideBaseUrlEditText;

  @NonNull
  public final EditText passwordEditText;

  @NonNull
  public final Button saveButton;

  @NonNull
  public final ViewSwitcher viewSwitcher;

  /**
   * _localFieldCount tells the superclass how many observable fields a subclass will track; the
   * views arrive already looked up and are only stored here.
   */
  protected FragmentSettingsOtherBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout USAContentLayout, ConstraintLayout USAMainContent, ImageView actionButtonBack,
      View hiddenCollectDataUrlSwitcher, TextView itemUserSettingsPasswordTextView,
      TextView itemUserSettingsTitleView, EditText overrideBaseUrlEditText,
      EditText passwordEditText, Button saveButton, ViewSwitcher viewSwitcher) {
    super(_bindingComponent, _root, _localFieldCount);
    this.USAContentLayout = USAContentLayout;
    this.USAMainContent = USAMainContent;
    this.actionButtonBack = actionButtonBack;
    this.hiddenCollectDataUrlSwitcher = hiddenCollectDataUrlSwitcher;
    this.itemUserSettingsPasswordTextView = itemUserSettingsPasswordTextView;
    this.itemUserSettingsTitleView = itemUserSettingsTitleView;
    this.overrideBaseUrlEditText = overrideBaseUrlEditText;
    this.passwordEditText = passwordEditText;
    this.saveButton = saveButton;
    this.viewSwitcher = viewSwitcher;
  }

  /**
   * Uses the default binding component; attachToRoot works as in LayoutInflater, so the parent may
   * be null only when not attaching.
   */
  @NonNull
  public static FragmentSettingsOtherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSettingsOtherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.fragment_settings_other and returns the binding created
    // for it.
    return ViewDataBinding.<FragmentSettingsOtherBinding>inflateInternal(inflater, R.layout.fragment_settings_other, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent and without attaching, leaving the caller to add the root view.
   */
  @NonNull
  public static FragmentSettingsOtherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSettingsOtherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentSettingsOtherBinding>inflateInternal(inflater, R.layout.fragment_settings_other, null, false, component);
  }

  /**
   * Binds to an already inflated view of this layout, using the default component.
   */
  public static FragmentSettingsOtherBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSettingsOtherBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view comes from fragment_settings_other, whose binding is this type.
    return (FragmentSettingsOtherBinding)bind(component, view, R.layout.fragment_settings_other);
  }
}
