/*
 * Binds the playback template layout to typed fields so callers can reach its 37 child views
 * without calling findViewById themselves. A caller either inflates the layout through one of the
 * two inflate methods, which hand the new root to bind, or passes an already inflated root
 * straight to bind. bind looks each child up by resource id in a fixed order, gives up at the
 * first one not found and throws with that id's resource name. Only when every lookup succeeds
 * does it build the instance, whose fields then stay fixed and non-null for its lifetime.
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
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hm.ext.playback.ui.HorTimeLineRoot;
import com.hm.ext.playback.ui.PBBottomBarItemView;
import com.hm.ext.playback.ui.PBBottomStatusView;
import com.hm.ext.playback.ui.PBPlayerView;
import com.hm.sdk.playback.R;

/**
 * Holds the views found by one bind call; there is no way to rebind an instance, so a fresh root
 * needs a fresh binding.
 */
public final class HmPlayBackTemplateViewBinding implements ViewBinding {
  /**
   * The view passed to bind, stored after a cast to ConstraintLayout; getRoot returns this same
   * instance, so it is what a caller adds to a container or sets as content.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Like every public field here, set once from a lookup that had to succeed in bind, so callers
   * can use it without a null check; it is whatever view carries R.id.bottomBarLayout below the
   * root.
   */
  @NonNull
  public final ConstraintLayout bottomBarLayout;

  @NonNull
  public final View bottomBarLine;

  @NonNull
  public final PBBottomStatusView bottomStatusView;

  @NonNull
  public final TextView calendarDateTv;

  @NonNull
  public final View calendarEnd;

  /**
   * A ConstraintLayout Group draws nothing itself; it applies its visibility and elevation to the
   * views whose ids it references in the layout, so changing this field's visibility changes all
   * of them at once.
   */
  @NonNull
  public final Group calendarGroup;

  @NonNull
  public final ImageView calendarIcon;

  @NonNull
  public final View calendarRoot;

  @NonNull
  public final ImageView calendarUnfoldIv;

  @NonNull
  public final View cardSelectBg;

  @NonNull
  public final ImageView cardSelectIv;

  @NonNull
  public final PBBottomBarItemView changeModeItem;

  /**
   * Another Group, so setting its visibility acts on the views it references in the layout rather
   * than on a view of its own.
   */
  @NonNull
  public final Group changeRecordTypeGroup;

  @NonNull
  public final View changeRoot;

  @NonNull
  public final View cloudSelectBg;

  @NonNull
  public final ImageView cloudSelectIv;

  /**
   * Also a Group; toggling it is how the views it references in the layout are shown or hidden
   * together.
   */
  @NonNull
  public final Group downloadBottomGroup;

  @NonNull
  public final TextView downloadCancelBtn;

  @NonNull
  public final TextView downloadConfirmBtn;

  @NonNull
  public final TextView downloadDescTv;

  @NonNull
  public final TextView downloadDurationTv;

  @NonNull
  public final PBBottomBarItemView downloadItem;

  @NonNull
  public final View downloadRoot;

  @NonNull
  public final ConstraintLayout eventEmptyFL;

  /**
   * Bound as a plain RecyclerView; nothing in this class gives it an adapter, so the caller
   * supplies one before any items can show.
   */
  @NonNull
  public final RecyclerView eventRV;

  @NonNull
  public final RecyclerView eventTypeRV;

  @NonNull
  public final View middleBarRoot;

  @NonNull
  public final ConstraintLayout middleRoot;

  @NonNull
  public final ConstraintLayout middleUILayout;

  @NonNull
  public final PBBottomBarItemView moreItem;

  @NonNull
  public final ImageView noMsgIv;

  @NonNull
  public final TextView noMsgTv;

  @NonNull
  public final PBPlayerView pbPlayerView;

  @NonNull
  public final PBBottomBarItemView screenShotItem;

  @NonNull
  public final PBBottomBarItemView speedItem;

  @NonNull
  public final HorTimeLineRoot timeLineRoot;

  @NonNull
  public final ConstraintLayout videoRenderRoot;

