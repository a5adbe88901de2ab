/*
 * Gives typed access to a screen's search field, list and back button. A subclass finds each view
 * in the inflated layout and passes it to the constructor, which stores it once in a final field.
 */
package com.norbevia.app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ActivityManageUserCommunityBinding extends ViewDataBinding {
  @NonNull
  public final EditText inputSearch;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final ImageView toolbarBack;

  /**
   * Each view argument must already be resolved from the layout, because the fields are final and
   * can't be filled in later.
   */
  protected ActivityManageUserCommunityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText inputSearch,
      RecyclerView recycler,
      ImageView toolbarBack) {
    super(_bindingComponent, _root, _localFieldCount);
    this.inputSearch = inputSearch;
    this.recycler = recycler;
    this.toolbarBack = toolbarBack;
  }
}
