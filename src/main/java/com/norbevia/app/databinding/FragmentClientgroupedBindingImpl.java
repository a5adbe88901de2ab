/*
 * Concrete binding for fragment_clientgrouped with no variables. It maps the views into an array
 * once, hands five of them to the parent constructor and keeps the LinearLayout root. The dirty
 * flag is its only mutable state: construction sets it and requests a rebind, and executeBindings
 * clears it without changing any view.
 */
package com.norbevia.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.norbevia.app.R;

public class FragmentClientgroupedBindingImpl extends FragmentClientgroupedBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Assigns each view ID a slot from 1 to 5, leaving slot 0 for the root, which is why
    // mapBindings is asked for 6 slots.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.toolbar, 1);
    sViewsWithIds.put(R.id.toolbarProfile, 2);
    sViewsWithIds.put(R.id.inputSearch, 3);
    sViewsWithIds.put(com.norbevia.coachcatalystlive.R.id.tabs, 4);
    sViewsWithIds.put(R.id.recycler, 5);
  }
  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public FragmentClientgroupedBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // For example, the view with ID recycler lands in slot 5 and is then cast to RecyclerView.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private FragmentClientgroupedBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Arguments follow the parent's parameter order, not slot order: inputSearch is slot 3 but is
    // passed first, and 0 is passed because no fields are observed.
    super(bindingComponent, root, 0
        , (android.widget.EditText) bindings[3]
        , (androidx.recyclerview.widget.RecyclerView) bindings[5]
        , (com.google.android.material.tabs.TabLayout) bindings[4]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
        , (android.widget.ImageView) bindings[2]
        );
    // A root of any type other than LinearLayout throws ClassCastException here.
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // Clears the root's tag before setRootTag stores this binding on the root view.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Replaces the all-ones starting value with one bit, so there is still work pending until
        // executeBindings runs.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Any non-zero value counts as pending, including the initial all-ones value.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // No variables are declared, so every ID is reported as accepted without being stored.
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // There are no bound expressions, so running bindings only clears the flag.
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
