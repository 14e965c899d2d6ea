/*
 * Binds the inflated playback player layout to typed fields, so callers reach each of its 29 child
 * views without doing their own lookups. Either inflate method inflates the layout, attaches it to
 * a parent if asked, and hands the root to bind. bind finds every child by id in a fixed order and
 * builds the binding only if all of them are present. A private constructor sets all the final
 * fields once, so a binding keeps the same view instances for its whole life.
 */
package com.hm.sdk.playback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.evlevio.smarthome.viewer.ui.RoundImageView;
import com.hm.ext.playback.ui.PBVideoStatusView;
import com.hm.sdk.playback.R;
import com.hm.video.player.MSPlayerView;

import androidx.viewbinding.ViewBindings;

public final class HmPlayBackPlayerLayoutBinding implements ViewBinding {
  /**
   * This is held privately and returned by getRoot. bind casts the view it is given to
   * ConstraintLayout, so the layout's top-level element must be a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundImageView captureIv;

  @NonNull
  public final TextView currTimeTv;

  @NonNull
  public final TextView durationTimeTv;

  @NonNull
  public final ImageView eventIv;

  @NonNull
  public final ImageView landBackBtn;

  @NonNull
  public final ConstraintLayout landBottomControlRoot;

  @NonNull
  public final TextView landCurrTimeTv;

  @NonNull
  public final TextView landDeviceNameTv;

  @NonNull
  public final TextView landDurationTimeTv;

  @NonNull
  public final ImageView landPlayIv;

  @NonNull
  public final ImageView landPlaySoundIv;

  @NonNull
  public final ImageView landScreenShotBtn;

  @NonNull
  public final SeekBar landSeekBar;

  @NonNull
  public final FrameLayout landSpeedAnimLayout;

  @NonNull
  public final FrameLayout landSpeedLayout;

  @NonNull
  public final RecyclerView landSpeedRV;

  @NonNull
  public final TextView landSpeedTv;

  @NonNull
  public final ConstraintLayout landVideoTitleRoot;

  @NonNull
  public final ImageView playIv;

  @NonNull
  public final ImageView playSoundIv;

  /**
   * The only field with a player type. Like every other field, it is non-null once bind succeeds,
   * because bind throws before construction if the lookup returns null.
   */
  @NonNull
  public final MSPlayerView playerView;

  @NonNull
  public final ConstraintLayout porPopRoot;

  @NonNull
  public final ImageView saveCloseBtn;

  @NonNull
  public final ConstraintLayout saveSuccessLayout;

  @NonNull
  public final TextView saveTitleTv;

  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final ImageView switchScreenBtn;

  @NonNull
  public final PBVideoStatusView videoStatusView;

  @NonNull
  public final TextView viewBtn;

