/*
 * Finds the views of the notification manager layout once, at construction, and hands them to the
 * abstract base as typed references. The layout declares no variables. The dirty-flag cycle of
 * invalidateAll, requestRebind and executeBindings therefore only sets and clears one bit and
 * never writes to a view.
 */
package com.norbevia.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.norbevia.app.R;

public class ActivityNotificationManagerBindingImpl extends ActivityNotificationManagerBinding  {

    /**
     * Null because the layout pulls in no included layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the array that mapBindings fills. Slot 0 is left for
        // the root, which is found by its tag instead of an id, so 12 ids need 13 slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbarTitle, 1);
        sViewsWithIds.put(R.id.toolbarBack, 2);
        sViewsWithIds.put(R.id.linearLayout2, 3);
        sViewsWithIds.put(R.id.labelPush, 4);
        sViewsWithIds.put(R.id.switchPush, 5);
        sViewsWithIds.put(R.id.rowEmails, 6);
        sViewsWithIds.put(R.id.switchEmails, 7);
        sViewsWithIds.put(R.id.rowTimeSwitch, 8);
        sViewsWithIds.put(R.id.rowTimePicker, 9);
        sViewsWithIds.put(R.id.switchDailyCheckins, 10);
        sViewsWithIds.put(R.id.switchMessageNotifications, 11);
        sViewsWithIds.put(R.id.switchCommunityNotifications, 12);
    }

    public ActivityNotificationManagerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ActivityNotificationManagerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts each slot to the type the base constructor expects, so a view whose class in the
        // layout differs fails with a ClassCastException. For example, labelPush is mapped to slot
        // 4, so it comes from bindings[4].
        super(bindingComponent, root, 0
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (android.widget.TextView) bindings[4]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.TableRow) bindings[6]
            , (android.widget.TableRow) bindings[9]
            , (android.widget.TableRow) bindings[8]
            , (android.widget.Switch) bindings[12]
            , (android.widget.Switch) bindings[10]
            , (android.widget.Switch) bindings[7]
            , (android.widget.Switch) bindings[11]
            , (android.widget.Switch) bindings[5]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        // Clears the tag mapBindings used to find the root, then setRootTag records this binding
        // on the root view so it can later be looked up from that view.
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit is enough because there is nothing to track per variable. Any non-zero
                // value is what hasPendingBindings reports.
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
     * Accepts any id, stores nothing and reports success, because no variable exists to receive
     * the value.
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
        // Clearing the flags under the same lock as invalidateAll is the whole rebind, since no
        // expression changes a view. The flag field starts with all bits set, so
        // hasPendingBindings is true until this first runs.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
