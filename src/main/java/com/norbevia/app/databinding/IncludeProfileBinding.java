/*
 * Declares the view fields of the profile layout and the static ways to get a binding for it.
 * inflate creates the views from R.layout.include_profile, and bind wraps a view that already
 * exists. Both go through ViewDataBinding, which returns the concrete subclass, and that
 * subclass's constructor fills the sixteen final fields once. The overloads without a component
 * pass DataBindingUtil's default component to the deprecated overloads that take an Object
 * component, and those do the work.
 */
package com.norbevia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norbevia.app.R;

public abstract class IncludeProfileBinding extends ViewDataBinding {
  @NonNull
  public final ImageView avatar;

  @NonNull
  public final TextView changePassword;

  @NonNull
  public final TextView email;

  @NonNull
  public final TextView ivAppVersion;

  @NonNull
  public final TextView labelPush;

  @NonNull
  public final Button logout;

  @NonNull
  public final ImageView pickAvatar;

  @NonNull
  public final TextView pickTime;

  @NonNull
  public final Spinner pickTimezone;

  @NonNull
  public final TableRow rowEmails;

  @NonNull
  public final TableRow rowTimePicker;

  @NonNull
  public final TableRow rowTimeSwitch;

  @NonNull
  public final Switch switchEmails;

  @NonNull
  public final Switch switchPush;

  @NonNull
  public final Switch switchTime;

  @NonNull
  public final Switch switchTimezone;

  /**
   * Each view arrives already looked up by the subclass, and the subclass call must list them in
   * exactly this parameter order. _localFieldCount is the number of observable fields the
   * superclass tracks.
   */
  protected IncludeProfileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView avatar, TextView changePassword, TextView email, TextView ivAppVersion,
      TextView labelPush, Button logout, ImageView pickAvatar, TextView pickTime,
      Spinner pickTimezone, TableRow rowEmails, TableRow rowTimePicker, TableRow rowTimeSwitch,
      Switch switchEmails, Switch switchPush, Switch switchTime, Switch switchTimezone) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatar = avatar;
    this.changePassword = changePassword;
    this.email = email;
    this.ivAppVersion = ivAppVersion;
    this.labelPush = labelPush;
    this.logout = logout;
    this.pickAvatar = pickAvatar;
    this.pickTime = pickTime;
    this.pickTimezone = pickTimezone;
    this.rowEmails = rowEmails;
    this.rowTimePicker = rowTimePicker;
    this.rowTimeSwitch = rowTimeSwitch;
    this.switchEmails = switchEmails;
    this.switchPush = switchPush;
    this.switchTime = switchTime;
    this.switchTimezone = switchTimezone;
  }

  @NonNull
  public static IncludeProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument form, using DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncludeProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When root is given, LayoutInflater also takes the inflated view's layout params from it. The
    // generic call fixes the return type to IncludeProfileBinding.
    return ViewDataBinding.<IncludeProfileBinding>inflateInternal(inflater, R.layout.include_profile, root, attachToRoot, component);
  }

  @NonNull
  public static IncludeProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncludeProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the root view gets no layout params from a
    // container until it is added to one.
    return ViewDataBinding.<IncludeProfileBinding>inflateInternal(inflater, R.layout.include_profile, null, false, component);
  }

  public static IncludeProfileBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static IncludeProfileBinding bind(@NonNull View view, @Nullable Object component) {
    // Passes include_profile as the layout id, so the binding created for this view is the profile
    // one; the cast depends on that match.
    return (IncludeProfileBinding)bind(component, view, R.layout.include_profile);
  }
}
