/*
 * Gives typed access to a single FrameLayout named containerFragment inside a fragment's root
 * layout, held in a final field set at construction.
 */
package com.norbevia.app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentClientmessagelistBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout containerFragment;

  protected FragmentClientmessagelistBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout containerFragment) {
    super(_bindingComponent, _root, _localFieldCount);
    this.containerFragment = containerFragment;
  }
}
