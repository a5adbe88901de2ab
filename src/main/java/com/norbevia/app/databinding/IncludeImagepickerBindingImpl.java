/*
 * Binds the image-picker layout, which has several root views, to an IncludeImagepickerBinding.
 * The static table gives four view ids the slots 2 to 5 in the array that mapBindings fills, and
 * the private constructor passes those slots to the superclass. The layout has no variables, so a
 * dirty flag is the only state, and each access takes the object's lock: invalidateAll sets the
 * flag, hasPendingBindings reads it and executeBindings clears it.
 */
package com.norbevia.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.norbevia.app.R;

public class IncludeImagepickerBindingImpl extends IncludeImagepickerBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 0 and 1 do not appear in this table because mapBindings finds those two views by
        // their tags, which is why the table starts at 2 and the array passed to mapBindings has 6
        // entries.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.imagePickerPhoto, 2);
        sViewsWithIds.put(R.id.videoPickerVideo, 3);
        sViewsWithIds.put(R.id.imagePickerGallery, 4);
        sViewsWithIds.put(R.id.imagePickerCancel, 5);
    }

    public IncludeImagepickerBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View[] roots) {
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 6, sIncludes, sViewsWithIds));
    }
    private IncludeImagepickerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order: bindings[5] comes
        // before bindings[4] and bindings[2]. Swapping two TextView slots still compiles and runs
        // but binds the wrong view.
        super(bindingComponent, roots[0], 0
            , (android.view.View) bindings[0]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        // Clears the tags that mapBindings used to locate these two views.
        this.imagePickerBackground.setTag(null);
        this.imagePickerBody.setTag(null);
        // Marks every root view with this binding, so a later lookup on any of them returns this
        // binding.
        setRootTag(roots);
        // Replaces the all-ones initial flag with 1 and schedules the first pass.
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
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Stores nothing and returns true for any id and value.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // With no expressions to evaluate, a pass only resets the flag, and hasPendingBindings
        // then returns false until invalidateAll runs again.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
