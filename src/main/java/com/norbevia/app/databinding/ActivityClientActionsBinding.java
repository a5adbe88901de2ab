/*
 * Holds final references to four views of one layout: a SimplifiedDatesView, a RecyclerView and
 * toolbar back and title views. A subclass finds them once and passes them in, and the binding
 * component, root and observed-field count go up to ViewDataBinding.
 */
package com.norbevia.app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.norbevia.app.presentation.front.view.SimplifiedDatesView;

public abstract class ActivityClientActionsBinding extends ViewDataBinding {
  @NonNull
  public final SimplifiedDatesView cvDatesView;

  @NonNull
  public final RecyclerView rvTasks;

  @NonNull
  public final ImageView toolbarBack;

  @NonNull
  public final TextView toolbarTitle;

  /**
   * Parameters follow field order; the subclass maps array slots onto them.
   */
  protected ActivityClientActionsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SimplifiedDatesView cvDatesView,
      RecyclerView rvTasks,
      ImageView toolbarBack,
      TextView toolbarTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cvDatesView = cvDatesView;
    this.rvTasks = rvTasks;
    this.toolbarBack = toolbarBack;
    this.toolbarTitle = toolbarTitle;
  }
}
