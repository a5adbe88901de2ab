/*
 * Holds typed references to a search EditText, a RecyclerView, a TabLayout and an ImageView from
 * one inflated layout. The subclass locates them and hands them to the protected constructor once.
 */
package com.norbevia.app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;

public abstract class FragmentConversationlistBinding extends ViewDataBinding {
  @NonNull
  public final EditText inputSearch;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final ImageView toolbarProfile;

  /**
   * Parameter order must match the subclass's call, since each argument is stored straight into
   * the field of the same position.
   */
  protected FragmentConversationlistBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText inputSearch,
      RecyclerView recycler,
      TabLayout tabs,
      ImageView toolbarProfile) {
    super(_bindingComponent, _root, _localFieldCount);
    this.inputSearch = inputSearch;
    this.recycler = recycler;
    this.tabs = tabs;
    this.toolbarProfile = toolbarProfile;
  }
}
