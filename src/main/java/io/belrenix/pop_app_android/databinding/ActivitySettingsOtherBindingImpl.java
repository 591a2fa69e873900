/*
 * Builds ActivitySettingsOtherBinding from a view tree that has already been scanned. A static
 * table assigns slot numbers 1 to 14 to views with ids. mapBindings fills a fifteen-slot array,
 * with the root in slot 0. The private constructor hands the slots to the base class, where they
 * become the public view fields. The layout has no variables or expressions, so only a single
 * dirty bit is tracked, and executeBindings just clears it.
 */
package io.belrenix.pop_app_android.databinding;

import android.util.SparseIntArray;
import android.view.View;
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
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import io.belrenix.pop_app_android.R;

public class ActivitySettingsOtherBindingImpl extends ActivitySettingsOtherBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each id gets a slot from 1 to 14; for example R.id.password_edit_text maps to 4, so
        // bindings[4] becomes passwordEditText.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.action_button_back, 1);
        sViewsWithIds.put(R.id.view_switcher, 2);
        sViewsWithIds.put(R.id.item_user_settings_password_text_view, 3);
        sViewsWithIds.put(R.id.password_edit_text, 4);
        sViewsWithIds.put(R.id.USA_ContentLayout, 5);
        sViewsWithIds.put(R.id.item_user_settings_title_view, 6);
        sViewsWithIds.put(R.id.override_base_url_edit_text, 7);
        sViewsWithIds.put(R.id.saveButton, 8);
        sViewsWithIds.put(R.id.p2pButton, 9);
        sViewsWithIds.put(R.id.exportDataButton, 10);
        sViewsWithIds.put(R.id.importDataButton, 11);
        sViewsWithIds.put(R.id.exportAnalyticsButton, 12);
        sViewsWithIds.put(R.id.logoutButton, 13);
        sViewsWithIds.put(R.id.progress, 14);
    }

    public ActivitySettingsOtherBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 is the 14 mapped ids plus slot 0 for the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ActivitySettingsOtherBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's parameter order, so slot numbers appear out of
        // order; bindings[0], the root, becomes USAMainContent.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[5]
            , (ConstraintLayout) bindings[0]
            , (ImageView) bindings[1]
            , (Button) bindings[12]
            , (Button) bindings[10]
            , (Button) bindings[11]
            , (TextView) bindings[3]
            , (TextView) bindings[6]
            , (Button) bindings[13]
            , (EditText) bindings[7]
            , (Button) bindings[9]
            , (EditText) bindings[4]
            , (RelativeLayout) bindings[14]
            , (Button) bindings[8]
            , (ViewSwitcher) bindings[2]
            );
        // Clears the root's tag before setRootTag records this binding on the root view.
        this.USAMainContent.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Replaces the all-ones value set by the field initializer; any non-zero value keeps
            // hasPendingBindings true.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // This layout declares no variables, so every id returns true and nothing is kept.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The field count passed up was 0, so no observable field can report a change.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Nothing is bound, so clearing the flag is all a rebind does.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
