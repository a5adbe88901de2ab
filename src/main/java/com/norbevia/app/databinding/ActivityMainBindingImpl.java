/*
 * Binds the main screen, whose root is a DrawerLayout, and wires in the nav_header and menu_body
 * layouts as nested bindings. mapBindings fills an 8-slot array: slot 0 is the root, slot 1 the
 * LinearLayout holding both includes, slots 2 and 3 the child bindings, and slots 4 to 7 the views
 * with IDs. This binding has no data of its own, so invalidating, checking for pending work,
 * setting the lifecycle owner and executing bindings all pass through to navHeader and menu.
 */
package com.norbevia.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.norbevia.app.R;

public class ActivityMainBindingImpl extends ActivityMainBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The length, 8, equals the slot count given to mapBindings.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(8);
        // The includes sit inside the view in slot 1: nav_header becomes a binding in slot 2 and
        // menu_body one in slot 3. The name, slot and layout arrays must stay aligned by position.
        sIncludes.setIncludes(1
            , new String[] {"nav_header", "menu_body"}
            , new int[] {2, 3}
            , new int[] {com.norbevia.app.R.layout.nav_header, com.norbevia.app.R.layout.menu_body});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 4);
        sViewsWithIds.put(R.id.containerFragment, 5);
        sViewsWithIds.put(R.id.containerNavbar, 6);
        sViewsWithIds.put(R.id.navView, 7);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView1;

    public ActivityMainBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityMainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[6]
            , (androidx.drawerlayout.widget.DrawerLayout) bindings[0]
            , (com.norbevia.app.databinding.MenuBodyBinding) bindings[3]
            , (com.norbevia.app.databinding.NavHeaderBinding) bindings[2]
            , (com.google.android.material.navigation.NavigationView) bindings[7]
            , (androidx.appcompat.widget.Toolbar) bindings[4]
            );
        // The DrawerLayout is both slot 0 and the drawerLayout field, so its binding tag is
        // cleared through that field before setRootTag claims the root view.
        this.drawerLayout.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        // The children are invalidated too, so a full rebind also refreshes the header and the
        // menu.
        navHeader.invalidateAll();
        menu.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // This binding's own flag is checked first, then each child's; any pending child makes the
        // whole binding pending.
        if (navHeader.hasPendingBindings()) {
            return true;
        }
        if (menu.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The same owner is passed down, so all three bindings share it.
        super.setLifecycleOwner(lifecycleOwner);
        navHeader.setLifecycleOwner(lifecycleOwner);
        menu.setLifecycleOwner(lifecycleOwner);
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
        // executeBindingsOn runs each child's pending bindings inside this pass, after this
        // binding's own flag is cleared.
        executeBindingsOn(navHeader);
        executeBindingsOn(menu);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
