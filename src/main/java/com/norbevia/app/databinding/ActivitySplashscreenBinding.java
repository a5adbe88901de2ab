/*
 * Base binding for a layout with no id-tagged views, so it exposes only the root supplied to the
 * parent class.
 */
package com.norbevia.app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ActivitySplashscreenBinding extends ViewDataBinding {
  protected ActivitySplashscreenBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
