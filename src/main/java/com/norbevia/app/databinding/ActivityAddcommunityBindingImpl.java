/*
 * Builds this layout's binding from an inflated view tree. mapBindings fills a nine-slot array,
 * the constructor hands the slots to the parent's fields, and the included image picker binding is
 * kept from slot 1. One dirty flag tracks whether a pass is due: invalidateAll raises it and
 * schedules a rebind, and executeBindings clears it and then runs the include's pass. Pending
 * checks and the lifecycle owner also reach the include.
 */
package com.norbevia.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.norbevia.app.R;

public class ActivityAddcommunityBindingImpl extends ActivityAddcommunityBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(9);
        // The view in slot 0 holds one include, and that include's binding goes in slot 1.
        sIncludes.setIncludes(0
            , new String[] {"include_imagepicker"}
            , new int[] {1}
            , new int[] {com.norbevia.app.R.layout.include_imagepicker});
        // Maps each view id to its slot: toolbarBack goes to 2 and submit to 8. Slots 0 and 1
        // belong to the root and the include.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbarBack, 2);
        sViewsWithIds.put(R.id.title, 3);
        sViewsWithIds.put(R.id.coverImage, 4);
        sViewsWithIds.put(R.id.placeholder, 5);
        sViewsWithIds.put(R.id.changeCover, 6);
        sViewsWithIds.put(R.id.communityName, 7);
        sViewsWithIds.put(R.id.submit, 8);
    }
    @NonNull
    private final com.norbevia.app.databinding.IncludeImagepickerBinding mboundView1;

    public ActivityAddcommunityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityAddcommunityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes zero observed fields. bindings[6] becomes changeCover and bindings[0] the
        // container, and a cast fails if the layout puts another view type behind an id.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[6]
            , (android.widget.EditText) bindings[7]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.Button) bindings[8]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[2]
            );
        // mapBindings needed this tag to find the root; it is cleared once the array is filled.
        this.container.setTag(null);
        this.mboundView1 = (com.norbevia.app.databinding.IncludeImagepickerBinding) bindings[1];
        setContainedBinding(this.mboundView1);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Only bit 0 is used. This value and the all-bits start value both make
            // hasPendingBindings true.
            mDirtyFlags = 0x1L;
        }
        mboundView1.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The include can have work pending while this binding is clean, so both are checked.
        if (mboundView1.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView1.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The flag is cleared under the lock before the include runs, so an invalidateAll
            // during the pass raises it again.
            mDirtyFlags = 0;
        }
        executeBindingsOn(mboundView1);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
