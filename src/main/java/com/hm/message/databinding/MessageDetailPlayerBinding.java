/*
 * Binds the message-detail video player layout and exposes its seventeen child views: the render
 * surface and its containers, the playback controls, the time labels, the loading overlay, the
 * status view and the thumbnail. bind checks each child in a fixed order and builds the holder
 * only when every one is found; the first missing id ends the checks and becomes the exception
 * message. Both inflate overloads create the tree from the player layout and return through bind.
 * The holder only stores references and keeps no other state, so all player behaviour lives in
 * code that reads these fields.
 */
package com.hm.message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.evlevio.smarthome.viewer.ui.gl.GLPlayerView;
import com.hm.message.R;
import com.hm.mine.ui.VideoStatusView;

import androidx.viewbinding.ViewBindings;

public final class MessageDetailPlayerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backBtn;

  /**
   * Kept as a plain View rather than a layout type, so callers get only View methods on it without
   * a cast.
   */
  @NonNull
  public final View bottomTitleRoot;

  @NonNull
  public final TextView currTimeTv;

  @NonNull
  public final TextView durationTimeTv;

  @NonNull
  public final FrameLayout loadingLayout;

  @NonNull
  public final ProgressBar loadingView;

  /**
   * Player render surface, taken from the layout by id like the other children. It is stored as
   * its own view type and wraps nothing else.
   */
  @NonNull
  public final GLPlayerView mediaRenderView;

  @NonNull
  public final ImageView playBtn;

  @NonNull
  public final ImageView screenBtn;

  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final ImageView soundBtn;

  @NonNull
  public final VideoStatusView statusView;

  @NonNull
  public final TextView titleTv;

  /**
   * Header container found by id inside the root. It is a different view from rootView, even
   * though both are ConstraintLayouts.
   */
  @NonNull
  public final ConstraintLayout topTitleRoot;

  /**
   * Second ConstraintLayout child. bind casts each ConstraintLayout field separately, so every one
   * of them must really have that type in the layout.
   */
  @NonNull
  public final ConstraintLayout videoPortLayout;

  @NonNull
  public final FrameLayout videoRenderRoot;

  @NonNull
  public final ImageView videoThumbIv;

  private MessageDetailPlayerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backBtn, @NonNull View bottomTitleRoot, @NonNull TextView currTimeTv,
      @NonNull TextView durationTimeTv, @NonNull FrameLayout loadingLayout,
      @NonNull ProgressBar loadingView, @NonNull GLPlayerView mediaRenderView,
      @NonNull ImageView playBtn, @NonNull ImageView screenBtn, @NonNull SeekBar seekBar,
      @NonNull ImageView soundBtn, @NonNull VideoStatusView statusView, @NonNull TextView titleTv,
      @NonNull ConstraintLayout topTitleRoot, @NonNull ConstraintLayout videoPortLayout,
      @NonNull FrameLayout videoRenderRoot, @NonNull ImageView videoThumbIv) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.bottomTitleRoot = bottomTitleRoot;
    this.currTimeTv = currTimeTv;
    this.durationTimeTv = durationTimeTv;
    this.loadingLayout = loadingLayout;
    this.loadingView = loadingView;
    this.mediaRenderView = mediaRenderView;
    this.playBtn = playBtn;
    this.screenBtn = screenBtn;
    this.seekBar = seekBar;
    this.soundBtn = soundBtn;
    this.statusView = statusView;
    this.titleTv = titleTv;
    this.topTitleRoot = topTitleRoot;
    this.videoPortLayout = videoPortLayout;
    this.videoRenderRoot = videoRenderRoot;
    this.videoThumbIv = videoThumbIv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no parent layout params and is not attached
   * anywhere.
   */
  @NonNull
  public static MessageDetailPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false, then attaches by hand when requested. Passing true together
   * with a null parent fails at addView.
   */
  @NonNull
  public static MessageDetailPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.message_detail_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessageDetailPlayerBinding bind(@NonNull View rootView) {
    // Set before each of the seventeen lookups, so on failure it holds exactly the id that came
    // back null.
    int id;
    missingId: {
      // The lookups below run in the order of the holder's fields. If, say, seek_bar is missing,
      // the nine lookups before it have already succeeded, the remaining seven are skipped, and
      // the message names seek_bar.
      id = R.id.back_btn;
      ImageView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.bottom_title_root;
      View bottomTitleRoot = ViewBindings.findChildViewById(rootView, id);
      if (bottomTitleRoot == null) {
        break missingId;
      }

      id = R.id.curr_time_tv;
      TextView currTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (currTimeTv == null) {
        break missingId;
      }

      id = R.id.duration_time_tv;
      TextView durationTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (durationTimeTv == null) {
        break missingId;
      }

      id = R.id.loading_layout;
      FrameLayout loadingLayout = ViewBindings.findChildViewById(rootView, id);
      if (loadingLayout == null) {
        break missingId;
      }

      id = R.id.loading_view;
      ProgressBar loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      // Assignment casts the found view to GLPlayerView, so a different view type under this id
      // throws a ClassCastException rather than breaking.
      id = R.id.media_render_view;
      GLPlayerView mediaRenderView = ViewBindings.findChildViewById(rootView, id);
      if (mediaRenderView == null) {
        break missingId;
      }

      id = R.id.play_btn;
      ImageView playBtn = ViewBindings.findChildViewById(rootView, id);
      if (playBtn == null) {
        break missingId;
      }

      id = R.id.screen_btn;
      ImageView screenBtn = ViewBindings.findChildViewById(rootView, id);
      if (screenBtn == null) {
        break missingId;
      }

      id = R.id.seek_bar;
      SeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.sound_btn;
      ImageView soundBtn = ViewBindings.findChildViewById(rootView, id);
      if (soundBtn == null) {
        break missingId;
      }

      id = R.id.status_view;
      // Cast to VideoStatusView on assignment, in the same way as the other custom view types
      // here.
      VideoStatusView statusView = ViewBindings.findChildViewById(rootView, id);
      if (statusView == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.top_title_root;
      ConstraintLayout topTitleRoot = ViewBindings.findChildViewById(rootView, id);
      if (topTitleRoot == null) {
        break missingId;
      }

      id = R.id.video_port_layout;
      ConstraintLayout videoPortLayout = ViewBindings.findChildViewById(rootView, id);
      if (videoPortLayout == null) {
        break missingId;
      }

      id = R.id.video_render_root;
      FrameLayout videoRenderRoot = ViewBindings.findChildViewById(rootView, id);
      if (videoRenderRoot == null) {
        break missingId;
      }

      id = R.id.video_thumb_iv;
      ImageView videoThumbIv = ViewBindings.findChildViewById(rootView, id);
      if (videoThumbIv == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups returned views. The constructor's non-null
      // contract therefore holds, provided the root is a ConstraintLayout.
      return new MessageDetailPlayerBinding((ConstraintLayout) rootView, backBtn, bottomTitleRoot,
          currTimeTv, durationTimeTv, loadingLayout, loadingView, mediaRenderView, playBtn,
          screenBtn, seekBar, soundBtn, statusView, titleTv, topTitleRoot, videoPortLayout,
          videoRenderRoot, videoThumbIv);
    }
    // Builds a readable message from the id's resource name instead of its raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
