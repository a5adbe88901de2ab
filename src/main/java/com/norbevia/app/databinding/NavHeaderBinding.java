/*
 * Holds the one TextView of a header layout, set once through the protected constructor.
 */
package com.norbevia.app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class NavHeaderBinding extends ViewDataBinding {
  @NonNull
  public final TextView companyName;

  protected NavHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView companyName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.companyName = companyName;
  }
}
