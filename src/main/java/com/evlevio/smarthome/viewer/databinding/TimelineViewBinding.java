/*
 * Holds typed references to the views of the timeline_view layout so that calling code can reach
 * them without doing its own id lookups. Either inflate overload inflates the layout and passes
 * the root to bind. bind resolves each id in turn, wraps six included sub-layouts in their own
 * binding classes, and hands everything to the private constructor. The finished object only
 * stores references, and the views stay owned by the view hierarchy. A missing id stops
 * construction with an exception that names the first id not found.
 */
package com.evlevio.smarthome.viewer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evlevio.smarthome.viewer.R;
import com.evlevio.smarthome.viewer.api.ui.HMMediaRenderView;
import com.evlevio.smarthome.viewer.ui.timeline.CustomImageView;
import com.evlevio.smarthome.viewer.ui.timeline.DownloadView;
import com.evlevio.smarthome.viewer.ui.timeline.TimeLineView;

/**
 * Implements ViewBinding so that getRoot exposes the inflated root. Every field is final and set
 * once in the constructor, so an instance keeps pointing at the views found when bind ran and does
 * not follow views that are added or replaced later.
 */
public final class TimelineViewBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot. It is private, yet the same object is also
   * public as llContainer.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Like downloadView, hmMediaRenderView and timeLineView, this is typed as a class from this app
   * rather than a framework widget. The layout must therefore place that class, or a subclass, at
   * this id.
   */
  @NonNull
  public final CustomImageView alarmImageIv;

  @NonNull
  public final ImageView backIv;

  @NonNull
  public final RelativeLayout backRl;

  @NonNull
  public final ImageView bottomLineImage;

  @NonNull
  public final FrameLayout calendarFl;

  /**
   * Binding for the included calendar sub-layout. Its own fields sit under the view found at
   * R.id.calendarLayout, not directly under the outer root.
   */
  @NonNull
  public final MessageCalendarLayoutBinding calendarLayout;

  @NonNull
  public final TextView cancelDownload;

  @NonNull
  public final LinearLayout controlVideoLl;

  @NonNull
  public final TextView currentDayTv;

  @NonNull
  public final TextView currentTimeTv;

  @NonNull
  public final RelativeLayout detailContainerRl;

  @NonNull
  public final TextView downloadPrompt;

  @NonNull
  public final RelativeLayout downloadRl;

  @NonNull
  public final DownloadView downloadView;

  @NonNull
  public final ImageView eventFilterIv;

  @NonNull
  public final RelativeLayout eventFilterMenu;

  /**
   * Nested binding for the event filter include, built from the view at R.id.eventFilterView
   * rather than from the outer root.
   */
  @NonNull
  public final EventFilterLayoutBinding eventFilterView;

  @NonNull
  public final RelativeLayout eventListViewRl;

  @NonNull
  public final RecyclerView eventRecyclerView;

  @NonNull
  public final ImageView filterIv;

  @NonNull
  public final ImageButton forwardImgBtn;

  @NonNull
  public final ImageView fullScreen;

  @NonNull
  public final HMMediaRenderView hmMediaRenderView;

  @NonNull
  public final ImageView ivCameraBg;

  /**
   * Typed as plain View, so any view class at R.id.line satisfies the lookup; the same holds for
   * line1.
   */
  @NonNull
  public final View line;

  @NonNull
  public final View line1;

  @NonNull
  public final ImageView lineImage;

  /**
   * Not looked up by id. bind stores the root view itself here, so llContainer and getRoot()
   * return the same RelativeLayout.
   */
  @NonNull
  public final RelativeLayout llContainer;

  @NonNull
  public final ImageView muteIv;

  /**
   * Nested binding wrapping the view at R.id.newSpeedSelectView; it is a separate object from
   * speedSelectView, which wraps a different include.
   */
  @NonNull
  public final NewSpeedSelectBinding newSpeedSelectView;

  @NonNull
  public final RelativeLayout noVideoRl;

  /**
   * Nested binding for the include at R.id.noneMessageView, created only after that view was found
   * non-null.
   */
  @NonNull
  public final NoneMessageViewBinding noneMessageView;

  @NonNull
  public final RelativeLayout playControlRl;

  @NonNull
  public final ImageButton playImgBtn;

  @NonNull
  public final RelativeLayout progressBarRl;

  @NonNull
  public final RelativeLayout relayoutCameraBg;

  @NonNull
  public final ImageButton replayImgBtn;

  @NonNull
  public final RecyclerView selectEventFilterList;

  @NonNull
  public final ImageView settingIv;

  @NonNull
  public final RelativeLayout settingRl;

  @NonNull
  public final TextView speedLoadingTv;

  /**
   * Nested binding for the include at R.id.speedPlaybackCacheLoading; speedLoadingTv above is a
   * plain TextView found directly under the root.
   */
  @NonNull
  public final SpeedPlaybackCacheLoadingLayoutBinding speedPlaybackCacheLoading;

  @NonNull
  public final SpeedSelectBinding speedSelectView;

  @NonNull
  public final TextView startDownload;

  @NonNull
  public final LinearLayout timeLine;

  @NonNull
  public final TimeLineView timeLineView;

  @NonNull
  public final FrameLayout timeLineViewContainer;

  @NonNull
  public final ImageView timelineDownload;

  @NonNull
  public final RelativeLayout timelineMenu;

  @NonNull
  public final ImageView timelineMenuIv;

  @NonNull
  public final TextView timelineSpeed;

  @NonNull
  public final TextView titleName;

  @NonNull
  public final TextView tvIcontip;

  @NonNull
  public final ImageView videoStatusIv;

  @NonNull
  public final ImageView zoomIv;

  /**
   * Private, so instances come only from bind, after every required view has been found. bind
   * passes the arguments by position in field order. Swapping two arguments of the same type, such
   * as two TextViews, would still compile but would wire the wrong views.
   */
  private TimelineViewBinding(@NonNull RelativeLayout rootView,
      @NonNull CustomImageView alarmImageIv, @NonNull ImageView backIv,
      @NonNull RelativeLayout backRl, @NonNull ImageView bottomLineImage,
      @NonNull FrameLayout calendarFl, @NonNull MessageCalendarLayoutBinding calendarLayout,
      @NonNull TextView cancelDownload, @NonNull LinearLayout controlVideoLl,
      @NonNull TextView currentDayTv, @NonNull TextView currentTimeTv,
      @NonNull RelativeLayout detailContainerRl, @NonNull TextView downloadPrompt,
      @NonNull RelativeLayout downloadRl, @NonNull DownloadView downloadView,
      @NonNull ImageView eventFilterIv, @NonNull RelativeLayout eventFilterMenu,
      @NonNull EventFilterLayoutBinding eventFilterView, @NonNull RelativeLayout eventListViewRl,
      @NonNull RecyclerView eventRecyclerView, @NonNull ImageView filterIv,
      @NonNull ImageButton forwardImgBtn, @NonNull ImageView fullScreen,
      @NonNull HMMediaRenderView hmMediaRenderView, @NonNull ImageView ivCameraBg, @NonNull View line,
      @NonNull View line1, @NonNull ImageView lineImage, @NonNull RelativeLayout llContainer,
      @NonNull ImageView muteIv, @NonNull NewSpeedSelectBinding newSpeedSelectView,
      @NonNull RelativeLayout noVideoRl, @NonNull NoneMessageViewBinding noneMessageView,
      @NonNull RelativeLayout playControlRl, @NonNull ImageButton playImgBtn,
      @NonNull RelativeLayout progressBarRl, @NonNull RelativeLayout relayoutCameraBg,
      @NonNull ImageButton replayImgBtn, @NonNull RecyclerView selectEventFilterList,
      @NonNull ImageView settingIv, @NonNull RelativeLayout settingRl,
      @NonNull TextView speedLoadingTv,
      @NonNull SpeedPlaybackCacheLoadingLayoutBinding speedPlaybackCacheLoading,
      @NonNull SpeedSelectBinding speedSelectView, @NonNull TextView startDownload,
      @NonNull LinearLayout timeLine, @NonNull TimeLineView timeLineView,
      @NonNull FrameLayout timeLineViewContainer, @NonNull ImageView timelineDownload,
      @NonNull RelativeLayout timelineMenu, @NonNull ImageView timelineMenuIv,
      @NonNull TextView timelineSpeed, @NonNull TextView titleName, @NonNull TextView tvIcontip,
      @NonNull ImageView videoStatusIv, @NonNull ImageView zoomIv) {
    this.rootView = rootView;
    this.alarmImageIv = alarmImageIv;
    this.backIv = backIv;
    this.backRl = backRl;
    this.bottomLineImage = bottomLineImage;
    this.calendarFl = calendarFl;
    this.calendarLayout = calendarLayout;
    this.cancelDownload = cancelDownload;
    this.controlVideoLl = controlVideoLl;
    this.currentDayTv = currentDayTv;
    this.currentTimeTv = currentTimeTv;
    this.detailContainerRl = detailContainerRl;
    this.downloadPrompt = downloadPrompt;
    this.downloadRl = downloadRl;
    this.downloadView = downloadView;
    this.eventFilterIv = eventFilterIv;
    this.eventFilterMenu = eventFilterMenu;
    this.eventFilterView = eventFilterView;
    this.eventListViewRl = eventListViewRl;
    this.eventRecyclerView = eventRecyclerView;
    this.filterIv = filterIv;
    this.forwardImgBtn = forwardImgBtn;
    this.fullScreen = fullScreen;
    this.hmMediaRenderView = hmMediaRenderView;
    this.ivCameraBg = ivCameraBg;
    this.line = line;
    this.line1 = line1;
    this.lineImage = lineImage;
    this.llContainer = llContainer;
    this.muteIv = muteIv;
    this.newSpeedSelectView = newSpeedSelectView;
    this.noVideoRl = noVideoRl;
    this.noneMessageView = noneMessageView;
    this.playControlRl = playControlRl;
    this.playImgBtn = playImgBtn;
    this.progressBarRl = progressBarRl;
    this.relayoutCameraBg = relayoutCameraBg;
    this.replayImgBtn = replayImgBtn;
    this.selectEventFilterList = selectEventFilterList;
    this.settingIv = settingIv;
    this.settingRl = settingRl;
    this.speedLoadingTv = speedLoadingTv;
    this.speedPlaybackCacheLoading = speedPlaybackCacheLoading;
    this.speedSelectView = speedSelectView;
    this.startDownload = startDownload;
    this.timeLine = timeLine;
    this.timeLineView = timeLineView;
    this.timeLineViewContainer = timeLineViewContainer;
    this.timelineDownload = timelineDownload;
    this.timelineMenu = timelineMenu;
    this.timelineMenuIv = timelineMenuIv;
    this.timelineSpeed = timelineSpeed;
    this.titleName = titleName;
    this.tvIcontip = tvIcontip;
    this.videoStatusIv = videoStatusIv;
    this.zoomIv = zoomIv;
  }

  /**
   * Returns the RelativeLayout the binding was built from. After the one-argument inflate this
   * view has no parent, and the caller must attach it or set it as content.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached. It behaves the same as inflate(inflater, null, false).
   */
  @NonNull
  public static TimelineViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null because addView is called on it. When it
   * is false, parent is still passed to the inflater, but the root is left unattached.
   */
  @NonNull
  public static TimelineViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false and attaches separately below, which splits inflating from attaching.
    // The root is inflated first and then added as the last child of parent.
    View root = inflater.inflate(R.layout.timeline_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attaching, and its lookups all start from root, so they are the same
    // whether or not the root was added to parent.
    return bind(root);
  }

  /**
   * Works on any view already inflated from timeline_view, not only one made by inflate. The root
   * must be a RelativeLayout, since it is cast to that type, and every required id must be found
   * from it.
   */
  @NonNull
  public static TimelineViewBinding bind(@NonNull View rootView) {
    // Holds the id being looked up. It is written before every lookup, so when one fails, the code
    // after the block knows which id to report.
    int id;
    // Labeled block used as a forward jump. Any failed lookup breaks out, skipping the return, and
    // control falls through to the exception at the end. Only a run in which every lookup succeeds
    // reaches the constructor call.
    missingId: {
      id = R.id.alarmImageIv;
      // The generic lookup returns the declared variable type. A view with this id but an
      // incompatible class therefore fails with a ClassCastException on this assignment, not with
      // the missing-id exception.
      CustomImageView alarmImageIv = ViewBindings.findChildViewById(rootView, id);
      if (alarmImageIv == null) {
        break missingId;
      }

      id = R.id.backIv;
      ImageView backIv = ViewBindings.findChildViewById(rootView, id);
      if (backIv == null) {
        break missingId;
      }

      id = R.id.backRl;
      RelativeLayout backRl = ViewBindings.findChildViewById(rootView, id);
      if (backRl == null) {
        break missingId;
      }

      id = R.id.bottomLineImage;
      ImageView bottomLineImage = ViewBindings.findChildViewById(rootView, id);
      if (bottomLineImage == null) {
        break missingId;
      }

      id = R.id.calendarFl;
      FrameLayout calendarFl = ViewBindings.findChildViewById(rootView, id);
      if (calendarFl == null) {
        break missingId;
      }

      id = R.id.calendarLayout;
      // Included layouts are first fetched as plain View and wrapped afterwards. The null check
      // has to come before the nested bind, which would otherwise receive null.
      View calendarLayout = ViewBindings.findChildViewById(rootView, id);
      if (calendarLayout == null) {
        break missingId;
      }
      // This method checks only that the include's own root exists. Anything inside it is left to
      // MessageCalendarLayoutBinding.bind.
      MessageCalendarLayoutBinding binding_calendarLayout = MessageCalendarLayoutBinding.bind(calendarLayout);

      id = R.id.cancelDownload;
      TextView cancelDownload = ViewBindings.findChildViewById(rootView, id);
      if (cancelDownload == null) {
        break missingId;
      }

      id = R.id.controlVideoLl;
      LinearLayout controlVideoLl = ViewBindings.findChildViewById(rootView, id);
      if (controlVideoLl == null) {
        break missingId;
      }

      id = R.id.currentDayTv;
      TextView currentDayTv = ViewBindings.findChildViewById(rootView, id);
      if (currentDayTv == null) {
        break missingId;
      }

      id = R.id.currentTimeTv;
      TextView currentTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (currentTimeTv == null) {
        break missingId;
      }

      id = R.id.detailContainerRl;
      RelativeLayout detailContainerRl = ViewBindings.findChildViewById(rootView, id);
      if (detailContainerRl == null) {
        break missingId;
      }

      id = R.id.downloadPrompt;
      TextView downloadPrompt = ViewBindings.findChildViewById(rootView, id);
      if (downloadPrompt == null) {
        break missingId;
      }

      id = R.id.downloadRl;
      RelativeLayout downloadRl = ViewBindings.findChildViewById(rootView, id);
      if (downloadRl == null) {
        break missingId;
      }

      id = R.id.downloadView;
      DownloadView downloadView = ViewBindings.findChildViewById(rootView, id);
      if (downloadView == null) {
        break missingId;
      }

      id = R.id.eventFilterIv;
      ImageView eventFilterIv = ViewBindings.findChildViewById(rootView, id);
      if (eventFilterIv == null) {
        break missingId;
      }

      id = R.id.eventFilterMenu;
      RelativeLayout eventFilterMenu = ViewBindings.findChildViewById(rootView, id);
      if (eventFilterMenu == null) {
        break missingId;
      }

      id = R.id.eventFilterView;
      View eventFilterView = ViewBindings.findChildViewById(rootView, id);
      if (eventFilterView == null) {
        break missingId;
      }
      // Same two-step pattern: the view is found and null-checked, and only then is it wrapped by
      // EventFilterLayoutBinding.bind.
      EventFilterLayoutBinding binding_eventFilterView = EventFilterLayoutBinding.bind(eventFilterView);

      id = R.id.eventListViewRl;
      RelativeLayout eventListViewRl = ViewBindings.findChildViewById(rootView, id);
      if (eventListViewRl == null) {
        break missingId;
      }

      id = R.id.eventRecyclerView;
      RecyclerView eventRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (eventRecyclerView == null) {
        break missingId;
      }

      id = R.id.filterIv;
      ImageView filterIv = ViewBindings.findChildViewById(rootView, id);
      if (filterIv == null) {
        break missingId;
      }

      id = R.id.forwardImgBtn;
      ImageButton forwardImgBtn = ViewBindings.findChildViewById(rootView, id);
      if (forwardImgBtn == null) {
        break missingId;
      }

      id = R.id.fullScreen;
      ImageView fullScreen = ViewBindings.findChildViewById(rootView, id);
      if (fullScreen == null) {
        break missingId;
      }

      id = R.id.hmMediaRenderView;
      HMMediaRenderView hmMediaRenderView = ViewBindings.findChildViewById(rootView, id);
      if (hmMediaRenderView == null) {
        break missingId;
      }

      id = R.id.ivCameraBg;
      ImageView ivCameraBg = ViewBindings.findChildViewById(rootView, id);
      if (ivCameraBg == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.line1;
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.lineImage;
      ImageView lineImage = ViewBindings.findChildViewById(rootView, id);
      if (lineImage == null) {
        break missingId;
      }

      // No lookup and no null check, because the root itself serves as llContainer. If the root is
      // not a RelativeLayout, this cast throws a ClassCastException. That happens after the ids
      // above have been checked and before any id below is looked up.
      RelativeLayout llContainer = (RelativeLayout) rootView;

      id = R.id.muteIv;
      ImageView muteIv = ViewBindings.findChildViewById(rootView, id);
      if (muteIv == null) {
        break missingId;
      }

      id = R.id.newSpeedSelectView;
      View newSpeedSelectView = ViewBindings.findChildViewById(rootView, id);
      if (newSpeedSelectView == null) {
        break missingId;
      }
      // Wrapped only after the null check above. The resulting binding, not the raw view, is what
      // the constructor receives.
      NewSpeedSelectBinding binding_newSpeedSelectView = NewSpeedSelectBinding.bind(newSpeedSelectView);

      id = R.id.noVideoRl;
      RelativeLayout noVideoRl = ViewBindings.findChildViewById(rootView, id);
      if (noVideoRl == null) {
        break missingId;
      }

      id = R.id.noneMessageView;
      View noneMessageView = ViewBindings.findChildViewById(rootView, id);
      if (noneMessageView == null) {
        break missingId;
      }
      // Same pattern for the noneMessageView include: the raw View is found and checked, then
      // replaced by its binding for the constructor.
      NoneMessageViewBinding binding_noneMessageView = NoneMessageViewBinding.bind(noneMessageView);

      id = R.id.playControlRl;
      RelativeLayout playControlRl = ViewBindings.findChildViewById(rootView, id);
      if (playControlRl == null) {
        break missingId;
      }

      id = R.id.playImgBtn;
      ImageButton playImgBtn = ViewBindings.findChildViewById(rootView, id);
      if (playImgBtn == null) {
        break missingId;
      }

      id = R.id.progressBarRl;
      RelativeLayout progressBarRl = ViewBindings.findChildViewById(rootView, id);
      if (progressBarRl == null) {
        break missingId;
      }

      id = R.id.relayoutCameraBg;
      RelativeLayout relayoutCameraBg = ViewBindings.findChildViewById(rootView, id);
      if (relayoutCameraBg == null) {
        break missingId;
      }

      id = R.id.replayImgBtn;
      ImageButton replayImgBtn = ViewBindings.findChildViewById(rootView, id);
      if (replayImgBtn == null) {
        break missingId;
      }

      id = R.id.selectEventFilterList;
      RecyclerView selectEventFilterList = ViewBindings.findChildViewById(rootView, id);
      if (selectEventFilterList == null) {
        break missingId;
      }

      id = R.id.settingIv;
      ImageView settingIv = ViewBindings.findChildViewById(rootView, id);
      if (settingIv == null) {
        break missingId;
      }

      id = R.id.settingRl;
      RelativeLayout settingRl = ViewBindings.findChildViewById(rootView, id);
      if (settingRl == null) {
        break missingId;
      }

      id = R.id.speedLoadingTv;
      TextView speedLoadingTv = ViewBindings.findChildViewById(rootView, id);
      if (speedLoadingTv == null) {
        break missingId;
      }

      id = R.id.speedPlaybackCacheLoading;
      View speedPlaybackCacheLoading = ViewBindings.findChildViewById(rootView, id);
      if (speedPlaybackCacheLoading == null) {
        break missingId;
      }
      // The raw speedPlaybackCacheLoading view is not stored. Only its binding object reaches the
      // constructor.
      SpeedPlaybackCacheLoadingLayoutBinding binding_speedPlaybackCacheLoading = SpeedPlaybackCacheLoadingLayoutBinding.bind(speedPlaybackCacheLoading);

      id = R.id.speedSelectView;
      View speedSelectView = ViewBindings.findChildViewById(rootView, id);
      if (speedSelectView == null) {
        break missingId;
      }
      // Last of the six includes wrapped here. Every remaining lookup is a direct, typed view.
      SpeedSelectBinding binding_speedSelectView = SpeedSelectBinding.bind(speedSelectView);

      id = R.id.startDownload;
      TextView startDownload = ViewBindings.findChildViewById(rootView, id);
      if (startDownload == null) {
        break missingId;
      }

      id = R.id.timeLine;
      LinearLayout timeLine = ViewBindings.findChildViewById(rootView, id);
      if (timeLine == null) {
        break missingId;
      }

      id = R.id.timeLineView;
      TimeLineView timeLineView = ViewBindings.findChildViewById(rootView, id);
      if (timeLineView == null) {
        break missingId;
      }

      id = R.id.timeLineViewContainer;
      FrameLayout timeLineViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (timeLineViewContainer == null) {
        break missingId;
      }

      id = R.id.timelineDownload;
      ImageView timelineDownload = ViewBindings.findChildViewById(rootView, id);
      if (timelineDownload == null) {
        break missingId;
      }

      id = R.id.timelineMenu;
      RelativeLayout timelineMenu = ViewBindings.findChildViewById(rootView, id);
      if (timelineMenu == null) {
        break missingId;
      }

      id = R.id.timelineMenuIv;
      ImageView timelineMenuIv = ViewBindings.findChildViewById(rootView, id);
      if (timelineMenuIv == null) {
        break missingId;
      }

      id = R.id.timelineSpeed;
      TextView timelineSpeed = ViewBindings.findChildViewById(rootView, id);
      if (timelineSpeed == null) {
        break missingId;
      }

      id = R.id.titleName;
      TextView titleName = ViewBindings.findChildViewById(rootView, id);
      if (titleName == null) {
        break missingId;
      }

      id = R.id.tvIcontip;
      TextView tvIcontip = ViewBindings.findChildViewById(rootView, id);
      if (tvIcontip == null) {
        break missingId;
      }

      id = R.id.videoStatusIv;
      ImageView videoStatusIv = ViewBindings.findChildViewById(rootView, id);
      if (videoStatusIv == null) {
        break missingId;
      }

      id = R.id.zoomIv;
      ImageView zoomIv = ViewBindings.findChildViewById(rootView, id);
      if (zoomIv == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. Includes are passed as their binding_ locals
      // rather than as raw views. llContainer is passed alongside the cast root, so the same
      // object fills two argument slots.
      return new TimelineViewBinding((RelativeLayout) rootView, alarmImageIv, backIv, backRl,
          bottomLineImage, calendarFl, binding_calendarLayout, cancelDownload, controlVideoLl,
          currentDayTv, currentTimeTv, detailContainerRl, downloadPrompt, downloadRl, downloadView,
          eventFilterIv, eventFilterMenu, binding_eventFilterView, eventListViewRl,
          eventRecyclerView, filterIv, forwardImgBtn, fullScreen, hmMediaRenderView, ivCameraBg,
          line, line1, lineImage, llContainer, muteIv, binding_newSpeedSelectView, noVideoRl,
          binding_noneMessageView, playControlRl, playImgBtn, progressBarRl, relayoutCameraBg,
          replayImgBtn, selectEventFilterList, settingIv, settingRl, speedLoadingTv,
          binding_speedPlaybackCacheLoading, binding_speedSelectView, startDownload, timeLine,
          timeLineView, timeLineViewContainer, timelineDownload, timelineMenu, timelineMenuIv,
          timelineSpeed, titleName, tvIcontip, videoStatusIv, zoomIv);
    }
    // id still holds the last value written, which is the id that failed. getResourceName turns it
    // into a readable name in package:type/entry form. Example: if alarmImageIv and backIv are
    // found but backRl is not, id equals R.id.backRl and the message names backRl.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException and not caught in this class, so both inflate overloads
    // pass it on. With attachToParent true, the root has already been added to parent by the time
    // this is thrown.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
