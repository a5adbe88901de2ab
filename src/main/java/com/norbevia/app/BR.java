/*
 * Integer ids for bindable properties; zero stands for all properties at once.
 */
package com.norbevia.app;

public class BR {
  public static final int _all = 0;

  public static final int buttonsCollapsed = 1;
}
