/*
 * Binds the views of the activity_gif_yu_lan layout into typed final fields. Besides the root,
 * these are two ImageViews, four TextViews and one plain View. inflate inflates the layout
 * unattached, adds the root to a parent if asked, and calls bind; bind can also be used on a root
 * inflated elsewhere. bind looks up the seven views in order and throws on the first one it cannot
 * find, so a binding either has every field set or is never built.
 */
package com.example.yinleme.zhuanzhuandashi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.yinleme.zhuanzhuandashi.R;

public final class ActivityGifYuLanBinding implements ViewBinding {
  /**
   * Cast from the view given to bind, so the layout root has to be a LinearLayout or binding fails
   * with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView activityGifYulanBack;

  @NonNull
  public final TextView activityGifYulanChicun;

  @NonNull
  public final TextView activityGifYulanDaxiao;

  @NonNull
  public final TextView activityGifYulanFenxiang;

  @NonNull
  public final ImageView activityGifYulanImage;

  @NonNull
  public final TextView activityGifYulanLujing;

  /**
   * Typed only as View, so any widget in the layout may carry this id.
   */
  @NonNull
  public final View layoutStatusHeight;

  /**
   * Private; only bind calls it, after checking each view for null.
   */
  private ActivityGifYuLanBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView activityGifYulanBack, @NonNull TextView activityGifYulanChicun,
      @NonNull TextView activityGifYulanDaxiao, @NonNull TextView activityGifYulanFenxiang,
      @NonNull ImageView activityGifYulanImage, @NonNull TextView activityGifYulanLujing,
      @NonNull View layoutStatusHeight) {
    this.rootView = rootView;
    this.activityGifYulanBack = activityGifYulanBack;
    this.activityGifYulanChicun = activityGifYulanChicun;
    this.activityGifYulanDaxiao = activityGifYulanDaxiao;
    this.activityGifYulanFenxiang = activityGifYulanFenxiang;
    this.activityGifYulanImage = activityGifYulanImage;
    this.activityGifYulanLujing = activityGifYulanLujing;
    this.layoutStatusHeight = layoutStatusHeight;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root is not attached and gets no layout params from a parent.
   */
  @NonNull
  public static ActivityGifYuLanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGifYuLanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so root is the layout's own root for bind to cast. A
    // given parent still supplies layout params.
    View root = inflater.inflate(R.layout.activity_gif_yu_lan, parent, false);
    // With attachToParent true, parent must be non-null, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGifYuLanBinding bind(@NonNull View rootView) {
    // Keeps the id of the current lookup, so after a break it points at the missing view.
    int id;
    // Any null lookup breaks out of this labelled block to the throw; the return runs only when
    // all seven views were found.
    missingId: {
      id = com.example.yinleme.gifzh.R.id.activity_gif_yulan_back;
      ImageView activityGifYulanBack = ViewBindings.findChildViewById(rootView, id);
      if (activityGifYulanBack == null) {
        break missingId;
      }

      id = com.example.yinleme.gifzh.R.id.activity_gif_yulan_chicun;
      TextView activityGifYulanChicun = ViewBindings.findChildViewById(rootView, id);
      if (activityGifYulanChicun == null) {
        break missingId;
      }

      id = com.example.yinleme.gifzh.R.id.activity_gif_yulan_daxiao;
      TextView activityGifYulanDaxiao = ViewBindings.findChildViewById(rootView, id);
      if (activityGifYulanDaxiao == null) {
        break missingId;
      }

      id = com.example.yinleme.gifzh.R.id.activity_gif_yulan_fenxiang;
      TextView activityGifYulanFenxiang = ViewBindings.findChildViewById(rootView, id);
      if (activityGifYulanFenxiang == null) {
        break missingId;
      }

      id = com.example.yinleme.gifzh.R.id.activity_gif_yulan_image;
      ImageView activityGifYulanImage = ViewBindings.findChildViewById(rootView, id);
      if (activityGifYulanImage == null) {
        break missingId;
      }

      id = com.example.yinleme.gifzh.R.id.activity_gif_yulan_lujing;
      TextView activityGifYulanLujing = ViewBindings.findChildViewById(rootView, id);
      if (activityGifYulanLujing == null) {
        break missingId;
      }

      id = com.example.yinleme.gifzh.R.id.layout_status_height;
      View layoutStatusHeight = ViewBindings.findChildViewById(rootView, id);
      if (layoutStatusHeight == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order. Four of them are TextViews, so a swap
      // would compile but mix up the fields.
      return new ActivityGifYuLanBinding((LinearLayout) rootView, activityGifYulanBack,
          activityGifYulanChicun, activityGifYulanDaxiao, activityGifYulanFenxiang,
          activityGifYulanImage, activityGifYulanLujing, layoutStatusHeight);
    }
    // Turns the failing id into its package:type/entry resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
