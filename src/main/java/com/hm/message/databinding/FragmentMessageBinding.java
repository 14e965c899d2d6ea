/*
 * Binds layout fragmentMessageLayoutId, combining plain child views with three nested bindings:
 * MessageCalendarBinding, MessageEmptyStateBinding and MessageNavigationBarBinding. bind finds
 * each included layout's root by ID and immediately delegates to that binding's own bind, so the
 * nested bindings are built while the outer lookups are still in progress. Only after all nine
 * lookups succeed is the outer binding constructed around the ConstraintLayout root.
 */
package com.hm.message.databinding;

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

import com.hm.message.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class FragmentMessageBinding implements ViewBinding {
  /**
   * Holds a nested binding created from the view found under messageCalendarViewId, not that view
   * itself.
   */
  @NonNull
  public final MessageCalendarBinding messageCalendarView;
  
  @NonNull
  public final MessageEmptyStateBinding messageEmptyRoot;
  
  @NonNull
  public final RecyclerView messageMotionDetectionRv;
  
  @NonNull
  public final MessageNavigationBarBinding messageToolbar;
  
  @NonNull
  public final ImageView msgSystemNoticeArrowIV;
  
  @NonNull
  public final ImageView msgSystemNoticeCloseIV;
  
  /**
   * A ConstraintLayout Group, which controls the visibility of the views it references as one
   * unit. It is a required lookup like any other child.
   */
  @NonNull
  public final Group msgSystemNoticeGroup;
  
  @NonNull
  public final TextView msgSystemNoticeTip;
  
  @NonNull
  public final SmartRefreshLayout refreshLayout;
  
  @NonNull
  private final ConstraintLayout rootView;
  
  private FragmentMessageBinding(@NonNull ConstraintLayout rootView, @NonNull MessageCalendarBinding messageCalendarView, @NonNull MessageEmptyStateBinding messageEmptyRoot, @NonNull RecyclerView messageMotionDetectionRv, @NonNull MessageNavigationBarBinding messageToolbar, @NonNull ImageView msgSystemNoticeArrowIV, @NonNull ImageView msgSystemNoticeCloseIV, @NonNull Group msgSystemNoticeGroup, @NonNull TextView msgSystemNoticeTip, @NonNull SmartRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.messageCalendarView = messageCalendarView;
    this.messageEmptyRoot = messageEmptyRoot;
    this.messageMotionDetectionRv = messageMotionDetectionRv;
    this.messageToolbar = messageToolbar;
    this.msgSystemNoticeArrowIV = msgSystemNoticeArrowIV;
    this.msgSystemNoticeCloseIV = msgSystemNoticeCloseIV;
    this.msgSystemNoticeGroup = msgSystemNoticeGroup;
    this.msgSystemNoticeTip = msgSystemNoticeTip;
    this.refreshLayout = refreshLayout;
  }
  
  @NonNull
  public static FragmentMessageBinding bind(@NonNull View view) {
    int id = R.id.messageCalendarViewId;
    // Looked up as a plain View because the included layout's own binding, not this class, handles
    // its concrete type and children.
    View calendarRoot = ViewBindings.findChildViewById(view, id);
    if (calendarRoot != null) {
      // Any exception from MessageCalendarBinding.bind propagates directly from this call and
      // aborts the remaining lookups.
      MessageCalendarBinding messageCalendarView = MessageCalendarBinding.bind(calendarRoot);
      id = R.id.messageEmptyRootId;
      View emptyRoot = ViewBindings.findChildViewById(view, id);
      if (emptyRoot != null) {
        MessageEmptyStateBinding messageEmptyRoot = MessageEmptyStateBinding.bind(emptyRoot);
        id = R.id.messageMotionDetectionRvId;
        RecyclerView messageMotionDetectionRv = ViewBindings.findChildViewById(view, id);
        if (messageMotionDetectionRv != null) {
          id = R.id.messageToolbarId;
          View toolbarRoot = ViewBindings.findChildViewById(view, id);
          if (toolbarRoot != null) {
            MessageNavigationBarBinding messageToolbar = MessageNavigationBarBinding.bind(toolbarRoot);
            id = R.id.msgSystemNoticeArrowIVId;
            ImageView msgSystemNoticeArrowIV = ViewBindings.findChildViewById(view, id);
            if (msgSystemNoticeArrowIV != null) {
              id = R.id.msgSystemNoticeCloseIVId;
              ImageView msgSystemNoticeCloseIV = ViewBindings.findChildViewById(view, id);
              if (msgSystemNoticeCloseIV != null) {
                id = R.id.msgSystemNoticeGroupId;
                Group msgSystemNoticeGroup = ViewBindings.findChildViewById(view, id);
                if (msgSystemNoticeGroup != null) {
                  id = R.id.msgSystemNoticeTipId;
                  TextView msgSystemNoticeTip = ViewBindings.findChildViewById(view, id);
                  if (msgSystemNoticeTip != null) {
                    id = R.id.refreshLayoutId;
                    // SmartRefreshLayout is the last lookup. For example, if every earlier view is
                    // found but this one is missing, id holds refreshLayoutId and the thrown
                    // message names that resource.
                    SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(view, id);
                    if (refreshLayout != null)
                      return new FragmentMessageBinding((ConstraintLayout) view, messageCalendarView, messageEmptyRoot, messageMotionDetectionRv, messageToolbar, msgSystemNoticeArrowIV, msgSystemNoticeCloseIV, msgSystemNoticeGroup, msgSystemNoticeTip, refreshLayout); 
                  } 
                } 
              } 
            } 
          } 
        } 
      } 
    } 
    // Reached when any of the nine null checks fails. Exceptions thrown inside the three nested
    // bind calls never arrive here, because they propagate from those calls.
    String resourceName = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
  
  @NonNull
  public static FragmentMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }
  
  /**
   * Inflates with attachToRoot false, then adds the root to parent itself when asked; parent must
   * be non-null in that case.
   */
  @NonNull
  public static FragmentMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragmentMessageLayoutId, parent, false);
    if (attachToParent)
      parent.addView(root); 
    return bind(root);
  }
  
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return this.rootView;
  }
}
