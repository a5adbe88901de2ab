/*
 * Declares the binding for R.layout.fragment_photo_browse, whose only exposed view is a
 * ScrollGalleryView held in the final field viewer. The static inflate and bind methods pass the
 * layout id to ViewDataBinding, which creates the concrete subclass and gives the found view to
 * the protected constructor. The layout has no variables, so the binding carries no bindable
 * state.
 */
package com.norbevia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norbevia.app.R;
import com.veinhorn.scrollgalleryview.ScrollGalleryView;

@SuppressWarnings("unchecked")
public abstract class FragmentPhotoBrowseBinding extends ViewDataBinding {
  /**
   * Set once in the constructor and non-null per its annotation.
   */
  @NonNull
  public final ScrollGalleryView viewer;

  protected FragmentPhotoBrowseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ScrollGalleryView viewer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.viewer = viewer;
  }

  @NonNull
  public static FragmentPhotoBrowseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component. The view is added to root only when attachToRoot is true;
    // otherwise root only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPhotoBrowseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentPhotoBrowseBinding>inflateInternal(inflater, R.layout.fragment_photo_browse, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPhotoBrowseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPhotoBrowseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment.
    return ViewDataBinding.<FragmentPhotoBrowseBinding>inflateInternal(inflater, R.layout.fragment_photo_browse, null, false, component);
  }

  @NonNull
  public static FragmentPhotoBrowseBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPhotoBrowseBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from R.layout.fragment_photo_browse, since that layout id selects the
    // binding class that the cast expects.
    return (FragmentPhotoBrowseBinding)bind(component, view, R.layout.fragment_photo_browse);
  }
}
