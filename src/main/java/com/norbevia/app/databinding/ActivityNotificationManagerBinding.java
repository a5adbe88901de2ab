/*
 * Holds direct references to the identified views of the notification manager screen. It also
 * offers static factories that either inflate that layout or attach to a copy that is already
 * inflated. Each factory passes R.layout.activity_notification_manager to the ViewDataBinding
 * helpers. A subclass such as ActivityNotificationManagerBindingImpl finds the views and passes
 * them to the protected constructor. Callers read the public final fields instead of calling
 * findViewById, and each field is set once and never reassigned.
 */
package com.norbevia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norbevia.app.R;

public abstract class ActivityNotificationManagerBinding extends ViewDataBinding {
  /**
   * This is the root of the layout itself rather than a nested view, and the subclass takes it
   * from slot 0 of the views it finds.
   */
  @NonNull
  public final CoordinatorLayout container;

  @NonNull
  public final TextView labelPush;

  @NonNull
  public final LinearLayout linearLayout2;

  @NonNull
  public final TableRow rowEmails;

  @NonNull
  public final TableRow rowTimePicker;

  @NonNull
  public final TableRow rowTimeSwitch;

  @NonNull
  public final Switch switchCommunityNotifications;

  @NonNull
  public final Switch switchDailyCheckins;

  @NonNull
  public final Switch switchEmails;

  @NonNull
  public final Switch switchMessageNotifications;

  @NonNull
  public final Switch switchPush;

  @NonNull
  public final ImageView toolbarBack;

  @NonNull
  public final TextView toolbarTitle;

  /**
   * Only stores references. _localFieldCount sizes the superclass's tracking of observable fields,
   * and the subclass passes 0. The arguments arrive in field order, not in the slot order the
   * subclass uses.
   */
  protected ActivityNotificationManagerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CoordinatorLayout container, TextView labelPush,
      LinearLayout linearLayout2, TableRow rowEmails, TableRow rowTimePicker,
      TableRow rowTimeSwitch, Switch switchCommunityNotifications, Switch switchDailyCheckins,
      Switch switchEmails, Switch switchMessageNotifications, Switch switchPush,
      ImageView toolbarBack, TextView toolbarTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.labelPush = labelPush;
    this.linearLayout2 = linearLayout2;
    this.rowEmails = rowEmails;
    this.rowTimePicker = rowTimePicker;
    this.rowTimeSwitch = rowTimeSwitch;
    this.switchCommunityNotifications = switchCommunityNotifications;
    this.switchDailyCheckins = switchDailyCheckins;
    this.switchEmails = switchEmails;
    this.switchMessageNotifications = switchMessageNotifications;
    this.switchPush = switchPush;
    this.toolbarBack = toolbarBack;
    this.toolbarTitle = toolbarTitle;
  }

  /**
   * Inflates using the default binding component. With attachToRoot false, the parent only
   * supplies layout parameters and the caller must add the root view itself.
   */
  @NonNull
  public static ActivityNotificationManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityNotificationManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityNotificationManagerBinding>inflateInternal(inflater, R.layout.activity_notification_manager, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attachment, so the root's layout parameters are not resolved
   * against any container until the caller places the view.
   */
  @NonNull
  public static ActivityNotificationManagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityNotificationManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityNotificationManagerBinding>inflateInternal(inflater, R.layout.activity_notification_manager, null, false, component);
  }

  /**
   * The view must be the root of an inflated activity_notification_manager layout, because the
   * lookup goes by that layout id and the result is cast to this type.
   */
  @NonNull
  public static ActivityNotificationManagerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityNotificationManagerBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityNotificationManagerBinding)bind(component, view, R.layout.activity_notification_manager);
  }
}
