/*
 * Finds the views of the communities list layout and its included bottom-sheet layout, and
 * schedules rebinds for both. The public constructor calls mapBindings on the root with the static
 * include and id tables to get an eight-slot array. The private constructor casts each slot into a
 * base-class field and keeps slot 1 as a nested binding. One dirty flag marks a pending rebind.
 * Every method that invalidates, checks, observes or binds also acts on the nested binding.
 */
package com.norbevia.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.norbevia.app.R;

public class FragmentCommunitieslistBindingImpl extends FragmentCommunitieslistBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Eight slots: 0 is the root, 1 is the include, and 2 to 7 are the views listed below.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(8);
        // The include inside the root (slot 0) lands in slot 1 and is bound with the
        // include_contextual_bottomsheet layout, so that slot holds a binding object rather than a
        // view.
        sIncludes.setIncludes(0
            , new String[] {"include_contextual_bottomsheet"}
            , new int[] {1}
            , new int[] {com.norbevia.app.R.layout.include_contextual_bottomsheet});
        // Maps view ids to slots; e.g. R.id.recycler goes to slot 6, which the private constructor
        // casts to RecyclerView.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.toolbarIcon, 3);
        sViewsWithIds.put(R.id.toolbarAddCommunity, 4);
        sViewsWithIds.put(R.id.swipeContainer, 5);
        sViewsWithIds.put(R.id.recycler, 6);
        sViewsWithIds.put(R.id.emptyCommunityPlaceholder, 7);
    }
    @NonNull
    private final com.norbevia.app.databinding.IncludeContextualBottomsheetBinding mboundView1;

    public FragmentCommunitieslistBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentCommunitieslistBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (android.widget.TextView) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[3]
            );
        this.container.setTag(null);
        // Assigned before invalidateAll below, which calls into this field and would fail on null.
        this.mboundView1 = (com.norbevia.app.databinding.IncludeContextualBottomsheetBinding) bindings[1];
        // Registers the nested binding as contained in this one, so its rebind requests go through
        // this binding.
        setContainedBinding(this.mboundView1);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets the single dirty bit under the same lock that executeBindings uses to clear it,
     * invalidates the include, then asks the base class to schedule a bind.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        mboundView1.invalidateAll();
        requestRebind();
    }

    /**
     * Pending when this flag is set or the included binding still has work.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView1.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * No layout variables exist, so any id and value are ignored and true is always returned.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return true;
    }

    /**
     * Hands the same owner to the include so both follow one lifecycle.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView1.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Clears the flag, then binds only the included layout; no view values of this layout are set.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(mboundView1);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
