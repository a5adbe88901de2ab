/*
 * Holds references to the views of one diagram item: a LinearLayout, a ConstraintLayout and four
 * TextViews. The subclass sets each field once through the protected constructor.
 */
package com.norbevia.app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class MacrosItemDiagramBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout internalProgress;

  @NonNull
  public final TextView label;

  @NonNull
  public final ConstraintLayout linearLayout3;

  @NonNull
  public final TextView percentual;

  @NonNull
  public final TextView sideValue;

  @NonNull
  public final TextView value;

  /**
   * Fields are final, so these references stay tied to the inflated layout they came from.
   */
  protected MacrosItemDiagramBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout internalProgress,
      TextView label,
      ConstraintLayout linearLayout3,
      TextView percentual,
      TextView sideValue,
      TextView value) {
    super(_bindingComponent, _root, _localFieldCount);
    this.internalProgress = internalProgress;
    this.label = label;
    this.linearLayout3 = linearLayout3;
    this.percentual = percentual;
    this.sideValue = sideValue;
    this.value = value;
  }
}
