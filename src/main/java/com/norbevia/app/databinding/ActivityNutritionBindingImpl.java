/*
 * Finds the views of the nutrition layout once and passes them, cast and reordered, to the
 * abstract base. The root ConstraintLayout is kept privately. No variables are declared, so
 * invalidateAll, requestRebind and executeBindings only raise and clear a single dirty bit without
 * touching any view.
 */
package com.norbevia.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.norbevia.app.R;

public class ActivityNutritionBindingImpl extends ActivityNutritionBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots start at 1, and slot 0 is the root, found by its tag. Three ids come from other R
        // classes: icon and title from androidx.media.R, and tabs from a second app R class. Those
        // views must carry exactly those ids to be found.
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.toolbarBack, 2);
        sViewsWithIds.put(R.id.title_toolbar, 3);
        sViewsWithIds.put(R.id.not_connected_placeholder, 4);
        sViewsWithIds.put(R.id.connect_nutrition_data, 5);
        sViewsWithIds.put(androidx.media.R.id.icon, 6);
        sViewsWithIds.put(R.id.textView4, 7);
        sViewsWithIds.put(androidx.media.R.id.title, 8);
        sViewsWithIds.put(R.id.nutrition_main, 9);
        sViewsWithIds.put(com.norbevia.coachcatalystlive.R.id.tabs, 10);
        sViewsWithIds.put(R.id.cvDatesView, 11);
        sViewsWithIds.put(R.id.containerFragment, 12);
    }
    /**
     * The root has no public field in the base, so it is held here to clear its tag.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityNutritionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 slots: the root plus the 12 mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ActivityNutritionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // For example, connectNutritionData is mapped to slot 5, so the first argument is
        // bindings[5] cast to Button.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[5]
            , (android.widget.FrameLayout) bindings[12]
            , (com.norbevia.app.presentation.front.view.SimplifiedDatesView) bindings[11]
            , (android.widget.ImageView) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (com.google.android.material.tabs.TabLayout) bindings[10]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.ImageView) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the layout tag used to find the root, then setRootTag records this binding on the
        // root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and asks for a rebind, which here only clears the flag.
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
     * No variables exist in this layout, so any id is accepted and ignored.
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
        // Runs under the lock shared with invalidateAll and hasPendingBindings. The flags start
        // with every bit set, so a rebind is reported pending until this clears them.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
