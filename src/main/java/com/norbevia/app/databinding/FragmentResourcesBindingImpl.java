/*
 * Concrete binding for fragment_resources that locates its views once and has no variables or
 * observables to keep in step. The static id table tells mapBindings which slot of a seven-element
 * array each found view goes into, and the private constructor casts those slots into the parent's
 * fields. One dirty-flag word, read and written under the object's own lock, is set by
 * invalidateAll and cleared by executeBindings. Clearing it is the whole rebind cycle.
 */
package com.norbevia.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.norbevia.app.R;

public class FragmentResourcesBindingImpl extends FragmentResourcesBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Numbering starts at 1 because slot 0 holds the root LinearLayout, which mapBindings
        // finds by its layout tag rather than by id.
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(com.norbevia.coachcatalystlive.R.id.toolbarIcon, 2);
        sViewsWithIds.put(R.id.resourcesLessons, 3);
        sViewsWithIds.put(R.id.resourcesLessonsFavorite, 4);
        sViewsWithIds.put(R.id.recycler_folders, 5);
        sViewsWithIds.put(R.id.resourcesOther, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentResourcesBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The slot count of 7 covers the root plus the six id entries above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentResourcesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the parent constructor's parameter order, not index order:
        // recyclerFolders comes from slot 5 and toolbar from slot 1. The 0 means no observable
        // fields are watched.
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.ImageView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clearing the root's tag removes the marker used during mapping. setRootTag then stores
        // this binding on the root so the view can later be resolved back to it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag used. The field starts as all ones, but this call in the
                // constructor replaces it with 1. requestRebind schedules executeBindings rather
                // than running it at once.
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
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so a field change never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No expressions are bound, so the pass only zeroes the flags, after which
            // hasPendingBindings returns false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
