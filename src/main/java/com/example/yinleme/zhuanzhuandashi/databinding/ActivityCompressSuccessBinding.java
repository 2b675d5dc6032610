/*
 * Binds the fourteen required children of the activity_compress_success layout to typed final
 * fields so callers can reach them directly. inflate builds the tree from the layout and passes it
 * to bind. bind finds each child by ID in a fixed order and, once all are present, builds the
 * instance through the private constructor. If any child is absent, bind throws a
 * NullPointerException naming the first missing ID, so a caller gets either a complete binding or
 * none at all.
 */
package com.example.yinleme.zhuanzhuandashi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.yinleme.zhuanzhuandashi.R;

public final class ActivityCompressSuccessBinding implements ViewBinding {
  /**
   * Top of the tree. bind casts the given root to LinearLayout, so the layout must start with one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView activityCompressSuccessBack;

  @NonNull
  public final TextView activityCompressSuccessDaxiao;

  /**
   * Typed as LinearLayout, so the element with this ID must be a LinearLayout. findChildViewById
   * returns a generic result that is checked only when bind assigns it, where a different type
   * fails with a ClassCastException.
   */
  @NonNull
  public final LinearLayout activityCompressSuccessEdit;

  @NonNull
  public final ImageView activityCompressSuccessEditName;

  @NonNull
  public final LinearLayout activityCompressSuccessFenxiang;

  @NonNull
  public final ImageView activityCompressSuccessHome;

  /**
   * An EditText, unlike activityCompressSuccessName2, which is a plain TextView. Each has its own
   * ID and lookup.
   */
  @NonNull
  public final EditText activityCompressSuccessName;

  @NonNull
  public final TextView activityCompressSuccessName2;

  @NonNull
  public final TextView activityCompressSuccessSave;

  @NonNull
  public final LinearLayout activityCompressSuccessVideoCaozuo;

  @NonNull
  public final LinearLayout activityCompressSuccessVideoHint;

  @NonNull
  public final LinearLayout activityCompressSuccessYasuo;

  @NonNull
  public final ImageView activitySaveGitImage;

  /**
   * Typed as a plain View, so any kind of view with this ID satisfies the lookup.
   */
  @NonNull
  public final View layoutStatusHeight;

