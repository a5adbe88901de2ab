/*
 * Holds final references to six views of one layout: two edit fields, an error text, a submit
 * button, a progress bar and a toolbar back image. A subclass finds them once and passes them in,
 * and the binding component, root and observed-field count go up to ViewDataBinding.
 */
package com.norbevia.app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityChangepasswordBinding extends ViewDataBinding {
  @NonNull
  public final TextView error;

  @NonNull
  public final EditText inputConfirmPassword;

  @NonNull
  public final EditText inputNewPassword;

  @NonNull
  public final Button submit;

  @NonNull
  public final ProgressBar submitIndicator;

  @NonNull
  public final ImageView toolbarBack;

  /**
   * Views arrive in field order, so the confirm field comes before the new one; the subclass
   * supplies the matching slots.
   */
  protected ActivityChangepasswordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView error,
      EditText inputConfirmPassword,
      EditText inputNewPassword,
      Button submit,
      ProgressBar submitIndicator,
      ImageView toolbarBack) {
    super(_bindingComponent, _root, _localFieldCount);
    this.error = error;
    this.inputConfirmPassword = inputConfirmPassword;
    this.inputNewPassword = inputNewPassword;
    this.submit = submit;
    this.submitIndicator = submitIndicator;
    this.toolbarBack = toolbarBack;
  }
}
