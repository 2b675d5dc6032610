/*
 * Holds typed references to the children of the activity_about layout so callers need no repeated
 * ID lookups. inflate builds the view tree and passes it to bind. bind looks up each required
 * child by ID and either returns a binding holding all of them or throws, naming the first ID it
 * could not find. getRoot returns the LinearLayout the tree starts at.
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

public final class ActivityAboutBinding implements ViewBinding {
  /**
   * Top of the tree. bind casts the passed root to LinearLayout, so the layout's root must be one,
   * or a ClassCastException follows.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView activityAboutBack;

  @NonNull
  public final TextView activityAboutCompany;

  @NonNull
  public final ImageView activityAboutLogo;

  @NonNull
  public final View activityAboutMargintopView;

  @NonNull
  public final TextView activityAboutVersion;

  @NonNull
  public final TextView activityAboutXieyi;

  @NonNull
  public final TextView activityAboutZhengce;

  @NonNull
  public final View layoutStatusHeight;

  /**
   * Private, so instances come only from bind, after every child has been found non-null.
   */
  private ActivityAboutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView activityAboutBack, @NonNull TextView activityAboutCompany,
      @NonNull ImageView activityAboutLogo, @NonNull View activityAboutMargintopView,
      @NonNull TextView activityAboutVersion, @NonNull TextView activityAboutXieyi,
      @NonNull TextView activityAboutZhengce, @NonNull View layoutStatusHeight) {
    this.rootView = rootView;
    this.activityAboutBack = activityAboutBack;
    this.activityAboutCompany = activityAboutCompany;
    this.activityAboutLogo = activityAboutLogo;
    this.activityAboutMargintopView = activityAboutMargintopView;
    this.activityAboutVersion = activityAboutVersion;
    this.activityAboutXieyi = activityAboutXieyi;
    this.activityAboutZhengce = activityAboutZhengce;
    this.layoutStatusHeight = layoutStatusHeight;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent and without attaching.
   */
  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToParent false and added by hand afterwards. parent must be non-null
    // whenever attachToParent is true, or the addView call fails with a NullPointerException.
    View root = inflater.inflate(R.layout.activity_about, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAboutBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before searching, so breaking out of this block leaves id
    // naming the view that was missing. Lookups run in field order and stop at the first failure.
    missingId: {
      id = R.id.activity_about_back;
      ImageView activityAboutBack = ViewBindings.findChildViewById(rootView, id);
      if (activityAboutBack == null) {
        break missingId;
      }

      id = R.id.activity_about_company;
      TextView activityAboutCompany = ViewBindings.findChildViewById(rootView, id);
      if (activityAboutCompany == null) {
        break missingId;
      }

      id = R.id.activity_about_logo;
      ImageView activityAboutLogo = ViewBindings.findChildViewById(rootView, id);
      if (activityAboutLogo == null) {
        break missingId;
      }

      id = R.id.activity_about_margintop_view;
      View activityAboutMargintopView = ViewBindings.findChildViewById(rootView, id);
      if (activityAboutMargintopView == null) {
        break missingId;
      }

      id = R.id.activity_about_version;
      TextView activityAboutVersion = ViewBindings.findChildViewById(rootView, id);
      if (activityAboutVersion == null) {
        break missingId;
      }

      id = R.id.activity_about_xieyi;
      TextView activityAboutXieyi = ViewBindings.findChildViewById(rootView, id);
      if (activityAboutXieyi == null) {
        break missingId;
      }

      id = R.id.activity_about_zhengce;
      TextView activityAboutZhengce = ViewBindings.findChildViewById(rootView, id);
      if (activityAboutZhengce == null) {
        break missingId;
      }

      id = R.id.layout_status_height;
      View layoutStatusHeight = ViewBindings.findChildViewById(rootView, id);
      if (layoutStatusHeight == null) {
        break missingId;
      }

      // Reached only when all eight children were found.
      return new ActivityAboutBinding((LinearLayout) rootView, activityAboutBack,
          activityAboutCompany, activityAboutLogo, activityAboutMargintopView, activityAboutVersion,
          activityAboutXieyi, activityAboutZhengce, layoutStatusHeight);
    }
    // getResourceName turns the numeric ID into its resource name for the message. For example, a
    // layout without activity_about_logo fails here after the back and company lookups have
    // succeeded.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
