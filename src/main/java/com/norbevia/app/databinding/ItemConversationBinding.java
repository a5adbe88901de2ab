/*
 * Binds a conversation list row whose root is a SwipeRevealLayout, exposing seventeen child views
 * as fields, three of them action groups of container, icon and label. Every path goes through
 * bind: inflate builds the row and optionally attaches it first. bind fetches the views in a fixed
 * order, takes the swipe container straight from the root by cast, and stops at the first missing
 * ID with a NullPointerException naming it. The fields then stay fixed for the life of the
 * binding.
 */
package com.norbevia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.chauthai.swipereveallayout.SwipeRevealLayout;
import com.norbevia.app.R;

public final class ItemConversationBinding implements ViewBinding {
  @NonNull
  private final SwipeRevealLayout rootView;

  @NonNull
  public final ImageView avatar;

  /**
   * Each of the three action groups is looked up as one LinearLayout plus its own icon and text
   * views, so the icon and label can be changed without touching the container.
   */
  @NonNull
  public final LinearLayout buttonDone;

  @NonNull
  public final ImageView buttonDoneIcon;

  @NonNull
  public final TextView buttonDoneText;

  @NonNull
  public final LinearLayout buttonFollowup;

  @NonNull
  public final ImageView buttonFollowupIcon;

  @NonNull
  public final TextView buttonFollowupText;

  @NonNull
  public final LinearLayout buttonUnread;

  @NonNull
  public final ImageView buttonUnreadIcon;

  @NonNull
  public final TextView buttonUnreadText;

  /**
   * Same object as rootView, since bind casts the root instead of looking up a child.
   */
  @NonNull
  public final SwipeRevealLayout container;

  @NonNull
  public final CardView containerAvatar;

  @NonNull
  public final ConstraintLayout containerItem;

  @NonNull
  public final TextView name;

  @NonNull
  public final ImageView next;

  @NonNull
  public final TextView text;

  @NonNull
  public final TextView time;

  /**
   * Only bind calls this, and only once all sixteen looked-up views are non-null.
   */
  private ItemConversationBinding(@NonNull SwipeRevealLayout rootView, @NonNull ImageView avatar,
      @NonNull LinearLayout buttonDone, @NonNull ImageView buttonDoneIcon,
      @NonNull TextView buttonDoneText, @NonNull LinearLayout buttonFollowup,
      @NonNull ImageView buttonFollowupIcon, @NonNull TextView buttonFollowupText,
      @NonNull LinearLayout buttonUnread, @NonNull ImageView buttonUnreadIcon,
      @NonNull TextView buttonUnreadText, @NonNull SwipeRevealLayout container,
      @NonNull CardView containerAvatar, @NonNull ConstraintLayout containerItem,
      @NonNull TextView name, @NonNull ImageView next, @NonNull TextView text,
      @NonNull TextView time) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.buttonDone = buttonDone;
    this.buttonDoneIcon = buttonDoneIcon;
    this.buttonDoneText = buttonDoneText;
    this.buttonFollowup = buttonFollowup;
    this.buttonFollowupIcon = buttonFollowupIcon;
    this.buttonFollowupText = buttonFollowupText;
    this.buttonUnread = buttonUnread;
    this.buttonUnreadIcon = buttonUnreadIcon;
    this.buttonUnreadText = buttonUnreadText;
    this.container = container;
    this.containerAvatar = containerAvatar;
    this.containerItem = containerItem;
    this.name = name;
    this.next = next;
    this.text = text;
    this.time = time;
  }

  @Override
  @NonNull
  public SwipeRevealLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemConversationBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no parent layout params and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemConversationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent shapes the layout params only; attaching is done just below when asked.
    View root = inflater.inflate(R.layout.item_conversation, parent, false);
    // A null parent with attachToParent true throws a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    // Bind runs last so the binding wraps the same view that was attached.
    return bind(root);
  }

  @NonNull
  public static ItemConversationBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be reported by name.
    int id;
    // Each check leaves id set to the ID that failed before breaking out; a full pass reaches the
    // return and never leaves the block.
    missingId: {
      id = R.id.avatar;
      ImageView avatar = rootView.findViewById(id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.buttonDone;
      LinearLayout buttonDone = rootView.findViewById(id);
      if (buttonDone == null) {
        break missingId;
      }

      id = R.id.buttonDoneIcon;
      ImageView buttonDoneIcon = rootView.findViewById(id);
      if (buttonDoneIcon == null) {
        break missingId;
      }

      id = R.id.buttonDoneText;
      TextView buttonDoneText = rootView.findViewById(id);
      if (buttonDoneText == null) {
        break missingId;
      }

      id = R.id.buttonFollowup;
      LinearLayout buttonFollowup = rootView.findViewById(id);
      if (buttonFollowup == null) {
        break missingId;
      }

      id = R.id.buttonFollowupIcon;
      ImageView buttonFollowupIcon = rootView.findViewById(id);
      if (buttonFollowupIcon == null) {
        break missingId;
      }

      id = R.id.buttonFollowupText;
      TextView buttonFollowupText = rootView.findViewById(id);
      if (buttonFollowupText == null) {
        break missingId;
      }

      id = R.id.buttonUnread;
      LinearLayout buttonUnread = rootView.findViewById(id);
      if (buttonUnread == null) {
        break missingId;
      }

      id = R.id.buttonUnreadIcon;
      ImageView buttonUnreadIcon = rootView.findViewById(id);
      if (buttonUnreadIcon == null) {
        break missingId;
      }

      id = R.id.buttonUnreadText;
      TextView buttonUnreadText = rootView.findViewById(id);
      if (buttonUnreadText == null) {
        break missingId;
      }

      // The cast runs between lookups: a non-SwipeRevealLayout root passes the ten checks above,
      // then throws ClassCastException here before the later ones run.
      SwipeRevealLayout container = (SwipeRevealLayout) rootView;

      id = R.id.containerAvatar;
      CardView containerAvatar = rootView.findViewById(id);
      if (containerAvatar == null) {
        break missingId;
      }

      id = R.id.containerItem;
      ConstraintLayout containerItem = rootView.findViewById(id);
      if (containerItem == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = R.id.next;
      ImageView next = rootView.findViewById(id);
      if (next == null) {
        break missingId;
      }

      // The text and time lookups are last, so a row missing both reports only the text ID.
      id = R.id.text;
      TextView text = rootView.findViewById(id);
      if (text == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = rootView.findViewById(id);
      if (time == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as container.
      return new ItemConversationBinding((SwipeRevealLayout) rootView, avatar, buttonDone,
          buttonDoneIcon, buttonDoneText, buttonFollowup, buttonFollowupIcon, buttonFollowupText,
          buttonUnread, buttonUnreadIcon, buttonUnreadText, container, containerAvatar, containerItem,
          name, next, text, time);
    }
    // getResourceName maps the stored ID to its package:type/entry name; for example, a missing
    // time view gives a message ending in id/time.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
