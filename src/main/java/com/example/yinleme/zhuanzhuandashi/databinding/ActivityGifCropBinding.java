/*
 * Binds the views of the activity_gif_crop layout into typed final fields, including the app's
 * CropView. Both inflate overloads inflate the layout unattached, add it to a parent only when
 * asked, and pass the root to bind. bind looks up six required child views by id in order, then
 * either builds the binding or throws with the name of the first id it did not find.
 */
package com.example.yinleme.zhuanzhuandashi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.yinleme.zhuanzhuandashi.R;
import com.example.yinleme.zhuanzhuandashi.widget.CropView;

public final class ActivityGifCropBinding implements ViewBinding {
  /**
   * Cast from the view handed to bind, so the layout root must be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView activityGifCropBack;

  @NonNull
  public final ImageView activityGifCropGif;

  /**
   * A custom crop widget from the app's widget package. The generic lookup in bind casts to it, so
   * a different widget carrying this id fails with a ClassCastException.
   */
  @NonNull
  public final CropView activityGifCropGifCropview;

  @NonNull
  public final RelativeLayout activityGifCropGifLayout;

  @NonNull
  public final TextView activityGifCropSave;

  /**
   * Typed only as View, so the layout may use any widget for this id.
   */
  @NonNull
  public final View layoutStatusHeight;

  /**
   * Private; bind is its only caller and passes views it has already checked for null.
   */
  private ActivityGifCropBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView activityGifCropBack, @NonNull ImageView activityGifCropGif,
      @NonNull CropView activityGifCropGifCropview,
      @NonNull RelativeLayout activityGifCropGifLayout, @NonNull TextView activityGifCropSave,
      @NonNull View layoutStatusHeight) {
    this.rootView = rootView;
    this.activityGifCropBack = activityGifCropBack;
    this.activityGifCropGif = activityGifCropGif;
    this.activityGifCropGifCropview = activityGifCropGifCropview;
    this.activityGifCropGifLayout = activityGifCropGifLayout;
    this.activityGifCropSave = activityGifCropSave;
    this.layoutStatusHeight = layoutStatusHeight;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGifCropBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is not attached and gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGifCropBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching, so root is the layout's own root, which
    // bind casts to LinearLayout. A parent, if given, still supplies layout params.
    View root = inflater.inflate(R.layout.activity_gif_crop, parent, false);
    // Requires a non-null parent; with null, addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGifCropBinding bind(@NonNull View rootView) {
    // Records the id being looked up, so after a break it identifies the missing view.
    int id;
    // A null lookup breaks to the throw after this block; the return is reached only when all six
    // views exist.
    missingId: {
      id = com.example.yinleme.gifzh.R.id.activity_gif_crop_back;
      ImageView activityGifCropBack = ViewBindings.findChildViewById(rootView, id);
      if (activityGifCropBack == null) {
        break missingId;
      }

      id = com.example.yinleme.gifzh.R.id.activity_gif_crop_gif;
      ImageView activityGifCropGif = ViewBindings.findChildViewById(rootView, id);
      if (activityGifCropGif == null) {
        break missingId;
      }

      id = com.example.yinleme.gifzh.R.id.activity_gif_crop_gif_cropview;
      CropView activityGifCropGifCropview = ViewBindings.findChildViewById(rootView, id);
      if (activityGifCropGifCropview == null) {
        break missingId;
      }

      id = com.example.yinleme.gifzh.R.id.activity_gif_crop_gif_layout;
      RelativeLayout activityGifCropGifLayout = ViewBindings.findChildViewById(rootView, id);
      if (activityGifCropGifLayout == null) {
        break missingId;
      }

      id = com.example.yinleme.gifzh.R.id.activity_gif_crop_save;
      TextView activityGifCropSave = ViewBindings.findChildViewById(rootView, id);
      if (activityGifCropSave == null) {
        break missingId;
      }

      id = com.example.yinleme.gifzh.R.id.layout_status_height;
      View layoutStatusHeight = ViewBindings.findChildViewById(rootView, id);
      if (layoutStatusHeight == null) {
        break missingId;
      }

      return new ActivityGifCropBinding((LinearLayout) rootView, activityGifCropBack,
          activityGifCropGif, activityGifCropGifCropview, activityGifCropGifLayout,
          activityGifCropSave, layoutStatusHeight);
    }
    // Resolves the id to its resource name for the message, then fails rather than return a
    // binding with a missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
