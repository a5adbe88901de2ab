/*
 * Gives typed access to the six id-bearing views of the fragment_resources layout: a folder
 * RecyclerView, three LinearLayout sections, a toolbar ConstraintLayout and its icon. The static
 * inflate and bind methods pass the layout id to ViewDataBinding, which inflates the layout or
 * walks an existing view tree and creates the concrete subclass. That subclass then fills the
 * final fields through the protected constructor. The overloads without a component argument
 * forward to the deprecated ones, using DataBindingUtil's default component.
 */
package com.norbevia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.norbevia.app.R;

public abstract class FragmentResourcesBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerFolders;

  @NonNull
  public final LinearLayout resourcesLessons;

  @NonNull
  public final LinearLayout resourcesLessonsFavorite;

  @NonNull
  public final LinearLayout resourcesOther;

  @NonNull
  public final ConstraintLayout toolbar;

  @NonNull
  public final ImageView toolbarIcon;

  /**
   * Only subclasses can call this, since the class is abstract. _localFieldCount tells the base
   * class how many observable fields need listeners. Each view must already be cast to its field's
   * type and taken from the matching id in the layout.
   */
  protected FragmentResourcesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerFolders, LinearLayout resourcesLessons,
      LinearLayout resourcesLessonsFavorite, LinearLayout resourcesOther,
      ConstraintLayout toolbar, ImageView toolbarIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerFolders = recyclerFolders;
    this.resourcesLessons = resourcesLessons;
    this.resourcesLessonsFavorite = resourcesLessonsFavorite;
    this.resourcesOther = resourcesOther;
    this.toolbar = toolbar;
    this.toolbarIcon = toolbarIcon;
  }

  @NonNull
  public static FragmentResourcesBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    // root supplies layout params for the inflated views, and when attachToRoot is true the result
    // is also added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentResourcesBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentResourcesBinding>inflateInternal(inflater, R.layout.fragment_resources, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentResourcesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentResourcesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false leaves the returned root detached, so the caller must
    // add it to a hierarchy.
    return ViewDataBinding.<FragmentResourcesBinding>inflateInternal(inflater, R.layout.fragment_resources, null, false, component);
  }

  public static FragmentResourcesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentResourcesBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an inflated fragment_resources. The cast relies on the library
    // returning the binding registered for that layout id.
    return (FragmentResourcesBinding)bind(component, view, R.layout.fragment_resources);
  }
}
