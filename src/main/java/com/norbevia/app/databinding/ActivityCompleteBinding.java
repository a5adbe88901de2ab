/*
 * Holds typed references to the workout completion screen's views: a header title, a message
 * EditText with its send Button, the LinearLayout around them, and a complete-workout TextView.
 */
package com.norbevia.app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityCompleteBinding extends ViewDataBinding {
  @NonNull
  public final Button buttonSend;

  @NonNull
  public final TextView completeWorkout;

  @NonNull
  public final TextView headerTitle;

  @NonNull
  public final EditText inputMessage;

  @NonNull
  public final LinearLayout mainLayout;

  /**
   * completeWorkout and headerTitle are both TextViews, so their order must match the subclass's
   * super call; otherwise the header and completion labels would be swapped without a compile
   * error.
   */
  protected ActivityCompleteBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button buttonSend,
      TextView completeWorkout,
      TextView headerTitle,
      EditText inputMessage,
      LinearLayout mainLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonSend = buttonSend;
    this.completeWorkout = completeWorkout;
    this.headerTitle = headerTitle;
    this.inputMessage = inputMessage;
    this.mainLayout = mainLayout;
  }
}