  /**
   * Private, so the only way to get an instance is through bind, after all fourteen lookups
   * returned non-null.
   */
  private ActivityCompressSuccessBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView activityCompressSuccessBack,
      @NonNull TextView activityCompressSuccessDaxiao,
      @NonNull LinearLayout activityCompressSuccessEdit,
      @NonNull ImageView activityCompressSuccessEditName,
      @NonNull LinearLayout activityCompressSuccessFenxiang,
      @NonNull ImageView activityCompressSuccessHome, @NonNull EditText activityCompressSuccessName,
      @NonNull TextView activityCompressSuccessName2, @NonNull TextView activityCompressSuccessSave,
      @NonNull LinearLayout activityCompressSuccessVideoCaozuo,
      @NonNull LinearLayout activityCompressSuccessVideoHint,
      @NonNull LinearLayout activityCompressSuccessYasuo,
      @NonNull ImageView activitySaveGitImage, @NonNull View layoutStatusHeight) {
    this.rootView = rootView;
    this.activityCompressSuccessBack = activityCompressSuccessBack;
    this.activityCompressSuccessDaxiao = activityCompressSuccessDaxiao;
    this.activityCompressSuccessEdit = activityCompressSuccessEdit;
    this.activityCompressSuccessEditName = activityCompressSuccessEditName;
    this.activityCompressSuccessFenxiang = activityCompressSuccessFenxiang;
    this.activityCompressSuccessHome = activityCompressSuccessHome;
    this.activityCompressSuccessName = activityCompressSuccessName;
    this.activityCompressSuccessName2 = activityCompressSuccessName2;
    this.activityCompressSuccessSave = activityCompressSuccessSave;
    this.activityCompressSuccessVideoCaozuo = activityCompressSuccessVideoCaozuo;
    this.activityCompressSuccessVideoHint = activityCompressSuccessVideoHint;
    this.activityCompressSuccessYasuo = activityCompressSuccessYasuo;
    this.activitySaveGitImage = activitySaveGitImage;
    this.layoutStatusHeight = layoutStatusHeight;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCompressSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCompressSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can use it for layout parameters, but attaching is
    // always false here. The view is added with addView only when attachToParent is true, which
    // then requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_compress_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCompressSuccessBinding bind(@NonNull View rootView) {
    int id;
    // id is written before every lookup, so a break out of this labeled block leaves it holding
    // the ID of the first view not found. The code after the block uses it for the error.
    missingId: {
      id = R.id.activity_compress_success_back;
      ImageView activityCompressSuccessBack = ViewBindings.findChildViewById(rootView, id);
      if (activityCompressSuccessBack == null) {
        break missingId;
      }

      id = R.id.activity_compress_success_daxiao;
      TextView activityCompressSuccessDaxiao = ViewBindings.findChildViewById(rootView, id);
      if (activityCompressSuccessDaxiao == null) {
        break missingId;
      }

      id = R.id.activity_compress_success_edit;
      LinearLayout activityCompressSuccessEdit = ViewBindings.findChildViewById(rootView, id);
      if (activityCompressSuccessEdit == null) {
        break missingId;
      }

      id = R.id.activity_compress_success_edit_name;
      ImageView activityCompressSuccessEditName = ViewBindings.findChildViewById(rootView, id);
      if (activityCompressSuccessEditName == null) {
        break missingId;
      }

      id = R.id.activity_compress_success_fenxiang;
      LinearLayout activityCompressSuccessFenxiang = ViewBindings.findChildViewById(rootView, id);
      if (activityCompressSuccessFenxiang == null) {
        break missingId;
      }

      id = R.id.activity_compress_success_home;
      ImageView activityCompressSuccessHome = ViewBindings.findChildViewById(rootView, id);
      if (activityCompressSuccessHome == null) {
        break missingId;
      }

      id = R.id.activity_compress_success_name;
      // The assignment to an EditText variable is where the generic result is type-checked. A view
      // of another type under this ID throws a ClassCastException here rather than a
      // NullPointerException.
      EditText activityCompressSuccessName = ViewBindings.findChildViewById(rootView, id);
      if (activityCompressSuccessName == null) {
        break missingId;
      }

      id = R.id.activity_compress_success_name2;
      TextView activityCompressSuccessName2 = ViewBindings.findChildViewById(rootView, id);
      if (activityCompressSuccessName2 == null) {
        break missingId;
      }

      id = R.id.activity_compress_success_save;
      TextView activityCompressSuccessSave = ViewBindings.findChildViewById(rootView, id);
      if (activityCompressSuccessSave == null) {
        break missingId;
      }

      id = R.id.activity_compress_success_video_caozuo;
      LinearLayout activityCompressSuccessVideoCaozuo = ViewBindings.findChildViewById(rootView, id);
      if (activityCompressSuccessVideoCaozuo == null) {
        break missingId;
      }

      id = R.id.activity_compress_success_video_hint;
      LinearLayout activityCompressSuccessVideoHint = ViewBindings.findChildViewById(rootView, id);
      if (activityCompressSuccessVideoHint == null) {
        break missingId;
      }

      id = R.id.activity_compress_success_yasuo;
      LinearLayout activityCompressSuccessYasuo = ViewBindings.findChildViewById(rootView, id);
      if (activityCompressSuccessYasuo == null) {
        break missingId;
      }

      // Its ID does not share the activity_compress_success_ prefix of the others, but it is
      // resolved and required the same way.
      id = R.id.activity_save_git_image;
      ImageView activitySaveGitImage = ViewBindings.findChildViewById(rootView, id);
      if (activitySaveGitImage == null) {
        break missingId;
      }

      id = R.id.layout_status_height;
      View layoutStatusHeight = ViewBindings.findChildViewById(rootView, id);
      if (layoutStatusHeight == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeeded. The cast of rootView happens here, so a
      // wrong root type fails only after every child was found.
      return new ActivityCompressSuccessBinding((LinearLayout) rootView,
          activityCompressSuccessBack, activityCompressSuccessDaxiao, activityCompressSuccessEdit,
          activityCompressSuccessEditName, activityCompressSuccessFenxiang,
          activityCompressSuccessHome, activityCompressSuccessName, activityCompressSuccessName2,
          activityCompressSuccessSave, activityCompressSuccessVideoCaozuo,
          activityCompressSuccessVideoHint, activityCompressSuccessYasuo, activitySaveGitImage,
          layoutStatusHeight);
    }
    // Converts the numeric ID into its resource name so the exception says which view is missing.
    // With two children missing, only the first in lookup order is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
