/*
 * Holds typed references to the login screen's views: email and password EditTexts, a submit
 * Button with a ProgressBar indicator, an error TextView and a reset-password TextView. A subclass
 * finds them, and the protected constructor passes the root to ViewDataBinding and stores each one
 * in a final field.
 */
package com.norbevia.app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityLoginBinding extends ViewDataBinding {
  @NonNull
  public final TextView error;

  @NonNull
  public final EditText inputEmail;

  @NonNull
  public final EditText inputPassword;

  @NonNull
  public final TextView resetPassword;

  @NonNull
  public final Button submit;

  @NonNull
  public final ProgressBar submitIndicator;

  /**
   * inputEmail and inputPassword are both EditTexts, so swapping them in a caller compiles but
   * binds the email input to the password field.
   */
  protected ActivityLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView error,
      EditText inputEmail,
      EditText inputPassword,
      TextView resetPassword,
      Button submit,
      ProgressBar submitIndicator) {
    super(_bindingComponent, _root, _localFieldCount);
    this.error = error;
    this.inputEmail = inputEmail;
    this.inputPassword = inputPassword;
    this.resetPassword = resetPassword;
    this.submit = submit;
    this.submitIndicator = submitIndicator;
  }
}
