/*
 * Binds the views of the activity_gif_compression layout into typed final fields, so an activity
 * can reach them without repeated lookups. Both inflate overloads end in bind, and bind can also
 * be given a root that was inflated elsewhere. bind looks up sixteen child views by id in a fixed
 * order and builds the object only when all of them are found; otherwise it throws with the
 * resource name of the first id that was missing. Once built, the root and fields never change, so
 * one instance can be kept for as long as its view tree lives.
 */
package com.example.yinleme.zhuanzhuandashi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.yinleme.zhuanzhuandashi.R;
import com.example.yinleme.zhuanzhuandashi.widget.RulerSeekBar;

public final class ActivityGifCompressionBinding implements ViewBinding {
  /**
   * bind casts the view it is given to LinearLayout, so a layout whose root is another type fails
   * there with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The four radio buttons are looked up one by one, apart from the radio group field, and bind
   * requires all four to be present.
   */
  @NonNull
  public final RadioButton activityGifCompression10m;

  @NonNull
  public final RadioButton activityGifCompression200k;

  @NonNull
  public final RadioButton activityGifCompression20m;

  @NonNull
  public final RadioButton activityGifCompression500k;

  @NonNull
  public final ImageView activityGifCompressionBack;

  @NonNull
  public final RelativeLayout activityGifCompressionBg;

  @NonNull
  public final LinearLayout activityGifCompressionBgLine;

  @NonNull
  public final TextView activityGifCompressionHintsize;

  @NonNull
  public final ImageView activityGifCompressionImage;

  @NonNull
  public final TextView activityGifCompressionOk;

  @NonNull
  public final ImageView activityGifCompressionOpensize;

  @NonNull
  public final RadioGroup activityGifCompressionRadiogroup;

  /**
   * A plain SeekBar, separate from the RulerSeekBar in seekBar below; bind needs both to succeed.
   */
  @NonNull
  public final SeekBar activityGifCompressionSeekbar;

  @NonNull
  public final ImageView activityGifCompressionShuiyin;

  /**
   * Typed only as View, so any widget in the layout may carry this id without breaking the lookup.
   */
  @NonNull
  public final View layoutStatusHeight;

  /**
   * A custom widget from the app's widget package. findChildViewById returns a generic type, so if
   * another widget class carries this id, assigning it here fails at runtime with a
   * ClassCastException rather than at compile time.
   */
  @NonNull
  public final RulerSeekBar seekBar;

