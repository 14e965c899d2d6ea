/*
 * Turns the activity_ap_network layout into one immutable holder of typed view references. Both
 * inflate overloads end in bind, which can also wrap a tree inflated elsewhere. bind looks up each
 * required child by ID and builds the holder with the root. If a child is absent, no holder is
 * built and a NullPointerException names that view's resource.
 */
package com.hm.addequipment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.hm.addequipment.R;
import com.hm.toolconfig.button.HmButton;
import com.hm.toolconfig.navigationBar.CustomTitleBar;

import androidx.viewbinding.ViewBindings;

public final class ActivityApNetworkBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final HmButton hotSpotBottomBtn;

  @NonNull
  public final ImageView hotSpotIv;

  @NonNull
  public final TextView hotSpotTipTv;

  @NonNull
  public final CustomTitleBar hotSpotTitle;

  /**
   * Set in bind from the same rootView object, so main and getRoot() return one and the same
   * ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout main;

  private ActivityApNetworkBinding(@NonNull ConstraintLayout rootView,
      @NonNull HmButton hotSpotBottomBtn, @NonNull ImageView hotSpotIv,
      @NonNull TextView hotSpotTipTv, @NonNull CustomTitleBar hotSpotTitle,
      @NonNull ConstraintLayout main) {
    this.rootView = rootView;
    this.hotSpotBottomBtn = hotSpotBottomBtn;
    this.hotSpotIv = hotSpotIv;
    this.hotSpotTipTv = hotSpotTipTv;
    this.hotSpotTitle = hotSpotTitle;
    this.main = main;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityApNetworkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityApNetworkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout parameters suited to it. The false flag makes
    // the call return the layout's own root, which is what bind needs. Attaching, when asked for,
    // is then done by hand with addView.
    View root = inflater.inflate(R.layout.activity_ap_network, parent, false);
    if (attachToParent) {
      // parent is dereferenced here, so it must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityApNetworkBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this block while id still holds the ID just tried. The message
    // below therefore names the first missing view in lookup order. For example, if hotSpotIv and
    // hotSpotTitle are both absent, only hotSpotIv is reported.
    missingId: {
      id = R.id.hotSpotBottomBtn;
      HmButton hotSpotBottomBtn = ViewBindings.findChildViewById(rootView, id);
      if (hotSpotBottomBtn == null) {
        break missingId;
      }

      id = R.id.hotSpotIv;
      ImageView hotSpotIv = ViewBindings.findChildViewById(rootView, id);
      if (hotSpotIv == null) {
        break missingId;
      }

      id = R.id.hotSpotTipTv;
      TextView hotSpotTipTv = ViewBindings.findChildViewById(rootView, id);
      if (hotSpotTipTv == null) {
        break missingId;
      }

      id = R.id.hotSpotTitle;
      CustomTitleBar hotSpotTitle = ViewBindings.findChildViewById(rootView, id);
      if (hotSpotTitle == null) {
        break missingId;
      }

      // The root doubles as the main view; the cast throws ClassCastException if the tree's root
      // is not a ConstraintLayout.
      ConstraintLayout main = (ConstraintLayout) rootView;

      return new ActivityApNetworkBinding((ConstraintLayout) rootView, hotSpotBottomBtn, hotSpotIv,
          hotSpotTipTv, hotSpotTitle, main);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
