/*
 * Concrete binding for the carousel indicator layout, which declares no variables and observes
 * nothing. The constructor maps the inflated tree into a six-slot array, hands the slots to the
 * parent's fields and marks the binding dirty. executeBindings then clears the single dirty bit
 * without setting any view, so a rebind changes nothing on screen.
 */
package com.norbevia.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.norbevia.app.R;

public class CarouselIndicatorViewBindingImpl extends CarouselIndicatorViewBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Each value is the slot index the private constructor reads: indicator1 lands in bindings[1]
    // through indicator5 in bindings[5], and slot 0 is kept for the root.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.indicator1, 1);
    sViewsWithIds.put(R.id.indicator2, 2);
    sViewsWithIds.put(R.id.indicator3, 3);
    sViewsWithIds.put(R.id.indicator4, 4);
    sViewsWithIds.put(R.id.indicator5, 5);
  }

  public CarouselIndicatorViewBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // The six slots are the root plus the five ids listed above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private CarouselIndicatorViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // A local field count of 0 means no observed object ever reaches onFieldChange. bindings[0],
    // the root, becomes indicatorContainer.
    super(bindingComponent, root, 0
        , (ImageView) bindings[1]
        , (ImageView) bindings[2]
        , (ImageView) bindings[3]
        , (ImageView) bindings[4]
        , (ImageView) bindings[5]
        , (LinearLayout) bindings[0]
        );
    this.indicatorContainer.setTag(null);
    setRootTag(root);
    // Starts dirty so that the first scheduled rebind runs executeBindings once.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 1L;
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
    // With no variables declared, every id is reported as accepted and nothing is stored.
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
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
