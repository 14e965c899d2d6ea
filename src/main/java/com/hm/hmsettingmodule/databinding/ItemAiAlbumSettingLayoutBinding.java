/*
 * Wraps one item_ai_album_setting_layout view and exposes its root plus seven children as typed
 * fields. The inflate overloads inflate the layout and pass the root to bind. bind walks the seven
 * ids in a fixed order, casts each view it finds, and builds the instance only when all of them
 * are present. The first absent id is reported in a NullPointerException, and the root fills both
 * rootView and itemAlsRootCl.
 */
package com.hm.hmsettingmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.hm.hmsettingmodule.R;

import androidx.viewbinding.ViewBindings;

/**
 * Binding for R.layout.item_ai_album_setting_layout with eight views. itemAlsRootCl is the root itself, and the other seven
 * are children found by id.
 */
public final class ItemAiAlbumSettingLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView itemAlsDescTv;

  @NonNull
  public final ConstraintLayout itemAlsIconCl;

  @NonNull
  public final AppCompatImageView itemAlsIconIv;

  @NonNull
  public final AppCompatImageView itemAlsLockIv;

  @NonNull
  public final ConstraintLayout itemAlsRootCl;

  /**
   * Declared and cast as TextView, so the layout must put a TextView or a subclass on
   * R.id.itemAlsTagIv or bind fails with ClassCastException.
   */
  @NonNull
  public final TextView itemAlsTagIv;

  @NonNull
  public final ConstraintLayout itemAlsTitleCl;

  @NonNull
  public final TextView itemAlsTitleTv;

  /**
   * Called only from bind once every lookup has returned a view, and rootView and itemAlsRootCl
   * receive the same object.
   */
  private ItemAiAlbumSettingLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView itemAlsDescTv, @NonNull ConstraintLayout itemAlsIconCl,
      @NonNull AppCompatImageView itemAlsIconIv, @NonNull AppCompatImageView itemAlsLockIv,
      @NonNull ConstraintLayout itemAlsRootCl, @NonNull TextView itemAlsTagIv,
      @NonNull ConstraintLayout itemAlsTitleCl, @NonNull TextView itemAlsTitleTv) {
    this.rootView = rootView;
    this.itemAlsDescTv = itemAlsDescTv;
    this.itemAlsIconCl = itemAlsIconCl;
    this.itemAlsIconIv = itemAlsIconIv;
    this.itemAlsLockIv = itemAlsLockIv;
    this.itemAlsRootCl = itemAlsRootCl;
    this.itemAlsTagIv = itemAlsTagIv;
    this.itemAlsTitleCl = itemAlsTitleCl;
    this.itemAlsTitleTv = itemAlsTitleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAiAlbumSettingLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAiAlbumSettingLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so bind gets the layout root rather than the parent, and the parent, if any,
    // only supplies layout params until addView runs.
    View root = inflater.inflate(R.layout.item_ai_album_setting_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAiAlbumSettingLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookup order decides which id is reported: if itemAlsDescTv and itemAlsTitleTv are both
      // missing, the break happens at the first, so only itemAlsDescTv is named.
      id = R.id.itemAlsDescTv;
      TextView itemAlsDescTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (itemAlsDescTv == null) {
        break missingId;
      }

      id = R.id.itemAlsIconCl;
      ConstraintLayout itemAlsIconCl = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (itemAlsIconCl == null) {
        break missingId;
      }

      id = R.id.itemAlsIconIv;
      AppCompatImageView itemAlsIconIv = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (itemAlsIconIv == null) {
        break missingId;
      }

      id = R.id.itemAlsLockIv;
      AppCompatImageView itemAlsLockIv = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (itemAlsLockIv == null) {
        break missingId;
      }

      // This root cast sits between lookups and leaves id alone. The next lookup, itemAlsTagIv,
      // sets its own id before it can break, so the report stays accurate.
      ConstraintLayout itemAlsRootCl = (ConstraintLayout) rootView;

      id = R.id.itemAlsTagIv;
      TextView itemAlsTagIv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (itemAlsTagIv == null) {
        break missingId;
      }

      id = R.id.itemAlsTitleCl;
      ConstraintLayout itemAlsTitleCl = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (itemAlsTitleCl == null) {
        break missingId;
      }

      id = R.id.itemAlsTitleTv;
      TextView itemAlsTitleTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (itemAlsTitleTv == null) {
        break missingId;
      }

      return new ItemAiAlbumSettingLayoutBinding((ConstraintLayout) rootView, itemAlsDescTv,
          itemAlsIconCl, itemAlsIconIv, itemAlsLockIv, itemAlsRootCl, itemAlsTagIv, itemAlsTitleCl,
          itemAlsTitleTv);
    }
    // Runs only after a break, when id holds the failed lookup's id; getResourceName turns it into
    // a package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
