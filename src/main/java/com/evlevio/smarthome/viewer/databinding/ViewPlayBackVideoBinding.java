/*
 * Binds the views of the playback video layout so code can reach them as typed fields instead of
 * repeated lookups. A caller either inflates the layout through an inflate overload, which always
 * ends in bind, or hands an already inflated root straight to bind. bind looks up the thirteen
 * child views in a fixed order and stops at the first one it cannot find, naming it in the
 * exception. Only when every lookup succeeds does it build the binding, whose fields are final and
 * set once in the constructor.
 */
package com.evlevio.smarthome.viewer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.evlevio.smarthome.viewer.R;
import com.evlevio.smarthome.viewer.api.ui.HMMediaRenderView;

import androidx.viewbinding.ViewBindings;

/**
 * Typed references to every child of layout R.layout.view_play_back_video that callers use. Every field is required,
 * so bind either fills all of them or throws.
 */
public final class ViewPlayBackVideoBinding implements ViewBinding {
  /**
   * Root of the layout, returned by getRoot; bind casts the view it receives to ConstraintLayout,
   * so a root of any other type fails there with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final ImageView forwardBtn;

  @NonNull
  public final ImageView fullScreenBtn;

  @NonNull
  public final ProgressBar loadingProgressBar;

  /**
   * Typed as HMMediaRenderView, so the element with this id must be that class or a subclass, or
   * the assignment in bind throws a ClassCastException.
   */
  @NonNull
  public final HMMediaRenderView mediaRenderView;

  /**
   * A ConstraintLayout Group applies its visibility to the views it references; it is looked up by
   * id like any other child.
   */
  @NonNull
  public final Group noVideoGroup;

  @NonNull
  public final View noVideoRoot;

  @NonNull
  public final TextView noVideoTipTv;

  @NonNull
  public final ImageView playBtn;

  @NonNull
  public final ImageView rollBackBtn;

  @NonNull
  public final ImageView soundIv;

  @NonNull
  public final TextView speedTv;

  @NonNull
  public final ConstraintLayout videoMaskLayout;

  /**
   * Private, so bind is the only caller, and bind calls it only after all thirteen lookups
   * returned non-null views.
   */
  private ViewPlayBackVideoBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView backBtn,
      @NonNull ImageView forwardBtn, @NonNull ImageView fullScreenBtn,
      @NonNull ProgressBar loadingProgressBar, @NonNull HMMediaRenderView mediaRenderView,
      @NonNull Group noVideoGroup, @NonNull View noVideoRoot, @NonNull TextView noVideoTipTv,
      @NonNull ImageView playBtn, @NonNull ImageView rollBackBtn, @NonNull ImageView soundIv,
      @NonNull TextView speedTv, @NonNull ConstraintLayout videoMaskLayout) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.forwardBtn = forwardBtn;
    this.fullScreenBtn = fullScreenBtn;
    this.loadingProgressBar = loadingProgressBar;
    this.mediaRenderView = mediaRenderView;
    this.noVideoGroup = noVideoGroup;
    this.noVideoRoot = noVideoRoot;
    this.noVideoTipTv = noVideoTipTv;
    this.playBtn = playBtn;
    this.rollBackBtn = rollBackBtn;
    this.soundIv = soundIv;
    this.speedTv = speedTv;
    this.videoMaskLayout = videoMaskLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the result is detached and the caller must add getRoot to a hierarchy
   * itself.
   */
  @NonNull
  public static ViewPlayBackVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPlayBackVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false even when the caller asked to attach, so inflate returns the
    // layout root rather than the parent; parent is still passed so layout params are built from
    // it.
    View root = inflater.inflate(R.layout.view_play_back_video, parent, false);
    if (attachToParent) {
      // Attaching here, after inflation, gives the same hierarchy while bind still receives the
      // layout root.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPlayBackVideoBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after a break it still holds the id of the lookup
    // that failed.
    int id;
    // Each lookup breaks out of this block on null, so control reaches the code after it only when
    // a view is missing.
    missingId: {
      id = R.id.backBtn;
      // findChildViewById searches the descendants of rootView, not rootView itself, and returns
      // null when nothing matches.
      ImageView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.forwardBtn;
      ImageView forwardBtn = ViewBindings.findChildViewById(rootView, id);
      if (forwardBtn == null) {
        break missingId;
      }

      id = R.id.fullScreenBtn;
      ImageView fullScreenBtn = ViewBindings.findChildViewById(rootView, id);
      if (fullScreenBtn == null) {
        break missingId;
      }

      id = R.id.loadingProgressBar;
      ProgressBar loadingProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (loadingProgressBar == null) {
        break missingId;
      }

      id = R.id.mediaRenderView;
      HMMediaRenderView mediaRenderView = ViewBindings.findChildViewById(rootView, id);
      if (mediaRenderView == null) {
        break missingId;
      }

      id = R.id.noVideoGroup;
      Group noVideoGroup = ViewBindings.findChildViewById(rootView, id);
      if (noVideoGroup == null) {
        break missingId;
      }

      id = R.id.noVideoRoot;
      View noVideoRoot = ViewBindings.findChildViewById(rootView, id);
      if (noVideoRoot == null) {
        break missingId;
      }

      id = R.id.noVideoTipTv;
      TextView noVideoTipTv = ViewBindings.findChildViewById(rootView, id);
      if (noVideoTipTv == null) {
        break missingId;
      }

      id = R.id.playBtn;
      ImageView playBtn = ViewBindings.findChildViewById(rootView, id);
      if (playBtn == null) {
        break missingId;
      }

      id = R.id.rollBackBtn;
      ImageView rollBackBtn = ViewBindings.findChildViewById(rootView, id);
      if (rollBackBtn == null) {
        break missingId;
      }

      id = R.id.soundIv;
      ImageView soundIv = ViewBindings.findChildViewById(rootView, id);
      if (soundIv == null) {
        break missingId;
      }

      id = R.id.speedTv;
      TextView speedTv = ViewBindings.findChildViewById(rootView, id);
      if (speedTv == null) {
        break missingId;
      }

      id = R.id.videoMaskLayout;
      ConstraintLayout videoMaskLayout = ViewBindings.findChildViewById(rootView, id);
      if (videoMaskLayout == null) {
        break missingId;
      }

      // Reached only when every lookup above found its view.
      return new ViewPlayBackVideoBinding((ConstraintLayout) rootView, backBtn, forwardBtn,
          fullScreenBtn, loadingProgressBar, mediaRenderView, noVideoGroup, noVideoRoot,
          noVideoTipTv, playBtn, rollBackBtn, soundIv, speedTv, videoMaskLayout);
    }
    // getResourceName turns the numeric id into its readable name, in the form package:id/backBtn
    // when the back button was the first view missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
