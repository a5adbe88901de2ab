/*
 * Concrete binding for publish_post, including a nested binding for the include_imagepicker
 * layout. mapBindings fills a 17-slot array: the root in slot 0, the included binding in slot 1,
 * and the identified views in slots 2 to 16. The constructor registers the nested binding as
 * contained so it follows this binding. invalidateAll, hasPendingBindings, setLifecycleOwner and
 * executeBindings each forward to the nested binding as well. Apart from that, the layout has no
 * variables, and only mDirtyFlags is tracked.
 */
package com.norbevia.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.norbevia.app.R;

public class PublishPostBindingImpl extends PublishPostBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 17 is the total slot count and must match the length passed to mapBindings.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(17);
        // Declares that the view in slot 0, the root, contains one include of include_imagepicker
        // whose binding goes into slot 1.
        sIncludes.setIncludes(0, 
            new String[] {"include_imagepicker"},
            new int[] {1},
            new int[] {com.norbevia.app.R.layout.include_imagepicker});
        // Ids map to slots 2 to 16, after the root and the include; these indices are what the
        // constructor reads to pass each view to the base class.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.toolbarBack, 3);
        sViewsWithIds.put(R.id.title, 4);
        sViewsWithIds.put(R.id.cardView, 5);
        sViewsWithIds.put(R.id.avatar, 6);
        sViewsWithIds.put(R.id.name, 7);
        sViewsWithIds.put(R.id.postText, 8);
        sViewsWithIds.put(R.id.addMorePhoto, 9);
        sViewsWithIds.put(R.id.addGif, 10);
        sViewsWithIds.put(R.id.publishFrame, 11);
        sViewsWithIds.put(R.id.publish, 12);
        sViewsWithIds.put(R.id.submitIndicator, 13);
        sViewsWithIds.put(R.id.recycler, 14);
        sViewsWithIds.put(R.id.separator, 15);
        sViewsWithIds.put(R.id.gifListView, 16);
    }
    // views
    @NonNull
    private final com.norbevia.app.databinding.IncludeImagepickerBinding mboundView1;

    public PublishPostBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings uses sIncludes to create the nested binding and sViewsWithIds to place each
        // view, both sized for 17 slots.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private PublishPostBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[6]
            , (androidx.cardview.widget.CardView) bindings[5]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (com.norbevia.app.presentation.front.view.GifListView) bindings[16]
            , (android.widget.TextView) bindings[7]
            , (com.linkedin.android.spyglass.ui.RichEditorView) bindings[8]
            , (android.widget.Button) bindings[12]
            , (android.widget.FrameLayout) bindings[11]
            , (androidx.recyclerview.widget.RecyclerView) bindings[14]
            , (android.view.View) bindings[15]
            , (android.widget.ProgressBar) bindings[13]
            , (android.widget.TextView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.ImageView) bindings[3]
            );
        this.container.setTag(null);
        // Slot 1 holds the binding object of the included layout rather than a View, so it is cast
        // to IncludeImagepickerBinding.
        this.mboundView1 = (com.norbevia.app.databinding.IncludeImagepickerBinding) bindings[1];
        // Registering the nested binding as contained ties it to this binding's lifecycle.
        setContainedBinding(this.mboundView1);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // The nested binding is marked dirty too, so a full invalidation refreshes the included
        // picker layout as well.
        mboundView1.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included layout counts as pending for this binding even when its own
        // flag is clear.
        if (mboundView1.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
            // Accepts every id without storing the value, because neither variables nor
            // observables are declared.
            return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the owner so the included layout uses the same lifecycle as this one.
        mboundView1.setLifecycleOwner(lifecycleOwner);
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
        // Runs the nested binding's pending work whenever this binding executes, because this
        // layout has nothing of its own to bind.
        executeBindingsOn(mboundView1);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
