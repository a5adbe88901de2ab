/*
 * Wraps the dialog_status layout. It either inflates the layout or takes an already inflated tree,
 * finds ten child views by ID and holds them as final fields next to the CardView root. Both
 * inflate overloads end in bind, and bind is the only place views are searched for, so an instance
 * never holds a null view. Nothing here changes the fields after construction.
 */
package com.norbevia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.norbevia.app.R;

public final class DialogStatusBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView buttonClose;

  @NonNull
  public final TextView buttonNegative;

  @NonNull
  public final ImageView buttonNegativeIcon;

  @NonNull
  public final ProgressBar buttonNegativeLoading;

  @NonNull
  public final TextView buttonPositive;

  @NonNull
  public final ImageView buttonPositiveIcon;

  @NonNull
  public final ProgressBar buttonPositiveLoading;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null.
   */
  private DialogStatusBinding(@NonNull CardView rootView, @NonNull ImageView buttonClose,
      @NonNull TextView buttonNegative, @NonNull ImageView buttonNegativeIcon,
      @NonNull ProgressBar buttonNegativeLoading, @NonNull TextView buttonPositive,
      @NonNull ImageView buttonPositiveIcon, @NonNull ProgressBar buttonPositiveLoading,
      @NonNull ImageView icon, @NonNull TextView subtitle, @NonNull TextView title) {
    this.rootView = rootView;
    this.buttonClose = buttonClose;
    this.buttonNegative = buttonNegative;
    this.buttonNegativeIcon = buttonNegativeIcon;
    this.buttonNegativeLoading = buttonNegativeLoading;
    this.buttonPositive = buttonPositive;
    this.buttonPositiveIcon = buttonPositiveIcon;
    this.buttonPositiveLoading = buttonPositiveLoading;
    this.icon = icon;
    this.subtitle = subtitle;
    this.title = title;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogStatusBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and no attachment mean the inflated root gets no layout params from any
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent goes to the inflater even though attachment is deferred, so the root still gets
    // layout params built from it. Inflating with false and then calling addView gives the same
    // tree as attaching directly. When attachToParent is true, parent must be non-null, or addView
    // throws a NullPointerException.
    View root = inflater.inflate(R.layout.dialog_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Every inflated tree passes through bind, so a layout without one of the required IDs fails
    // here rather than later.
    return bind(root);
  }

  @NonNull
  public static DialogStatusBinding bind(@NonNull View rootView) {
    // id is updated before each lookup, so when the block is left early it still holds the ID of
    // the view that was not found.
    int id;
    // A null lookup breaks out of this labelled block and skips the constructor. For example, if
    // subtitle is absent, id still holds subtitle's ID and the title check never runs.
    missingId: {
      id = com.norbevia.coachcatalystlive.R.id.buttonClose;
      ImageView buttonClose = rootView.findViewById(com.norbevia.coachcatalystlive.R.id.buttonClose);
      if (buttonClose == null) {
        break missingId;
      }

      id = com.norbevia.coachcatalystlive.R.id.buttonNegative;
      TextView buttonNegative = rootView.findViewById(com.norbevia.coachcatalystlive.R.id.buttonNegative);
      if (buttonNegative == null) {
        break missingId;
      }

      id = R.id.buttonNegativeIcon;
      ImageView buttonNegativeIcon = rootView.findViewById(R.id.buttonNegativeIcon);
      if (buttonNegativeIcon == null) {
        break missingId;
      }

      id = R.id.buttonNegativeLoading;
      ProgressBar buttonNegativeLoading = rootView.findViewById(R.id.buttonNegativeLoading);
      if (buttonNegativeLoading == null) {
        break missingId;
      }

      id = com.norbevia.coachcatalystlive.R.id.buttonPositive;
      TextView buttonPositive = rootView.findViewById(com.norbevia.coachcatalystlive.R.id.buttonPositive);
      if (buttonPositive == null) {
        break missingId;
      }

      id = R.id.buttonPositiveIcon;
      ImageView buttonPositiveIcon = rootView.findViewById(R.id.buttonPositiveIcon);
      if (buttonPositiveIcon == null) {
        break missingId;
      }

      id = R.id.buttonPositiveLoading;
      ProgressBar buttonPositiveLoading = rootView.findViewById(R.id.buttonPositiveLoading);
      if (buttonPositiveLoading == null) {
        break missingId;
      }

      // The icon and title IDs come from the androidx.media resource class, not the app's own, so
      // the layout's views must carry those exact IDs.
      id = androidx.media.R.id.icon;
      ImageView icon = rootView.findViewById(androidx.media.R.id.icon);
      if (icon == null) {
        break missingId;
      }

      id = com.norbevia.coachcatalystlive.R.id.subtitle;
      TextView subtitle = rootView.findViewById(com.norbevia.coachcatalystlive.R.id.subtitle);
      if (subtitle == null) {
        break missingId;
      }

      id = androidx.media.R.id.title;
      TextView title = rootView.findViewById(androidx.media.R.id.title);
      if (title == null) {
        break missingId;
      }

      // The cast assumes the root is a CardView; any other root type throws ClassCastException
      // here.
      return new DialogStatusBinding((CardView) rootView, buttonClose, buttonNegative,
          buttonNegativeIcon, buttonNegativeLoading, buttonPositive, buttonPositiveIcon,
          buttonPositiveLoading, icon, subtitle, title);
    }
    // Turns the numeric ID into its full resource name for the message. getResourceName itself
    // throws Resources.NotFoundException for an ID the resources do not know.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
