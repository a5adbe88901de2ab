/*
 * Declares the view fields and entry points of a data-binding row that previews one post resource.
 * The inflate overloads pass the default binding component or a given one to
 * ViewDataBinding.inflateInternal with this row's layout ID, and the bind overloads pass an
 * existing view to ViewDataBinding.bind with the same layout ID. The object those calls return is
 * cast to this type, so its concrete form is decided by the data-binding library, not here. The
 * four view fields are set once in the constructor.
 */
package com.norbevia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norbevia.app.R;

public abstract class ItemCommunityPostResourceBinding extends ViewDataBinding {
  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ImageView removeItem;

  @NonNull
  public final LinearLayout resourcePreview;

  /**
   * _localFieldCount tells the base class how many observable fields the subclass tracks; the
   * other arguments fill the view fields.
   */
  protected ItemCommunityPostResourceBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CardView cardView, ImageView image, ImageView removeItem,
      LinearLayout resourcePreview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.image = image;
    this.removeItem = removeItem;
    this.resourcePreview = resourcePreview;
  }

  @NonNull
  public static ItemCommunityPostResourceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The non-deprecated overloads differ from the deprecated ones only in using DataBindingUtil's
    // default component.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCommunityPostResourceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // The layout ID passed here is what lets the library pick the matching concrete binding class.
    return ViewDataBinding.<ItemCommunityPostResourceBinding>inflateInternal(inflater, R.layout.item_community_post_resource, parent, attachToParent, component);
  }

  @NonNull
  public static ItemCommunityPostResourceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCommunityPostResourceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with no parent and no attach.
    return ViewDataBinding.<ItemCommunityPostResourceBinding>inflateInternal(inflater, R.layout.item_community_post_resource, null, false, component);
  }

  @NonNull
  public static ItemCommunityPostResourceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCommunityPostResourceBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from this row's layout; a view from another layout
    // yields a different binding type.
    return (ItemCommunityPostResourceBinding)bind(component, view, R.layout.item_community_post_resource);
  }
}
