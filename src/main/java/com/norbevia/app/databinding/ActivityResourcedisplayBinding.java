/*
 * Holds direct references to the views of a screen with a back icon, a favorite icon, a title text
 * and a web view, so callers reach them without lookups by id.
 */
package com.norbevia.app.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityResourcedisplayBinding extends ViewDataBinding {
  @NonNull
  public final ImageView toolbarBack;

  @NonNull
  public final ImageView toolbarFavorite;

  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final WebView webview;

  /**
   * Subclasses pass in the views already found in the inflated layout, and each is stored once in
   * a final field that is never replaced.
   */
  protected ActivityResourcedisplayBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView toolbarBack,
      ImageView toolbarFavorite,
      TextView toolbarTitle,
      WebView webview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbarBack = toolbarBack;
    this.toolbarFavorite = toolbarFavorite;
    this.toolbarTitle = toolbarTitle;
    this.webview = webview;
  }
}
