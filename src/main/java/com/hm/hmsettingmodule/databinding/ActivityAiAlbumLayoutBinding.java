/*
 * Gives typed access to the views of the activity_ai_album_layout tree, so callers avoid looking
 * each one up by id. Callers either use an inflate overload, which builds the tree and passes its
 * root to bind, or call bind on a root they already have. bind finds every required child by id
 * and passes them all to the private constructor, so a returned object has no null field. The
 * object holds no other state, and its references never change after construction. The
 * not-activated item is exposed as its own nested binding rather than as a bare view.
 */
package com.hm.hmsettingmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.hm.hmsettingmodule.R;
import com.hm.toolconfig.navigationBar.CustomTitleBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import androidx.viewbinding.ViewBindings;

public final class ActivityAiAlbumLayoutBinding implements ViewBinding {
  /**
   * Kept private and returned only through getRoot; the cast in bind guarantees it is a
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView aiAlbumCalendarImg;

  @NonNull
  public final TextView aiAlbumDecTxt;

  @NonNull
  public final ConstraintLayout aiAlbumDeviceInfoCl;

  @NonNull
  public final TextView aiAlbumDeviceNameTxt;

  @NonNull
  public final AppCompatImageView aiAlbumEditImg;

  @NonNull
  public final RecyclerView aiAlbumListRv;

  @NonNull
  public final ConstraintLayout aiAlbumListTitleCl;

  @NonNull
  public final ConstraintLayout aiAlbumNameCl;

  @NonNull
  public final AppCompatImageView aiAlbumNoDataBgIv;

  @NonNull
  public final ConstraintLayout aiAlbumNoDataCl;

  @NonNull
  public final AppCompatTextView aiAlbumNoDataTv;

  @NonNull
  public final TextView aiAlbumServiceStatusTxt;

  @NonNull
  public final TextView aiAlbumServiceTimeTxt;

  @NonNull
  public final AppCompatImageView aiAlbumSetImg;

  @NonNull
  public final RecyclerView aiAlbumTagRv;

  @NonNull
  public final TextView aiAlbumTitleTxt;

  @NonNull
  public final ConstraintLayout alAlbumDecCl;

  @NonNull
  public final AppCompatImageView alAlbumDecImg;

  @NonNull
  public final ConstraintLayout albumHeaderLeftCl;

  @NonNull
  public final SmartRefreshLayout albumSmartRefreshLayout;

  /**
   * A binding for the included item, not a View, so its children are reached as
   * itemAiAlbumNotActivate.<field>.
   */
  @NonNull
  public final ItemAiAlbumNotActivateBinding itemAiAlbumNotActivate;

  @NonNull
  public final TextView refreshBottomTv;

  @NonNull
  public final CustomTitleBar settingAlarmTitleBar;

