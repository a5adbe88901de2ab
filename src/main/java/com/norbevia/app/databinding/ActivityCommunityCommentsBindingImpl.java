/*
 * Builds the comments screen binding from an inflated tree and keeps it in step with three nested
 * bindings. mapBindings fills a twelve-slot array, creating the contextual menu and image picker
 * bindings inside the root and the comment container binding inside an inner ConstraintLayout.
 * Unlike the other screens shown, the nested bindings are also observed as local fields 0 to 2,
 * and a whole-binding change reported by one sets its own bit in mDirtyFlags. invalidateAll,
 * hasPendingBindings, setLifecycleOwner and executeBindings each cover this binding and then all
 * three children.
 */
package com.norbevia.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.norbevia.app.R;

public class ActivityCommunityCommentsBindingImpl extends ActivityCommunityCommentsBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Twelve slots: 0 is the root, 1 the inner ConstraintLayout, 2 to 4 the nested bindings
        // and 5 to 11 the id-mapped views. The first setIncludes places the bottom sheet and image
        // picker under slot 0 at slots 3 and 4. The second places the comment container under slot
        // 1 at slot 2.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(12);
        sIncludes.setIncludes(0
            , new String[] {"include_contextual_bottomsheet", "include_imagepicker"}
            , new int[] {3, 4}
            , new int[] {com.norbevia.app.R.layout.include_contextual_bottomsheet, com.norbevia.app.R.layout.include_imagepicker});
        sIncludes.setIncludes(1
            , new String[] {"community_comment_container"}
            , new int[] {2}
            , new int[] {com.norbevia.app.R.layout.community_comment_container});
        sViewsWithIds = new android.util.SparseIntArray();
        // Keys are matched by integer id, whichever R class supplies them. For example, the view
        // with id separator lands in bindings[10] and is passed up as the plain View separator.
        sViewsWithIds.put(R.id.toolbar, 5);
        sViewsWithIds.put(R.id.toolbarBack, 6);
        sViewsWithIds.put(androidx.media.R.id.title, 7);
        sViewsWithIds.put(com.norbevia.coachcatalystlive.R.id.swipeContainer, 8);
        sViewsWithIds.put(R.id.recycler, 9);
        sViewsWithIds.put(com.norbevia.coachcatalystlive.R.id.separator, 10);
        sViewsWithIds.put(R.id.gifListView, 11);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;

        public ActivityCommunityCommentsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
            this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
        }
        private ActivityCommunityCommentsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
            // The 3 reserves one observed local field for each nested binding, and these are the
            // indices onFieldChange dispatches on.
            super(bindingComponent, root, 3
                , (com.norbevia.app.databinding.CommunityCommentContainerBinding) bindings[2]
                , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
                , (com.norbevia.app.databinding.IncludeContextualBottomsheetBinding) bindings[3]
                , (com.norbevia.app.presentation.front.view.GifListView) bindings[11]
                , (com.norbevia.app.databinding.IncludeImagepickerBinding) bindings[4]
                , (androidx.recyclerview.widget.RecyclerView) bindings[9]
                , (android.view.View) bindings[10]
                , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[8]
                , (android.widget.TextView) bindings[7]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
                , (android.widget.ImageView) bindings[6]
                );
            this.container.setTag(null);
            // Slot 1 is the inner layout that holds the included comment container. It gets no
            // public field and only has its tag cleared, as the root does.
            this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
            this.mboundView1.setTag(null);
            setRootTag(root);
            invalidateAll();
        }

        @Override
        public void invalidateAll() {
            synchronized(this) {
                    // Sets only flag 3, a bit that none of the change handlers use. Any nonzero
                    // value keeps hasPendingBindings true until executeBindings resets the flags
                    // to 0.
                    mDirtyFlags = 0x8L;
            }
            // Each nested binding is invalidated as well, in the same order that executeBindings
            // later runs them.
            commentsComponent.invalidateAll();
            contextualMenu.invalidateAll();
            imagePicker.invalidateAll();
            requestRebind();
        }

        @Override
        public boolean hasPendingBindings() {
            synchronized(this) {
                if (mDirtyFlags != 0) {
                    return true;
                }
            }
            // Children are checked in turn after this binding's own flags and outside its lock.
            // The first child with pending work ends the check.
            if (commentsComponent.hasPendingBindings()) {
                return true;
            }
            if (contextualMenu.hasPendingBindings()) {
                return true;
            }
            if (imagePicker.hasPendingBindings()) {
                return true;
            }
            return false;
        }

        @Override
        public boolean setVariable(int variableId, @Nullable Object variable)  {
            // Accepts any variable id and keeps nothing, since no variable fields exist here.
            return true;
        }

        @Override
        public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
            super.setLifecycleOwner(lifecycleOwner);
            // All three nested bindings receive the same lifecycle owner as this binding.
            commentsComponent.setLifecycleOwner(lifecycleOwner);
            contextualMenu.setLifecycleOwner(lifecycleOwner);
            imagePicker.setLifecycleOwner(lifecycleOwner);
        }

        @Override
        protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
            // Dispatches on the local field index. Indices 0, 1 and 2 are the nested bindings, in
            // the order of the flag mapping below, and any other index falls through and reports
            // no change.
            switch (localFieldId) {
                case 0 :
                    return onChangeCommentsComponent((com.norbevia.app.databinding.CommunityCommentContainerBinding) object, fieldId);
                case 1 :
                    return onChangeContextualMenu((com.norbevia.app.databinding.IncludeContextualBottomsheetBinding) object, fieldId);
                case 2 :
                    return onChangeImagePicker((com.norbevia.app.databinding.IncludeImagepickerBinding) object, fieldId);
        }
        return false;
        }
        // field id 0 means the whole included binding changed
        private boolean onChangeCommentsComponent(com.norbevia.app.databinding.CommunityCommentContainerBinding CommentsComponent, int fieldId) {
            // Only fieldId 0 counts. For example, a whole-binding change on the comment container
            // ORs 0x1 into the flags and returns true, while any other field id leaves the flags
            // alone and returns false.
            if (fieldId == 0) {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
            return false;
        }
        private boolean onChangeContextualMenu(com.norbevia.app.databinding.IncludeContextualBottomsheetBinding ContextualMenu, int fieldId) {
            // Follows the same rule for the bottom sheet, using bit 0x2.
            if (fieldId == 0) {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
            return false;
        }
        private boolean onChangeImagePicker(com.norbevia.app.databinding.IncludeImagepickerBinding ImagePicker, int fieldId) {
            // Follows the same rule for the image picker, using bit 0x4. If all three children
            // report a change, the flags become 0x7.
            if (fieldId == 0) {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
            return false;
        }

        @Override
        protected void executeBindings() {
            // All bits are cleared at once, so a change reported after this point sets a fresh bit
            // for the next pass.
            synchronized(this) {
                mDirtyFlags = 0;
            }
            // Each nested binding then runs its own pending bindings, because this binding has no
            // bound expressions of its own to update.
            executeBindingsOn(commentsComponent);
            executeBindingsOn(contextualMenu);
            executeBindingsOn(imagePicker);
        }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): commentsComponent
        flag 1 (0x2L): contextualMenu
        flag 2 (0x4L): imagePicker
        flag 3 (0x8L): null
    flag mapping end*/
}
