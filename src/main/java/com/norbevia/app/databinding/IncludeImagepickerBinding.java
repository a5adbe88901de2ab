/*
 * Exposes six views of the include_imagepicker layout as final fields: a background View, a
 * LinearLayout body and four TextViews named for cancel, gallery, photo and video. Callers obtain
 * an instance by inflating the layout or by binding an existing view. Both paths go through
 * ViewDataBinding with this layout id, which creates the concrete subclass that calls the
 * protected constructor. Overloads without a component forward to the deprecated ones, using
 * DataBindingUtil's default component.
 */
package com.norbevia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norbevia.app.R;

public abstract class IncludeImagepickerBinding extends ViewDataBinding {
  @NonNull
  public final View imagePickerBackground;

  @NonNull
  public final LinearLayout imagePickerBody;

  @NonNull
  public final TextView imagePickerCancel;

  @NonNull
  public final TextView imagePickerGallery;

  @NonNull
  public final TextView imagePickerPhoto;

  @NonNull
  public final TextView videoPickerVideo;

  /**
   * Only subclasses can call this. _localFieldCount tells the base class how many observable
   * fields to track, and each view argument must already be the layout's view for that field.
   */
  protected IncludeImagepickerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View imagePickerBackground, LinearLayout imagePickerBody, TextView imagePickerCancel,
      TextView imagePickerGallery, TextView imagePickerPhoto, TextView videoPickerVideo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imagePickerBackground = imagePickerBackground;
    this.imagePickerBody = imagePickerBody;
    this.imagePickerCancel = imagePickerCancel;
    this.imagePickerGallery = imagePickerGallery;
    this.imagePickerPhoto = imagePickerPhoto;
    this.videoPickerVideo = videoPickerVideo;
  }

  @NonNull
  public static IncludeImagepickerBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    // root gives layout params, and it becomes the parent only when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncludeImagepickerBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id selects which concrete binding the library builds before the cast to this
    // type.
    return ViewDataBinding.<IncludeImagepickerBinding>inflateInternal(inflater, R.layout.include_imagepicker, root, attachToRoot, component);
  }

  @NonNull
  public static IncludeImagepickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncludeImagepickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is passed, so the returned root is detached until the caller adds it.
    return ViewDataBinding.<IncludeImagepickerBinding>inflateInternal(inflater, R.layout.include_imagepicker, null, false, component);
  }

  public static IncludeImagepickerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static IncludeImagepickerBinding bind(@NonNull View view, @Nullable Object component) {
    // view must come from include_imagepicker, or the binding the library returns will not match
    // this type.
    return (IncludeImagepickerBinding)bind(component, view, R.layout.include_imagepicker);
  }
}