  /**
   * Private, so bind is the only way to get an instance, and bind calls it only after every
   * argument has passed its null check.
   */
  private ActivityAiAlbumLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView aiAlbumCalendarImg, @NonNull TextView aiAlbumDecTxt,
      @NonNull ConstraintLayout aiAlbumDeviceInfoCl, @NonNull TextView aiAlbumDeviceNameTxt,
      @NonNull AppCompatImageView aiAlbumEditImg, @NonNull RecyclerView aiAlbumListRv,
      @NonNull ConstraintLayout aiAlbumListTitleCl, @NonNull ConstraintLayout aiAlbumNameCl,
      @NonNull AppCompatImageView aiAlbumNoDataBgIv, @NonNull ConstraintLayout aiAlbumNoDataCl,
      @NonNull AppCompatTextView aiAlbumNoDataTv, @NonNull TextView aiAlbumServiceStatusTxt,
      @NonNull TextView aiAlbumServiceTimeTxt, @NonNull AppCompatImageView aiAlbumSetImg,
      @NonNull RecyclerView aiAlbumTagRv, @NonNull TextView aiAlbumTitleTxt,
      @NonNull ConstraintLayout alAlbumDecCl, @NonNull AppCompatImageView alAlbumDecImg,
      @NonNull ConstraintLayout albumHeaderLeftCl, @NonNull SmartRefreshLayout albumSmartRefreshLayout,
      @NonNull ItemAiAlbumNotActivateBinding itemAiAlbumNotActivate,
      @NonNull TextView refreshBottomTv, @NonNull CustomTitleBar settingAlarmTitleBar) {
    this.rootView = rootView;
    this.aiAlbumCalendarImg = aiAlbumCalendarImg;
    this.aiAlbumDecTxt = aiAlbumDecTxt;
    this.aiAlbumDeviceInfoCl = aiAlbumDeviceInfoCl;
    this.aiAlbumDeviceNameTxt = aiAlbumDeviceNameTxt;
    this.aiAlbumEditImg = aiAlbumEditImg;
    this.aiAlbumListRv = aiAlbumListRv;
    this.aiAlbumListTitleCl = aiAlbumListTitleCl;
    this.aiAlbumNameCl = aiAlbumNameCl;
    this.aiAlbumNoDataBgIv = aiAlbumNoDataBgIv;
    this.aiAlbumNoDataCl = aiAlbumNoDataCl;
    this.aiAlbumNoDataTv = aiAlbumNoDataTv;
    this.aiAlbumServiceStatusTxt = aiAlbumServiceStatusTxt;
    this.aiAlbumServiceTimeTxt = aiAlbumServiceTimeTxt;
    this.aiAlbumSetImg = aiAlbumSetImg;
    this.aiAlbumTagRv = aiAlbumTagRv;
    this.aiAlbumTitleTxt = aiAlbumTitleTxt;
    this.alAlbumDecCl = alAlbumDecCl;
    this.alAlbumDecImg = alAlbumDecImg;
    this.albumHeaderLeftCl = albumHeaderLeftCl;
    this.albumSmartRefreshLayout = albumSmartRefreshLayout;
    this.itemAiAlbumNotActivate = itemAiAlbumNotActivate;
    this.refreshBottomTv = refreshBottomTv;
    this.settingAlarmTitleBar = settingAlarmTitleBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAiAlbumLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's XML layout parameters are not resolved against any container, and
    // the view comes back unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAiAlbumLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params that suit it, but attachToRoot
    // stays false because inflate would otherwise return the parent, and bind needs the layout's
    // own root.
    View root = inflater.inflate(R.layout.activity_ai_album_layout, parent, false);
    // Precondition: when attachToParent is true, parent must be non-null, or addView is called on
    // null and throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // This runs after the root has been added, so if a required child is missing, the exception is
    // thrown while the root is already inside parent.
    return bind(root);
  }

  @NonNull
  public static ActivityAiAlbumLayoutBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block
    // with its id kept for the error below.
    int id;
    missingId: {
      id = R.id.aiAlbumCalendarImg;
      // Only the views under rootView are searched, so a view with this id elsewhere in the window
      // is not picked up.
      AppCompatImageView aiAlbumCalendarImg = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (aiAlbumCalendarImg == null) {
        break missingId;
      }

      id = R.id.aiAlbumDecTxt;
      TextView aiAlbumDecTxt = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (aiAlbumDecTxt == null) {
        break missingId;
      }

      id = R.id.aiAlbumDeviceInfoCl;
      ConstraintLayout aiAlbumDeviceInfoCl = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (aiAlbumDeviceInfoCl == null) {
        break missingId;
      }

      id = R.id.aiAlbumDeviceNameTxt;
      TextView aiAlbumDeviceNameTxt = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (aiAlbumDeviceNameTxt == null) {
        break missingId;
      }

      id = R.id.aiAlbumEditImg;
      AppCompatImageView aiAlbumEditImg = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (aiAlbumEditImg == null) {
        break missingId;
      }

      id = R.id.aiAlbumListRv;
      RecyclerView aiAlbumListRv = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (aiAlbumListRv == null) {
        break missingId;
      }

      id = R.id.aiAlbumListTitleCl;
      ConstraintLayout aiAlbumListTitleCl = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (aiAlbumListTitleCl == null) {
        break missingId;
      }

      id = R.id.aiAlbumNameCl;
      ConstraintLayout aiAlbumNameCl = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (aiAlbumNameCl == null) {
        break missingId;
      }

      id = R.id.aiAlbumNoDataBgIv;
      AppCompatImageView aiAlbumNoDataBgIv = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (aiAlbumNoDataBgIv == null) {
        break missingId;
      }

      id = R.id.aiAlbumNoDataCl;
      ConstraintLayout aiAlbumNoDataCl = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (aiAlbumNoDataCl == null) {
        break missingId;
      }

      id = R.id.aiAlbumNoDataTv;
      AppCompatTextView aiAlbumNoDataTv = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (aiAlbumNoDataTv == null) {
        break missingId;
      }

      id = R.id.aiAlbumServiceStatusTxt;
      TextView aiAlbumServiceStatusTxt = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (aiAlbumServiceStatusTxt == null) {
        break missingId;
      }

      id = R.id.aiAlbumServiceTimeTxt;
      TextView aiAlbumServiceTimeTxt = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (aiAlbumServiceTimeTxt == null) {
        break missingId;
      }

      id = R.id.aiAlbumSetImg;
      AppCompatImageView aiAlbumSetImg = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (aiAlbumSetImg == null) {
        break missingId;
      }

      id = R.id.aiAlbumTagRv;
      RecyclerView aiAlbumTagRv = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (aiAlbumTagRv == null) {
        break missingId;
      }

      id = R.id.aiAlbumTitleTxt;
      TextView aiAlbumTitleTxt = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (aiAlbumTitleTxt == null) {
        break missingId;
      }

      id = R.id.alAlbumDecCl;
      ConstraintLayout alAlbumDecCl = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (alAlbumDecCl == null) {
        break missingId;
      }

      id = R.id.alAlbumDecImg;
      AppCompatImageView alAlbumDecImg = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (alAlbumDecImg == null) {
        break missingId;
      }

      id = R.id.albumHeaderLeftCl;
      ConstraintLayout albumHeaderLeftCl = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (albumHeaderLeftCl == null) {
        break missingId;
      }

      id = R.id.albumSmartRefreshLayout;
      SmartRefreshLayout albumSmartRefreshLayout = (SmartRefreshLayout) ViewBindings.findChildViewById(rootView, id);
      if (albumSmartRefreshLayout == null) {
        break missingId;
      }

      id = R.id.itemAiAlbumNotActivate;
      // Found as a plain View because only its nested binding is kept, and that binding checks its
      // own children.
      View itemAiAlbumNotActivate = ViewBindings.findChildViewById(rootView, id);
      if (itemAiAlbumNotActivate == null) {
        break missingId;
      }
      // This nested bind runs before refreshBottomTv and settingAlarmTitleBar are looked up, so
      // any failure inside it surfaces before those two are checked.
      ItemAiAlbumNotActivateBinding binding_itemAiAlbumNotActivate = ItemAiAlbumNotActivateBinding.bind(itemAiAlbumNotActivate);

      id = R.id.refreshBottomTv;
      TextView refreshBottomTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (refreshBottomTv == null) {
        break missingId;
      }

      id = R.id.settingAlarmTitleBar;
      CustomTitleBar settingAlarmTitleBar = (CustomTitleBar) ViewBindings.findChildViewById(rootView, id);
      if (settingAlarmTitleBar == null) {
        break missingId;
      }

      // All 23 children were found non-null, so the constructor receives a complete set; a root
      // that is not a ConstraintLayout fails here with a ClassCastException.
      return new ActivityAiAlbumLayoutBinding((ConstraintLayout) rootView, aiAlbumCalendarImg,
          aiAlbumDecTxt, aiAlbumDeviceInfoCl, aiAlbumDeviceNameTxt, aiAlbumEditImg, aiAlbumListRv,
          aiAlbumListTitleCl, aiAlbumNameCl, aiAlbumNoDataBgIv, aiAlbumNoDataCl, aiAlbumNoDataTv,
          aiAlbumServiceStatusTxt, aiAlbumServiceTimeTxt, aiAlbumSetImg, aiAlbumTagRv,
          aiAlbumTitleTxt, alAlbumDecCl, alAlbumDecImg, albumHeaderLeftCl,
          albumSmartRefreshLayout, binding_itemAiAlbumNotActivate, refreshBottomTv,
          settingAlarmTitleBar);
    }
    // Only reached through a break, so id holds the first missing id in lookup order. For example,
    // if both aiAlbumDecTxt and aiAlbumTagRv are absent, only aiAlbumDecTxt is reported, as a name
    // of the form package:id/aiAlbumDecTxt.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown so a layout that lacks a required view fails at bind time
    // with the view's resource name, not later at first use.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
