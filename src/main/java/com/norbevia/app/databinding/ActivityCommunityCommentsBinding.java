/*
 * Exposes typed handles for the community comments layout. Next to the plain views, it holds three
 * nested bindings for included layouts: the comment container, the contextual bottom sheet and the
 * image picker. It also offers static inflate and bind entry points for
 * R.layout.activity_community_comments. The overloads without a component supply DataBindingUtil's
 * default component and delegate to deprecated overloads, which call the base class and cast the
 * result. The protected constructor, called by the generated subclass, stores every handle and
 * registers each nested binding with this one.
 */
package com.norbevia.app.databinding;

import android.view.View;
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

@SuppressWarnings({"unchecked","deprecation"})
public abstract class ActivityCommunityCommentsBinding extends ViewDataBinding {

    @NonNull
    public final CommunityCommentContainerBinding commentsComponent;
    @NonNull
    public final CoordinatorLayout container;
    // Annotated nullable, as is imagePicker, unlike commentsComponent, so callers should allow for
    // either one being absent.
    @Nullable
    public final IncludeContextualBottomsheetBinding contextualMenu;
    @NonNull
    public final GifListView gifListView;
    @Nullable
    public final IncludeImagepickerBinding imagePicker;

    @NonNull
    public final RecyclerView recycler;

    @NonNull
    public final View separator;

    @NonNull
    public final SwipeRefreshLayout swipeContainer;

    @NonNull
    public final TextView title;

    @NonNull
    public final ConstraintLayout toolbar;

    @NonNull
    public final ImageView toolbarBack;

    // Receives the nested bindings already built by mapBindings. Each is stored and then passed to
    // setContainedBinding so that its rebind requests are routed through this binding.
    protected ActivityCommunityCommentsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , CommunityCommentContainerBinding commentsComponent
        , CoordinatorLayout container
        , IncludeContextualBottomsheetBinding contextualMenu
        , GifListView gifListView
        , IncludeImagepickerBinding imagePicker
        , RecyclerView recycler
        , View separator
        , SwipeRefreshLayout swipeContainer
        , TextView title
        , ConstraintLayout toolbar
        , ImageView toolbarBack
        ) {
            // _localFieldCount sets aside the slots this binding uses to watch for changes. The
            // subclass passes 3, one for each nested binding.
            super(_bindingComponent, _root, _localFieldCount);
        this.commentsComponent = commentsComponent;
        setContainedBinding(this.commentsComponent);
        this.container = container;
        this.contextualMenu = contextualMenu;
        setContainedBinding(this.contextualMenu);
        this.gifListView = gifListView;
        this.imagePicker = imagePicker;
        setContainedBinding(this.imagePicker);
        this.recycler = recycler;
        this.separator = separator;
        this.swipeContainer = swipeContainer;
        this.title = title;
        this.toolbar = toolbar;
        this.toolbarBack = toolbarBack;
    }

    @NonNull
    public static ActivityCommunityCommentsBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Uses DataBindingUtil's default component. With attachToRoot true the new tree is added
        // to root; otherwise root only supplies layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated

    public static ActivityCommunityCommentsBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
            return (ActivityCommunityCommentsBinding)inflateInternal(inflater, R.layout.activity_community_comments, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityCommunityCommentsBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated

    public static ActivityCommunityCommentsBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // Uses a null parent and no attach, so the returned root is detached and the caller must
        // add it.
        return (ActivityCommunityCommentsBinding)inflateInternal(inflater, R.layout.activity_community_comments, null, false, component);
    }

    @NonNull
    public static ActivityCommunityCommentsBinding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated

    public static ActivityCommunityCommentsBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // For a view already inflated from this layout. The cast assumes the base class returns
        // this layout's binding type.
        return (ActivityCommunityCommentsBinding)bind(component, view, R.layout.activity_community_comments);
    }


}
