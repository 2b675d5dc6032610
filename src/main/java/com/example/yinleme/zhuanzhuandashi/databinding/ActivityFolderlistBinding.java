/*
 * Gives typed access to the five required children of the activity_folderlist layout, including
 * the RecyclerView that holds its list. inflate creates the tree and passes it to bind. bind
 * resolves each child by ID and returns a binding only if all of them are present; otherwise it
 * throws with the name of the missing ID.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.yinleme.zhuanzhuandashi.R;

public final class ActivityFolderlistBinding implements ViewBinding {
  /**
   * Top of the tree. bind casts the given root to LinearLayout, so the layout's root must be a
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView activityFolderlistBack;

  /**
   * Only the view itself is bound here; its adapter and layout manager are left for the caller to
   * set.
   */
  @NonNull
  public final RecyclerView activityFolderlistRv;

  @NonNull
  public final TextView activityFolderlistShare;

  @NonNull
  public final TextView activityFolderlistTitle;

  @NonNull
  public final View layoutStatusHeight;

  private ActivityFolderlistBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView activityFolderlistBack, @NonNull RecyclerView activityFolderlistRv,
      @NonNull TextView activityFolderlistShare, @NonNull TextView activityFolderlistTitle,
      @NonNull View layoutStatusHeight) {
    this.rootView = rootView;
    this.activityFolderlistBack = activityFolderlistBack;
    this.activityFolderlistRv = activityFolderlistRv;
    this.activityFolderlistShare = activityFolderlistShare;
    this.activityFolderlistTitle = activityFolderlistTitle;
    this.layoutStatusHeight = layoutStatusHeight;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFolderlistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFolderlistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, then added with addView only when attachToParent is true. A null
    // parent combined with attachToParent true fails with a NullPointerException.
    View root = inflater.inflate(R.layout.activity_folderlist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFolderlistBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup writes its ID into id first, so breaking out of this labeled block carries the
    // ID of the first missing view to the code below. Later lookups are skipped.
    missingId: {
      id = R.id.activity_folderlist_back;
      ImageView activityFolderlistBack = ViewBindings.findChildViewById(rootView, id);
      if (activityFolderlistBack == null) {
        break missingId;
      }

      id = R.id.activity_folderlist_rv;
      RecyclerView activityFolderlistRv = ViewBindings.findChildViewById(rootView, id);
      if (activityFolderlistRv == null) {
        break missingId;
      }

      id = R.id.activity_folderlist_share;
      TextView activityFolderlistShare = ViewBindings.findChildViewById(rootView, id);
      if (activityFolderlistShare == null) {
        break missingId;
      }

      id = R.id.activity_folderlist_title;
      TextView activityFolderlistTitle = ViewBindings.findChildViewById(rootView, id);
      if (activityFolderlistTitle == null) {
        break missingId;
      }

      id = R.id.layout_status_height;
      View layoutStatusHeight = ViewBindings.findChildViewById(rootView, id);
      if (layoutStatusHeight == null) {
        break missingId;
      }

      // Reached only when all five lookups returned non-null.
      return new ActivityFolderlistBinding((LinearLayout) rootView, activityFolderlistBack,
          activityFolderlistRv, activityFolderlistShare, activityFolderlistTitle,
          layoutStatusHeight);
    }
    // The resource name in the message identifies the missing child. For example, a layout lacking
    // activity_folderlist_share fails here after the back and RecyclerView lookups have succeeded.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
