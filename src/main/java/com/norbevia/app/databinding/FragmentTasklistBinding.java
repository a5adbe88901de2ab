/*
 * Holds typed references to the six id-bearing views of the fragment_tasklist layout: a DatesView,
 * a RecyclerView, a toolbar ConstraintLayout, two ImageViews and a title TextView. inflate and
 * bind resolve the layout through ViewDataBinding, which builds the concrete subclass. That
 * subclass passes the located views to the protected constructor, which stores each one in a final
 * field. The overloads without a component fill in DataBindingUtil's default component and call
 * the deprecated forms, so both routes end in the same library call.
 */
package com.norbevia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.norbevia.app.R;
import com.norbevia.app.presentation.front.view.DatesView;

public abstract class FragmentTasklistBinding extends ViewDataBinding {
  @NonNull
  public final DatesView dates;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final ConstraintLayout toolbar;

  @NonNull
  public final ImageView toolbarIcon;

  @NonNull
  public final ImageView toolbarRightIcon;

  @NonNull
  public final TextView toolbarTitle;

  /**
   * _localFieldCount is the number of observable fields the subclass watches. The base class keeps
   * the root and the component, and this constructor keeps only the views.
   */
  protected FragmentTasklistBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DatesView dates, RecyclerView recycler, ConstraintLayout toolbar, ImageView toolbarIcon,
      ImageView toolbarRightIcon, TextView toolbarTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dates = dates;
    this.recycler = recycler;
    this.toolbar = toolbar;
    this.toolbarIcon = toolbarIcon;
    this.toolbarRightIcon = toolbarRightIcon;
    this.toolbarTitle = toolbarTitle;
  }

  @NonNull
  public static FragmentTasklistBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTasklistBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated layout is added to root. In both cases root supplies
    // the layout params.
    return ViewDataBinding.<FragmentTasklistBinding>inflateInternal(inflater, R.layout.fragment_tasklist, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentTasklistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTasklistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The layout is inflated with no parent, so the caller must attach the returned root.
    return ViewDataBinding.<FragmentTasklistBinding>inflateInternal(inflater, R.layout.fragment_tasklist, null, false, component);
  }

  public static FragmentTasklistBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTasklistBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an inflated fragment_tasklist. The cast assumes the library returns
    // the binding registered for that layout id.
    return (FragmentTasklistBinding)bind(component, view, R.layout.fragment_tasklist);
  }
}