  /**
   * Private, so bind is the only way to build an instance, and bind calls it only after all 37
   * lookups returned non-null views.
   */
  private HmPlayBackTemplateViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bottomBarLayout, @NonNull View bottomBarLine,
      @NonNull PBBottomStatusView bottomStatusView, @NonNull TextView calendarDateTv,
      @NonNull View calendarEnd, @NonNull Group calendarGroup, @NonNull ImageView calendarIcon,
      @NonNull View calendarRoot, @NonNull ImageView calendarUnfoldIv, @NonNull View cardSelectBg,
      @NonNull ImageView cardSelectIv, @NonNull PBBottomBarItemView changeModeItem,
      @NonNull Group changeRecordTypeGroup, @NonNull View changeRoot, @NonNull View cloudSelectBg,
      @NonNull ImageView cloudSelectIv, @NonNull Group downloadBottomGroup,
      @NonNull TextView downloadCancelBtn, @NonNull TextView downloadConfirmBtn,
      @NonNull TextView downloadDescTv, @NonNull TextView downloadDurationTv,
      @NonNull PBBottomBarItemView downloadItem, @NonNull View downloadRoot,
      @NonNull ConstraintLayout eventEmptyFL, @NonNull RecyclerView eventRV,
      @NonNull RecyclerView eventTypeRV, @NonNull View middleBarRoot,
      @NonNull ConstraintLayout middleRoot, @NonNull ConstraintLayout middleUILayout,
      @NonNull PBBottomBarItemView moreItem, @NonNull ImageView noMsgIv,
      @NonNull TextView noMsgTv, @NonNull PBPlayerView pbPlayerView,
      @NonNull PBBottomBarItemView screenShotItem, @NonNull PBBottomBarItemView speedItem,
      @NonNull HorTimeLineRoot timeLineRoot, @NonNull ConstraintLayout videoRenderRoot) {
    this.rootView = rootView;
    this.bottomBarLayout = bottomBarLayout;
    this.bottomBarLine = bottomBarLine;
    this.bottomStatusView = bottomStatusView;
    this.calendarDateTv = calendarDateTv;
    this.calendarEnd = calendarEnd;
    this.calendarGroup = calendarGroup;
    this.calendarIcon = calendarIcon;
    this.calendarRoot = calendarRoot;
    this.calendarUnfoldIv = calendarUnfoldIv;
    this.cardSelectBg = cardSelectBg;
    this.cardSelectIv = cardSelectIv;
    this.changeModeItem = changeModeItem;
    this.changeRecordTypeGroup = changeRecordTypeGroup;
    this.changeRoot = changeRoot;
    this.cloudSelectBg = cloudSelectBg;
    this.cloudSelectIv = cloudSelectIv;
    this.downloadBottomGroup = downloadBottomGroup;
    this.downloadCancelBtn = downloadCancelBtn;
    this.downloadConfirmBtn = downloadConfirmBtn;
    this.downloadDescTv = downloadDescTv;
    this.downloadDurationTv = downloadDurationTv;
    this.downloadItem = downloadItem;
    this.downloadRoot = downloadRoot;
    this.eventEmptyFL = eventEmptyFL;
    this.eventRV = eventRV;
    this.eventTypeRV = eventTypeRV;
    this.middleBarRoot = middleBarRoot;
    this.middleRoot = middleRoot;
    this.middleUILayout = middleUILayout;
    this.moreItem = moreItem;
    this.noMsgIv = noMsgIv;
    this.noMsgTv = noMsgTv;
    this.pbPlayerView = pbPlayerView;
    this.screenShotItem = screenShotItem;
    this.speedItem = speedItem;
    this.timeLineRoot = timeLineRoot;
    this.videoRenderRoot = videoRenderRoot;
  }

  /**
   * Returns the root stored by the constructor, the same object that was handed to bind.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent, the root gets no layout params from a parent and is not attached; the
   * caller must add getRoot() to a container itself.
   */
  @NonNull
  public static HmPlayBackTemplateViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout and binds it; when attachToParent is true, parent must not be null, since
   * parent.addView is then called on it.
   */
  @NonNull
  public static HmPlayBackTemplateViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attaching with false lets the inflater build layout params from the
    // parent for the root's layout attributes, while the attach step is left to the explicit
    // addView below.
    View root = inflater.inflate(R.layout.hm_play_back_template_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any addView, so a missing child still throws even though the root has
    // already been attached to parent.
    return bind(root);
  }

  /**
   * Accepts any View, but the root must be a ConstraintLayout for the final cast to succeed, and
   * every required child must be present below it.
   */
  @NonNull
  public static HmPlayBackTemplateViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is not found.
    int id;
    // Lookups run in alphabetical order of id name, so the exception names the first missing id in
    // that order; for example, if bottomBarLayout is found but bottomBarLine is not, the block
    // exits with id set to R.id.bottomBarLine and no later lookup runs.
    missingId: {
      // Setting id before each lookup is what lets the code after the block report the right name:
      // on a break, id still holds the id that just failed.
      id = R.id.bottomBarLayout;
      // findChildViewById is generic, so the assignment carries an implicit cast; a view found
      // under this id but of another class throws ClassCastException here instead of the
      // missing-view message.
      ConstraintLayout bottomBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomBarLayout == null) {
        break missingId;
      }

      id = R.id.bottomBarLine;
      // Declared as plain View, so any view class under this id passes; only its presence is
      // checked.
      View bottomBarLine = ViewBindings.findChildViewById(rootView, id);
      if (bottomBarLine == null) {
        break missingId;
      }

      id = R.id.bottomStatusView;
      // The declared type is the custom class, so the layout's view under this id must be that
      // class or a subclass for the implicit cast to pass.
      PBBottomStatusView bottomStatusView = ViewBindings.findChildViewById(rootView, id);
      if (bottomStatusView == null) {
        break missingId;
      }

      id = R.id.calendarDateTv;
      TextView calendarDateTv = ViewBindings.findChildViewById(rootView, id);
      if (calendarDateTv == null) {
        break missingId;
      }

      id = R.id.calendarEnd;
      View calendarEnd = ViewBindings.findChildViewById(rootView, id);
      if (calendarEnd == null) {
        break missingId;
      }

      id = R.id.calendarGroup;
      // A Group is a View, so it is found by id like any other child even though it draws nothing.
      Group calendarGroup = ViewBindings.findChildViewById(rootView, id);
      if (calendarGroup == null) {
        break missingId;
      }

      id = R.id.calendarIcon;
      ImageView calendarIcon = ViewBindings.findChildViewById(rootView, id);
      if (calendarIcon == null) {
        break missingId;
      }

      id = R.id.calendarRoot;
      View calendarRoot = ViewBindings.findChildViewById(rootView, id);
      if (calendarRoot == null) {
        break missingId;
      }

      id = R.id.calendarUnfoldIv;
      ImageView calendarUnfoldIv = ViewBindings.findChildViewById(rootView, id);
      if (calendarUnfoldIv == null) {
        break missingId;
      }

      id = R.id.cardSelectBg;
      View cardSelectBg = ViewBindings.findChildViewById(rootView, id);
      if (cardSelectBg == null) {
        break missingId;
      }

      id = R.id.cardSelectIv;
      ImageView cardSelectIv = ViewBindings.findChildViewById(rootView, id);
      if (cardSelectIv == null) {
        break missingId;
      }

      id = R.id.changeModeItem;
      PBBottomBarItemView changeModeItem = ViewBindings.findChildViewById(rootView, id);
      if (changeModeItem == null) {
        break missingId;
      }

      id = R.id.changeRecordTypeGroup;
      Group changeRecordTypeGroup = ViewBindings.findChildViewById(rootView, id);
      if (changeRecordTypeGroup == null) {
        break missingId;
      }

      id = R.id.changeRoot;
      View changeRoot = ViewBindings.findChildViewById(rootView, id);
      if (changeRoot == null) {
        break missingId;
      }

      id = R.id.cloudSelectBg;
      View cloudSelectBg = ViewBindings.findChildViewById(rootView, id);
      if (cloudSelectBg == null) {
        break missingId;
      }

      id = R.id.cloudSelectIv;
      ImageView cloudSelectIv = ViewBindings.findChildViewById(rootView, id);
      if (cloudSelectIv == null) {
        break missingId;
      }

      id = R.id.downloadBottomGroup;
      Group downloadBottomGroup = ViewBindings.findChildViewById(rootView, id);
      if (downloadBottomGroup == null) {
        break missingId;
      }

      id = R.id.downloadCancelBtn;
      TextView downloadCancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (downloadCancelBtn == null) {
        break missingId;
      }

      id = R.id.downloadConfirmBtn;
      TextView downloadConfirmBtn = ViewBindings.findChildViewById(rootView, id);
      if (downloadConfirmBtn == null) {
        break missingId;
      }

      id = R.id.downloadDescTv;
      TextView downloadDescTv = ViewBindings.findChildViewById(rootView, id);
      if (downloadDescTv == null) {
        break missingId;
      }

      id = R.id.downloadDurationTv;
      TextView downloadDurationTv = ViewBindings.findChildViewById(rootView, id);
      if (downloadDurationTv == null) {
        break missingId;
      }

      id = R.id.downloadItem;
      PBBottomBarItemView downloadItem = ViewBindings.findChildViewById(rootView, id);
      if (downloadItem == null) {
        break missingId;
      }

      id = R.id.downloadRoot;
      View downloadRoot = ViewBindings.findChildViewById(rootView, id);
      if (downloadRoot == null) {
        break missingId;
      }

      id = R.id.eventEmptyFL;
      ConstraintLayout eventEmptyFL = ViewBindings.findChildViewById(rootView, id);
      if (eventEmptyFL == null) {
        break missingId;
      }

      id = R.id.eventRV;
      // Only the view's presence and class are checked here; no adapter or layout manager is
      // attached by bind.
      RecyclerView eventRV = ViewBindings.findChildViewById(rootView, id);
      if (eventRV == null) {
        break missingId;
      }

      id = R.id.eventTypeRV;
      RecyclerView eventTypeRV = ViewBindings.findChildViewById(rootView, id);
      if (eventTypeRV == null) {
        break missingId;
      }

      id = R.id.middleBarRoot;
      View middleBarRoot = ViewBindings.findChildViewById(rootView, id);
      if (middleBarRoot == null) {
        break missingId;
      }

      id = R.id.middleRoot;
      ConstraintLayout middleRoot = ViewBindings.findChildViewById(rootView, id);
      if (middleRoot == null) {
        break missingId;
      }

      id = R.id.middleUILayout;
      ConstraintLayout middleUILayout = ViewBindings.findChildViewById(rootView, id);
      if (middleUILayout == null) {
        break missingId;
      }

      id = R.id.moreItem;
      PBBottomBarItemView moreItem = ViewBindings.findChildViewById(rootView, id);
      if (moreItem == null) {
        break missingId;
      }

      id = R.id.noMsgIv;
      ImageView noMsgIv = ViewBindings.findChildViewById(rootView, id);
      if (noMsgIv == null) {
        break missingId;
      }

      id = R.id.noMsgTv;
      TextView noMsgTv = ViewBindings.findChildViewById(rootView, id);
      if (noMsgTv == null) {
        break missingId;
      }

      id = R.id.pbPlayerView;
      // The player view is found like every other child; bind does nothing to it beyond checking
      // that it exists and casting it.
      PBPlayerView pbPlayerView = ViewBindings.findChildViewById(rootView, id);
      if (pbPlayerView == null) {
        break missingId;
      }

      id = R.id.screenShotItem;
      PBBottomBarItemView screenShotItem = ViewBindings.findChildViewById(rootView, id);
      if (screenShotItem == null) {
        break missingId;
      }

      id = R.id.speedItem;
      PBBottomBarItemView speedItem = ViewBindings.findChildViewById(rootView, id);
      if (speedItem == null) {
        break missingId;
      }

      id = R.id.timeLineRoot;
      HorTimeLineRoot timeLineRoot = ViewBindings.findChildViewById(rootView, id);
      if (timeLineRoot == null) {
        break missingId;
      }

      id = R.id.videoRenderRoot;
      // The last lookup; getting past it means all 37 children were found, and the only remaining
      // failure is the root cast below.
      ConstraintLayout videoRenderRoot = ViewBindings.findChildViewById(rootView, id);
      if (videoRenderRoot == null) {
        break missingId;
      }

      // The root cast runs only here, after every child lookup; a root that is not a
      // ConstraintLayout throws ClassCastException at this point.
      return new HmPlayBackTemplateViewBinding((ConstraintLayout) rootView, bottomBarLayout,
          bottomBarLine, bottomStatusView, calendarDateTv, calendarEnd, calendarGroup, calendarIcon,
          calendarRoot, calendarUnfoldIv, cardSelectBg, cardSelectIv, changeModeItem,
          changeRecordTypeGroup, changeRoot, cloudSelectBg, cloudSelectIv, downloadBottomGroup,
          downloadCancelBtn, downloadConfirmBtn, downloadDescTv, downloadDurationTv, downloadItem,
          downloadRoot, eventEmptyFL, eventRV, eventTypeRV, middleBarRoot, middleRoot,
          middleUILayout, moreItem, noMsgIv, noMsgTv, pbPlayerView, screenShotItem, speedItem,
          timeLineRoot, videoRenderRoot);
    }
    // Reached only by a break, so the resource name is built only on failure; getResourceName
    // yields a string in package:type/entry form, ending in id/bottomBarLine in the example above.
    String missingId = rootView.getResources().getResourceName(id);
    // The lookup failure surfaces as NullPointerException carrying the resource name, so the
    // thrown message says which id to add to the layout.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
