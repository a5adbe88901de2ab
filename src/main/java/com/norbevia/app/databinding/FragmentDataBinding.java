/*
 * Holds typed references to a TabLayout and a FrameLayout from one inflated layout, set once by
 * the subclass through the protected constructor.
 */
package com.norbevia.app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.tabs.TabLayout;

public abstract class FragmentDataBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout containerFragment;

  @NonNull
  public final TabLayout tabs;

  protected FragmentDataBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout containerFragment,
      TabLayout tabs) {
    super(_bindingComponent, _root, _localFieldCount);
    this.containerFragment = containerFragment;
    this.tabs = tabs;
  }
}
