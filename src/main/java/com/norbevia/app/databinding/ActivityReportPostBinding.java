/*
 * Holds the report-post screen's message text, post text field, report button and back button as
 * final fields. A subclass finds them in the inflated layout and passes them through the
 * constructor.
 */
package com.norbevia.app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityReportPostBinding extends ViewDataBinding {
  @NonNull
  public final TextView message;

  @NonNull
  public final EditText postText;

  @NonNull
  public final Button report;

  @NonNull
  public final ImageView toolbarBack;

  /**
   * Arguments come in alphabetical field order: message, postText, report, toolbarBack.
   */
  protected ActivityReportPostBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView message,
      EditText postText,
      Button report,
      ImageView toolbarBack) {
    // The base class receives the root and field count before the views are stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.message = message;
    this.postText = postText;
    this.report = report;
    this.toolbarBack = toolbarBack;
  }
}
