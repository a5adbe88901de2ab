/*
 * Holds the single TextView of a separator item, set once by the subclass.
 */
package com.norbevia.app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class MacrosItemSeparatorBinding extends ViewDataBinding {
  @NonNull
  public final TextView label;

  protected MacrosItemSeparatorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView label) {
    super(_bindingComponent, _root, _localFieldCount);
    this.label = label;
  }
}
