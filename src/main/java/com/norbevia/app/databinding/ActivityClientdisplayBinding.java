/*
 * Holds typed, non-null references to the views of the client display screen: avatar and email,
 * four LinearLayout sections (progress, metrics, messages, nutrition), three update labels, a
 * ConstraintLayout of client actions, and the toolbar back button and title. A subclass finds
 * these views in the inflated tree and passes them to the protected constructor. The constructor
 * gives the binding component, root and observed-field count to ViewDataBinding, then stores each
 * view. Every field is final, so the references stay fixed for the life of the binding.
 */
package com.norbevia.app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityClientdisplayBinding extends ViewDataBinding {
  @NonNull
  public final ImageView avatar;

  @NonNull
  public final ConstraintLayout clClientActions;

  @NonNull
  public final TextView email;

  @NonNull
  public final LinearLayout messages;

  @NonNull
  public final LinearLayout metrics;

  @NonNull
  public final LinearLayout nutrition;

  @NonNull
  public final LinearLayout progress;

  @NonNull
  public final ImageView toolbarBack;

  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final TextView updateMessages;

  @NonNull
  public final TextView updateMetrics;

  @NonNull
  public final TextView updateProgress;

  /**
   * Several parameters share a type, such as the four LinearLayouts and the five TextViews, so
   * swapping two of them still compiles but binds the wrong view; this order must match the
   * subclass's super call.
   */
  protected ActivityClientdisplayBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView avatar,
      ConstraintLayout clClientActions,
      TextView email,
      LinearLayout messages,
      LinearLayout metrics,
      LinearLayout nutrition,
      LinearLayout progress,
      ImageView toolbarBack,
      TextView toolbarTitle,
      TextView updateMessages,
      TextView updateMetrics,
      TextView updateProgress) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatar = avatar;
    this.clClientActions = clClientActions;
    this.email = email;
    this.messages = messages;
    this.metrics = metrics;
    this.nutrition = nutrition;
    this.progress = progress;
    this.toolbarBack = toolbarBack;
    this.toolbarTitle = toolbarTitle;
    this.updateMessages = updateMessages;
    this.updateMetrics = updateMetrics;
    this.updateProgress = updateProgress;
  }
}
