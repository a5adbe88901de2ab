/*
 * Implements the message list binding. It locates the layout's views into a 25-slot array, passes
 * them to the parent constructor and keeps the included image-picker binding as a child. Its state
 * is a dirty-bit mask guarded by synchronized(this): setButtonsCollapsed sets bit 0x1 and
 * invalidateAll sets bit 0x2. executeBindings takes and clears the mask, applies buttonsCollapsed
 * to four buttons, then runs the child's bindings. Every call that marks work pending also calls
 * requestRebind, so views change when the binding executes rather than inside the setter.
 */
package com.norbevia.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.norbevia.app.R;
import com.norbevia.app.presentation.util.binding.BindingAdapters;

public class FragmentMessagelistBindingImpl extends FragmentMessagelistBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root container. Slot 5 receives the binding of the include_imagepicker
        // layout placed under it, so that entry is a binding object, not a view.
        sIncludes = new ViewDataBinding.IncludedLayouts(25);
        sIncludes.setIncludes(0, 
            new String[] {"include_imagepicker"},
            new int[] {5},
            new int[] {com.norbevia.app.R.layout.include_imagepicker});
        // Views with ids map to slots 6 through 24. Slots 1 to 4 have no id entry, so mapBindings
        // fills them from tagged views; these are the four buttons whose visibility is bound.
        // Three of the ids are read from the R class of com.norbevia.coachcatalystlive rather than
        // com.norbevia.app.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.containerRecycler, 6);
        sViewsWithIds.put(R.id.recycler, 7);
        sViewsWithIds.put(R.id.pushWarningContainer, 8);
        sViewsWithIds.put(R.id.pushWarningSettings, 9);
        sViewsWithIds.put(R.id.pushWarningClose, 10);
        sViewsWithIds.put(R.id.containerForm, 11);
        sViewsWithIds.put(R.id.inputMessageParent, 12);
        sViewsWithIds.put(com.norbevia.coachcatalystlive.R.id.inputMessage, 13);
        sViewsWithIds.put(com.norbevia.coachcatalystlive.R.id.buttonSend, 14);
        sViewsWithIds.put(R.id.clGifParent, 15);
        sViewsWithIds.put(R.id.rvGif, 16);
        sViewsWithIds.put(R.id.audioForm, 17);
        sViewsWithIds.put(R.id.mic_light, 18);
        sViewsWithIds.put(R.id.showTimer, 19);
        sViewsWithIds.put(R.id.buttonSendA, 20);
        sViewsWithIds.put(R.id.button_stop, 21);
        sViewsWithIds.put(R.id.button_play, 22);
        sViewsWithIds.put(R.id.button_pause, 23);
        sViewsWithIds.put(com.norbevia.coachcatalystlive.R.id.buttonClose, 24);
    }
    /**
     * Binding of the included image picker. Invalidation, the pending check, the lifecycle owner
     * and execution are each forwarded to it.
     */
    private final IncludeImagepickerBinding mboundView0;

    public FragmentMessagelistBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and returns the 25-entry array that the private
        // constructor casts by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    @SuppressWarnings("unchecked")
    private FragmentMessagelistBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order must match the parent constructor's parameter order; for example, slot 17
        // becomes audioForm and slot 0 becomes container. The 0 means no observable fields are
        // watched.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.ImageView) bindings[24]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.ImageView) bindings[21]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (android.widget.FrameLayout) bindings[6]
            , (android.widget.EditText) bindings[13]
            , (android.widget.FrameLayout) bindings[12]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[16]
            , (android.widget.TextView) bindings[19]
            );
        // Clears the tags the locator used on the root and on the four bound buttons.
        this.buttonCollapse.setTag(null);
        this.buttonGif.setTag(null);
        this.buttonMic.setTag(null);
        this.buttonPhoto.setTag(null);
        this.container.setTag(null);
        this.mboundView0 = (com.norbevia.app.databinding.IncludeImagepickerBinding) bindings[5];
        // Registers the included binding as a child, so its rebind requests go through this
        // binding.
        setContainedBinding(this.mboundView0);
        // Stores this binding on the root view, so a later bind on the same view can find it.
        setRootTag(root);
        // Forces a first pass even though buttonsCollapsed was never set. A null value then counts
        // as false, so the buttons are shown.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. Because executeBindings tests the mask 0x3, bit 0x2
                // alone triggers the full visibility update.
                mDirtyFlags = 0x2L;
        }
        mboundView0.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports true if this binding has dirty bits, checked first, or if the included binding
        // still has work.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView0.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only variable id 1 is known. Any other id returns false, which tells the caller that
        // this layout has no such variable. A non-Boolean value for id 1 fails the cast with
        // ClassCastException.
        boolean variableSet = true;
        // 1 is the variable id of buttonsCollapsed
        if (1 == variableId) {
            setButtonsCollapsed((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setButtonsCollapsed(@Nullable Boolean ButtonsCollapsed) {
        // Stores the value first, then sets bit 0x1 under the lock, notifies observers of property
        // 1 and schedules a rebind.
        this.mButtonsCollapsed = ButtonsCollapsed;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The child gets the same owner, so both bindings follow one lifecycle.
        mboundView0.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the mask under the lock. A setter call made during execution therefore
        // sets a fresh bit and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local, so all four views see the same value.
        java.lang.Boolean buttonsCollapsed = mButtonsCollapsed;
        int buttonsCollapsedButtonGifViewVISIBLEButtonGifViewGONE = 0;
        int buttonsCollapsedButtonMicViewVISIBLEButtonMicViewGONE = 0;
        int buttonsCollapsedButtonPhotoViewVISIBLEButtonPhotoViewGONE = 0;
        boolean androidxDatabindingViewDataBindingSafeUnboxButtonsCollapsed = false;

        if ((dirtyFlags & 0x3L) != 0) {
                // safeUnbox turns null into false. Example: TRUE gives GONE for the gif, mic and
                // photo buttons, while null or FALSE gives VISIBLE.
                androidxDatabindingViewDataBindingSafeUnboxButtonsCollapsed = androidx.databinding.ViewDataBinding.safeUnbox(buttonsCollapsed);
            if((dirtyFlags & 0x3L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxButtonsCollapsed) {
                        // Bits 0x8 and 0x4 record which branch was taken, and only in the local
                        // copy of the mask.
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }

                    // buttonsCollapsed == true ? View.GONE : View.VISIBLE
                    buttonsCollapsedButtonGifViewVISIBLEButtonGifViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxButtonsCollapsed) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                    // buttonsCollapsed == true ? View.GONE : View.VISIBLE
                    buttonsCollapsedButtonMicViewVISIBLEButtonMicViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxButtonsCollapsed) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                    // buttonsCollapsed == true ? View.GONE : View.VISIBLE
                    buttonsCollapsedButtonPhotoViewVISIBLEButtonPhotoViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxButtonsCollapsed) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The collapse button receives the raw Boolean, which may be null, and
            // BindingAdapters.visibleWithDelay sets its visibility.
            BindingAdapters.visibleWithDelay(this.buttonCollapse, buttonsCollapsed);
            this.buttonGif.setVisibility(buttonsCollapsedButtonGifViewVISIBLEButtonGifViewGONE);
            this.buttonMic.setVisibility(buttonsCollapsedButtonMicViewVISIBLEButtonMicViewGONE);
            this.buttonPhoto.setVisibility(buttonsCollapsedButtonPhotoViewVISIBLEButtonPhotoViewGONE);
        }
        // The child executes on every pass, whether or not this binding's own bits were set.
        executeBindingsOn(mboundView0);
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no change is ever reported.
        return false;
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
