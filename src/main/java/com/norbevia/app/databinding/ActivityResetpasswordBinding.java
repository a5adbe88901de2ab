/*
 * Holds the reset-password screen's views as final fields: done and form containers, error text,
 * email input, submit button, progress indicator and back button. A subclass finds them in the
 * layout and passes them through the constructor. This base class only stores them.
 */
package com.norbevia.app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityResetpasswordBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout containerDone;

  @NonNull
  public final LinearLayout containerForm;

  @NonNull
  public final TextView error;

  @NonNull
  public final EditText inputEmail;

  @NonNull
  public final Button submit;

  @NonNull
  public final ProgressBar submitIndicator;

  @NonNull
  public final ImageView toolbarBack;

  /**
   * Seven views arrive in alphabetical field order. Both LinearLayout arguments share a type, so
   * the compiler can't catch them being swapped: containerDone must come before containerForm.
   */
  protected ActivityResetpasswordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout containerDone,
      LinearLayout containerForm,
      TextView error,
      EditText inputEmail,
      Button submit,
      ProgressBar submitIndicator,
      ImageView toolbarBack) {
    // ViewDataBinding gets the root and field count before any view field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.containerDone = containerDone;
    this.containerForm = containerForm;
    this.error = error;
    this.inputEmail = inputEmail;
    this.submit = submit;
    this.submitIndicator = submitIndicator;
    this.toolbarBack = toolbarBack;
  }
}
