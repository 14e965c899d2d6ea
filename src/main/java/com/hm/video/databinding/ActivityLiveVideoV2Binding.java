/*
 * Holds typed references to the views of the activityLiveVideoV2 layout so that callers can reach
 * them without looking each one up. A caller gets an instance from one of the two inflate methods,
 * which inflate the layout and pass its root to bind. A caller can also call bind directly on a
 * view tree it already has. bind looks up each required child by its R.id value and throws at the
 * first one that is absent. Otherwise it passes the root and every found view to the private
 * constructor, which stores them in final fields. After that the object only hands out the stored
 * references, so one instance stays tied to one inflated tree whose root must be a
 * ConstraintLayout.
 */
package com.hm.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.evlevio.smarthome.viewer.ui.RoundImageView;
import com.hm.mine.ui.VideoStatusView;
import com.hm.toolconfig.battery.BatteryView;
import com.hm.toolconfig.rocker.RockerView;
import com.hm.toolconfig.view.ScrollProgressIndicator;
import com.hm.video.R;

import androidx.viewbinding.ViewBindings;

public final class ActivityLiveVideoV2Binding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot and kept private so callers reach it only through
   * that method. bind casts the view it receives to this type, so a root of any other class fails
   * there with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found beneath the root under R.id.backBtnId and assigned once in the constructor. Like every
   * public view field here, it is non-null in practice because bind throws before constructing if
   * any lookup fails; the annotation itself checks nothing.
   */
  @NonNull
  public final ImageView backBtn;

  /**
   * Declared as the BatteryView class itself. The generic lookup in bind casts to this type on
   * assignment, so a view with this id but another class fails in bind with a ClassCastException
   * rather than being stored.
   */
  @NonNull
  public final BatteryView batteryView;

  /**
   * A RecyclerView shows no items until a caller gives it a layout manager and an adapter; this
   * binding only exposes the reference and sets neither.
   */
  @NonNull
  public final RecyclerView bottomControlExtRV;

  /**
   * One of several nested ConstraintLayout containers exposed here, alongside
   * landBottomControlRoot, landVideoTitleRoot, morePackLayout, porPopRoot, saveSuccessLayout,
   * videoLandZTopRoot and videoTitleRoot. None of them can be rootView itself, because the lookups
   * in bind search only beneath the root.
   */
  @NonNull
  public final ConstraintLayout bottomControlRoot;

  /**
   * Held as a plain View, so only View methods are reachable through this field; a caller that
   * needs a subclass must cast it and accept a ClassCastException if the layout uses another
   * class.
   */
  @NonNull
  public final View bottomControlRootView;

  /**
   * Typed as RoundImageView from another package, so the layout entry under captureIvId must be
   * that class or a subclass for bind to succeed.
   */
  @NonNull
  public final RoundImageView captureIv;

  @NonNull
  public final TextView deviceNameTv;

  @NonNull
  public final TextView exitPageTipTv;

  /**
   * A ConstraintLayout Group draws nothing itself; it applies its visibility and elevation to the
   * views it references in the layout, so changing this one field affects all of those views
   * together.
   */
  @NonNull
  public final Group fishWaterGroup;

  @NonNull
  public final View fullMaskView;

  /**
   * A separate view with its own id, distinct from backBtn. A change made through one field does
   * not reach the other, so code that wants both to match must update each.
   */
  @NonNull
  public final ImageView landBackBtn;

  @NonNull
  public final BatteryView landBatteryView;

  @NonNull
  public final ConstraintLayout landBottomControlRoot;

  @NonNull
  public final TextView landDeviceNameTv;

  @NonNull
  public final ImageView landPlaySoundIv;

  @NonNull
  public final ImageView landRecordVideoBtn;

  @NonNull
  public final ImageView landScreenModeIv;

  @NonNull
  public final ImageView landScreenShotBtn;

  /**
   * One of three FrameLayout fields, with landSwitchVideoStreamLayout and videoRenderRoot;
   * children a caller adds to a FrameLayout stack on top of each other in insertion order unless
   * their gravity says otherwise.
   */
  @NonNull
  public final FrameLayout landSwitchVideoStreamAnimLayout;

  @NonNull
  public final TextView landSwitchVideoStreamBtn;

  @NonNull
  public final FrameLayout landSwitchVideoStreamLayout;

  /**
   * Like bottomControlExtRV and morePackRV, this list needs its own adapter and layout manager;
   * the three RecyclerView fields are separate views and share nothing through this binding.
   */
  @NonNull
  public final RecyclerView landSwitchVideoStreamRV;

  @NonNull
  public final View landTalkBg;

  @NonNull
  public final ImageView landTalkBtn;

  @NonNull
  public final TextView landVideoRateTv;

  @NonNull
  public final ImageView landVideoRockerDown;

  @NonNull
  public final ImageView landVideoRockerLeft;

  @NonNull
  public final ImageView landVideoRockerRight;

  @NonNull
  public final ImageView landVideoRockerUp;

  /**
   * A RockerView kept next to the four ImageView fields named landVideoRockerUp, Down, Left and
   * Right. Those five are distinct views from videoRockerView and its four ImageView fields, so
   * state set on one set is not mirrored on the other.
   */
  @NonNull
  public final RockerView landVideoRockerView;

  @NonNull
  public final ConstraintLayout landVideoTitleRoot;

  @NonNull
  public final ImageView landWifiIv;

  /**
   * Group that controls the views it references; its own visibility wins over values set directly
   * on those views whenever the layout is updated, so toggling one member alone may be undone.
   */
  @NonNull
  public final Group lowPowerTipGroup;

  @NonNull
  public final ImageView lowPowerTipIv;

  @NonNull
  public final View lowPowerTipRoot;

  @NonNull
  public final TextView lowPowerTipTv;

  /**
   * Held as a plain View, while moreIv and moreTv are typed as ImageView and TextView. Click
   * listeners can be set here, but image or text calls need the typed fields.
   */
  @NonNull
  public final View moreBtn;

  @NonNull
  public final ImageView moreIv;

  @NonNull
  public final ConstraintLayout morePackLayout;

  /**
   * Another RecyclerView, distinct from morePackRvView, which is held only as a plain View.
   */
  @NonNull
  public final RecyclerView morePackRV;

  @NonNull
  public final View morePackRvView;

  @NonNull
  public final TextView moreTv;

  @NonNull
  public final View playBackBtn;

  @NonNull
  public final ImageView playBackIv;

  @NonNull
  public final TextView playBackTv;

  @NonNull
  public final View playSoundBtn;

  @NonNull
  public final ImageView playSoundIv;

  @NonNull
  public final TextView playSoundTv;

  @NonNull
  public final TextView porFullSwitchVideoStreamBtn;

  @NonNull
  public final ConstraintLayout porPopRoot;

  @NonNull
  public final TextView porScreenModeTv;

  /**
   * One of the Group fields here, with fishWaterGroup, lowPowerTipGroup and talkGroup; each
   * affects only the views its own layout entry references.
   */
  @NonNull
  public final Group recordTimeGroup;

  @NonNull
  public final View recordTimePoint;

  @NonNull
  public final View recordTimeRoot;

  @NonNull
  public final TextView recordTimeTv;

  @NonNull
  public final View recordVideoBtn;

  @NonNull
  public final ImageView recordVideoIv;

  @NonNull
  public final TextView recordVideoTv;

  /**
   * Plain View reference with no subclass type; only View methods such as click and visibility
   * calls are available without a cast.
   */
  @NonNull
  public final View renderClickV;

  @NonNull
  public final View rvScrollBar;

  @NonNull
  public final ImageView saveCloseBtn;

  @NonNull
  public final ConstraintLayout saveSuccessLayout;

  @NonNull
  public final TextView saveTitleTv;

  /**
   * Typed as ScrollProgressIndicator from the toolconfig package; it is a separate view from
   * rvScrollBar, which is held only as a plain View.
   */
  @NonNull
  public final ScrollProgressIndicator scrollProgressIndicator;

  @NonNull
  public final ImageView settingIv;

  @NonNull
  public final View subTitleLine;

  @NonNull
  public final ImageView switchScreenBtn;

  @NonNull
  public final TextView switchVideoStreamBtn;

  @NonNull
  public final View talkBg;

  @NonNull
  public final View talkBtn;

  @NonNull
  public final Group talkGroup;

  @NonNull
  public final ImageView talkIv;

  @NonNull
  public final ImageView timeAlbumIv;

  @NonNull
  public final ConstraintLayout videoLandZTopRoot;

  @NonNull
  public final TextView videoRateTv;

  /**
   * FrameLayout whose children come from the layout; any view a caller adds to it later becomes
   * part of the tree that getRoot returns.
   */
  @NonNull
  public final FrameLayout videoRenderRoot;

  @NonNull
  public final ImageView videoRockerDown;

  @NonNull
  public final ImageView videoRockerLeft;

  @NonNull
  public final ImageView videoRockerRight;

  @NonNull
  public final ImageView videoRockerUp;

  @NonNull
  public final RockerView videoRockerView;

  /**
   * Typed as VideoStatusView from the mine.ui package, so bind fails if the layout entry under
   * videoStatusViewId is another class.
   */
  @NonNull
  public final VideoStatusView videoStatusView;

  @NonNull
  public final ConstraintLayout videoTitleRoot;

  @NonNull
  public final TextView viewBtn;

  @NonNull
  public final TextView waterQualityTv;

  @NonNull
  public final TextView waterQualityValue;

  @NonNull
  public final TextView waterTemperatureTv;

  @NonNull
  public final TextView waterTemperatureValue;

  /**
   * Last field in the alphabetical order that the constructor parameters and the lookups in bind
   * also follow; a new field belongs in all three places in that same order.
   */
  @NonNull
  public final ImageView wifiIv;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   * Many parameters share a type, for example dozens of ImageView and TextView values, so two
   * swapped arguments would still compile and bind the wrong view to a field.
   */
  private ActivityLiveVideoV2Binding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backBtn, @NonNull BatteryView batteryView,
      @NonNull RecyclerView bottomControlExtRV, @NonNull ConstraintLayout bottomControlRoot,
      @NonNull View bottomControlRootView, @NonNull RoundImageView captureIv,
      @NonNull TextView deviceNameTv, @NonNull TextView exitPageTipTv, @NonNull Group fishWaterGroup,
      @NonNull View fullMaskView, @NonNull ImageView landBackBtn,
      @NonNull BatteryView landBatteryView, @NonNull ConstraintLayout landBottomControlRoot,
      @NonNull TextView landDeviceNameTv, @NonNull ImageView landPlaySoundIv,
      @NonNull ImageView landRecordVideoBtn, @NonNull ImageView landScreenModeIv,
      @NonNull ImageView landScreenShotBtn,
      @NonNull FrameLayout landSwitchVideoStreamAnimLayout,
      @NonNull TextView landSwitchVideoStreamBtn,
      @NonNull FrameLayout landSwitchVideoStreamLayout,
      @NonNull RecyclerView landSwitchVideoStreamRV, @NonNull View landTalkBg,
      @NonNull ImageView landTalkBtn, @NonNull TextView landVideoRateTv,
      @NonNull ImageView landVideoRockerDown, @NonNull ImageView landVideoRockerLeft,
      @NonNull ImageView landVideoRockerRight, @NonNull ImageView landVideoRockerUp,
      @NonNull RockerView landVideoRockerView,
      @NonNull ConstraintLayout landVideoTitleRoot, @NonNull ImageView landWifiIv,
      @NonNull Group lowPowerTipGroup, @NonNull ImageView lowPowerTipIv,
      @NonNull View lowPowerTipRoot, @NonNull TextView lowPowerTipTv, @NonNull View moreBtn,
      @NonNull ImageView moreIv, @NonNull ConstraintLayout morePackLayout,
      @NonNull RecyclerView morePackRV, @NonNull View morePackRvView, @NonNull TextView moreTv,
      @NonNull View playBackBtn, @NonNull ImageView playBackIv, @NonNull TextView playBackTv,
      @NonNull View playSoundBtn, @NonNull ImageView playSoundIv, @NonNull TextView playSoundTv,
      @NonNull TextView porFullSwitchVideoStreamBtn, @NonNull ConstraintLayout porPopRoot,
      @NonNull TextView porScreenModeTv, @NonNull Group recordTimeGroup,
      @NonNull View recordTimePoint, @NonNull View recordTimeRoot, @NonNull TextView recordTimeTv,
      @NonNull View recordVideoBtn, @NonNull ImageView recordVideoIv,
      @NonNull TextView recordVideoTv, @NonNull View renderClickV, @NonNull View rvScrollBar,
      @NonNull ImageView saveCloseBtn, @NonNull ConstraintLayout saveSuccessLayout,
      @NonNull TextView saveTitleTv, @NonNull ScrollProgressIndicator scrollProgressIndicator,
      @NonNull ImageView settingIv, @NonNull View subTitleLine, @NonNull ImageView switchScreenBtn,
      @NonNull TextView switchVideoStreamBtn, @NonNull View talkBg, @NonNull View talkBtn,
      @NonNull Group talkGroup, @NonNull ImageView talkIv, @NonNull ImageView timeAlbumIv,
      @NonNull ConstraintLayout videoLandZTopRoot, @NonNull TextView videoRateTv,
      @NonNull FrameLayout videoRenderRoot, @NonNull ImageView videoRockerDown,
      @NonNull ImageView videoRockerLeft, @NonNull ImageView videoRockerRight,
      @NonNull ImageView videoRockerUp, @NonNull RockerView videoRockerView,
      @NonNull VideoStatusView videoStatusView, @NonNull ConstraintLayout videoTitleRoot,
      @NonNull TextView viewBtn, @NonNull TextView waterQualityTv,
      @NonNull TextView waterQualityValue, @NonNull TextView waterTemperatureTv,
      @NonNull TextView waterTemperatureValue, @NonNull ImageView wifiIv) {
    // Plain assignments with no copying or checking; each field holds the same object that lives
    // in the view tree, so anything set through a field shows on screen.
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.batteryView = batteryView;
    this.bottomControlExtRV = bottomControlExtRV;
    this.bottomControlRoot = bottomControlRoot;
    this.bottomControlRootView = bottomControlRootView;
    this.captureIv = captureIv;
    this.deviceNameTv = deviceNameTv;
    this.exitPageTipTv = exitPageTipTv;
    this.fishWaterGroup = fishWaterGroup;
    this.fullMaskView = fullMaskView;
    this.landBackBtn = landBackBtn;
    this.landBatteryView = landBatteryView;
    this.landBottomControlRoot = landBottomControlRoot;
    this.landDeviceNameTv = landDeviceNameTv;
    this.landPlaySoundIv = landPlaySoundIv;
    this.landRecordVideoBtn = landRecordVideoBtn;
    this.landScreenModeIv = landScreenModeIv;
    this.landScreenShotBtn = landScreenShotBtn;
    this.landSwitchVideoStreamAnimLayout = landSwitchVideoStreamAnimLayout;
    this.landSwitchVideoStreamBtn = landSwitchVideoStreamBtn;
    this.landSwitchVideoStreamLayout = landSwitchVideoStreamLayout;
    this.landSwitchVideoStreamRV = landSwitchVideoStreamRV;
    this.landTalkBg = landTalkBg;
    this.landTalkBtn = landTalkBtn;
    this.landVideoRateTv = landVideoRateTv;
    this.landVideoRockerDown = landVideoRockerDown;
    this.landVideoRockerLeft = landVideoRockerLeft;
    this.landVideoRockerRight = landVideoRockerRight;
    this.landVideoRockerUp = landVideoRockerUp;
    this.landVideoRockerView = landVideoRockerView;
    this.landVideoTitleRoot = landVideoTitleRoot;
    this.landWifiIv = landWifiIv;
    this.lowPowerTipGroup = lowPowerTipGroup;
    this.lowPowerTipIv = lowPowerTipIv;
    this.lowPowerTipRoot = lowPowerTipRoot;
    this.lowPowerTipTv = lowPowerTipTv;
    this.moreBtn = moreBtn;
    this.moreIv = moreIv;
    this.morePackLayout = morePackLayout;
    this.morePackRV = morePackRV;
    this.morePackRvView = morePackRvView;
    this.moreTv = moreTv;
    this.playBackBtn = playBackBtn;
    this.playBackIv = playBackIv;
    this.playBackTv = playBackTv;
    this.playSoundBtn = playSoundBtn;
    this.playSoundIv = playSoundIv;
    this.playSoundTv = playSoundTv;
    this.porFullSwitchVideoStreamBtn = porFullSwitchVideoStreamBtn;
    this.porPopRoot = porPopRoot;
    this.porScreenModeTv = porScreenModeTv;
    this.recordTimeGroup = recordTimeGroup;
    this.recordTimePoint = recordTimePoint;
    this.recordTimeRoot = recordTimeRoot;
    this.recordTimeTv = recordTimeTv;
    this.recordVideoBtn = recordVideoBtn;
    this.recordVideoIv = recordVideoIv;
    this.recordVideoTv = recordVideoTv;
    this.renderClickV = renderClickV;
    this.rvScrollBar = rvScrollBar;
    this.saveCloseBtn = saveCloseBtn;
    this.saveSuccessLayout = saveSuccessLayout;
    this.saveTitleTv = saveTitleTv;
    this.scrollProgressIndicator = scrollProgressIndicator;
    this.settingIv = settingIv;
    this.subTitleLine = subTitleLine;
    this.switchScreenBtn = switchScreenBtn;
    this.switchVideoStreamBtn = switchVideoStreamBtn;
    this.talkBg = talkBg;
    this.talkBtn = talkBtn;
    this.talkGroup = talkGroup;
    this.talkIv = talkIv;
    this.timeAlbumIv = timeAlbumIv;
    this.videoLandZTopRoot = videoLandZTopRoot;
    this.videoRateTv = videoRateTv;
    this.videoRenderRoot = videoRenderRoot;
    this.videoRockerDown = videoRockerDown;
    this.videoRockerLeft = videoRockerLeft;
    this.videoRockerRight = videoRockerRight;
    this.videoRockerUp = videoRockerUp;
    this.videoRockerView = videoRockerView;
    this.videoStatusView = videoStatusView;
    this.videoTitleRoot = videoTitleRoot;
    this.viewBtn = viewBtn;
    this.waterQualityTv = waterQualityTv;
    this.waterQualityValue = waterQualityValue;
    this.waterTemperatureTv = waterTemperatureTv;
    this.waterTemperatureValue = waterTemperatureValue;
    this.wifiIv = wifiIv;
  }

  /**
   * Returns the same root object on every call. The override narrows the View return type of
   * ViewBinding to ConstraintLayout, so callers get the concrete type without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for a tree with no parent. With a null parent, LayoutInflater has no container from
   * which to build layout parameters for the root, so the root's own layout attributes take effect
   * only once the caller places it with parameters of its own.
   */
  @NonNull
  public static ActivityLiveVideoV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates, optionally attaches, then binds. If attachToParent is true while parent is null,
   * parent.addView throws a NullPointerException after the layout has already been inflated.
   */
  @NonNull
  public static ActivityLiveVideoV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false so that inflate returns the layout's own root, which bind needs; with
    // true, LayoutInflater would return parent instead. Passing parent even when not attaching
    // still lets it build layout parameters that suit the parent's type.
    View root = inflater.inflate(R.layout.activityLiveVideoV2, parent, false);
    if (attachToParent) {
      // Adding the root here rather than inside inflate keeps root pointing at the layout root.
      // addView uses the layout parameters that inflate built from parent.
      parent.addView(root);
    }
    // A missing child surfaces here as the exception thrown by bind, by which time the root may
    // already have been added to parent and stays there.
    return bind(root);
  }

  /**
   * Works on any tree built from a layout that has all these ids, whether inflated here or
   * elsewhere. ViewBindings.findChildViewById returns null when rootView is not a ViewGroup, so
   * such a root fails at the first lookup and the message names backBtnId. The cast of rootView
   * happens only after every lookup succeeds, so a root of the wrong ViewGroup class shows up as a
   * ClassCastException only when all children are present.
   */
  @NonNull
  public static ActivityLiveVideoV2Binding bind(@NonNull View rootView) {
    // Every view is required; the first one not found ends in the exception below.
    int id;
    // The labeled block lets any failed lookup jump past the constructor call with a single break.
    // id is written before each lookup, so on exit it holds the id that failed, and Java sees it
    // as definitely assigned for the code after the block.
    missingId: {
      // Lookups run in the same alphabetical order as the fields, which decides which id the
      // exception names when several are absent. Example: if both landWifiIvId and wifiIvId are
      // missing, the block breaks at landWifiIvId and wifiIvId is never checked.
      id = R.id.backBtnId;
      // The lookup visits rootView's direct children in index order and calls findViewById on
      // each, so a duplicated id resolves to the first match in that order. The generic result is
      // cast to ImageView on assignment, which throws for a view of another class instead of
      // yielding null.
      ImageView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.batteryViewId;
      BatteryView batteryView = ViewBindings.findChildViewById(rootView, id);
      if (batteryView == null) {
        break missingId;
      }

      id = R.id.bottomControlExtRVId;
      RecyclerView bottomControlExtRV = ViewBindings.findChildViewById(rootView, id);
      if (bottomControlExtRV == null) {
        break missingId;
      }

      id = R.id.bottomControlRootId;
      ConstraintLayout bottomControlRoot = ViewBindings.findChildViewById(rootView, id);
      if (bottomControlRoot == null) {
        break missingId;
      }

      id = R.id.bottomControlRootViewId;
      View bottomControlRootView = ViewBindings.findChildViewById(rootView, id);
      if (bottomControlRootView == null) {
        break missingId;
      }

      id = R.id.captureIvId;
      // The cast to RoundImageView happens on this assignment, so a plain ImageView under
      // captureIvId throws ClassCastException here, which the labeled block does not catch.
      RoundImageView captureIv = ViewBindings.findChildViewById(rootView, id);
      if (captureIv == null) {
        break missingId;
      }

      id = R.id.deviceNameTvId;
      TextView deviceNameTv = ViewBindings.findChildViewById(rootView, id);
      if (deviceNameTv == null) {
        break missingId;
      }

      id = R.id.exitPageTipTvId;
      TextView exitPageTipTv = ViewBindings.findChildViewById(rootView, id);
      if (exitPageTipTv == null) {
        break missingId;
      }

      id = R.id.fishWaterGroupId;
      // A Group is matched by id like any other view; it must be a child somewhere beneath the
      // root for the lookup to find it.
      Group fishWaterGroup = ViewBindings.findChildViewById(rootView, id);
      if (fishWaterGroup == null) {
        break missingId;
      }

      id = R.id.fullMaskViewId;
      View fullMaskView = ViewBindings.findChildViewById(rootView, id);
      if (fullMaskView == null) {
        break missingId;
      }

      id = R.id.landBackBtnId;
      ImageView landBackBtn = ViewBindings.findChildViewById(rootView, id);
      if (landBackBtn == null) {
        break missingId;
      }

      id = R.id.landBatteryViewId;
      BatteryView landBatteryView = ViewBindings.findChildViewById(rootView, id);
      if (landBatteryView == null) {
        break missingId;
      }

      id = R.id.landBottomControlRootId;
      ConstraintLayout landBottomControlRoot = ViewBindings.findChildViewById(rootView, id);
      if (landBottomControlRoot == null) {
        break missingId;
      }

      id = R.id.landDeviceNameTvId;
      TextView landDeviceNameTv = ViewBindings.findChildViewById(rootView, id);
      if (landDeviceNameTv == null) {
        break missingId;
      }

      id = R.id.landPlaySoundIvId;
      ImageView landPlaySoundIv = ViewBindings.findChildViewById(rootView, id);
      if (landPlaySoundIv == null) {
        break missingId;
      }

      id = R.id.landRecordVideoBtnId;
      ImageView landRecordVideoBtn = ViewBindings.findChildViewById(rootView, id);
      if (landRecordVideoBtn == null) {
        break missingId;
      }

      id = R.id.landScreenModeIvId;
      ImageView landScreenModeIv = ViewBindings.findChildViewById(rootView, id);
      if (landScreenModeIv == null) {
        break missingId;
      }

      id = R.id.landScreenShotBtnId;
      ImageView landScreenShotBtn = ViewBindings.findChildViewById(rootView, id);
      if (landScreenShotBtn == null) {
        break missingId;
      }

      id = R.id.landSwitchVideoStreamAnimLayoutId;
      // Long or short, every lookup follows the same three steps: set id, look up, break on null.
      // Skipping the id assignment in a new step would make a failure report the previous view's
      // id.
      FrameLayout landSwitchVideoStreamAnimLayout = ViewBindings.findChildViewById(rootView, id);
      if (landSwitchVideoStreamAnimLayout == null) {
        break missingId;
      }

      id = R.id.landSwitchVideoStreamBtnId;
      TextView landSwitchVideoStreamBtn = ViewBindings.findChildViewById(rootView, id);
      if (landSwitchVideoStreamBtn == null) {
        break missingId;
      }

      id = R.id.landSwitchVideoStreamLayoutId;
      FrameLayout landSwitchVideoStreamLayout = ViewBindings.findChildViewById(rootView, id);
      if (landSwitchVideoStreamLayout == null) {
        break missingId;
      }

      id = R.id.landSwitchVideoStreamRVId;
      RecyclerView landSwitchVideoStreamRV = ViewBindings.findChildViewById(rootView, id);
      if (landSwitchVideoStreamRV == null) {
        break missingId;
      }

      id = R.id.landTalkBgId;
      View landTalkBg = ViewBindings.findChildViewById(rootView, id);
      if (landTalkBg == null) {
        break missingId;
      }

      id = R.id.landTalkBtnId;
      ImageView landTalkBtn = ViewBindings.findChildViewById(rootView, id);
      if (landTalkBtn == null) {
        break missingId;
      }

      id = R.id.landVideoRateTvId;
      TextView landVideoRateTv = ViewBindings.findChildViewById(rootView, id);
      if (landVideoRateTv == null) {
        break missingId;
      }

      id = R.id.landVideoRockerDownId;
      ImageView landVideoRockerDown = ViewBindings.findChildViewById(rootView, id);
      if (landVideoRockerDown == null) {
        break missingId;
      }

      id = R.id.landVideoRockerLeftId;
      ImageView landVideoRockerLeft = ViewBindings.findChildViewById(rootView, id);
      if (landVideoRockerLeft == null) {
        break missingId;
      }

      id = R.id.landVideoRockerRightId;
      ImageView landVideoRockerRight = ViewBindings.findChildViewById(rootView, id);
      if (landVideoRockerRight == null) {
        break missingId;
      }

      id = R.id.landVideoRockerUpId;
      ImageView landVideoRockerUp = ViewBindings.findChildViewById(rootView, id);
      if (landVideoRockerUp == null) {
        break missingId;
      }

      id = R.id.landVideoRockerViewId;
      // A custom RockerView class must match on assignment just as the platform types do;
      // landVideoRockerView and videoRockerView are looked up separately, under different ids.
      RockerView landVideoRockerView = ViewBindings.findChildViewById(rootView, id);
      if (landVideoRockerView == null) {
        break missingId;
      }

      id = R.id.landVideoTitleRootId;
      ConstraintLayout landVideoTitleRoot = ViewBindings.findChildViewById(rootView, id);
      if (landVideoTitleRoot == null) {
        break missingId;
      }

      id = R.id.landWifiIvId;
      ImageView landWifiIv = ViewBindings.findChildViewById(rootView, id);
      if (landWifiIv == null) {
        break missingId;
      }

      id = R.id.lowPowerTipGroupId;
      Group lowPowerTipGroup = ViewBindings.findChildViewById(rootView, id);
      if (lowPowerTipGroup == null) {
        break missingId;
      }

      id = R.id.lowPowerTipIvId;
      ImageView lowPowerTipIv = ViewBindings.findChildViewById(rootView, id);
      if (lowPowerTipIv == null) {
        break missingId;
      }

      id = R.id.lowPowerTipRootId;
      View lowPowerTipRoot = ViewBindings.findChildViewById(rootView, id);
      if (lowPowerTipRoot == null) {
        break missingId;
      }

      id = R.id.lowPowerTipTvId;
      TextView lowPowerTipTv = ViewBindings.findChildViewById(rootView, id);
      if (lowPowerTipTv == null) {
        break missingId;
      }

      id = R.id.moreBtnId;
      View moreBtn = ViewBindings.findChildViewById(rootView, id);
      if (moreBtn == null) {
        break missingId;
      }

      id = R.id.moreIvId;
      ImageView moreIv = ViewBindings.findChildViewById(rootView, id);
      if (moreIv == null) {
        break missingId;
      }

      id = R.id.morePackLayoutId;
      ConstraintLayout morePackLayout = ViewBindings.findChildViewById(rootView, id);
      if (morePackLayout == null) {
        break missingId;
      }

      id = R.id.morePackRVId;
      RecyclerView morePackRV = ViewBindings.findChildViewById(rootView, id);
      if (morePackRV == null) {
        break missingId;
      }

      id = R.id.morePackRvViewId;
      // Held as a plain View, so any class under morePackRvViewId passes this step; only a null
      // result stops the bind.
      View morePackRvView = ViewBindings.findChildViewById(rootView, id);
      if (morePackRvView == null) {
        break missingId;
      }

      id = R.id.moreTvId;
      TextView moreTv = ViewBindings.findChildViewById(rootView, id);
      if (moreTv == null) {
        break missingId;
      }

      id = R.id.playBackBtnId;
      View playBackBtn = ViewBindings.findChildViewById(rootView, id);
      if (playBackBtn == null) {
        break missingId;
      }

      id = R.id.playBackIvId;
      ImageView playBackIv = ViewBindings.findChildViewById(rootView, id);
      if (playBackIv == null) {
        break missingId;
      }

      id = R.id.playBackTvId;
      TextView playBackTv = ViewBindings.findChildViewById(rootView, id);
      if (playBackTv == null) {
        break missingId;
      }

      id = R.id.playSoundBtnId;
      View playSoundBtn = ViewBindings.findChildViewById(rootView, id);
      if (playSoundBtn == null) {
        break missingId;
      }

      id = R.id.playSoundIvId;
      ImageView playSoundIv = ViewBindings.findChildViewById(rootView, id);
      if (playSoundIv == null) {
        break missingId;
      }

      id = R.id.playSoundTvId;
      TextView playSoundTv = ViewBindings.findChildViewById(rootView, id);
      if (playSoundTv == null) {
        break missingId;
      }

      id = R.id.porFullSwitchVideoStreamBtnId;
      TextView porFullSwitchVideoStreamBtn = ViewBindings.findChildViewById(rootView, id);
      if (porFullSwitchVideoStreamBtn == null) {
        break missingId;
      }

      id = R.id.porPopRootId;
      ConstraintLayout porPopRoot = ViewBindings.findChildViewById(rootView, id);
      if (porPopRoot == null) {
        break missingId;
      }

      id = R.id.porScreenModeTvId;
      TextView porScreenModeTv = ViewBindings.findChildViewById(rootView, id);
      if (porScreenModeTv == null) {
        break missingId;
      }

      id = R.id.recordTimeGroupId;
      Group recordTimeGroup = ViewBindings.findChildViewById(rootView, id);
      if (recordTimeGroup == null) {
        break missingId;
      }

      id = R.id.recordTimePointId;
      View recordTimePoint = ViewBindings.findChildViewById(rootView, id);
      if (recordTimePoint == null) {
        break missingId;
      }

      id = R.id.recordTimeRootId;
      View recordTimeRoot = ViewBindings.findChildViewById(rootView, id);
      if (recordTimeRoot == null) {
        break missingId;
      }

      id = R.id.recordTimeTvId;
      TextView recordTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (recordTimeTv == null) {
        break missingId;
      }

      id = R.id.recordVideoBtnId;
      View recordVideoBtn = ViewBindings.findChildViewById(rootView, id);
      if (recordVideoBtn == null) {
        break missingId;
      }

      id = R.id.recordVideoIvId;
      ImageView recordVideoIv = ViewBindings.findChildViewById(rootView, id);
      if (recordVideoIv == null) {
        break missingId;
      }

      id = R.id.recordVideoTvId;
      TextView recordVideoTv = ViewBindings.findChildViewById(rootView, id);
      if (recordVideoTv == null) {
        break missingId;
      }

      id = R.id.renderClickVId;
      View renderClickV = ViewBindings.findChildViewById(rootView, id);
      if (renderClickV == null) {
        break missingId;
      }

      id = R.id.rvScrollBarId;
      View rvScrollBar = ViewBindings.findChildViewById(rootView, id);
      if (rvScrollBar == null) {
        break missingId;
      }

      id = R.id.saveCloseBtnId;
      ImageView saveCloseBtn = ViewBindings.findChildViewById(rootView, id);
      if (saveCloseBtn == null) {
        break missingId;
      }

      id = R.id.saveSuccessLayoutId;
      ConstraintLayout saveSuccessLayout = ViewBindings.findChildViewById(rootView, id);
      if (saveSuccessLayout == null) {
        break missingId;
      }

      id = R.id.saveTitleTvId;
      TextView saveTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (saveTitleTv == null) {
        break missingId;
      }

      id = R.id.scrollProgressIndicatorId;
      // ScrollProgressIndicator is cast on assignment; a view of another class under
      // scrollProgressIndicatorId stops bind with ClassCastException, not the missing-view
      // message.
      ScrollProgressIndicator scrollProgressIndicator = ViewBindings.findChildViewById(rootView, id);
      if (scrollProgressIndicator == null) {
        break missingId;
      }

      id = R.id.settingIvId;
      ImageView settingIv = ViewBindings.findChildViewById(rootView, id);
      if (settingIv == null) {
        break missingId;
      }

      id = R.id.subTitleLineId;
      View subTitleLine = ViewBindings.findChildViewById(rootView, id);
      if (subTitleLine == null) {
        break missingId;
      }

      id = R.id.switchScreenBtnId;
      ImageView switchScreenBtn = ViewBindings.findChildViewById(rootView, id);
      if (switchScreenBtn == null) {
        break missingId;
      }

      id = R.id.switchVideoStreamBtnId;
      TextView switchVideoStreamBtn = ViewBindings.findChildViewById(rootView, id);
      if (switchVideoStreamBtn == null) {
        break missingId;
      }

      id = R.id.talkBgId;
      View talkBg = ViewBindings.findChildViewById(rootView, id);
      if (talkBg == null) {
        break missingId;
      }

      id = R.id.talkBtnId;
      View talkBtn = ViewBindings.findChildViewById(rootView, id);
      if (talkBtn == null) {
        break missingId;
      }

      id = R.id.talkGroupId;
      Group talkGroup = ViewBindings.findChildViewById(rootView, id);
      if (talkGroup == null) {
        break missingId;
      }

      id = R.id.talkIvId;
      ImageView talkIv = ViewBindings.findChildViewById(rootView, id);
      if (talkIv == null) {
        break missingId;
      }

      id = R.id.timeAlbumIvId;
      ImageView timeAlbumIv = ViewBindings.findChildViewById(rootView, id);
      if (timeAlbumIv == null) {
        break missingId;
      }

      id = R.id.videoLandZTopRootId;
      ConstraintLayout videoLandZTopRoot = ViewBindings.findChildViewById(rootView, id);
      if (videoLandZTopRoot == null) {
        break missingId;
      }

      id = R.id.videoRateTvId;
      TextView videoRateTv = ViewBindings.findChildViewById(rootView, id);
      if (videoRateTv == null) {
        break missingId;
      }

      id = R.id.videoRenderRootId;
      // The render container is required like every other view; a layout without videoRenderRootId
      // cannot produce a binding at all.
      FrameLayout videoRenderRoot = ViewBindings.findChildViewById(rootView, id);
      if (videoRenderRoot == null) {
        break missingId;
      }

      id = R.id.videoRockerDownId;
      ImageView videoRockerDown = ViewBindings.findChildViewById(rootView, id);
      if (videoRockerDown == null) {
        break missingId;
      }

      id = R.id.videoRockerLeftId;
      ImageView videoRockerLeft = ViewBindings.findChildViewById(rootView, id);
      if (videoRockerLeft == null) {
        break missingId;
      }

      id = R.id.videoRockerRightId;
      ImageView videoRockerRight = ViewBindings.findChildViewById(rootView, id);
      if (videoRockerRight == null) {
        break missingId;
      }

      id = R.id.videoRockerUpId;
      ImageView videoRockerUp = ViewBindings.findChildViewById(rootView, id);
      if (videoRockerUp == null) {
        break missingId;
      }

      id = R.id.videoRockerViewId;
      RockerView videoRockerView = ViewBindings.findChildViewById(rootView, id);
      if (videoRockerView == null) {
        break missingId;
      }

      id = R.id.videoStatusViewId;
      // VideoStatusView is cast on assignment like the other custom types.
      VideoStatusView videoStatusView = ViewBindings.findChildViewById(rootView, id);
      if (videoStatusView == null) {
        break missingId;
      }

      id = R.id.videoTitleRootId;
      ConstraintLayout videoTitleRoot = ViewBindings.findChildViewById(rootView, id);
      if (videoTitleRoot == null) {
        break missingId;
      }

      id = R.id.viewBtnId;
      TextView viewBtn = ViewBindings.findChildViewById(rootView, id);
      if (viewBtn == null) {
        break missingId;
      }

      id = R.id.waterQualityTvId;
      TextView waterQualityTv = ViewBindings.findChildViewById(rootView, id);
      if (waterQualityTv == null) {
        break missingId;
      }

      id = R.id.waterQualityValueId;
      TextView waterQualityValue = ViewBindings.findChildViewById(rootView, id);
      if (waterQualityValue == null) {
        break missingId;
      }

      id = R.id.waterTemperatureTvId;
      TextView waterTemperatureTv = ViewBindings.findChildViewById(rootView, id);
      if (waterTemperatureTv == null) {
        break missingId;
      }

      id = R.id.waterTemperatureValueId;
      TextView waterTemperatureValue = ViewBindings.findChildViewById(rootView, id);
      if (waterTemperatureValue == null) {
        break missingId;
      }

      id = R.id.wifiIvId;
      // Last lookup; reaching the return below means all views were found under their ids.
      ImageView wifiIv = ViewBindings.findChildViewById(rootView, id);
      if (wifiIv == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The cast to ConstraintLayout is the final check,
      // and the argument order must match the constructor exactly, since a swap between same-typed
      // views compiles without complaint.
      return new ActivityLiveVideoV2Binding((ConstraintLayout) rootView, backBtn, batteryView,
          bottomControlExtRV, bottomControlRoot, bottomControlRootView, captureIv, deviceNameTv,
          exitPageTipTv, fishWaterGroup, fullMaskView, landBackBtn, landBatteryView,
          landBottomControlRoot, landDeviceNameTv, landPlaySoundIv, landRecordVideoBtn,
          landScreenModeIv, landScreenShotBtn, landSwitchVideoStreamAnimLayout,
          landSwitchVideoStreamBtn, landSwitchVideoStreamLayout, landSwitchVideoStreamRV,
          landTalkBg, landTalkBtn, landVideoRateTv, landVideoRockerDown, landVideoRockerLeft,
          landVideoRockerRight, landVideoRockerUp, landVideoRockerView, landVideoTitleRoot,
          landWifiIv, lowPowerTipGroup, lowPowerTipIv, lowPowerTipRoot, lowPowerTipTv, moreBtn,
          moreIv, morePackLayout, morePackRV, morePackRvView, moreTv, playBackBtn, playBackIv,
          playBackTv, playSoundBtn, playSoundIv, playSoundTv, porFullSwitchVideoStreamBtn,
          porPopRoot, porScreenModeTv, recordTimeGroup, recordTimePoint, recordTimeRoot,
          recordTimeTv, recordVideoBtn, recordVideoIv, recordVideoTv, renderClickV, rvScrollBar,
          saveCloseBtn, saveSuccessLayout, saveTitleTv, scrollProgressIndicator, settingIv,
          subTitleLine, switchScreenBtn, switchVideoStreamBtn, talkBg, talkBtn, talkGroup, talkIv,
          timeAlbumIv, videoLandZTopRoot, videoRateTv, videoRenderRoot, videoRockerDown,
          videoRockerLeft, videoRockerRight, videoRockerUp, videoRockerView, videoStatusView,
          videoTitleRoot, viewBtn, waterQualityTv, waterQualityValue, waterTemperatureTv,
          waterTemperatureValue, wifiIv);
    }
    // Runs only after a break. getResourceName turns the integer id into its package:type/name
    // form, resolved through the resources of rootView's context, so the message names the id
    // instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception type is NullPointerException even though nothing was dereferenced. Callers
    // wrapping inflate or bind can tell this case apart from other null errors only by its message
    // text.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
