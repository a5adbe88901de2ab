/*
 * Implements the macros diagram binding by mapping the layout's nine slots to the root
 * ConstraintLayout and eight included bindings, then tracking changes in a bitmask. Each included
 * binding owns one bit, set when onFieldChange reports a change for it, and bit 8 is used by
 * invalidateAll to force a full rebind. invalidateAll, hasPendingBindings, setLifecycleOwner and
 * executeBindings each forward to all eight children, so work on this binding cascades into them.
 * The layout has no variables of its own, so executeBindings only clears the mask and runs the
 * children's bindings.
 */
package com.norbevia.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class MacrosDiagramViewBindingImpl extends MacrosDiagramViewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are nine slots: slot 0 is the root, which includes eight layouts at binding
        // indices 1 through 8, four separators followed by four diagram items.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(0,
            new String[] {"macros_item_separator", "macros_item_separator", "macros_item_separator", "macros_item_separator", "macros_item_diagram", "macros_item_diagram", "macros_item_diagram", "macros_item_diagram"},
            new int[] {1, 2, 3, 4, 5, 6, 7, 8},
            new int[] {com.norbevia.app.R.layout.macros_item_separator, com.norbevia.app.R.layout.macros_item_separator,
                com.norbevia.app.R.layout.macros_item_separator, com.norbevia.app.R.layout.macros_item_separator,
                com.norbevia.app.R.layout.macros_item_diagram, com.norbevia.app.R.layout.macros_item_diagram,
                com.norbevia.app.R.layout.macros_item_diagram, com.norbevia.app.R.layout.macros_item_diagram});
        // No extra id-bearing views are collected, so only the root and the included bindings fill
        // the bindings array.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public MacrosDiagramViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an array of 9 entries whose indices match sIncludes, and the private
        // constructor below unpacks it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private MacrosDiagramViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The indices do not follow the argument order: halfDivider is 1, fullDivider 2,
        // mediumDivider 3, plusFullDivider 4, protein 5, carbs 6, fats 7 and calories 8. Changing
        // the include order means updating these indices together with sIncludes.
        super(bindingComponent, root, 8
            , (com.norbevia.app.databinding.MacrosItemDiagramBinding) bindings[8]
            , (com.norbevia.app.databinding.MacrosItemDiagramBinding) bindings[6]
            , (com.norbevia.app.databinding.MacrosItemDiagramBinding) bindings[7]
            , (com.norbevia.app.databinding.MacrosItemSeparatorBinding) bindings[2]
            , (com.norbevia.app.databinding.MacrosItemSeparatorBinding) bindings[1]
            , (com.norbevia.app.databinding.MacrosItemSeparatorBinding) bindings[3]
            , (com.norbevia.app.databinding.MacrosItemSeparatorBinding) bindings[4]
            , (com.norbevia.app.databinding.MacrosItemDiagramBinding) bindings[5]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The layout's tag is cleared from the root, and setRootTag then stores this binding on
        // the root view so later bind calls can find it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Every child starts marked dirty, so the first executeBindings pass runs bindings on all
        // of them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing drops any single-child bits, since the 0x100
                // invalidate-all bit already covers them.
                mDirtyFlags = 0x100L;
        }
        halfDivider.invalidateAll();
        fullDivider.invalidateAll();
        mediumDivider.invalidateAll();
        plusFullDivider.invalidateAll();
        protein.invalidateAll();
        carbs.invalidateAll();
        fats.invalidateAll();
        calories.invalidateAll();
        // requestRebind schedules a pass of executeBindings instead of running it inline.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The mask is read under the same lock its writers use; children are asked only after
            // this binding reports nothing pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Children are checked in the same order invalidateAll marks them, and the first with
        // pending work ends the scan.
        if (halfDivider.hasPendingBindings()) {
            return true;
        }
        if (fullDivider.hasPendingBindings()) {
            return true;
        }
        if (mediumDivider.hasPendingBindings()) {
            return true;
        }
        if (plusFullDivider.hasPendingBindings()) {
            return true;
        }
        if (protein.hasPendingBindings()) {
            return true;
        }
        if (carbs.hasPendingBindings()) {
            return true;
        }
        if (fats.hasPendingBindings()) {
            return true;
        }
        if (calories.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout declares no variables, so nothing is stored and true is returned for any id.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The owner is handed to every included binding as well, so observers inside the children
        // follow the same lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        halfDivider.setLifecycleOwner(lifecycleOwner);
        fullDivider.setLifecycleOwner(lifecycleOwner);
        mediumDivider.setLifecycleOwner(lifecycleOwner);
        plusFullDivider.setLifecycleOwner(lifecycleOwner);
        protein.setLifecycleOwner(lifecycleOwner);
        carbs.setLifecycleOwner(lifecycleOwner);
        fats.setLifecycleOwner(lifecycleOwner);
        calories.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId has its own order, distinct from the binding indices: protein 0,
        // fullDivider 1, carbs 2, plusFullDivider 3, halfDivider 4, fats 5, calories 6,
        // mediumDivider 7. Each id's bit in mDirtyFlags is 1 shifted left by that id.
        switch (localFieldId) {
            case 0 :
                return onChangeProtein((com.norbevia.app.databinding.MacrosItemDiagramBinding) object, fieldId);
            case 1 :
                return onChangeFullDivider((com.norbevia.app.databinding.MacrosItemSeparatorBinding) object, fieldId);
            case 2 :
                return onChangeCarbs((com.norbevia.app.databinding.MacrosItemDiagramBinding) object, fieldId);
            case 3 :
                return onChangePlusFullDivider((com.norbevia.app.databinding.MacrosItemSeparatorBinding) object, fieldId);
            case 4 :
                return onChangeHalfDivider((com.norbevia.app.databinding.MacrosItemSeparatorBinding) object, fieldId);
            case 5 :
                return onChangeFats((com.norbevia.app.databinding.MacrosItemDiagramBinding) object, fieldId);
            case 6 :
                return onChangeCalories((com.norbevia.app.databinding.MacrosItemDiagramBinding) object, fieldId);
            case 7 :
                return onChangeMediumDivider((com.norbevia.app.databinding.MacrosItemSeparatorBinding) object, fieldId);
        }
        // Ids outside 0 to 7 are not tracked and report no change.
        return false;
    }
    // Field id 0 means the whole included binding changed.
    private boolean onChangeProtein(com.norbevia.app.databinding.MacrosItemDiagramBinding ProteinBinding, int fieldId) {
        // For example, with the mask at 0x100, a protein change ORs in 0x1 to give 0x101, and
        // returning true tells the base class that a rebind is needed.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFullDivider(com.norbevia.app.databinding.MacrosItemSeparatorBinding FullDividerBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCarbs(com.norbevia.app.databinding.MacrosItemDiagramBinding CarbsBinding, int fieldId) {
        // Carbs is local field 2, so its bit is 1 shifted left by 2, which is 0x4.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePlusFullDivider(com.norbevia.app.databinding.MacrosItemSeparatorBinding PlusFullDividerBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeHalfDivider(com.norbevia.app.databinding.MacrosItemSeparatorBinding HalfDividerBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFats(com.norbevia.app.databinding.MacrosItemDiagramBinding FatsBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCalories(com.norbevia.app.databinding.MacrosItemDiagramBinding CaloriesBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMediumDivider(com.norbevia.app.databinding.MacrosItemSeparatorBinding MediumDividerBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The mask is cleared before the children run, so a change reported during their
            // execution sets a fresh bit and is not lost.
            mDirtyFlags = 0;
        }
        // Children execute in the same order that invalidateAll and hasPendingBindings use.
        executeBindingsOn(halfDivider);
        executeBindingsOn(fullDivider);
        executeBindingsOn(mediumDivider);
        executeBindingsOn(plusFullDivider);
        executeBindingsOn(protein);
        executeBindingsOn(carbs);
        executeBindingsOn(fats);
        executeBindingsOn(calories);
    }
    // dirty flag
    private  long mDirtyFlags = -1L;
    /* flag mapping
        flag 0 (0x1L): Protein
        flag 1 (0x2L): FullDivider
        flag 2 (0x4L): Carbs
        flag 3 (0x8L): PlusFullDivider
        flag 4 (0x10L): HalfDivider
        flag 5 (0x20L): Fats
        flag 6 (0x40L): Calories
        flag 7 (0x80L): MediumDivider
        flag 8 (0x100L): invalidate all
    flag mapping end*/
}
