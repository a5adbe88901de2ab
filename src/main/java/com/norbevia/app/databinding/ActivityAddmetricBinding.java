/*
 * Holds final references to six views of one layout, including an edit field, a progress bar and a
 * submit button. A subclass finds them once and passes them in, and the binding component, root
 * and observed-field count go up to ViewDataBinding.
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

public abstract class ActivityAddmetricBinding extends ViewDataBinding {
  @NonNull
  public final TextView inputDate;

  @NonNull
  public final EditText inputValue;

  @NonNull
  public final Button submit;

  @NonNull
  public final ProgressBar submitIndicator;

  @NonNull
  public final ImageView toolbarBack;

  @NonNull
  public final TextView unit;

  /**
   * Parameters follow field order; the subclass maps array slots onto them.
   */
  protected ActivityAddmetricBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView inputDate,
      EditText inputValue,
      Button submit,
      ProgressBar submitIndicator,
      ImageView toolbarBack,
      TextView unit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.inputDate = inputDate;
    this.inputValue = inputValue;
    this.submit = submit;
    this.submitIndicator = submitIndicator;
    this.toolbarBack = toolbarBack;
    this.unit = unit;
  }
}
