/*
 * Gives typed access to a profile screen's CoordinatorLayout root, an included profile binding, a
 * back button and title. The included binding is registered as contained as soon as it is stored,
 * so it is tied to this binding from construction on.
 */
package com.norbevia.app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityProfileBinding extends ViewDataBinding {
  @NonNull
  public final CoordinatorLayout container;

  @NonNull
  public final IncludeProfileBinding includeProfile;

  @NonNull
  public final ImageView toolbarBack;

  @NonNull
  public final TextView toolbarTitle;

  /**
   * Unlike plain views, includeProfile is itself a binding, produced when the include_profile
   * layout is mapped.
   */
  protected ActivityProfileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CoordinatorLayout container,
      IncludeProfileBinding includeProfile,
      ImageView toolbarBack,
      TextView toolbarTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.includeProfile = includeProfile;
    // Links the child binding to this one as its container; it has to run after the field is
    // assigned, because it reads the field.
    setContainedBinding(this.includeProfile);
    this.toolbarBack = toolbarBack;
    this.toolbarTitle = toolbarTitle;
  }
}
