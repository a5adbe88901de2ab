/*
 * Declares the typed handle for the fragment_clientcompliance layout: a search field, a tab strip,
 * a recycler view, and a toolbar with a profile image. Overloads without a component substitute
 * DataBindingUtil's default component and forward to the deprecated component-taking overloads.
 * Those pass the layout ID to ViewDataBinding, so every way of obtaining this binding ends in the
 * same library call.
 */
package com.norbevia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.norbevia.app.R;
import com.google.android.material.tabs.TabLayout;

public abstract class FragmentClientcomplianceBinding extends ViewDataBinding {
  @NonNull
  public final EditText inputSearch;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final ConstraintLayout toolbar;

  @NonNull
  public final ImageView toolbarProfile;

  /**
   * Stores views the subclass has already found and cast; the argument order here is the order the
   * subclass must follow.
   */
  protected FragmentClientcomplianceBinding(Object _bindingComponent, View _root,
      int _localFieldCount, EditText inputSearch, RecyclerView recycler, TabLayout tabs,
      ConstraintLayout toolbar, ImageView toolbarProfile) {
    super(_bindingComponent, _root, _localFieldCount);
    this.inputSearch = inputSearch;
    this.recycler = recycler;
    this.tabs = tabs;
    this.toolbar = toolbar;
    this.toolbarProfile = toolbarProfile;
  }

  @NonNull
  public static FragmentClientcomplianceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentClientcomplianceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent or attachment; the caller places the root itself.
    return ViewDataBinding.<FragmentClientcomplianceBinding>inflateInternal(inflater, R.layout.fragment_clientcompliance, null, false, component);
  }

  @NonNull
  public static FragmentClientcomplianceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentClientcomplianceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies layout params and, when attachToRoot is true, becomes the inflated view's
    // parent.
    return ViewDataBinding.<FragmentClientcomplianceBinding>inflateInternal(inflater, R.layout.fragment_clientcompliance, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentClientcomplianceBinding bind(@NonNull View view) {
    // The default component is used when the caller supplies none.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentClientcomplianceBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base bind returns a ViewDataBinding for the layout ID, hence the cast.
    return (FragmentClientcomplianceBinding)bind(component, view, R.layout.fragment_clientcompliance);
  }
}
