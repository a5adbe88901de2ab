/*
 * Holds final references to seven views of one layout: three buttons, an icon, a title, a
 * description and a toolbar back image. A subclass finds them once and passes them in, and the
 * binding component, root and observed-field count go up to ViewDataBinding.
 */
package com.norbevia.app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityAppAgreementBinding extends ViewDataBinding {
  @NonNull
  public final Button agree;

  @NonNull
  public final TextView description;

  @NonNull
  public final Button disconnect;

  @NonNull
  public final Button doNotAgree;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView title;

  @NonNull
  public final ImageView toolbarBack;

  /**
   * Parameters follow field order, which differs from slot order; the subclass maps between the
   * two.
   */
  protected ActivityAppAgreementBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button agree,
      TextView description,
      Button disconnect,
      Button doNotAgree,
      ImageView icon,
      TextView title,
      ImageView toolbarBack) {
    super(_bindingComponent, _root, _localFieldCount);
    this.agree = agree;
    this.description = description;
    this.disconnect = disconnect;
    this.doNotAgree = doNotAgree;
    this.icon = icon;
    this.title = title;
    this.toolbarBack = toolbarBack;
  }
}
