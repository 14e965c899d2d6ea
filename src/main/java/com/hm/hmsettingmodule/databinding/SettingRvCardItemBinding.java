/*
 * Binds the setting_rv_card_item layout to four fields, one of which, settingRvCardItemCl, is the
 * root ConstraintLayout itself rather than a child. bind takes that field from the root by cast,
 * then looks up the icon, the AutoWrapTextView and the TextView by id. It throws a
 * NullPointerException naming the first absent one, and inflate creates the tree and delegates to
 * bind.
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
import androidx.viewbinding.ViewBinding;

import com.hm.hmsettingmodule.R;
import com.hm.toolconfig.textview.AutoWrapTextView;

import androidx.viewbinding.ViewBindings;

public final class SettingRvCardItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * getRoot and this field return one object, so layout or listener changes made through either
   * one reach the same view.
   */
  @NonNull
  public final ConstraintLayout settingRvCardItemCl;

  @NonNull
  public final ImageView settingRvCardItemIv;

  /**
   * A custom text view class; the view at this id must be an AutoWrapTextView or the assignment in
   * bind throws ClassCastException.
   */
  @NonNull
  public final AutoWrapTextView settingRvCardItemStateTv;

  @NonNull
  public final TextView settingRvCardItemTv;

  private SettingRvCardItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout settingRvCardItemCl, @NonNull ImageView settingRvCardItemIv,
      @NonNull AutoWrapTextView settingRvCardItemStateTv, @NonNull TextView settingRvCardItemTv) {
    this.rootView = rootView;
    this.settingRvCardItemCl = settingRvCardItemCl;
    this.settingRvCardItemIv = settingRvCardItemIv;
    this.settingRvCardItemStateTv = settingRvCardItemStateTv;
    this.settingRvCardItemTv = settingRvCardItemTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingRvCardItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingRvCardItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.setting_rv_card_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingRvCardItemBinding bind(@NonNull View rootView) {
    // The root layout doubles as the card's container view.
    ConstraintLayout settingRvCardItemCl = (ConstraintLayout) rootView;
    // findChildViewById searches only below the root, so the root's own id is never looked up
    // here; the cast above is how the container is obtained.
    int id;
    missingId: {
      id = R.id.settingRvCardItemIv;
      ImageView settingRvCardItemIv = ViewBindings.findChildViewById(rootView, id);
      if (settingRvCardItemIv == null) {
        break missingId;
      }

      id = R.id.settingRvCardItemStateTv;
      AutoWrapTextView settingRvCardItemStateTv = ViewBindings.findChildViewById(rootView, id);
      if (settingRvCardItemStateTv == null) {
        break missingId;
      }

      id = R.id.settingRvCardItemTv;
      TextView settingRvCardItemTv = ViewBindings.findChildViewById(rootView, id);
      if (settingRvCardItemTv == null) {
        break missingId;
      }

      // rootView is passed twice, once as the root and once as settingRvCardItemCl.
      return new SettingRvCardItemBinding((ConstraintLayout) rootView, settingRvCardItemCl,
          settingRvCardItemIv, settingRvCardItemStateTv, settingRvCardItemTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
