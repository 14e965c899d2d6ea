/*
 * Turns the inflated play_back_video_list_layout tree into a typed holder so callers reach its
 * children through fields instead of repeated lookups. Either inflate overload builds the tree and
 * hands its root to bind, or a caller passes an already inflated root straight to bind. bind looks
 * up each required child in a fixed order and constructs the holder only when all of them are
 * found; a missing child ends in an exception that names it. The resulting object keeps no state
 * beyond the views it stores.
 */
package com.evlevio.smarthome.viewer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.evlevio.smarthome.viewer.R;

import androidx.viewbinding.ViewBindings;

/**
 * Holds the eight child views of layout R.layout.play_back_video_list_layout under a ConstraintLayout root. Every field is
 * set once in the constructor and is non-null once bind returns.
 */
public final class PlayBackVideoListLayoutBinding implements ViewBinding {
  /**
   * Kept private and handed out by getRoot, whose return type narrows ViewBinding's View to
   * ConstraintLayout so callers need no cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView cancelBtn;

  @NonNull
  public final TextView downloadBtn;

  @NonNull
  public final ImageView videoListCloseBtn;

  @NonNull
  public final TextView videoListCountTv;

  @NonNull
  public final ImageView videoListDownloadIv;

  @NonNull
  public final ImageView videoListModeIv;

  @NonNull
  public final RecyclerView videoListRV;

  @NonNull
  public final View videoListTitleView;

  /**
   * Private so that instances come only from bind, after every argument has passed its null check.
   */
  private PlayBackVideoListLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView cancelBtn, @NonNull TextView downloadBtn,
      @NonNull ImageView videoListCloseBtn, @NonNull TextView videoListCountTv,
      @NonNull ImageView videoListDownloadIv, @NonNull ImageView videoListModeIv,
      @NonNull RecyclerView videoListRV, @NonNull View videoListTitleView) {
    this.rootView = rootView;
    this.cancelBtn = cancelBtn;
    this.downloadBtn = downloadBtn;
    this.videoListCloseBtn = videoListCloseBtn;
    this.videoListCountTv = videoListCountTv;
    this.videoListDownloadIv = videoListDownloadIv;
    this.videoListModeIv = videoListModeIv;
    this.videoListRV = videoListRV;
    this.videoListTitleView = videoListTitleView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlayBackVideoListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout params from a parent and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlayBackVideoListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, because with true LayoutInflater.inflate returns the
    // parent instead of the new root and bind would then search the wrong view; attaching is done
    // by addView below instead.
    View root = inflater.inflate(R.layout.play_back_video_list_layout, parent, false);
    if (attachToParent) {
      // attachToParent set to true needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlayBackVideoListLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Any null result from findChildViewById breaks out of this block. The return inside is reached only when
    // all eight results are non-null.
    missingId: {
      id = R.id.cancelBtn;
      TextView cancelBtn = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.downloadBtn;
      TextView downloadBtn = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (downloadBtn == null) {
        break missingId;
      }

      id = R.id.videoListCloseBtn;
      ImageView videoListCloseBtn = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (videoListCloseBtn == null) {
        break missingId;
      }

      id = R.id.videoListCountTv;
      TextView videoListCountTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (videoListCountTv == null) {
        break missingId;
      }

      id = R.id.videoListDownloadIv;
      ImageView videoListDownloadIv = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (videoListDownloadIv == null) {
        break missingId;
      }

      id = R.id.videoListModeIv;
      ImageView videoListModeIv = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (videoListModeIv == null) {
        break missingId;
      }

      id = R.id.videoListRV;
      RecyclerView videoListRV = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (videoListRV == null) {
        break missingId;
      }

      id = R.id.videoListTitleView;
      View videoListTitleView = ViewBindings.findChildViewById(rootView, id);
      if (videoListTitleView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root passed in is not a ConstraintLayout, for
      // example a view inflated from another layout.
      return new PlayBackVideoListLayoutBinding((ConstraintLayout) rootView, cancelBtn, downloadBtn,
          videoListCloseBtn, videoListCountTv, videoListDownloadIv, videoListModeIv, videoListRV,
          videoListTitleView);
    }
    // For example, if only videoListModeIv is absent, the first five lookups pass, id ends as
    // R.id.videoListModeIv, and its full resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
