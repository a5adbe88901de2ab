/*
 * Concrete binding for include_contextual_bottomsheet, built over an array of root views rather
 * than a single root. mapBindings fills a ten-slot array: slots 2 to 9 from the id table, and
 * slots 0 and 1 from the layout tags on the background and body views. The constructor casts the
 * slots into the parent's fields, clears those two tags, marks every root with this binding and
 * then requests a first rebind. With no variables or observables, a rebind only clears the dirty
 * flag.
 */
package com.norbevia.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.norbevia.app.R;

public class IncludeContextualBottomsheetBindingImpl extends IncludeContextualBottomsheetBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 0 and 1 are absent here because those views are found through their binding tags,
        // not by id.
        sViewsWithIds.put(R.id.pinPost, 2);
        sViewsWithIds.put(R.id.pin_post_separator, 3);
        sViewsWithIds.put(R.id.unpinPost, 4);
        sViewsWithIds.put(R.id.unpin_post_separator, 5);
        sViewsWithIds.put(R.id.edit, 6);
        sViewsWithIds.put(R.id.remove, 7);
        sViewsWithIds.put(R.id.report, 8);
        sViewsWithIds.put(R.id.contextualPickerCancel, 9);
    }

    public IncludeContextualBottomsheetBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View[] roots) {
        // 10 slots: two tagged views plus eight id entries.
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 10, sIncludes, sViewsWithIds));
    }
    private IncludeContextualBottomsheetBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        // roots[0] serves as the base root. Slots follow the id table: edit comes from slot 6 and
        // contextualPickerCancel from slot 9.
        super(bindingComponent, roots[0], 0
            , (android.view.View) bindings[0]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (android.view.View) bindings[3]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[4]
            , (android.view.View) bindings[5]
            );
        this.contextualBottomSheetBackground.setTag(null);
        // Only the two tagged views carry a marker to clear, and the id-mapped views are left
        // untouched.
        this.contextualPickerBody.setTag(null);
        // Every root in the array is tagged, so any of them can be resolved back to this binding.
        setRootTag(roots);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag in use, and requestRebind defers the pass.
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
        boolean variableSet = true;
            // No variables exist, so any id is reported as set and nothing is stored.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Nothing is bound, so the pass just resets the flags under the lock.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
