/*
 * Gives screen code direct, final references to the eight views of one layout: a coordinator root,
 * an edit field, a button, and several text and image views. A subclass finds the views once and
 * passes them to the constructor. The constructor also hands the binding component, root and
 * observed-field count up to ViewDataBinding.
 */
package com.norbevia.app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityAddcommunityBinding extends ViewDataBinding {
  @NonNull
  public final TextView changeCover;

  @NonNull
  public final EditText communityName;

  @NonNull
  public final CoordinatorLayout container;

  @NonNull
  public final ImageView coverImage;

  @NonNull
  public final ImageView placeholder;

  @NonNull
  public final Button submit;

  @NonNull
  public final TextView title;

  @NonNull
  public final ImageView toolbarBack;

  /**
   * Views arrive in field order, not slot order; the subclass decides which slot feeds each
   * parameter.
   */
  protected ActivityAddcommunityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView changeCover,
      EditText communityName,
      CoordinatorLayout container,
      ImageView coverImage,
      ImageView placeholder,
      Button submit,
      TextView title,
      ImageView toolbarBack) {
    super(_bindingComponent, _root, _localFieldCount);
    this.changeCover = changeCover;
    this.communityName = communityName;
    this.container = container;
    this.coverImage = coverImage;
    this.placeholder = placeholder;
    this.submit = submit;
    this.title = title;
    this.toolbarBack = toolbarBack;
  }
}
