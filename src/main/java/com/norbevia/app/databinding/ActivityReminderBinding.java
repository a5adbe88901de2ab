/*
 * Holds a single final reference to the reminder screen's RecyclerView, which a subclass resolves
 * from the layout.
 */
package com.norbevia.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ActivityReminderBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recycler;

  /**
   * The one view argument must already be found in the inflated layout.
   */
  protected ActivityReminderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recycler) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recycler = recycler;
  }
}
