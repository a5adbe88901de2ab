/*
 * Binds the dialog_calendar layout, whose root is a CardView holding three TextView buttons and a
 * CalendarView from the app's presentation package. inflate builds the layout and hands its root
 * to bind. bind looks up the cancel, confirm and today buttons and the calendar in that order. It
 * builds the binding only when all four are found; otherwise it throws naming the first missing
 * id.
 */
package com.norbevia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.norbevia.app.R;
import com.norbevia.app.presentation.front.view.CalendarView;

public final class DialogCalendarBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView buttonCancel;

  @NonNull
  public final TextView buttonConfirm;

  @NonNull
  public final TextView buttonToday;

  /**
   * Typed as the app's own CalendarView. The result of findViewById is cast to this type, so a
   * view with this id of another class fails with ClassCastException.
   */
  @NonNull
  public final CalendarView calendar;

  private DialogCalendarBinding(@NonNull CardView rootView, @NonNull TextView buttonCancel,
      @NonNull TextView buttonConfirm, @NonNull TextView buttonToday,
      @NonNull CalendarView calendar) {
    this.rootView = rootView;
    this.buttonCancel = buttonCancel;
    this.buttonConfirm = buttonConfirm;
    this.buttonToday = buttonToday;
    this.calendar = calendar;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCalendarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflated root as the view passed to bind. Attaching is done separately by
    // addView, which requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_calendar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCalendarBinding bind(@NonNull View rootView) {
    // id holds the id of the current lookup, so a break reports exactly the first view not found.
    int id;
    // A break skips the constructor and falls through to the exception below.
    missingId: {
      id = R.id.buttonCancel;
      TextView buttonCancel = rootView.findViewById(id);
      if (buttonCancel == null) {
        break missingId;
      }

      id = R.id.buttonConfirm;
      TextView buttonConfirm = rootView.findViewById(id);
      if (buttonConfirm == null) {
        break missingId;
      }

      id = R.id.buttonToday;
      TextView buttonToday = rootView.findViewById(id);
      if (buttonToday == null) {
        break missingId;
      }

      id = R.id.calendar;
      CalendarView calendar = rootView.findViewById(id);
      if (calendar == null) {
        break missingId;
      }

      // Reached only with all four views present; the root cast fails if the top element is not a
      // CardView.
      return new DialogCalendarBinding((CardView) rootView, buttonCancel, buttonConfirm, buttonToday,
          calendar);
    }
    // The numeric id becomes its full resource name so the message identifies the view readably.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
