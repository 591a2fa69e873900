/*
 * Concrete binding for fragment_unity_map that sorts the layout's views into array slots and
 * passes them to the parent's fields. It runs a dirty-flag cycle with no variables to apply. The
 * constructor ends with invalidateAll, which sets a flag and requests a rebind; executeBindings
 * later only clears that flag. mDirtyFlags is read and written under the instance lock.
 */
package io.belrenix.pop_app_android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import io.belrenix.pop_app_android.R;

public class FragmentUnityMapBindingImpl extends FragmentUnityMapBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 of the bindings array holds the root view, so these three ids fill slots 1 to 3
        // of the four slots passed to mapBindings below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.unityLoadingView, 1);
        sViewsWithIds.put(R.id.unityView, 2);
        sViewsWithIds.put(R.id.annotationContainer, 3);
    }

    public FragmentUnityMapBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentUnityMapBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0, the root, becomes unityContainer. Each cast throws ClassCastException if the
        // view types in the layout change.
        super(bindingComponent, root, 0
            , (RelativeLayout) bindings[3]
            , (ConstraintLayout) bindings[0]
            , (ProgressBar) bindings[1]
            , (FrameLayout) bindings[2]
            );
        // Clears the tag on the root container, and setRootTag then links the root view to this
        // binding.
        this.unityContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0 is used. Any nonzero value makes hasPendingBindings return true until
                // executeBindings runs.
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
        // Stores nothing and returns true for every variableId.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Nothing is applied to the views, so executing the bindings only marks the state as
            // clean.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
