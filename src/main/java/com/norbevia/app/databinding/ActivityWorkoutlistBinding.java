/*
 * Exposes a workout list screen's views as final fields set once, so callers reach them without id
 * lookups. They are a toolbar back icon and title, an ExpandableTextView, a TextView named
 * expandableText, an ImageButton named expandCollapse, a "more" text, a RecyclerView and a start
 * button.
 */
package com.norbevia.app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ms.square.android.expandabletextview.ExpandableTextView;

public abstract class ActivityWorkoutlistBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton expandCollapse;

  @NonNull
  public final ExpandableTextView expandTextView;

  @NonNull
  public final TextView expandableText;

  @NonNull
  public final TextView more;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final Button startWorkout;

  @NonNull
  public final ImageView toolbarBack;

  @NonNull
  public final TextView toolbarTitle;

  /**
   * Eight views arrive in alphabetical field order. The implementation fills them from slots 5, 3,
   * 4, 6, 7, 8, 1 and 2 of its bindings array, in that order.
   */
  protected ActivityWorkoutlistBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton expandCollapse,
      ExpandableTextView expandTextView,
      TextView expandableText,
      TextView more,
      RecyclerView recycler,
      Button startWorkout,
      ImageView toolbarBack,
      TextView toolbarTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.expandCollapse = expandCollapse;
    this.expandTextView = expandTextView;
    this.expandableText = expandableText;
    this.more = more;
    this.recycler = recycler;
    this.startWorkout = startWorkout;
    this.toolbarBack = toolbarBack;
    this.toolbarTitle = toolbarTitle;
  }
}
