/*
 * Gives typed access to the post_details layout, whose only bound view is its root
 * CoordinatorLayout, exposed as container. The static inflate and bind overloads all delegate to
 * ViewDataBinding with R.layout.post_details. When no component is given, they use
 * DataBindingUtil.getDefaultComponent(). The concrete subclass PostDetailsBindingImpl receives the
 * root from the data binding machinery and passes it to the protected constructor.
 */
package com.norbevia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norbevia.app.R;

public abstract class PostDetailsBinding extends ViewDataBinding {
  @NonNull
  public final CoordinatorLayout container;

  /**
   * container is the layout root itself, as PostDetailsBindingImpl takes it from slot 0 of the
   * mapped views.
   */
  protected PostDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CoordinatorLayout container) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
  }

  @NonNull
  public static PostDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PostDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated CoordinatorLayout is added to root; otherwise root only
    // supplies layout parameters.
    return ViewDataBinding.<PostDetailsBinding>inflateInternal(inflater, R.layout.post_details, root, attachToRoot, component);
  }

  @NonNull
  public static PostDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PostDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the returned view is detached until the caller adds it somewhere.
    return ViewDataBinding.<PostDetailsBinding>inflateInternal(inflater, R.layout.post_details, null, false, component);
  }

  public static PostDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PostDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from post_details for the cast to hold, because the binding class is
    // chosen by that layout id.
    return (PostDetailsBinding)bind(component, view, R.layout.post_details);
  }
}
