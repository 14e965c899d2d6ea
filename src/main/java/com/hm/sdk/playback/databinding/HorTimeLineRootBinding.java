/*
 * Binds the hor_time_line_root layout to seven typed child fields. inflate builds the root and, if
 * asked, adds it to a parent, then passes it to bind. bind finds each child by id in alphabetical
 * order, stops at the first missing one and throws with its resource name; otherwise it builds the
 * binding with every field set.
 */
package com.hm.sdk.playback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hm.ext.playback.ui.HorTimeLineView;
import com.hm.sdk.playback.R;

/**
 * An instance exists only after bind has found all seven children, and its fields never change
 * afterwards.
 */
public final class HorTimeLineRootBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Set from a lookup that had to succeed, so it is never null; the same holds for the six child
   * fields that follow.
   */
  @NonNull
  public final ImageView downloadLeftIv;

  @NonNull
  public final ImageView downloadMiddleIv;

  @NonNull
  public final ImageView downloadRightIv;

  @NonNull
  public final HorTimeLineView horTimeLineView;

  @NonNull
  public final View timeTag;

  @NonNull
  public final TextView timeTv;

  @NonNull
  public final TextView tlLevelTv;

  /**
   * Private; bind calls it only once every lookup is non-null.
   */
  private HorTimeLineRootBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView downloadLeftIv, @NonNull ImageView downloadMiddleIv,
      @NonNull ImageView downloadRightIv, @NonNull HorTimeLineView horTimeLineView,
      @NonNull View timeTag, @NonNull TextView timeTv, @NonNull TextView tlLevelTv) {
    this.rootView = rootView;
    this.downloadLeftIv = downloadLeftIv;
    this.downloadMiddleIv = downloadMiddleIv;
    this.downloadRightIv = downloadRightIv;
    this.horTimeLineView = horTimeLineView;
    this.timeTag = timeTag;
    this.timeTv = timeTv;
    this.tlLevelTv = tlLevelTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HorTimeLineRootBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HorTimeLineRootBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root gets its layout params, while attaching is left to the
    // addView below; that addView needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.hor_time_line_root, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HorTimeLineRootBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is not found.
    int id;
    // On a break, id names the lookup that just failed; for example, if the three image views are
    // found but horTimeLineView is not, the message names id/horTimeLineView.
    missingId: {
      id = R.id.downloadLeftIv;
      ImageView downloadLeftIv = ViewBindings.findChildViewById(rootView, id);
      if (downloadLeftIv == null) {
        break missingId;
      }

      id = R.id.downloadMiddleIv;
      ImageView downloadMiddleIv = ViewBindings.findChildViewById(rootView, id);
      if (downloadMiddleIv == null) {
        break missingId;
      }

      id = R.id.downloadRightIv;
      ImageView downloadRightIv = ViewBindings.findChildViewById(rootView, id);
      if (downloadRightIv == null) {
        break missingId;
      }

      // The implicit generic cast means a view of another class under this id throws
      // ClassCastException rather than the missing-view message.
      id = R.id.horTimeLineView;
      HorTimeLineView horTimeLineView = ViewBindings.findChildViewById(rootView, id);
      if (horTimeLineView == null) {
        break missingId;
      }

      id = R.id.timeTag;
      View timeTag = ViewBindings.findChildViewById(rootView, id);
      if (timeTag == null) {
        break missingId;
      }

      id = R.id.timeTv;
      TextView timeTv = ViewBindings.findChildViewById(rootView, id);
      if (timeTv == null) {
        break missingId;
      }

      id = R.id.tlLevelTv;
      TextView tlLevelTv = ViewBindings.findChildViewById(rootView, id);
      if (tlLevelTv == null) {
        break missingId;
      }

      // The root is cast only here, so a root that is not a ConstraintLayout fails after all
      // children were found.
      return new HorTimeLineRootBinding((ConstraintLayout) rootView, downloadLeftIv,
          downloadMiddleIv, downloadRightIv, horTimeLineView, timeTag, timeTv, tlLevelTv);
    }
    // Built only on the failure path; the name has package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
