/*
 * Wraps a toast layout, a LinearLayout root holding an ImageView and a TextView, using plain view
 * binding. The inflate overloads always inflate detached, attach by hand on request, and then call
 * bind. bind looks up the image and the text and throws NullPointerException with the resource
 * name of the first one missing. The toastLayoutId field holds no separately found view; it is the
 * root itself.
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
import androidx.viewbinding.ViewBinding;

import com.norbevia.app.R;

public final class ToastBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView text;

  /**
   * Refers to the same object as rootView, since the layout root carries this id.
   */
  @NonNull
  public final LinearLayout toastLayoutId;

  private ToastBinding(@NonNull LinearLayout rootView, @NonNull ImageView image,
      @NonNull TextView text, @NonNull LinearLayout toastLayoutId) {
    this.rootView = rootView;
    this.image = image;
    this.text = text;
    this.toastLayoutId = toastLayoutId;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToastBinding inflate(@NonNull LayoutInflater inflater) {
    // The toast view is returned detached, with no parent layout parameters applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToastBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Always inflates with false so the returned view is the toast root; attaching is done
    // separately and needs a non-null parent.
    View root = inflater.inflate(R.layout.toast, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToastBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The image id comes from a library's R class rather than the app's R, so the lookup matches
      // whatever view carries that id in the inflated tree.
      id = com.github.piasy.biv.R.id.image;
      ImageView image = rootView.findViewById(com.github.piasy.biv.R.id.image);
      if (image == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = rootView.findViewById(R.id.text);
      // Reaching the break leaves id set to R.id.text, which the exception message then reports.
      if (text == null) {
        break missingId;
      }

      // The root layout itself carries the toastLayoutId id
      LinearLayout toastLayoutId = (LinearLayout) rootView;

      // Both the root and toastLayoutId are the same cast view, so a non-LinearLayout root throws
      // ClassCastException here.
      return new ToastBinding((LinearLayout) rootView, image, text, toastLayoutId);
    }
    // Converts the recorded id into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
