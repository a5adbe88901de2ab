/*
 * Holds typed references to fourteen views of the community layout, from the toolbar and
 * swipe-to-refresh list to the empty-post placeholder, the new-post button and a GIF list view. It
 * also offers the static entry points that build a binding for that layout. The inflate and bind
 * overloads without a component take DataBindingUtil's default component and forward to deprecated
 * overloads. Those ask the base class to inflate or bind R.layout.activity_community and cast the
 * result. A generated subclass fills every field through the protected constructor.
 */
package com.norbevia.app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.norbevia.app.R;
import com.norbevia.app.presentation.front.view.GifListView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

@SuppressWarnings({"unchecked","deprecation"})
public abstract class ActivityCommunityBinding extends ViewDataBinding {

    @NonNull
    public final FloatingActionButton addPost;
    @NonNull
    public final ConstraintLayout addPostPlaceholder;
    @NonNull
    public final CoordinatorLayout container;
    @NonNull
    public final GifListView gifListView;
    @NonNull
    public final ImageView imageView5;

    @NonNull
    public final Button newPostButton;

    @NonNull
    public final TextView noPost;

    @NonNull
    public final RecyclerView recycler;

    @NonNull
    public final SwipeRefreshLayout swipeContainer;

    @NonNull
    public final TextView textView2;

    @NonNull
    public final TextView title;

    @NonNull
    public final ConstraintLayout toolbar;

    @NonNull
    public final ImageView toolbarAddUsers;

    @NonNull
    public final ImageView toolbarBack;

    // The order of arguments must match the subclass's call, which casts each entry of the mapped
    // bindings array to the type at the same position. Swapping two same-typed arguments would
    // still compile but store the wrong views, for example two of the three ImageView or TextView
    // arguments, or the two ConstraintLayout ones.
    protected ActivityCommunityBinding(Object _bindingComponent, View _root, int _localFieldCount
        , FloatingActionButton addPost
        , ConstraintLayout addPostPlaceholder
        , CoordinatorLayout container
        , GifListView gifListView
        , ImageView imageView5
        , Button newPostButton
        , TextView noPost
        , RecyclerView recycler
        , SwipeRefreshLayout swipeContainer
        , TextView textView2
        , TextView title
        , ConstraintLayout toolbar
        , ImageView toolbarAddUsers
        , ImageView toolbarBack
        ) {
            // The base class receives the root view and the number of observed local fields, both
            // passed through unchanged from the subclass.
            super(_bindingComponent, _root, _localFieldCount);
        this.addPost = addPost;
        this.addPostPlaceholder = addPostPlaceholder;
        this.container = container;
        this.gifListView = gifListView;
        this.imageView5 = imageView5;
        this.newPostButton = newPostButton;
        this.noPost = noPost;
        this.recycler = recycler;
        this.swipeContainer = swipeContainer;
        this.textView2 = textView2;
        this.title = title;
        this.toolbar = toolbar;
        this.toolbarAddUsers = toolbarAddUsers;
        this.toolbarBack = toolbarBack;
    }

    @NonNull
    public static ActivityCommunityBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Forwards with DataBindingUtil's default component. With attachToRoot true the inflated
        // tree is added to root; otherwise root only supplies layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated

    public static ActivityCommunityBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
            return (ActivityCommunityBinding)inflateInternal(inflater, R.layout.activity_community, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityCommunityBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated

    public static ActivityCommunityBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and without attaching, so the caller must add the returned root
        // to a hierarchy itself.
        return (ActivityCommunityBinding)inflateInternal(inflater, R.layout.activity_community, null, false, component);
    }

    @NonNull
    public static ActivityCommunityBinding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated

    public static ActivityCommunityBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // Binds a view that is already inflated. The layout id selects which binding the base
        // class builds, and the cast relies on it being this type.
        return (ActivityCommunityBinding)bind(component, view, R.layout.activity_community);
    }


}
