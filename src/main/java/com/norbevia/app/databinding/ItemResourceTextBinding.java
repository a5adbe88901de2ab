/*
 * Wraps an inflated item_resource_text layout, a FrameLayout holding a WebView named content.
 * inflate creates the layout and routes it through bind. bind finds the WebView by id and throws a
 * NullPointerException naming the id when it is missing, so a returned binding always has content
 * set.
 */
package com.norbevia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.norbevia.app.R;

public final class ItemResourceTextBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final WebView content;

  private ItemResourceTextBinding(@NonNull FrameLayout rootView, @NonNull WebView content) {
    this.rootView = rootView;
    this.content = content;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemResourceTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemResourceTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; attaching happens below so this call returns the
    // FrameLayout that bind casts.
    View root = inflater.inflate(R.layout.item_resource_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemResourceTextBinding bind(@NonNull View rootView) {
    int id = com.github.piasy.biv.R.id.content;
    // findViewById infers WebView from the assignment, so a view with this id of another type
    // fails here with a ClassCastException.
    WebView content = rootView.findViewById(id);
    if (content == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return new ItemResourceTextBinding((FrameLayout) rootView, content);
  }
}
