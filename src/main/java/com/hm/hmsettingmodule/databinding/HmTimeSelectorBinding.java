/*
 * Gives typed access to the views of hm_time_selector: one ImageView, one TextView, one
 * FrameInputBox and two RecyclerViews under a ConstraintLayout root. inflate builds the view tree
 * and hands its root to bind. bind finds each child by id and builds the binding only after all
 * five are found. Callers then read the public final fields and getRoot; a new or replaced view
 * tree needs a new bind.
 */
package com.hm.hmsettingmodule.databinding;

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
import androidx.viewbinding.ViewBindings;

import com.hm.hmsettingmodule.R;
import com.hm.toolconfig.inputbox.FrameInputBox;

/**
 * Holds typed references to the views of layout hm_time_selector. Every field is non-null once bind
 * returns, because bind throws rather than leave a view unset.
 */
public final class HmTimeSelectorBinding implements ViewBinding {
  /**
   * Private, so it is reached only through getRoot, which the ViewBinding interface requires.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView hmTimeSelectorClose;

  @NonNull
  public final TextView hmTimeSelectorTitle;

  @NonNull
  public final FrameInputBox settingTimeInputBox;

  @NonNull
  public final RecyclerView settingTimeRecyclerView;

  @NonNull
  public final RecyclerView settingTimeRecyclerView2;

  @NonNull
  public static HmTimeSelectorBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes from the XML have nothing to be resolved
    // against; use the three-argument form when the container is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HmTimeSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only to build the root's layout params; attaching is
    // done in the next step, so the tree is added at most once.
    View root = inflater.inflate(R.layout.hm_time_selector, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  private HmTimeSelectorBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView hmTimeSelectorClose, @NonNull TextView hmTimeSelectorTitle,
      @NonNull FrameInputBox settingTimeInputBox, @NonNull RecyclerView settingTimeRecyclerView,
      @NonNull RecyclerView settingTimeRecyclerView2) {
    this.rootView = rootView;
    this.hmTimeSelectorClose = hmTimeSelectorClose;
    this.hmTimeSelectorTitle = hmTimeSelectorTitle;
    this.settingTimeInputBox = settingTimeInputBox;
    this.settingTimeRecyclerView = settingTimeRecyclerView;
    this.settingTimeRecyclerView2 = settingTimeRecyclerView2;
  }

  @NonNull
  public static HmTimeSelectorBinding bind(@NonNull View rootView) {
    // Stops at the first required child view that is missing and reports its id.
    int id;
    // Each failed lookup breaks out of this labeled block with id still set to the id it looked
    // for; falling off the end is impossible because the block's last step returns.
    missingId: {
      id = R.id.hmTimeSelectorClose;
      ImageView hmTimeSelectorClose = ViewBindings.findChildViewById(rootView, id);
      if (hmTimeSelectorClose == null) {
        break missingId;
      }

      id = R.id.hmTimeSelectorTitle;
      TextView hmTimeSelectorTitle = ViewBindings.findChildViewById(rootView, id);
      if (hmTimeSelectorTitle == null) {
        break missingId;
      }

      id = R.id.settingTimeInputBox;
      FrameInputBox settingTimeInputBox = ViewBindings.findChildViewById(rootView, id);
      if (settingTimeInputBox == null) {
        break missingId;
      }

      id = R.id.settingTimeRecyclerView;
      RecyclerView settingTimeRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (settingTimeRecyclerView == null) {
        break missingId;
      }

      id = R.id.settingTimeRecyclerView2;
      RecyclerView settingTimeRecyclerView2 = ViewBindings.findChildViewById(rootView, id);
      if (settingTimeRecyclerView2 == null) {
        break missingId;
      }

      // The root is cast without a check, so a root that is not a ConstraintLayout throws
      // ClassCastException here, after all five children were found.
      return new HmTimeSelectorBinding((ConstraintLayout) rootView, hmTimeSelectorClose,
          hmTimeSelectorTitle, settingTimeInputBox, settingTimeRecyclerView,
          settingTimeRecyclerView2);
    }
    // id names the view that was not found. For example, if only the title is absent, this reports
    // R.id.hmTimeSelectorTitle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
