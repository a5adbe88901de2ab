/*
 * Builds the community screen binding from an inflated tree. mapBindings walks the root into a
 * sixteen-slot array, using the id table for plain views and the include table to create child
 * bindings for two included layouts. The constructor hands fourteen views to the parent and keeps
 * the two child bindings privately. There are no variables or observed fields, so the remaining
 * methods mostly forward. invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings
 * each act on this binding and then on both children, so the bottom sheet and image picker refresh
 * along with the screen.
 */
package com.norbevia.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.norbevia.app.R;

public class ActivityCommunityBindingImpl extends ActivityCommunityBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Sixteen slots: 0 is the root container, 1 and 2 are the included layouts, and 3 to 15
        // are the id-mapped views. setIncludes(0, ...) says both includes sit directly inside slot
        // 0, and their bindings land at slots 1 and 2, built from the matching layout ids.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(16);
        sIncludes.setIncludes(0
            , new String[] {"include_contextual_bottomsheet", "include_imagepicker"}
            , new int[] {1, 2}
            , new int[] {com.norbevia.app.R.layout.include_contextual_bottomsheet, com.norbevia.app.R.layout.include_imagepicker});
        // The keys come from more than one R class, and mapBindings matches them by the integer id
        // found on each view. For example, the view with id recycler ends up at bindings[9], which
        // the constructor passes as the RecyclerView argument.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.add_post, 3);
        sViewsWithIds.put(R.id.toolbar, 4);
        sViewsWithIds.put(R.id.toolbarBack, 5);
        sViewsWithIds.put(R.id.toolbarAddUsers, 6);
        sViewsWithIds.put(androidx.media.R.id.title, 7);
        sViewsWithIds.put(com.norbevia.coachcatalystlive.R.id.swipeContainer, 8);
        sViewsWithIds.put(R.id.recycler, 9);
        sViewsWithIds.put(R.id.addPostPlaceholder, 10);
        sViewsWithIds.put(R.id.imageView5, 11);
        sViewsWithIds.put(R.id.no_post, 12);
        sViewsWithIds.put(R.id.textView2, 13);
        sViewsWithIds.put(R.id.newPostButton, 14);
        sViewsWithIds.put(R.id.gifListView, 15);
    }
    @NonNull
    private final com.norbevia.app.databinding.IncludeContextualBottomsheetBinding mboundView1;
    @NonNull
    private final com.norbevia.app.databinding.IncludeImagepickerBinding mboundView2;

        public ActivityCommunityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
            this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
        }
        private ActivityCommunityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
            super(bindingComponent, root, 0
                , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[3]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
                , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
                , (com.norbevia.app.presentation.front.view.GifListView) bindings[15]
                , (android.widget.ImageView) bindings[11]
                , (android.widget.Button) bindings[14]
                , (android.widget.TextView) bindings[12]
                , (androidx.recyclerview.widget.RecyclerView) bindings[9]
                , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[8]
                , (android.widget.TextView) bindings[13]
                , (android.widget.TextView) bindings[7]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
                , (android.widget.ImageView) bindings[6]
                , (android.widget.ImageView) bindings[5]
                );
            // Slot 0 is the root CoordinatorLayout, passed up as container. Its tag is cleared
            // before setRootTag ties this binding to root.
            this.container.setTag(null);
            this.mboundView1 = (com.norbevia.app.databinding.IncludeContextualBottomsheetBinding) bindings[1];
            // Registers the child as contained in this binding, so a rebind the child requests is
            // routed through this one.
            setContainedBinding(this.mboundView1);
            this.mboundView2 = (com.norbevia.app.databinding.IncludeImagepickerBinding) bindings[2];
            setContainedBinding(this.mboundView2);
            setRootTag(root);
            invalidateAll();
        }

        @Override
        public void invalidateAll() {
            synchronized(this) {
                    mDirtyFlags = 0x1L;
            }
            // Children are invalidated too, so a full refresh covers the included layouts and not
            // only this binding's own flag.
            mboundView1.invalidateAll();
            mboundView2.invalidateAll();
            requestRebind();
        }

        @Override
        public boolean hasPendingBindings() {
            synchronized(this) {
                if (mDirtyFlags != 0) {
                    return true;
                }
            }
            // Children are checked after this binding's own flags and outside its lock, since each
            // child keeps its own flags. The first child with pending work ends the check.
            if (mboundView1.hasPendingBindings()) {
                return true;
            }
            if (mboundView2.hasPendingBindings()) {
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
        public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
            // Both included layouts are given the same lifecycle owner as the screen binding.
            super.setLifecycleOwner(lifecycleOwner);
            mboundView1.setLifecycleOwner(lifecycleOwner);
            mboundView2.setLifecycleOwner(lifecycleOwner);
        }

        @Override
        protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
        }

        @Override
        protected void executeBindings() {
            synchronized(this) {
                // Clearing the single flag is all the work this binding does itself; the rest of
                // the pass belongs to the two children.
                mDirtyFlags = 0;
            }
            // Each child then runs its own pending bindings, in the same order in which
            // invalidateAll invalidated them.
            executeBindingsOn(mboundView1);
            executeBindingsOn(mboundView2);
        }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
