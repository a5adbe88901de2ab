/*
 * Holds typed references to the exercise group list screen: a RecyclerView of entries, a preview
 * LinearLayout with its text, a next ConstraintLayout with its text, a complete ImageView, and the
 * toolbar back button and title. A subclass finds the views, and the protected constructor
 * forwards the root to ViewDataBinding before fixing each one in a final field.
 */
package com.norbevia.app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ActivityExercisegrouplistBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageComplete;

  @NonNull
  public final ConstraintLayout next;

  @NonNull
  public final TextView nextText;

  @NonNull
  public final LinearLayout preview;

  @NonNull
  public final TextView previewText;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final ImageView toolbarBack;

  @NonNull
  public final TextView toolbarTitle;

  /**
   * The TextViews nextText, previewText and toolbarTitle, and the ImageViews imageComplete and
   * toolbarBack, can be swapped without a compile error, so the order must match the subclass's
   * super call.
   */
  protected ActivityExercisegrouplistBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageComplete,
      ConstraintLayout next,
      TextView nextText,
      LinearLayout preview,
      TextView previewText,
      RecyclerView recycler,
      ImageView toolbarBack,
      TextView toolbarTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageComplete = imageComplete;
    this.next = next;
    this.nextText = nextText;
    this.preview = preview;
    this.previewText = previewText;
    this.recycler = recycler;
    this.toolbarBack = toolbarBack;
    this.toolbarTitle = toolbarTitle;
  }
}
