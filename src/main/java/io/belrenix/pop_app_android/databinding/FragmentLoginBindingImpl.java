/*
 * Binds the login layout's views to a LoginViewModel, in both directions. The constructor collects
 * the layout's views into an array, passes them to the superclass, creates three click callbacks
 * and marks everything dirty. setViewmodel and onFieldChange set bits in mDirtyFlags and ask for a
 * rebind, and executeBindings then rereads only the dirty parts of the view model and pushes text
 * and visibility into the views. Text typed into the two edit fields flows back into the view
 * model through the inverse listeners, and clicks go through _internalCallbackOnClick to
 * forgotPass, login or skip.
 */
package io.belrenix.pop_app_android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;

import io.belrenix.pop_app_android.R;
import io.belrenix.pop_app_android.generated.callback.OnClickListener;

public class FragmentLoginBindingImpl extends FragmentLoginBinding implements io.belrenix.pop_app_android.generated.callback.OnClickListener.Listener {

    /**
     * Null because the layout has no included layouts for the view-mapping step to resolve.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array, so slots 6 to 18 hold views found
        // by id; slots 0 to 5 have no entry here and hold the root and the five views whose tags
        // the constructor clears.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.LA_MainContainer, 6);
        sViewsWithIds.put(R.id.LA_TopView, 7);
        sViewsWithIds.put(R.id.LA_LoginProgressBar, 8);
        sViewsWithIds.put(R.id.divider, 9);
        sViewsWithIds.put(R.id.LA_ScanCodeButton, 10);
        sViewsWithIds.put(R.id.textQr, 11);
        sViewsWithIds.put(R.id.LA_SecondaryButton, 12);
        sViewsWithIds.put(R.id.LA_SecondaryText, 13);
        sViewsWithIds.put(R.id.LA_LogoContainer, 14);
        sViewsWithIds.put(R.id.LA_BarcodeScannerViewContainer, 15);
        sViewsWithIds.put(R.id.LA_BarcodeScannerView, 16);
        sViewsWithIds.put(R.id.LA_BarcodeScannerCancelView, 17);
        sViewsWithIds.put(R.id.arrow, 18);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    private final View.OnClickListener mCallback2;
    private final View.OnClickListener mCallback3;
    private final View.OnClickListener mCallback1;

    public FragmentLoginBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 19 is the size of the bindings array, slots 0 through 18, which matches the highest slot
        // (18) registered in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private FragmentLoginBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observed view-model fields: passwordField, loginField and
        // isMarketPlaceEnabled, registered under local ids 0, 1 and 2 in executeBindings and
        // dispatched by onFieldChange.
        super(bindingComponent, root, 3
            , (android.widget.TextView) bindings[17]
            , (com.journeyapps.barcodescanner.DecoratedBarcodeView) bindings[16]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.FrameLayout) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.Button) bindings[4]
            , (android.widget.ProgressBar) bindings[8]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.EditText) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.view.View) bindings[7]
            , (android.widget.EditText) bindings[1]
            , (android.view.View) bindings[18]
            , (android.view.View) bindings[9]
            , (android.widget.TextView) bindings[11]
            );
        // These five views and the root are the bound views; their tags are cleared once they are
        // mapped, and setRootTag then records this binding on the root view.
        this.LAButtonSkipLogin.setTag(null);
        this.LAForgotPassword.setTag(null);
        this.LALoginButton.setTag(null);
        this.LAPasswordField.setTag(null);
        this.LAUserNameField.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new OnClickListener(this, 2);
        mCallback3 = new OnClickListener(this, 3);
        mCallback1 = new OnClickListener(this, 1);
        // Schedules the first full bind; nothing is written to the views before it runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only flag 4 (0x10) is set, yet it is part of every mask in executeBindings
                // (0x1f, 0x19, 0x1a, 0x1c), so everything is recomputed. Click listeners and text
                // watchers are attached only when this bit is set.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the all-ones value the field starts with.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 1 is the view model; any other id is refused by returning false. A value
        // that is not a LoginViewModel fails the cast with a ClassCastException.
        if (1 == variableId) {
            setViewmodel((io.belrenix.pop_app_android.v2.launchflow.login.LoginViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewmodel(@Nullable io.belrenix.pop_app_android.v2.launchflow.login.LoginViewModel Viewmodel) {
        // The field is stored before the flag is set, so the next bind reads the new model. Flag
        // 0x8 is in masks 0x19, 0x1a and 0x1c, so all three parts are reread and re-registered
        // against the new model's fields.
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the index passed to updateRegistration in executeBindings; unknown ids
        // return false and cause no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewmodelPasswordField((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewmodelLoginField((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewmodelIsMarketPlaceEnabled((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewmodelPasswordField(androidx.databinding.ObservableField<java.lang.String> ViewmodelPasswordField, int fieldId) {
        // A field that reports its whole value changed uses field id 0; other ids are ignored and
        // return false. Bit 0x1 is then selected by mask 0x19 to refresh the password text.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelLoginField(androidx.databinding.ObservableField<java.lang.String> ViewmodelLoginField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x2 is selected by mask 0x1a, which rereads the login text.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelIsMarketPlaceEnabled(androidx.databinding.ObservableField<java.lang.Boolean> ViewmodelIsMarketPlaceEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x4 is selected by mask 0x1c, which recomputes the forgot-password
                    // visibility.
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and zeroed under the lock, so a change that arrives during the bind
        // sets fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults apply when the view model or a field is null: the text becomes null and
        // the visibility falls to GONE because the flag reads as false.
        java.lang.String viewmodelPasswordFieldGet = null;
        java.lang.String viewmodelLoginFieldGet = null;
        boolean viewmodelIsMarketPlaceEnabledGet = false;
        int viewmodelIsMarketPlaceEnabledViewVISIBLEViewGONE = 0;
        io.belrenix.pop_app_android.v2.launchflow.login.LoginViewModel viewmodel = mViewmodel;
        androidx.databinding.ObservableField<java.lang.Boolean> viewmodelIsMarketPlaceEnabled = null;
        java.lang.Boolean viewmodelIsMarketPlaceEnabledGetBoolean = null;
        androidx.databinding.ObservableField<java.lang.String> viewmodelPasswordField = null;
        androidx.databinding.ObservableField<java.lang.String> viewmodelLoginField = null;

        // 0x1f covers flags 0 to 4; every later check is a subset of it, so with none of them set
        // the method writes nothing.
        if ((dirtyFlags & 0x1fL) != 0) {


            // 0x19 is password (0x1) | viewmodel (0x8) | full (0x10). For example, after
            // setViewmodel alone the bits are 0x8, and 0x8 & 0x19 = 0x8, so the field is reread.
            if ((dirtyFlags & 0x19L) != 0) {
                    if (viewmodel != null) {
                        // read viewmodel.passwordField
                        viewmodelPasswordField = viewmodel.getPasswordField();
                    }
                    // Registration runs even with a null field, so the listener on a previous
                    // model's field is replaced; slot 0 routes that field's changes to
                    // onFieldChange case 0.
                    updateRegistration(0, viewmodelPasswordField);


                    if (viewmodelPasswordField != null) {
                        // read viewmodel.passwordField.get()
                        viewmodelPasswordFieldGet = viewmodelPasswordField.get();
                    }
            }
            // 0x1a is login (0x2) | viewmodel (0x8) | full (0x10).
            if ((dirtyFlags & 0x1aL) != 0) {
                    if (viewmodel != null) {
                        // read viewmodel.loginField
                        viewmodelLoginField = viewmodel.getLoginField();
                    }
                    updateRegistration(1, viewmodelLoginField);


                    if (viewmodelLoginField != null) {
                        // read viewmodel.loginField.get()
                        viewmodelLoginFieldGet = viewmodelLoginField.get();
                    }
            }
            // 0x1c is marketplace (0x4) | viewmodel (0x8) | full (0x10).
            if ((dirtyFlags & 0x1cL) != 0) {

                        if (viewmodel != null) {
                            // read viewmodel.isMarketPlaceEnabled
                            viewmodelIsMarketPlaceEnabled = viewmodel.isMarketPlaceEnabled();
                        }
                        updateRegistration(2, viewmodelIsMarketPlaceEnabled);


                        // The Boolean may be null or absent; safeUnbox turns null into false, so a
                        // missing value hides the forgot-password view.
                        if (viewmodelIsMarketPlaceEnabled != null) {
                            // read viewmodel.isMarketPlaceEnabled.get()
                            viewmodelIsMarketPlaceEnabledGetBoolean = viewmodelIsMarketPlaceEnabled.get();
                        }


                        // read androidx.databinding.ViewDataBinding.safeUnbox(viewmodel.isMarketPlaceEnabled.get())
                        viewmodelIsMarketPlaceEnabledGet = androidx.databinding.ViewDataBinding.safeUnbox(viewmodelIsMarketPlaceEnabledGetBoolean);
                    if((dirtyFlags & 0x1cL) != 0) {
                        if(viewmodelIsMarketPlaceEnabledGet) {
                                dirtyFlags |= 0x40L;
                        }
                        else {
                                dirtyFlags |= 0x20L;
                        }
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewmodel.isMarketPlaceEnabled.get()) ? View.VISIBLE : View.GONE
                    viewmodelIsMarketPlaceEnabledViewVISIBLEViewGONE = ((viewmodelIsMarketPlaceEnabledGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        // This runs only under full invalidation (0x10), not when the model changes. That is
        // enough because the callbacks and inverse listeners read mViewmodel at the moment they
        // fire.
        if ((dirtyFlags & 0x10L) != 0) {

            this.LAButtonSkipLogin.setOnClickListener(mCallback3);
            this.LAForgotPassword.setOnClickListener(mCallback1);
            this.LALoginButton.setOnClickListener(mCallback2);
            // The last argument is the inverse listener, which copies every text change in the
            // password field back into viewmodel.passwordField.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.LAPasswordField, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, LAPasswordFieldandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.LAUserNameField, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, LAUserNameFieldandroidTextAttrChanged);
        }
        // Forgot-password visibility follows the marketplace flag: true gives VISIBLE; false, null
        // or no model gives GONE.
        if ((dirtyFlags & 0x1cL) != 0) {

            this.LAForgotPassword.setVisibility(viewmodelIsMarketPlaceEnabledViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // Pushes the model's password text into the field; typing flows the other way through
            // LAPasswordFieldandroidTextAttrChanged.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.LAPasswordField, viewmodelPasswordFieldGet);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.LAUserNameField, viewmodelLoginFieldGet);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the id given to each OnClickListener in the constructor. Each case reads
        // mViewmodel at click time and does nothing while it is null.
        switch(sourceId) {
            case 1: {
                // viewmodel
                io.belrenix.pop_app_android.v2.launchflow.login.LoginViewModel viewmodel = mViewmodel;
                // viewmodel != null
                boolean viewmodelJavaLangObjectNull = false;



                viewmodelJavaLangObjectNull = (viewmodel) != (null);
                if (viewmodelJavaLangObjectNull) {


                    viewmodel.forgotPass();
                }
                break;
            }
            case 2: {
                // viewmodel
                io.belrenix.pop_app_android.v2.launchflow.login.LoginViewModel viewmodel = mViewmodel;
                // viewmodel != null
                boolean viewmodelJavaLangObjectNull = false;



                viewmodelJavaLangObjectNull = (viewmodel) != (null);
                if (viewmodelJavaLangObjectNull) {


                    viewmodel.login();
                }
                break;
            }
            case 3: {
                // viewmodel
                io.belrenix.pop_app_android.v2.launchflow.login.LoginViewModel viewmodel = mViewmodel;
                // viewmodel != null
                boolean viewmodelJavaLangObjectNull = false;



                viewmodelJavaLangObjectNull = (viewmodel) != (null);
                if (viewmodelJavaLangObjectNull) {


                    viewmodel.skip();
                }
                break;
            }
        }
    }
    // Inverse Binding Event Handlers
    private InverseBindingListener LAPasswordFieldandroidTextAttrChanged = new InverseBindingListener() {
        // Reads the field's current text and stores it in viewmodel.passwordField; if the model or
        // the field is null, the text is dropped. Setting the field fires onFieldChange case 0,
        // which marks 0x1 and triggers a rebind of the password text.
        @Override
        public void onChange() {
            // Inverse of viewmodel.passwordField.get()
            //         is viewmodel.passwordField.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(LAPasswordField);
            // viewmodel.passwordField
            androidx.databinding.ObservableField<java.lang.String> viewmodelPasswordField = null;
            // viewmodel != null
            boolean viewmodelJavaLangObjectNull = false;
            // viewmodel
            io.belrenix.pop_app_android.v2.launchflow.login.LoginViewModel viewmodel = mViewmodel;



            viewmodelJavaLangObjectNull = (viewmodel) != (null);
            if (viewmodelJavaLangObjectNull) {


                viewmodelPasswordField = viewmodel.getPasswordField();
                if (viewmodelPasswordField != null) {
                    viewmodelPasswordField.set(((java.lang.String) (callbackArg0)));
                }
            }
        }
    };
    /**
     * Works like the password listener above, but for LAUserNameField and viewmodel.loginField,
     * whose change marks 0x2.
     */
    private InverseBindingListener LAUserNameFieldandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewmodel.loginField.get()
            //         is viewmodel.loginField.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(LAUserNameField);
            // viewmodel
            io.belrenix.pop_app_android.v2.launchflow.login.LoginViewModel viewmodel = mViewmodel;
            // viewmodel != null
            boolean viewmodelJavaLangObjectNull = false;
            // viewmodel.loginField
            androidx.databinding.ObservableField<java.lang.String> viewmodelLoginField = null;



            viewmodelJavaLangObjectNull = (viewmodel) != (null);
            if (viewmodelJavaLangObjectNull) {


                viewmodelLoginField = viewmodel.getLoginField();
                if (viewmodelLoginField != null) {
                    viewmodelLoginField.set(((java.lang.String) (callbackArg0)));
                }
            }
        }
    };
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewmodel.passwordField
        flag 1 (0x2L): viewmodel.loginField
        flag 2 (0x4L): viewmodel.isMarketPlaceEnabled
        flag 3 (0x8L): viewmodel
        flag 4 (0x10L): null
        flag 5 (0x20L): androidx.databinding.ViewDataBinding.safeUnbox(viewmodel.isMarketPlaceEnabled.get()) ? View.VISIBLE : View.GONE, false branch
        flag 6 (0x40L): androidx.databinding.ViewDataBinding.safeUnbox(viewmodel.isMarketPlaceEnabled.get()) ? View.VISIBLE : View.GONE, true branch
    flag mapping end*/
}
