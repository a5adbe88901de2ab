/*
 * Declares typed handles for the four views of the coach progress layout and the static ways to
 * get a binding for it, either by inflating a new tree or by binding a tree that already exists.
 * Each overload without a component argument fills in DataBindingUtil's default component and
 * forwards to a deprecated overload. That overload asks the base class to inflate or bind
 * R.layout.activity_coachprogress and casts the result. A generated subclass supplies the views
 * through the protected constructor.
 */
package com.norbevia.app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norbevia.app.R;

@SuppressWarnings({"unchecked","deprecation"})
public abstract class ActivityCoachprogressBinding extends ViewDataBinding {

    @NonNull
    public final FrameLayout containerFragment;
    @NonNull
    public final ConstraintLayout toolbar;
    @NonNull
    public final ImageView toolbarBack;

    @NonNull
    public final TextView toolbarTitle;

    // Called by the subclass with views already taken from the mapped bindings array. The base
    // constructor runs first, then each view goes into its final field, and the argument order
    // must match the subclass's casts.
    protected ActivityCoachprogressBinding(Object _bindingComponent, View _root, int _localFieldCount
        , FrameLayout containerFragment
        , ConstraintLayout toolbar
        , ImageView toolbarBack
        , TextView toolbarTitle
        ) {
            super(_bindingComponent, _root, _localFieldCount);
        this.containerFragment = containerFragment;
        this.toolbar = toolbar;
        this.toolbarBack = toolbarBack;
        this.toolbarTitle = toolbarTitle;
    }

    @NonNull
    public static ActivityCoachprogressBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true the new tree is added to root. With false, root only supplies
        // layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated

    public static ActivityCoachprogressBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
            return (ActivityCoachprogressBinding)inflateInternal(inflater, R.layout.activity_coachprogress, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityCoachprogressBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated

    public static ActivityCoachprogressBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // Passes a null parent and false for attach, so the returned root has no parent and the
        // caller must place it in a hierarchy.
        return (ActivityCoachprogressBinding)inflateInternal(inflater, R.layout.activity_coachprogress, null, false, component);
    }

    @NonNull
    public static ActivityCoachprogressBinding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated

    public static ActivityCoachprogressBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // The layout id tells the base class which binding to build for this view, and the cast
        // assumes that binding is of this type.
        return (ActivityCoachprogressBinding)bind(component, view, R.layout.activity_coachprogress);
    }


}
