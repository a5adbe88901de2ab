/*
 * Builds the profile-layout binding from a single root view. The static table gives each of
 * sixteen view ids a slot from 1 to 16, and mapBindings fills a 17-entry array. The private
 * constructor hands slots 1 to 16 to the superclass fields and keeps slot 0, the root
 * LinearLayout, for itself. With no layout variables, the only state is a dirty flag guarded by
 * the object's lock: invalidateAll sets it, hasPendingBindings reads it and executeBindings clears
 * it.
 */
package com.norbevia.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.norbevia.coachcatalystlive.R;

public class IncludeProfileBindingImpl extends IncludeProfileBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Every slot in this table must stay below the 17 passed to mapBindings, and slot 0 is
        // left for the root, which is found by its tag.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.avatar, 1);
        sViewsWithIds.put(com.norbevia.app.R.id.pickAvatar, 2);
        sViewsWithIds.put(com.norbevia.app.R.id.email, 3);
        sViewsWithIds.put(com.norbevia.app.R.id.labelPush, 4);
        sViewsWithIds.put(com.norbevia.app.R.id.switchPush, 5);
        sViewsWithIds.put(com.norbevia.app.R.id.rowEmails, 6);
        sViewsWithIds.put(com.norbevia.app.R.id.switchEmails, 7);
        sViewsWithIds.put(com.norbevia.app.R.id.rowTimeSwitch, 8);
        sViewsWithIds.put(com.norbevia.app.R.id.switchTime, 9);
        sViewsWithIds.put(com.norbevia.app.R.id.rowTimePicker, 10);
        sViewsWithIds.put(com.norbevia.app.R.id.pickTime, 11);
        sViewsWithIds.put(com.norbevia.app.R.id.pickTimezone, 12);
        sViewsWithIds.put(com.norbevia.app.R.id.switchTimezone, 13);
        sViewsWithIds.put(com.norbevia.app.R.id.changePassword, 14);
        sViewsWithIds.put(com.norbevia.app.R.id.logout, 15);
        sViewsWithIds.put(com.norbevia.app.R.id.ivAppVersion, 16);
    }
    /**
     * Holds the root LinearLayout, which has no field in the superclass.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public IncludeProfileBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 is one more than the highest slot, 16, that sViewsWithIds gives (to ivAppVersion).
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private IncludeProfileBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast reads the slot its id was given above, but the arguments follow the superclass
        // parameter order. For example, changePassword is second here yet reads slot 14, and
        // logout, the only Button, reads slot 15.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[4]
            , (android.widget.Button) bindings[15]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[11]
            , (android.widget.Spinner) bindings[12]
            , (android.widget.TableRow) bindings[6]
            , (android.widget.TableRow) bindings[10]
            , (android.widget.TableRow) bindings[8]
            , (android.widget.Switch) bindings[7]
            , (android.widget.Switch) bindings[5]
            , (android.widget.Switch) bindings[9]
            , (android.widget.Switch) bindings[13]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag that mapBindings used to find the root.
        this.mboundView0.setTag(null);
        // Attaches this binding to the root, so a later lookup on that view returns this binding.
        setRootTag(root);
        // Sets the flag to 1 in place of its all-ones initial value and requests the first pass.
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
        // Keeps no variable and reports true for any id.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // A pass only clears the flag, because the layout has nothing to evaluate.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
