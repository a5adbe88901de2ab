/*
 * Resolves the nine date views of view_dates into a ten-slot array, keeps the LinearLayout root
 * from slot 0 as mboundView0, and passes the rest to the superclass fields. With no variables and
 * no observed fields, the binding only tracks whether a rebind is pending. Construction and
 * invalidateAll set the dirty flag and request a rebind, and executeBindings clears it without
 * touching any view.
 */
package com.norbevia.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.norbevia.app.R;

public class ViewDatesBindingImpl extends ViewDatesBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slots follow the previous group first: datesPrevious is 1, its day 2, its name 3, and so
        // on up to datesNextName at 9.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.datesPrevious, 1);
        sViewsWithIds.put(R.id.datesPreviousDay, 2);
        sViewsWithIds.put(R.id.datesPreviousName, 3);
        sViewsWithIds.put(R.id.datesCurrent, 4);
        sViewsWithIds.put(R.id.datesCurrentDay, 5);
        sViewsWithIds.put(R.id.datesCurrentName, 6);
        sViewsWithIds.put(R.id.datesNext, 7);
        sViewsWithIds.put(R.id.datesNextDay, 8);
        sViewsWithIds.put(R.id.datesNextName, 9);
    }
    @NonNull
    private final LinearLayout mboundView0;

    public ViewDatesBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 slots: the root plus the nine mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ViewDatesBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass lists current, next, then previous, so slots are reordered; for example,
        // datesCurrent comes from slot 4 and datesPrevious from slot 1.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[4]
            , (TextView) bindings[5]
            , (TextView) bindings[6]
            , (LinearLayout) bindings[7]
            , (TextView) bindings[8]
            , (TextView) bindings[9]
            , (LinearLayout) bindings[1]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the root's tag once mapping is done; setRootTag then stores this binding on the
        // root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any non-zero flag means pending, so this single bit keeps hasPendingBindings
                // true until executeBindings runs.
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
        // Accepts any variable id and stores nothing, since executeBindings has no expressions to
        // apply.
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
            // Clears the pending state under the same lock that hasPendingBindings reads.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
