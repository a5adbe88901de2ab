/*
 * Declares the binding for the message list layout, R.layout.fragment_messagelist. It exposes each
 * widget of that layout as a non-null final field and holds one bindable Boolean,
 * buttonsCollapsed. The static inflate and bind methods pass the layout id to ViewDataBinding,
 * which builds the concrete subclass and hands the views it found to the protected constructor.
 * Callers change buttonsCollapsed through the abstract setter, whose subclass stores the value and
 * schedules a rebind. The getter only reads the stored field.
 */
package com.norbevia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.norbevia.app.R;

@SuppressWarnings("unchecked")
public abstract class FragmentMessagelistBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout audioForm;

  @NonNull
  public final ImageView buttonClose;

  @NonNull
  public final ImageView buttonCollapse;

  @NonNull
  public final ImageView buttonGif;

  @NonNull
  public final ImageView buttonMic;

  @NonNull
  public final ImageView buttonPause;

  @NonNull
  public final ImageView buttonPhoto;

  @NonNull
  public final ImageView buttonPlay;

  @NonNull
  public final ImageView buttonSend;

  @NonNull
  public final ImageView buttonSendA;

  @NonNull
  public final ImageView buttonStop;

  @NonNull
  public final ConstraintLayout clGifParent;

  @NonNull
  public final CoordinatorLayout container;

  @NonNull
  public final ConstraintLayout containerForm;

  @NonNull
  public final FrameLayout containerRecycler;

  @NonNull
  public final EditText inputMessage;

  @NonNull
  public final FrameLayout inputMessageParent;

  @NonNull
  public final ImageView micLight;

  @NonNull
  public final ImageView pushWarningClose;

  @NonNull
  public final LinearLayout pushWarningContainer;

  @NonNull
  public final LinearLayout pushWarningSettings;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final RecyclerView rvGif;

  @NonNull
  public final TextView showTimer;

  @Bindable
  protected Boolean mButtonsCollapsed;

  /**
   * Only copies the views the caller located into the final fields, in parameter order, so the
   * caller must pass each view in its declared type and position. _localFieldCount goes to
   * ViewDataBinding as the number of observable fields it tracks.
   */
  protected FragmentMessagelistBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout audioForm, ImageView buttonClose, ImageView buttonCollapse, ImageView buttonGif,
      ImageView buttonMic, ImageView buttonPause, ImageView buttonPhoto, ImageView buttonPlay,
      ImageView buttonSend, ImageView buttonSendA, ImageView buttonStop, ConstraintLayout clGifParent,
      CoordinatorLayout container, ConstraintLayout containerForm, FrameLayout containerRecycler,
      EditText inputMessage, FrameLayout inputMessageParent, ImageView micLight,
      ImageView pushWarningClose, LinearLayout pushWarningContainer, LinearLayout pushWarningSettings,
      RecyclerView recycler, RecyclerView rvGif, TextView showTimer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.audioForm = audioForm;
    this.buttonClose = buttonClose;
    this.buttonCollapse = buttonCollapse;
    this.buttonGif = buttonGif;
    this.buttonMic = buttonMic;
    this.buttonPause = buttonPause;
    this.buttonPhoto = buttonPhoto;
    this.buttonPlay = buttonPlay;
    this.buttonSend = buttonSend;
    this.buttonSendA = buttonSendA;
    this.buttonStop = buttonStop;
    this.clGifParent = clGifParent;
    this.container = container;
    this.containerForm = containerForm;
    this.containerRecycler = containerRecycler;
    this.inputMessage = inputMessage;
    this.inputMessageParent = inputMessageParent;
    this.micLight = micLight;
    this.pushWarningClose = pushWarningClose;
    this.pushWarningContainer = pushWarningContainer;
    this.pushWarningSettings = pushWarningSettings;
    this.recycler = recycler;
    this.rvGif = rvGif;
    this.showTimer = showTimer;
  }

  /**
   * The subclass stores the value, marks the binding dirty and requests a rebind. The widgets
   * therefore change only when pending bindings next execute, not during this call.
   */
  public abstract void setButtonsCollapsed(@Nullable Boolean buttonsCollapsed);

  @Nullable
  public Boolean getButtonsCollapsed() {
    return mButtonsCollapsed;
  }

  /**
   * Uses the default DataBindingComponent. With attachToRoot true the new view is added to root;
   * otherwise root only supplies layout parameters.
   */
  @NonNull
  public static FragmentMessagelistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates R.layout.fragment_messagelist and returns its binding. The component is passed on for
   * binding adapters and may be null.
   */
  @NonNull
  @Deprecated
  public static FragmentMessagelistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentMessagelistBinding>inflateInternal(inflater, R.layout.fragment_messagelist, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root view gets no layout parameters until something attaches
   * it.
   */
  @NonNull
  public static FragmentMessagelistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMessagelistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentMessagelistBinding>inflateInternal(inflater, R.layout.fragment_messagelist, null, false, component);
  }

  @NonNull
  public static FragmentMessagelistBinding bind(@NonNull View view) {
    // Binds an already inflated view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must come from R.layout.fragment_messagelist, because ViewDataBinding.bind uses that
   * layout id to pick the binding class that the cast expects.
   */
  @NonNull
  @Deprecated
  public static FragmentMessagelistBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentMessagelistBinding)bind(component, view, R.layout.fragment_messagelist);
  }
}
