/*
 * Holds typed references to the main screen's views: the DrawerLayout, a NavigationView, a
 * Toolbar, a fragment container FrameLayout, a navbar LinearLayout, and two nested bindings, menu
 * and navHeader, for included layouts. The protected constructor forwards the root to
 * ViewDataBinding, stores each view and registers both nested bindings as contained in this one.
 */
package com.norbevia.app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.navigation.NavigationView;

public abstract class ActivityMainBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout containerFragment;

  @NonNull
  public final LinearLayout containerNavbar;

  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final MenuBodyBinding menu;

  @NonNull
  public final NavHeaderBinding navHeader;

  @NonNull
  public final NavigationView navView;

  @NonNull
  public final Toolbar toolbar;

  protected ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout containerFragment,
      LinearLayout containerNavbar,
      DrawerLayout drawerLayout,
      MenuBodyBinding menu,
      NavHeaderBinding navHeader,
      NavigationView navView,
      Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.containerFragment = containerFragment;
    this.containerNavbar = containerNavbar;
    this.drawerLayout = drawerLayout;
    this.menu = menu;
    // Marks this binding as the child's container, so a rebind requested by menu is routed up to
    // this binding rather than scheduled on its own.
    setContainedBinding(this.menu);
    this.navHeader = navHeader;
    // navHeader gets the same container link as menu.
    setContainedBinding(this.navHeader);
    this.navView = navView;
    this.toolbar = toolbar;
  }
}
