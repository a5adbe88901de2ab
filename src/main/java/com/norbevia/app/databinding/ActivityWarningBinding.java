/*
 * Holds the views of a warning screen as final fields, so callers need no id lookups. These are an
 * icon, a header, a description and two buttons named buttonAction and buttonClose.
 */
package com.norbevia.app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityWarningBinding extends ViewDataBinding {
  @NonNull
  public final Button buttonAction;

  @NonNull
  public final Button buttonClose;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextView header;

  @NonNull
  public final ImageView icon;

  /**
   * Five views come in alphabetical field order, which is not the icon-first slot order used by
   * the implementation.
   */
  protected ActivityWarningBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button buttonAction,
      Button buttonClose,
      TextView description,
      TextView header,
      ImageView icon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonAction = buttonAction;
    this.buttonClose = buttonClose;
    this.description = description;
    this.header = header;
    this.icon = icon;
  }
}
