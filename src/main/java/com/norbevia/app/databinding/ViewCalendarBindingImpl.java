/*
 * Fills the calendar binding's view fields by mapping the inflated layout's views into a six-slot
 * array. Slot 0 holds the root and slots 1 to 5 hold the views with ids. The layout declares no
 * variables and observes no fields, so the dirty flag only marks the binding pending after
 * construction or invalidateAll until executeBindings clears it. No view is changed by a rebind.
 */
package com.norbevia.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.norbevia.app.R;

public class ViewCalendarBindingImpl extends ViewCalendarBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to its slot in the bindings array; for example, R.id.calendarNext goes
        // to slot 4, which the constructor passes as the calendarNext argument.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.containerHeader, 1);
        sViewsWithIds.put(R.id.calendarPrevious, 2);
        sViewsWithIds.put(R.id.calendarTitle, 3);
        sViewsWithIds.put(R.id.calendarNext, 4);
        sViewsWithIds.put(R.id.recycler, 5);
    }

    public ViewCalendarBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 is the array size: the root plus the five mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ViewCalendarBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, so slot 0, the root, becomes
        // calendarTable.
        super(bindingComponent, root, 0
            , (ImageView) bindings[4]
            , (ImageView) bindings[2]
            , (ConstraintLayout) bindings[0]
            , (TextView) bindings[3]
            , (LinearLayout) bindings[1]
            , (RecyclerView) bindings[5]
            );
        // Clears the root's tag after mapping; setRootTag then stores this binding on the root so
        // it can be found from that view.
        this.calendarTable.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules a first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-bits-set starting value with a single bit; any non-zero value
                // counts as pending.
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
        // Reports every variable id as set without storing anything.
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
            // Clearing the flags under the lock makes hasPendingBindings return false afterwards;
            // there are no expressions to apply.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
