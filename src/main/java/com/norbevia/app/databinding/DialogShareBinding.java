/*
 * Binds the dialog_share layout: a CardView root holding two ImageViews (a close button and an
 * icon) and four TextViews. inflate builds the layout and hands its root to bind. bind finds the
 * six children by id in field order and builds the binding only when all are present. Otherwise it
 * throws a NullPointerException naming the first missing id, so callers receive either a fully
 * populated binding or an exception.
 */
package com.norbevia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.norbevia.app.R;

public final class DialogShareBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView buttonClose;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView middleTitle;

  @NonNull
  public final TextView share;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  private DialogShareBinding(@NonNull CardView rootView, @NonNull ImageView buttonClose,
      @NonNull ImageView icon, @NonNull TextView middleTitle, @NonNull TextView share,
      @NonNull TextView subtitle, @NonNull TextView title) {
    this.rootView = rootView;
    this.buttonClose = buttonClose;
    this.icon = icon;
    this.middleTitle = middleTitle;
    this.share = share;
    this.subtitle = subtitle;
    this.title = title;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflated root as the returned view; with attachToParent true it is added by
    // hand below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogShareBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves it holding the id of the view that was not
    // found.
    missingId: {
      id = R.id.buttonClose;
      ImageView buttonClose = rootView.findViewById(id);
      if (buttonClose == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.middleTitle;
      TextView middleTitle = rootView.findViewById(id);
      if (middleTitle == null) {
        break missingId;
      }

      id = R.id.share;
      TextView share = rootView.findViewById(id);
      if (share == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView subtitle = rootView.findViewById(id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded; the cast to CardView fails with
      // ClassCastException if the root is another type.
      return new DialogShareBinding((CardView) rootView, buttonClose, icon, middleTitle, share,
          subtitle, title);
    }
    // getResourceName converts the id to package:type/entry form. If subtitle and title were both
    // absent, only the subtitle id would appear in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
