/*
 * Concrete binding for the nutrition macros layout. The public constructor calls mapBindings,
 * which walks the inflated tree and fills a four-slot array using the id-to-slot table. The
 * private constructor then hands slots 1 to 3 to the base class and keeps slot 0, the root
 * ScrollView, itself. The layout declares no variables, so executeBindings does nothing but clear
 * mDirtyFlags. invalidateAll, hasPendingBindings and executeBindings share that flag under the
 * object's lock.
 */
package com.norbevia.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.norbevia.app.R;

public class NutritionMacrosFragmentBindingImpl extends NutritionMacrosFragmentBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.pieChart, 1);
        sViewsWithIds.put(R.id.placeholder, 2);
        sViewsWithIds.put(R.id.nutritionChart, 3);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;

    public NutritionMacrosFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 is the array length: the root plus the three views with ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private NutritionMacrosFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the local field count, because no observable fields are watched.
        super(bindingComponent, root, 0
            , (com.norbevia.app.presentation.front.view.NutritionMacrosView) bindings[3]
            , (com.github.mikephil.charting.charts.PieChart) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the dirty flag and schedules a rebind, so executeBindings runs once after
        // construction.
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
            // Ignores the value and reports every id as handled, because there are no variables to
            // store.
            return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
