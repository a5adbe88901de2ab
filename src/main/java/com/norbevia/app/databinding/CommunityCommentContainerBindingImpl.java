/*
 * Concrete binding for the comment input layout; it has no variables of its own and mainly keeps
 * the included resource preview binding in step with it. Invalidation, pending-binding checks, the
 * lifecycle owner and execution are each passed on to resourcePreview next to this binding's own
 * dirty flags. A whole-binding change reported by the nested binding sets flag bit 0.
 */
package com.norbevia.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.norbevia.app.BR;
import com.norbevia.app.R;
import com.linkedin.android.spyglass.ui.MentionsEditText;

public class CommunityCommentContainerBindingImpl extends CommunityCommentContainerBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // The ten slots hold the root at 0, commentContainer at 1, the included preview at 2 and the
    // seven id-mapped views at 3 to 9. setIncludes declares that the view in slot 1 holds one
    // include of item_community_post_resource, whose binding goes into slot 2.
    sIncludes = new ViewDataBinding.IncludedLayouts(10);
    sIncludes.setIncludes(1, 
            new String[] {"item_community_post_resource"},
            new int[] {2},
            new int[] {R.layout.item_community_post_resource});
    sViewsWithIds = new SparseIntArray();
    // These indexes must match the casts in the private constructor; for example, addGif is read
    // from bindings[8].
    sViewsWithIds.put(R.id.mentionsRecycler, 3);
    sViewsWithIds.put(R.id.commentFrame, 4);
    sViewsWithIds.put(R.id.inputMessage, 5);
    sViewsWithIds.put(R.id.buttonSend, 6);
    sViewsWithIds.put(R.id.addMorePhoto, 7);
    sViewsWithIds.put(R.id.addGif, 8);
    sViewsWithIds.put(R.id.separator, 9);
  }
  @NonNull
  private final ConstraintLayout mboundView0;

  public CommunityCommentContainerBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }
  private CommunityCommentContainerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // A local field count of 1 reserves field id 0 for the nested preview binding, which
    // onFieldChange handles.
    super(bindingComponent, root, 1
        , (ImageView) bindings[8]
        , (ImageView) bindings[7]
        , (ImageView) bindings[6]
        , (ConstraintLayout) bindings[1]
        , (FrameLayout) bindings[4]
        , (MentionsEditText) bindings[5]
        , (RecyclerView) bindings[3]
        , (ItemCommunityPostResourceBinding) bindings[2]
        , (View) bindings[9]
        );
    this.commentContainer.setTag(null);
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Sets bit 1 (0x2) rather than the resourcePreview bit, then invalidates the nested
        // binding too, so both rebind.
        mDirtyFlags = 0x2L;
    }
    resourcePreview.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // Reports pending work if either this binding or the included preview still has changes that
    // are not yet applied.
    if (resourcePreview.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Passed on so that the included binding works with the same lifecycle owner as this one.
    resourcePreview.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) { 
      case 0 :
        return onChangeResourcePreview((ItemCommunityPostResourceBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeResourcePreview(ItemCommunityPostResourceBinding ResourcePreview, int fieldId) {
    // Only a whole-binding change (BR._all) on the preview sets bit 0 and returns true; any
    // specific field id is ignored and returns false.
    if (fieldId == BR._all) {
      synchronized(this) {
              mDirtyFlags |= 0x1L;
          }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
    // Flags are cleared before the nested binding runs, so a change it raises during execution is
    // recorded as new work rather than wiped.
    executeBindingsOn(resourcePreview);
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): resourcePreview
    flag mapping end*/
}
