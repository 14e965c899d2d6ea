/*
 * Inflates R.layout.hm_country_time_zone and binds its ConstraintLayout root plus five children:
 * an image, a FrameInputBox, a DLSideBar, a title and a RecyclerView. Both inflate overloads pass
 * the new view to bind. bind looks up the children in a fixed order, casts the root partway
 * through, and throws naming the first missing id. The root is stored twice, as rootView and as
 * the public hmCounselorCenterPopRoot, so both fields always refer to the same object.
 */
package com.hm.toolconfig.databinding;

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

import com.dlong.rep.dlsidebar.DLSideBar;
import com.hm.toolconfig.R;
import com.hm.toolconfig.inputbox.FrameInputBox;

/**
 * Binds R.layout.hm_country_time_zone. hmCounselorCenterPopRoot is the same object as rootView. The other five
 * children are required and are found by id.
 */
public final class HmCountryTimeZoneBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView hmCounselorCenterPopClose;

  @NonNull
  public final FrameInputBox hmCounselorCenterPopInput;

  @NonNull
  public final ConstraintLayout hmCounselorCenterPopRoot;

  @NonNull
  public final DLSideBar hmCounselorCenterPopSortList;

  @NonNull
  public final TextView hmCounselorCenterPopTitle;

  @NonNull
  public final RecyclerView hmCounselorRv;

  @NonNull
  public static HmCountryTimeZoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HmCountryTimeZoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false, so the parent only shapes the root's layout params.
    // Attachment is done by the addView call below.
    View root = inflater.inflate(R.layout.hm_country_time_zone, parent, false);
    // Requires a non-null parent when true, because addView is called on it.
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

  private HmCountryTimeZoneBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView hmCounselorCenterPopClose,
      @NonNull FrameInputBox hmCounselorCenterPopInput,
      @NonNull ConstraintLayout hmCounselorCenterPopRoot,
      @NonNull DLSideBar hmCounselorCenterPopSortList,
      @NonNull TextView hmCounselorCenterPopTitle, @NonNull RecyclerView hmCounselorRv) {
    this.rootView = rootView;
    this.hmCounselorCenterPopClose = hmCounselorCenterPopClose;
    this.hmCounselorCenterPopInput = hmCounselorCenterPopInput;
    this.hmCounselorCenterPopRoot = hmCounselorCenterPopRoot;
    this.hmCounselorCenterPopSortList = hmCounselorCenterPopSortList;
    this.hmCounselorCenterPopTitle = hmCounselorCenterPopTitle;
    this.hmCounselorRv = hmCounselorRv;
  }

  /**
   * Children are searched beneath rootView only. If rootView is not a ViewGroup, the first lookup
   * returns null and the exception names R.id.hmCounselorCenterPopClose.
   */
  @NonNull
  public static HmCountryTimeZoneBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one ends in the exception below.
    int id;
    missingId: {
      id = R.id.hmCounselorCenterPopClose;
      ImageView hmCounselorCenterPopClose = ViewBindings.findChildViewById(rootView, id);
      if (hmCounselorCenterPopClose == null) {
        break missingId;
      }

      id = R.id.hmCounselorCenterPopInput;
      // The view with this id must be a FrameInputBox; a view of another class makes this
      // assignment throw ClassCastException.
      FrameInputBox hmCounselorCenterPopInput = ViewBindings.findChildViewById(rootView, id);
      if (hmCounselorCenterPopInput == null) {
        break missingId;
      }

      // The root is not looked up by id, because findChildViewById searches only beneath rootView.
      // The cast runs between the lookups, so a ViewGroup root of another type that has the first
      // two children throws ClassCastException here, before the sort list, title and list are
      // checked.
      ConstraintLayout hmCounselorCenterPopRoot = (ConstraintLayout) rootView;

      id = R.id.hmCounselorCenterPopSortList;
      DLSideBar hmCounselorCenterPopSortList = ViewBindings.findChildViewById(rootView, id);
      if (hmCounselorCenterPopSortList == null) {
        break missingId;
      }

      id = R.id.hmCounselorCenterPopTitle;
      TextView hmCounselorCenterPopTitle = ViewBindings.findChildViewById(rootView, id);
      if (hmCounselorCenterPopTitle == null) {
        break missingId;
      }

      id = R.id.hmCounselorRv;
      RecyclerView hmCounselorRv = ViewBindings.findChildViewById(rootView, id);
      if (hmCounselorRv == null) {
        break missingId;
      }

      // rootView and hmCounselorCenterPopRoot receive the same object, once through this cast and
      // once through the earlier local.
      return new HmCountryTimeZoneBinding((ConstraintLayout) rootView, hmCounselorCenterPopClose,
          hmCounselorCenterPopInput, hmCounselorCenterPopRoot, hmCounselorCenterPopSortList,
          hmCounselorCenterPopTitle, hmCounselorRv);
    }
    // id holds the last id assigned before the break, which is the child that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
