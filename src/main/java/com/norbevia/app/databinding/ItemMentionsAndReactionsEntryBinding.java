/*
 * Provides typed access to the item_mentions_and_reactions_entry layout: a LinearLayout root
 * containing a CardView, an inner LinearLayout and a title TextView. Callers obtain it through
 * inflate, which creates the view detached, optionally adds it to the given parent and then calls
 * bind. bind looks up cardView, linearLayout and title in that order and throws a
 * NullPointerException naming the first one it cannot find.
 */
package com.norbevia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.norbevia.app.R;

public final class ItemMentionsAndReactionsEntryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cardView;

  /**
   * Found by ID, so it is distinct from the root unless the root itself carries this ID, since
   * findViewById also checks the view it is called on.
   */
  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final TextView title;

  private ItemMentionsAndReactionsEntryBinding(@NonNull LinearLayout rootView,
      @NonNull CardView cardView, @NonNull LinearLayout linearLayout, @NonNull TextView title) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.linearLayout = linearLayout;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMentionsAndReactionsEntryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false so the returned view is the item root, then attaches it by
   * hand; parent must be non-null when attachToParent is true.
   */
  @NonNull
  public static ItemMentionsAndReactionsEntryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_mentions_and_reactions_entry, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMentionsAndReactionsEntryBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the missing ID on failure.
    int id;
    // A failing lookup breaks here, leaving id set to the missing view.
    missingId: {
      id = R.id.cardView;
      CardView cardView = rootView.findViewById(id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = rootView.findViewById(id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // Reached only when all three lookups succeeded.
      return new ItemMentionsAndReactionsEntryBinding((LinearLayout) rootView, cardView,
          linearLayout, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
