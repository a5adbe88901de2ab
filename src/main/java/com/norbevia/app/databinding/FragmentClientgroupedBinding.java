/*
 * Declares the typed handle for the fragment_clientgrouped layout: a search field, a tab strip, a
 * recycler view, and a toolbar with a profile image. Overloads without a component use
 * DataBindingUtil's default component and forward to the deprecated component-taking overloads.
 * Those pass the layout ID to ViewDataBinding, so all inflate and bind paths end in one library
 * call.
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

public abstract class FragmentClientgroupedBinding extends ViewDataBinding {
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
   * Receives views already found and cast by the subclass; this constructor performs no lookups or
   * null checks.
   */
  protected FragmentClientgroupedBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText inputSearch, RecyclerView recycler, TabLayout tabs, ConstraintLayout toolbar,
      ImageView toolbarProfile) {
    super(_bindingComponent, _root, _localFieldCount);
    this.inputSearch = inputSearch;
    this.recycler = recycler;
    this.tabs = tabs;
    this.toolbar = toolbar;
    this.toolbarProfile = toolbarProfile;
  }

  @NonNull
  public static FragmentClientgroupedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentClientgroupedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment; the caller adds the root to a container.
    return ViewDataBinding.<FragmentClientgroupedBinding>inflateInternal(inflater, R.layout.fragment_clientgrouped, null, false, component);
  }

  @NonNull
  public static FragmentClientgroupedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentClientgroupedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies layout params and, if attachToRoot is true, becomes the inflated view's
    // parent.
    return ViewDataBinding.<FragmentClientgroupedBinding>inflateInternal(inflater, R.layout.fragment_clientgrouped, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentClientgroupedBinding bind(@NonNull View view) {
    // The default component is used when none is supplied.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentClientgroupedBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind returns a ViewDataBinding for the layout ID, hence the cast.
    return (FragmentClientgroupedBinding)bind(component, view, R.layout.fragment_clientgrouped);
  }
}
