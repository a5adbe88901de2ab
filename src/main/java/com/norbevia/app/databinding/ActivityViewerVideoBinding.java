/*
 * Gives direct access to a video screen's back icon, its title and an ExoPlayer PlayerView through
 * final fields assigned once by the subclass.
 */
package com.norbevia.app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.google.android.exoplayer2.ui.PlayerView;

public abstract class ActivityViewerVideoBinding extends ViewDataBinding {
  @NonNull
  public final ImageView toolbarBack;

  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final PlayerView videoView;

  /**
   * Only three views are passed, so the implementation's bindings array needs four slots once the
   * root is counted.
   */
  protected ActivityViewerVideoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView toolbarBack,
      TextView toolbarTitle,
      PlayerView videoView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbarBack = toolbarBack;
    this.toolbarTitle = toolbarTitle;
    this.videoView = videoView;
  }
}
