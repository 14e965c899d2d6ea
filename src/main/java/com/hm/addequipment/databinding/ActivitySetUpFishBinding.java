/*
 * Binds the activity_set_up_fish layout to a holder of its root ConstraintLayout, four TextViews
 * and one RecyclerView. inflate produces the root and passes it to bind. bind looks up confirmBtn,
 * fishSpeciesRV, pageDescTv, selectSpeciesTv and titleTv in that order. The holder is built only
 * when all five are found; otherwise bind throws, naming the first missing id.
 */
package com.hm.addequipment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.hm.addequipment.R;

import androidx.viewbinding.ViewBindings;

public final class ActivitySetUpFishBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView confirmBtn;

  /**
   * bind only finds this view; nothing in this class sets an adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView fishSpeciesRV;

  @NonNull
  public final TextView pageDescTv;

  @NonNull
  public final TextView selectSpeciesTv;

  @NonNull
  public final TextView titleTv;

  private ActivitySetUpFishBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView confirmBtn, @NonNull RecyclerView fishSpeciesRV,
      @NonNull TextView pageDescTv, @NonNull TextView selectSpeciesTv, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.confirmBtn = confirmBtn;
    this.fishSpeciesRV = fishSpeciesRV;
    this.pageDescTv = pageDescTv;
    this.selectSpeciesTv = selectSpeciesTv;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySetUpFishBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySetUpFishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent for its layout params but not attached. Attaching below requires a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_set_up_fish, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySetUpFishBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.confirmBtn;
      TextView confirmBtn = ViewBindings.findChildViewById(rootView, id);
      if (confirmBtn == null) {
        break missingId;
      }

      id = R.id.fishSpeciesRV;
      RecyclerView fishSpeciesRV = ViewBindings.findChildViewById(rootView, id);
      if (fishSpeciesRV == null) {
        break missingId;
      }

      id = R.id.pageDescTv;
      TextView pageDescTv = ViewBindings.findChildViewById(rootView, id);
      if (pageDescTv == null) {
        break missingId;
      }

      id = R.id.selectSpeciesTv;
      TextView selectSpeciesTv = ViewBindings.findChildViewById(rootView, id);
      if (selectSpeciesTv == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // Reached only when all five views are non-null. The root cast throws ClassCastException if
      // the layout root is not a ConstraintLayout.
      return new ActivitySetUpFishBinding((ConstraintLayout) rootView, confirmBtn, fishSpeciesRV,
          pageDescTv, selectSpeciesTv, titleTv);
    }
    // For instance, a missing pageDescTv stops the search after confirmBtn and fishSpeciesRV, and
    // the message carries pageDescTv's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
