/*
 * Wraps an inflated item_resource_attachment_header layout whose root is itself a TextView, so
 * there are no children to look up. inflate creates the view, and bind only rejects null before
 * casting it to TextView.
 */
package com.norbevia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.norbevia.app.R;

public final class ItemResourceAttachmentHeaderBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private ItemResourceAttachmentHeaderBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemResourceAttachmentHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemResourceAttachmentHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, supplies layout params; addView below attaches the header only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_resource_attachment_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemResourceAttachmentHeaderBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other view type throws a ClassCastException here.
    return new ItemResourceAttachmentHeaderBinding((TextView) rootView);
  }
}