  /**
   * Private, so instances come only from bind, which passes views it has already checked for null.
   */
  private ActivityGifCompressionBinding(@NonNull LinearLayout rootView,
      @NonNull RadioButton activityGifCompression10m,
      @NonNull RadioButton activityGifCompression200k,
      @NonNull RadioButton activityGifCompression20m,
      @NonNull RadioButton activityGifCompression500k,
      @NonNull ImageView activityGifCompressionBack, @NonNull RelativeLayout activityGifCompressionBg,
      @NonNull LinearLayout activityGifCompressionBgLine,
      @NonNull TextView activityGifCompressionHintsize,
      @NonNull ImageView activityGifCompressionImage,
      @NonNull TextView activityGifCompressionOk,
      @NonNull ImageView activityGifCompressionOpensize,
      @NonNull RadioGroup activityGifCompressionRadiogroup, @NonNull SeekBar activityGifCompressionSeekbar,
      @NonNull ImageView activityGifCompressionShuiyin, @NonNull View layoutStatusHeight,
      @NonNull RulerSeekBar seekBar) {
    this.rootView = rootView;
    this.activityGifCompression10m = activityGifCompression10m;
    this.activityGifCompression200k = activityGifCompression200k;
    this.activityGifCompression20m = activityGifCompression20m;
    this.activityGifCompression500k = activityGifCompression500k;
    this.activityGifCompressionBack = activityGifCompressionBack;
    this.activityGifCompressionBg = activityGifCompressionBg;
    this.activityGifCompressionBgLine = activityGifCompressionBgLine;
    this.activityGifCompressionHintsize = activityGifCompressionHintsize;
    this.activityGifCompressionImage = activityGifCompressionImage;
    this.activityGifCompressionOk = activityGifCompressionOk;
    this.activityGifCompressionOpensize = activityGifCompressionOpensize;
    this.activityGifCompressionRadiogroup = activityGifCompressionRadiogroup;
    this.activityGifCompressionSeekbar = activityGifCompressionSeekbar;
    this.activityGifCompressionShuiyin = activityGifCompressionShuiyin;
    this.layoutStatusHeight = layoutStatusHeight;
    this.seekBar = seekBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root is not attached and gets no layout params from a
   * parent.
   */
  @NonNull
  public static ActivityGifCompressionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGifCompressionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, and attaching happens by hand below. This keeps
    // the returned view as the layout's own root, which bind casts to LinearLayout. A parent, when
    // given, still supplies layout params.
    View root = inflater.inflate(R.layout.activity_gif_compression, parent, false);
    // With attachToParent true, parent must be non-null, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGifCompressionBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it names the view that was missing.
    int id;
    // A failed lookup breaks out of this labelled block to the throw below and skips the
    // constructor call; the return is reached only when all sixteen views were found.
    missingId: {
      // Most ids here come from the gifzh R class and a few from this package's R, as written;
      // each must match an id in the inflated layout.
      id = com.example.yinleme.gifzh.R.id.activity_gif_compression_10m;
      RadioButton activityGifCompression10m = ViewBindings.findChildViewById(rootView, id);
      if (activityGifCompression10m == null) {
        break missingId;
      }

      id = com.example.yinleme.gifzh.R.id.activity_gif_compression_200k;
      RadioButton activityGifCompression200k = ViewBindings.findChildViewById(rootView, id);
      if (activityGifCompression200k == null) {
        break missingId;
      }

      id = com.example.yinleme.gifzh.R.id.activity_gif_compression_20m;
      RadioButton activityGifCompression20m = ViewBindings.findChildViewById(rootView, id);
      if (activityGifCompression20m == null) {
        break missingId;
      }

      id = com.example.yinleme.gifzh.R.id.activity_gif_compression_500k;
      RadioButton activityGifCompression500k = ViewBindings.findChildViewById(rootView, id);
      if (activityGifCompression500k == null) {
        break missingId;
      }

      id = com.example.yinleme.gifzh.R.id.activity_gif_compression_back;
      ImageView activityGifCompressionBack = ViewBindings.findChildViewById(rootView, id);
      if (activityGifCompressionBack == null) {
        break missingId;
      }

      id = R.id.activity_gif_compression_bg;
      RelativeLayout activityGifCompressionBg = ViewBindings.findChildViewById(rootView, id);
      if (activityGifCompressionBg == null) {
        break missingId;
      }

      id = R.id.activity_gif_compression_bg_line;
      LinearLayout activityGifCompressionBgLine = ViewBindings.findChildViewById(rootView, id);
      if (activityGifCompressionBgLine == null) {
        break missingId;
      }

      id = com.example.yinleme.gifzh.R.id.activity_gif_compression_hintsize;
      TextView activityGifCompressionHintsize = ViewBindings.findChildViewById(rootView, id);
      if (activityGifCompressionHintsize == null) {
        break missingId;
      }

      id = com.example.yinleme.gifzh.R.id.activity_gif_compression_image;
      ImageView activityGifCompressionImage = ViewBindings.findChildViewById(rootView, id);
      if (activityGifCompressionImage == null) {
        break missingId;
      }

      id = com.example.yinleme.gifzh.R.id.activity_gif_compression_ok;
      TextView activityGifCompressionOk = ViewBindings.findChildViewById(rootView, id);
      if (activityGifCompressionOk == null) {
        break missingId;
      }

      id = com.example.yinleme.gifzh.R.id.activity_gif_compression_opensize;
      ImageView activityGifCompressionOpensize = ViewBindings.findChildViewById(rootView, id);
      if (activityGifCompressionOpensize == null) {
        break missingId;
      }

      id = com.example.yinleme.gifzh.R.id.activity_gif_compression_radiogroup;
      RadioGroup activityGifCompressionRadiogroup = ViewBindings.findChildViewById(rootView, id);
      if (activityGifCompressionRadiogroup == null) {
        break missingId;
      }

      id = R.id.activity_gif_compression_seekbar;
      SeekBar activityGifCompressionSeekbar = ViewBindings.findChildViewById(rootView, id);
      if (activityGifCompressionSeekbar == null) {
        break missingId;
      }

      id = R.id.activity_gif_compression_shuiyin;
      ImageView activityGifCompressionShuiyin = ViewBindings.findChildViewById(rootView, id);
      if (activityGifCompressionShuiyin == null) {
        break missingId;
      }

      id = com.example.yinleme.gifzh.R.id.layout_status_height;
      View layoutStatusHeight = ViewBindings.findChildViewById(rootView, id);
      if (layoutStatusHeight == null) {
        break missingId;
      }

      id = com.example.yinleme.gifzh.R.id.seek_bar;
      RulerSeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order. Several share the ImageView or
      // TextView type, so swapping two of them would still compile but bind the wrong views.
      return new ActivityGifCompressionBinding((LinearLayout) rootView, activityGifCompression10m,
          activityGifCompression200k, activityGifCompression20m, activityGifCompression500k,
          activityGifCompressionBack, activityGifCompressionBg, activityGifCompressionBgLine,
          activityGifCompressionHintsize, activityGifCompressionImage, activityGifCompressionOk,
          activityGifCompressionOpensize, activityGifCompressionRadiogroup,
          activityGifCompressionSeekbar, activityGifCompressionShuiyin, layoutStatusHeight,
          seekBar);
    }
    // getResourceName turns the numeric id into its package:type/entry form so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing required view ends in this exception, so bind never returns a binding with an
    // unset field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