  /**
   * The constructor is private, so instances come only from bind. bind passes views that it has
   * already checked for null, in exactly this parameter order.
   */
  private HmPlayBackPlayerLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundImageView captureIv, @NonNull TextView currTimeTv,
      @NonNull TextView durationTimeTv, @NonNull ImageView eventIv, @NonNull ImageView landBackBtn,
      @NonNull ConstraintLayout landBottomControlRoot, @NonNull TextView landCurrTimeTv,
      @NonNull TextView landDeviceNameTv, @NonNull TextView landDurationTimeTv,
      @NonNull ImageView landPlayIv, @NonNull ImageView landPlaySoundIv,
      @NonNull ImageView landScreenShotBtn, @NonNull SeekBar landSeekBar,
      @NonNull FrameLayout landSpeedAnimLayout, @NonNull FrameLayout landSpeedLayout,
      @NonNull RecyclerView landSpeedRV, @NonNull TextView landSpeedTv,
      @NonNull ConstraintLayout landVideoTitleRoot, @NonNull ImageView playIv,
      @NonNull ImageView playSoundIv, @NonNull MSPlayerView playerView,
      @NonNull ConstraintLayout porPopRoot, @NonNull ImageView saveCloseBtn,
      @NonNull ConstraintLayout saveSuccessLayout, @NonNull TextView saveTitleTv,
      @NonNull SeekBar seekBar, @NonNull ImageView switchScreenBtn,
      @NonNull PBVideoStatusView videoStatusView, @NonNull TextView viewBtn) {
    this.rootView = rootView;
    this.captureIv = captureIv;
    this.currTimeTv = currTimeTv;
    this.durationTimeTv = durationTimeTv;
    this.eventIv = eventIv;
    this.landBackBtn = landBackBtn;
    this.landBottomControlRoot = landBottomControlRoot;
    this.landCurrTimeTv = landCurrTimeTv;
    this.landDeviceNameTv = landDeviceNameTv;
    this.landDurationTimeTv = landDurationTimeTv;
    this.landPlayIv = landPlayIv;
    this.landPlaySoundIv = landPlaySoundIv;
    this.landScreenShotBtn = landScreenShotBtn;
    this.landSeekBar = landSeekBar;
    this.landSpeedAnimLayout = landSpeedAnimLayout;
    this.landSpeedLayout = landSpeedLayout;
    this.landSpeedRV = landSpeedRV;
    this.landSpeedTv = landSpeedTv;
    this.landVideoTitleRoot = landVideoTitleRoot;
    this.playIv = playIv;
    this.playSoundIv = playSoundIv;
    this.playerView = playerView;
    this.porPopRoot = porPopRoot;
    this.saveCloseBtn = saveCloseBtn;
    this.saveSuccessLayout = saveSuccessLayout;
    this.saveTitleTv = saveTitleTv;
    this.seekBar = seekBar;
    this.switchScreenBtn = switchScreenBtn;
    this.videoStatusView = videoStatusView;
    this.viewBtn = viewBtn;
  }

  /**
   * Returns the same root view that was passed to bind. No lookup runs and nothing is inflated
   * here.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the root's layout parameters are not resolved against any
   * container. The caller must add the root to a parent itself.
   */
  @NonNull
  public static HmPlayBackPlayerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HmPlayBackPlayerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. With false, LayoutInflater returns the layout's own root
    // rather than the parent, which is the view bind needs. Attaching is then done separately
    // below.
    View root = inflater.inflate(R.layout.hm_play_back_player_layout, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it. When
    // it is false, a parent is used only to build the root's layout parameters.
    if (attachToParent) {
      parent.addView(root);
    }
    // The root goes through the same checks as a view the caller inflated and passed to bind
    // directly.
    return bind(root);
  }

  /**
   * rootView must be the root of this layout's hierarchy. The lookups search the views beneath it,
   * so a view from another layout, or a subtree of this one, fails at the first id it lacks.
   */
  @NonNull
  public static HmPlayBackPlayerLayoutBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out with its id and report it.
    int id;
    // The labeled block lets any failed lookup jump straight to the error path. id is set before
    // each lookup, so after a break it still holds the id that failed. For example, if captureIv
    // is found but currTimeTv is not, id equals R.id.currTimeTv and the exception names that
    // resource.
    missingId: {
      id = R.id.captureIv;
      // The generic lookup infers its type from the variable being assigned. A view with this id
      // but a different class fails here with a ClassCastException, not through the missing-view
      // path.
      RoundImageView captureIv = ViewBindings.findChildViewById(rootView, id);
      if (captureIv == null) {
        break missingId;
      }

      id = R.id.currTimeTv;
      TextView currTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (currTimeTv == null) {
        break missingId;
      }

      id = R.id.durationTimeTv;
      TextView durationTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (durationTimeTv == null) {
        break missingId;
      }

      id = R.id.eventIv;
      ImageView eventIv = ViewBindings.findChildViewById(rootView, id);
      if (eventIv == null) {
        break missingId;
      }

      id = R.id.landBackBtn;
      ImageView landBackBtn = ViewBindings.findChildViewById(rootView, id);
      if (landBackBtn == null) {
        break missingId;
      }

      // The container views are looked up like any other child. A container that is found does not
      // guarantee its children are found, so each child still gets its own check further down.
      id = R.id.landBottomControlRoot;
      ConstraintLayout landBottomControlRoot = ViewBindings.findChildViewById(rootView, id);
      if (landBottomControlRoot == null) {
        break missingId;
      }

      id = R.id.landCurrTimeTv;
      TextView landCurrTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (landCurrTimeTv == null) {
        break missingId;
      }

      id = R.id.landDeviceNameTv;
      TextView landDeviceNameTv = ViewBindings.findChildViewById(rootView, id);
      if (landDeviceNameTv == null) {
        break missingId;
      }

      id = R.id.landDurationTimeTv;
      TextView landDurationTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (landDurationTimeTv == null) {
        break missingId;
      }

      id = R.id.landPlayIv;
      ImageView landPlayIv = ViewBindings.findChildViewById(rootView, id);
      if (landPlayIv == null) {
        break missingId;
      }

      id = R.id.landPlaySoundIv;
      ImageView landPlaySoundIv = ViewBindings.findChildViewById(rootView, id);
      if (landPlaySoundIv == null) {
        break missingId;
      }

      id = R.id.landScreenShotBtn;
      ImageView landScreenShotBtn = ViewBindings.findChildViewById(rootView, id);
      if (landScreenShotBtn == null) {
        break missingId;
      }

      // landSeekBar and seekBar are separate required views. Both lookups must succeed, even if
      // only one of them is shown at a time.
      id = R.id.landSeekBar;
      SeekBar landSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (landSeekBar == null) {
        break missingId;
      }

      id = R.id.landSpeedAnimLayout;
      FrameLayout landSpeedAnimLayout = ViewBindings.findChildViewById(rootView, id);
      if (landSpeedAnimLayout == null) {
        break missingId;
      }

      id = R.id.landSpeedLayout;
      FrameLayout landSpeedLayout = ViewBindings.findChildViewById(rootView, id);
      if (landSpeedLayout == null) {
        break missingId;
      }

      id = R.id.landSpeedRV;
      RecyclerView landSpeedRV = ViewBindings.findChildViewById(rootView, id);
      if (landSpeedRV == null) {
        break missingId;
      }

      id = R.id.landSpeedTv;
      TextView landSpeedTv = ViewBindings.findChildViewById(rootView, id);
      if (landSpeedTv == null) {
        break missingId;
      }

      id = R.id.landVideoTitleRoot;
      ConstraintLayout landVideoTitleRoot = ViewBindings.findChildViewById(rootView, id);
      if (landVideoTitleRoot == null) {
        break missingId;
      }

      id = R.id.playIv;
      ImageView playIv = ViewBindings.findChildViewById(rootView, id);
      if (playIv == null) {
        break missingId;
      }

      id = R.id.playSoundIv;
      ImageView playSoundIv = ViewBindings.findChildViewById(rootView, id);
      if (playSoundIv == null) {
        break missingId;
      }

      // Lookups run in alphabetical order of field name, not layout order. Moving a view within
      // the layout file does not change which missing view is reported first.
      id = R.id.playerView;
      MSPlayerView playerView = ViewBindings.findChildViewById(rootView, id);
      if (playerView == null) {
        break missingId;
      }

      id = R.id.porPopRoot;
      ConstraintLayout porPopRoot = ViewBindings.findChildViewById(rootView, id);
      if (porPopRoot == null) {
        break missingId;
      }

      id = R.id.saveCloseBtn;
      ImageView saveCloseBtn = ViewBindings.findChildViewById(rootView, id);
      if (saveCloseBtn == null) {
        break missingId;
      }

      id = R.id.saveSuccessLayout;
      ConstraintLayout saveSuccessLayout = ViewBindings.findChildViewById(rootView, id);
      if (saveSuccessLayout == null) {
        break missingId;
      }

      id = R.id.saveTitleTv;
      TextView saveTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (saveTitleTv == null) {
        break missingId;
      }

      id = R.id.seekBar;
      SeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.switchScreenBtn;
      ImageView switchScreenBtn = ViewBindings.findChildViewById(rootView, id);
      if (switchScreenBtn == null) {
        break missingId;
      }

      // This is a custom view type like playerView. It has the same requirements: matching id,
      // matching class, and placement under rootView.
      id = R.id.videoStatusView;
      PBVideoStatusView videoStatusView = ViewBindings.findChildViewById(rootView, id);
      if (videoStatusView == null) {
        break missingId;
      }

      // This is the last check. Reaching the return below means every one of the 29 children was
      // found.
      id = R.id.viewBtn;
      TextView viewBtn = ViewBindings.findChildViewById(rootView, id);
      if (viewBtn == null) {
        break missingId;
      }

      // This is the only successful exit. The cast to ConstraintLayout relies on the layout's root
      // type, and the argument order must match the constructor's parameters, or views would be
      // stored in the wrong fields of the same type.
      return new HmPlayBackPlayerLayoutBinding((ConstraintLayout) rootView, captureIv, currTimeTv,
          durationTimeTv, eventIv, landBackBtn, landBottomControlRoot, landCurrTimeTv,
          landDeviceNameTv, landDurationTimeTv, landPlayIv, landPlaySoundIv, landScreenShotBtn,
          landSeekBar, landSpeedAnimLayout, landSpeedLayout, landSpeedRV, landSpeedTv,
          landVideoTitleRoot, playIv, playSoundIv, playerView, porPopRoot, saveCloseBtn,
          saveSuccessLayout, saveTitleTv, seekBar, switchScreenBtn, videoStatusView, viewBtn);
    }
    // Reached only by a break. getResourceName turns the numeric id into its full resource name,
    // so the message names the view instead of showing a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException with the resource name appended.
    // Callers get either a complete binding or this exception, never a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
