/*
 * Declares the typed view holder for the login screen's layout. The constructor receives each view
 * already looked up and keeps it in a final field, so callers reach views by field instead of by
 * id. The static inflate and bind methods are the entry points: they inflate fragment_login, or
 * attach to a view already inflated from it, and return the subclass the data-binding library made
 * for that layout. The login view model is handed in through setViewmodel once the binding exists,
 * and getViewmodel reads it back.
 */
package io.belrenix.pop_app_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.journeyapps.barcodescanner.DecoratedBarcodeView;

import io.belrenix.pop_app_android.R;
import io.belrenix.pop_app_android.v2.launchflow.login.LoginViewModel;

/**
 * Binding of fragment_login, in the data-binding compiler's form: its views (fields in the order of
 * their names, as FragmentLoginBindingImpl passes them) and the variable viewmodel.
 */
public abstract class FragmentLoginBinding extends ViewDataBinding {
  @NonNull
  public final TextView LABarcodeScannerCancelView;

  @NonNull
  public final DecoratedBarcodeView LABarcodeScannerView;

  @NonNull
  public final LinearLayout LABarcodeScannerViewContainer;

  @NonNull
  public final FrameLayout LAButtonSkipLogin;

  @NonNull
  public final TextView LAForgotPassword;

  @NonNull
  public final Button LALoginButton;

  @NonNull
  public final ProgressBar LALoginProgressBar;

  @NonNull
  public final ImageView LALogoContainer;

  /**
   * Holds the rest of the screen; the barcode scanner views above sit in their own container,
   * beside the fields and buttons.
   */
  @NonNull
  public final RelativeLayout LAMainContainer;

  @NonNull
  public final EditText LAPasswordField;

  @NonNull
  public final ConstraintLayout LAScanCodeButton;

  @NonNull
  public final ConstraintLayout LASecondaryButton;

  @NonNull
  public final TextView LASecondaryText;

  @NonNull
  public final View LATopView;

  @NonNull
  public final EditText LAUserNameField;

  @NonNull
  public final View arrow;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView textQr;

  @Bindable
  protected LoginViewModel mViewmodel;

  /**
   * Each view argument must be the view for the field of the same name; the subclass that calls
   * this maps them, and a swapped pair would type-check whenever the two types match.
   * _localFieldCount goes to ViewDataBinding as the number of observed fields it tracks.
   */
  protected FragmentLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView LABarcodeScannerCancelView, DecoratedBarcodeView LABarcodeScannerView,
      LinearLayout LABarcodeScannerViewContainer, FrameLayout LAButtonSkipLogin,
      TextView LAForgotPassword, Button LALoginButton, ProgressBar LALoginProgressBar,
      ImageView LALogoContainer, RelativeLayout LAMainContainer, EditText LAPasswordField,
      ConstraintLayout LAScanCodeButton, ConstraintLayout LASecondaryButton,
      TextView LASecondaryText, View LATopView, EditText LAUserNameField, View arrow,
      View divider, TextView textQr) {
    super(_bindingComponent, _root, _localFieldCount);
    this.LABarcodeScannerCancelView = LABarcodeScannerCancelView;
    this.LABarcodeScannerView = LABarcodeScannerView;
    this.LABarcodeScannerViewContainer = LABarcodeScannerViewContainer;
    this.LAButtonSkipLogin = LAButtonSkipLogin;
    this.LAForgotPassword = LAForgotPassword;
    this.LALoginButton = LALoginButton;
    this.LALoginProgressBar = LALoginProgressBar;
    this.LALogoContainer = LALogoContainer;
    this.LAMainContainer = LAMainContainer;
    this.LAPasswordField = LAPasswordField;
    this.LAScanCodeButton = LAScanCodeButton;
    this.LASecondaryButton = LASecondaryButton;
    this.LASecondaryText = LASecondaryText;
    this.LATopView = LATopView;
    this.LAUserNameField = LAUserNameField;
    this.arrow = arrow;
    this.divider = divider;
    this.textQr = textQr;
  }

  /**
   * Implemented by the layout's subclass, which stores the model in mViewmodel and schedules a
   * rebind so the layout's expressions pick it up.
   */
  public abstract void setViewmodel(@Nullable LoginViewModel viewmodel);

  @Nullable
  public LoginViewModel getViewmodel() {
    return mViewmodel;
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default binding component, which may be null when none is set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id tells inflateInternal which layout to inflate; attachToRoot decides whether
    // the new views join root or only use it for layout params.
    return ViewDataBinding.<FragmentLoginBinding>inflateInternal(inflater, R.layout.fragment_login, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent and no attaching, so the root view's layout params are not taken from a
    // container.
    return ViewDataBinding.<FragmentLoginBinding>inflateInternal(inflater, R.layout.fragment_login, null, false, component);
  }

  public static FragmentLoginBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentLoginBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for an already inflated view under fragment_login's id and casts it to
    // this type.
    return (FragmentLoginBinding)bind(component, view, R.layout.fragment_login);
  }
}
