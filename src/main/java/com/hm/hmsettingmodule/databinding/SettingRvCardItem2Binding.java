/*
 * Binds the setting_rv_card_item2 layout, a ConstraintLayout with two TextViews and six
 * ImageViews, to public final fields. inflate creates the tree and passes it to bind, which
 * fetches the eight views by id in a fixed order. If all are present it builds the binding;
 * otherwise it throws a NullPointerException carrying the resource name of the first id not found.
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

import androidx.viewbinding.ViewBindings;

public final class SettingRvCardItem2Binding implements ViewBinding {
  /**
   * Returned by getRoot; the same object as the view handed to bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView noOpenTv;

  @NonNull
  public final ImageView settingRvCardCry;

  @NonNull
  public final ImageView settingRvCardEventFalldown;

  @NonNull
  public final ImageView settingRvCardHuman;

  @NonNull
  public final ImageView settingRvCardItem2Iv;

  @NonNull
  public final TextView settingRvCardItem2Tv;

  @NonNull
  public final ImageView settingRvCardMotion;

  @NonNull
  public final ImageView settingRvCardStay;

  /**
   * Private, so the only route to an instance is bind, after all eight views have been found.
   */
  private SettingRvCardItem2Binding(@NonNull ConstraintLayout rootView,
      @NonNull TextView noOpenTv, @NonNull ImageView settingRvCardCry,
      @NonNull ImageView settingRvCardEventFalldown, @NonNull ImageView settingRvCardHuman,
      @NonNull ImageView settingRvCardItem2Iv, @NonNull TextView settingRvCardItem2Tv,
      @NonNull ImageView settingRvCardMotion, @NonNull ImageView settingRvCardStay) {
    this.rootView = rootView;
    this.noOpenTv = noOpenTv;
    this.settingRvCardCry = settingRvCardCry;
    this.settingRvCardEventFalldown = settingRvCardEventFalldown;
    this.settingRvCardHuman = settingRvCardHuman;
    this.settingRvCardItem2Iv = settingRvCardItem2Iv;
    this.settingRvCardItem2Tv = settingRvCardItem2Tv;
    this.settingRvCardMotion = settingRvCardMotion;
    this.settingRvCardStay = settingRvCardStay;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingRvCardItem2Binding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the root keeps no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingRvCardItem2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false the inflater returns the layout root itself, which bind casts; addView below
    // attaches it when asked, which requires a non-null parent.
    View root = inflater.inflate(R.layout.setting_rv_card_item2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingRvCardItem2Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // The order here decides which id the error reports; e.g. with noOpenTv and
      // settingRvCardStay both absent, the block exits at the first check and names noOpenTv.
      id = R.id.noOpenTv;
      TextView noOpenTv = ViewBindings.findChildViewById(rootView, id);
      if (noOpenTv == null) {
        break missingId;
      }

      id = R.id.settingRvCardCry;
      ImageView settingRvCardCry = ViewBindings.findChildViewById(rootView, id);
      if (settingRvCardCry == null) {
        break missingId;
      }

      id = R.id.settingRvCardEventFalldown;
      ImageView settingRvCardEventFalldown = ViewBindings.findChildViewById(rootView, id);
      if (settingRvCardEventFalldown == null) {
        break missingId;
      }

      id = R.id.settingRvCardHuman;
      ImageView settingRvCardHuman = ViewBindings.findChildViewById(rootView, id);
      if (settingRvCardHuman == null) {
        break missingId;
      }

      id = R.id.settingRvCardItem2Iv;
      ImageView settingRvCardItem2Iv = ViewBindings.findChildViewById(rootView, id);
      if (settingRvCardItem2Iv == null) {
        break missingId;
      }

      id = R.id.settingRvCardItem2Tv;
      TextView settingRvCardItem2Tv = ViewBindings.findChildViewById(rootView, id);
      if (settingRvCardItem2Tv == null) {
        break missingId;
      }

      id = R.id.settingRvCardMotion;
      ImageView settingRvCardMotion = ViewBindings.findChildViewById(rootView, id);
      if (settingRvCardMotion == null) {
        break missingId;
      }

      id = R.id.settingRvCardStay;
      ImageView settingRvCardStay = ViewBindings.findChildViewById(rootView, id);
      if (settingRvCardStay == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so a root of a different class throws
      // ClassCastException instead of the missing-view error.
      return new SettingRvCardItem2Binding((ConstraintLayout) rootView, noOpenTv,
          settingRvCardCry, settingRvCardEventFalldown, settingRvCardHuman, settingRvCardItem2Iv,
          settingRvCardItem2Tv, settingRvCardMotion, settingRvCardStay);
    }
    // Runs only after a break, when id names the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
