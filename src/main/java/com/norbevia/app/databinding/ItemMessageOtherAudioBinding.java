/*
 * Binds the item_message_other_audio layout: a LinearLayout root with a duration TextView, play
 * and stop ImageViews and a SeekBar. bind looks the four children up in a fixed order and stops at
 * the first that is missing, throwing a NullPointerException that names its id. Only when all four
 * are found does it build the binding. inflate builds the tree first and feeds its root to bind.
 */
package com.norbevia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.norbevia.app.R;

public final class ItemMessageOtherAudioBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView duration;

  @NonNull
  public final ImageView playButton;

  /**
   * Typed as SeekBar; a progress_bar view of another type throws ClassCastException when assigned
   * in bind.
   */
  @NonNull
  public final SeekBar progressBar;

  @NonNull
  public final ImageView stopButton;

  private ItemMessageOtherAudioBinding(@NonNull final LinearLayout rootView,
      @NonNull final TextView duration, @NonNull final ImageView playButton,
      @NonNull final SeekBar progressBar, @NonNull final ImageView stopButton) {
    this.rootView = rootView;
    this.duration = duration;
    this.playButton = playButton;
    this.progressBar = progressBar;
    this.stopButton = stopButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMessageOtherAudioBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMessageOtherAudioBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // Passing false makes inflate return the inflated root rather than parent; a true flag adds it
    // by hand, which needs a non-null parent.
    final View root = inflater.inflate(R.layout.item_message_other_audio, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMessageOtherAudioBinding bind(@NonNull final View rootView) {
    // id holds the view being looked up, so the error below can name it.
    int id;
    // Each lookup first sets id, so a break leaves id naming exactly the view that was missing.
    // For example, if only stop_button is absent, the three earlier lookups pass and the error
    // names stop_button's id.
    missingId: {
      id = com.norbevia.coachcatalystlive.R.id.duration;
      final TextView duration = rootView.findViewById(id);
      if (duration == null) {
        break missingId;
      }

      id = com.norbevia.coachcatalystlive.R.id.play_button;
      final ImageView playButton = rootView.findViewById(id);
      if (playButton == null) {
        break missingId;
      }

      id = com.norbevia.coachcatalystlive.R.id.progress_bar;
      final SeekBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = com.norbevia.coachcatalystlive.R.id.stop_button;
      final ImageView stopButton = rootView.findViewById(id);
      if (stopButton == null) {
        break missingId;
      }

      return new ItemMessageOtherAudioBinding((LinearLayout) rootView, duration, playButton,
          progressBar, stopButton);
    }
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
