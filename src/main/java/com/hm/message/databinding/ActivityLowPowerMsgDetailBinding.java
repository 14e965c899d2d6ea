/*
 * Binds the five child views of layout activityLowPowerMsgDetailLayoutId, whose root must be a
 * ConstraintLayout. inflate inflates that layout and hands the root to bind. bind resolves
 * deleteBtn, eventDetectTv, eventTimeTv, eventTypeIv and titleBar in that order, and it constructs
 * the binding only after all five are found, so the final public fields are set exactly once.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hm.message.R;
import com.hm.toolconfig.button.MineButton;
import com.hm.toolconfig.navigationBar.CustomTitleBar;

public final class ActivityLowPowerMsgDetailBinding implements ViewBinding {
  @NonNull
  public final MineButton deleteBtn;
  
  @NonNull
  public final TextView eventDetectTv;
  
  @NonNull
  public final TextView eventTimeTv;
  
  @NonNull
  public final ImageView eventTypeIv;
  
  @NonNull
  private final ConstraintLayout rootView;
  
  @NonNull
  public final CustomTitleBar titleBar;
  
  private ActivityLowPowerMsgDetailBinding(@NonNull ConstraintLayout rootView, @NonNull MineButton deleteBtn, @NonNull TextView eventDetectTv, @NonNull TextView eventTimeTv, @NonNull ImageView eventTypeIv, @NonNull CustomTitleBar titleBar) {
    this.rootView = rootView;
    this.deleteBtn = deleteBtn;
    this.eventDetectTv = eventDetectTv;
    this.eventTimeTv = eventTimeTv;
    this.eventTypeIv = eventTypeIv;
    this.titleBar = titleBar;
  }
  
  /**
   * Each step reassigns id before its lookup, so a failure reports the ID that failed. For
   * example, if deleteBtn and eventDetectTv are found but eventTimeTv is not, the message names
   * eventTimeTvId's resource, and titleBar is never searched.
   */
  @NonNull
  public static ActivityLowPowerMsgDetailBinding bind(@NonNull View view) {
    int id = R.id.deleteBtnId;
    MineButton deleteBtn = ViewBindings.findChildViewById(view, id);
    if (deleteBtn != null) {
      id = R.id.eventDetectTvId;
      TextView eventDetectTv = ViewBindings.findChildViewById(view, id);
      if (eventDetectTv != null) {
        id = R.id.eventTimeTvId;
        TextView eventTimeTv = ViewBindings.findChildViewById(view, id);
        if (eventTimeTv != null) {
          id = R.id.eventTypeIvId;
          ImageView eventTypeIv = ViewBindings.findChildViewById(view, id);
          if (eventTypeIv != null) {
            id = R.id.titleBarId;
            CustomTitleBar titleBar = ViewBindings.findChildViewById(view, id);
            if (titleBar != null)
              return new ActivityLowPowerMsgDetailBinding((ConstraintLayout) view, deleteBtn, eventDetectTv, eventTimeTv, eventTypeIv, titleBar); 
          } 
        } 
      } 
    } 
    // getResourceName turns the integer ID into a readable resource name for the exception
    // message.
    String resourceName = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
  
  @NonNull
  public static ActivityLowPowerMsgDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }
  
  /**
   * The inflater gets parent only for layout params, with attachToRoot false; attaching happens
   * here through addView. As a result, attachToParent true with a null parent throws
   * NullPointerException.
   */
  @NonNull
  public static ActivityLowPowerMsgDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activityLowPowerMsgDetailLayoutId, parent, false);
    if (attachToParent)
      parent.addView(root); 
    return bind(root);
  }
  
  /**
   * Returns the same view that was passed to bind, already cast to ConstraintLayout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return this.rootView;
  }
}
