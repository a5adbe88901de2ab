/*
 * Finds the five photo comparison views once and passes them to the abstract base. The root is a
 * LinearLayout held privately. No variables are declared, so the rebind cycle only sets and clears
 * one dirty bit.
 */
package com.norbevia.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.norbevia.app.R;

public class ActivityPhotoCompareBindingImpl extends ActivityPhotoCompareBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Five ids go in slots 1 to 5. Slot 0 is the root, found by its tag, hence six slots.
        sViewsWithIds.put(R.id.toolbarClose, 1);
        sViewsWithIds.put(R.id.toolbarTitleTop, 2);
        sViewsWithIds.put(R.id.viewerTop, 3);
        sViewsWithIds.put(R.id.viewerBottom, 4);
        sViewsWithIds.put(R.id.toolbarTitleBottom, 5);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityPhotoCompareBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityPhotoCompareBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // For example, toolbarTitleBottom is slot 5 and viewerTop is slot 3, so they are passed as
        // bindings[5] and bindings[3] in field order.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.FrameLayout) bindings[4]
            , (android.widget.FrameLayout) bindings[3]
            );
        // The root LinearLayout has no field in the base, so it is kept here to clear its tag.
        // setRootTag then registers this binding on it.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    /**
     * Nothing to set: any id returns true and no state changes.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // There are no expressions to apply, so the rebind only resets the bits set by
        // invalidateAll. They start all set, so a pending rebind is reported until this runs.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
