/*
 * Wraps an inflated item_reminder_header layout, a LinearLayout with no child views referenced, so
 * the binding only gives access to its root. inflate creates the header and calls bind, which
 * checks the view for null and casts it.
 */
package com.norbevia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.norbevia.app.R;

public final class ItemReminderHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ItemReminderHeaderBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemReminderHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReminderHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_reminder_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReminderHeaderBinding bind(@NonNull View rootView) {
    // No child lookups are needed, so a null root is the only case rejected here; a root that is
    // not a LinearLayout still fails at the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemReminderHeaderBinding((LinearLayout) rootView);
  }
}
