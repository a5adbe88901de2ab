/*
 * Declares the typed handle for the fragment_clientdata layout: a toolbar with an icon and a
 * FrameLayout container. Overloads without a component fill in DataBindingUtil's default component
 * and forward to the deprecated component-taking overloads. Those hand the layout ID to
 * ViewDataBinding to build the binding, so every path ends in that one library call.
 */
package com.norbevia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norbevia.app.R;

public abstract class FragmentClientdataBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout containerFragment;

  @NonNull
  public final ConstraintLayout toolbar;

  @NonNull
  public final ImageView toolbarIcon;

  /**
   * Stores views the subclass has already cast; there are no lookups or null checks here.
   */
  protected FragmentClientdataBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout containerFragment, ConstraintLayout toolbar, ImageView toolbarIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.containerFragment = containerFragment;
    this.toolbar = toolbar;
    this.toolbarIcon = toolbarIcon;
  }

  @NonNull
  public static FragmentClientdataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentClientdataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and no attachment leave placing the root to the caller.
    return ViewDataBinding.<FragmentClientdataBinding>inflateInternal(inflater, R.layout.fragment_clientdata, null, false, component);
  }

  @NonNull
  public static FragmentClientdataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentClientdataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the root is added to the given parent; otherwise the parent only
    // supplies layout params.
    return ViewDataBinding.<FragmentClientdataBinding>inflateInternal(inflater, R.layout.fragment_clientdata, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentClientdataBinding bind(@NonNull View view) {
    // The default component stands in when the caller passes none.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentClientdataBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind returns a ViewDataBinding for this layout ID, so the result is cast.
    return (FragmentClientdataBinding)bind(component, view, R.layout.fragment_clientdata);
  }
}
