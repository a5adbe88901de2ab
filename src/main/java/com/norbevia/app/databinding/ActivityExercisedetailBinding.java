/*
 * Holds typed references to the exercise detail screen's WebView video player, a RecyclerView and
 * the toolbar back ImageView. The protected constructor passes the root to ViewDataBinding and
 * keeps each view in a final field.
 */
package com.norbevia.app.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ActivityExercisedetailBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final ImageView toolbarBack;

  @NonNull
  public final WebView videoPlayer;

  protected ActivityExercisedetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recycler,
      ImageView toolbarBack,
      WebView videoPlayer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recycler = recycler;
    this.toolbarBack = toolbarBack;
    this.videoPlayer = videoPlayer;
  }
}
