/*
 * Declares the binding for R.layout.fragment_metriclist, whose only exposed view is a RecyclerView
 * held in the final field recycler. The static inflate and bind methods pass the layout id to
 * ViewDataBinding, which creates the concrete subclass and hands the found view to the protected
 * constructor. The layout has no variables, so this type carries no bindable state.
 */
package com.norbevia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.norbevia.app.R;

@SuppressWarnings("unchecked")
public abstract class FragmentMetriclistBinding extends ViewDataBinding {
  /**
   * Set once in the constructor and non-null per its annotation.
   */
  @NonNull
  public final RecyclerView recycler;

  protected FragmentMetriclistBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recycler) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recycler = recycler;
  }

  @NonNull
  public static FragmentMetriclistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component. root and attachToRoot follow LayoutInflater rules: the view is
    // added to root only when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMetriclistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentMetriclistBinding>inflateInternal(inflater, R.layout.fragment_metriclist, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMetriclistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMetriclistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the caller must add the root view itself.
    return ViewDataBinding.<FragmentMetriclistBinding>inflateInternal(inflater, R.layout.fragment_metriclist, null, false, component);
  }

  @NonNull
  public static FragmentMetriclistBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMetriclistBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be inflated from R.layout.fragment_metriclist, since that layout id decides
    // which binding class is built and cast here.
    return (FragmentMetriclistBinding)bind(component, view, R.layout.fragment_metriclist);
  }
}
