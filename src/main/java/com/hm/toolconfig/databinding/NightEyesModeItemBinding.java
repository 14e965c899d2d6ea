/*
 * Binds a mode item layout made of a ConstraintLayout root with a LinearLayout, an ImageView and
 * two TextViews inside it. inflate produces the view tree and calls bind on its root. bind first
 * aliases the root to a typed field, then looks up the four children by id in a fixed order. Any
 * missing child ends bind with a NullPointerException that carries that id's resource name. The
 * private constructor stores the results, and getRoot returns the same root the aliased field
 * holds.
 */
package com.hm.toolconfig.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.hm.toolconfig.R;

import androidx.viewbinding.ViewBindings;

/**
 * Binding for layout night_eyes_mode_item. nightEyesModeItemCl is the root, and the other four fields are children
 * found by id.
 */
public final class NightEyesModeItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout nightEyesModeItemCl;

  @NonNull
  public final TextView nightEyesModeItemDesc;

  @NonNull
  public final ImageView nightEyesModeItemIv;

  /**
   * Declared as LinearLayout, so the view carrying this id must be a LinearLayout or subclass.
   */
  @NonNull
  public final LinearLayout nightEyesModeItemLeft;

  @NonNull
  public final TextView nightEyesModeItemTv;

  private NightEyesModeItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout nightEyesModeItemCl, @NonNull TextView nightEyesModeItemDesc,
      @NonNull ImageView nightEyesModeItemIv, @NonNull LinearLayout nightEyesModeItemLeft,
      @NonNull TextView nightEyesModeItemTv) {
    this.rootView = rootView;
    this.nightEyesModeItemCl = nightEyesModeItemCl;
    this.nightEyesModeItemDesc = nightEyesModeItemDesc;
    this.nightEyesModeItemIv = nightEyesModeItemIv;
    this.nightEyesModeItemLeft = nightEyesModeItemLeft;
    this.nightEyesModeItemTv = nightEyesModeItemTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NightEyesModeItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, leaving the caller to add the root to a
    // hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NightEyesModeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the return value as the item's root, which bind requires; attaching
    // happens only on the branch below.
    View root = inflater.inflate(R.layout.night_eyes_mode_item, parent, false);
    // Requires a parent when true, otherwise addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NightEyesModeItemBinding bind(@NonNull View rootView) {
    int id;
    // Before each lookup id is set, so on break it identifies exactly the child that could not be
    // found.
    missingId: {
      // The root is cast before any lookup, so a non-ConstraintLayout root fails with a
      // ClassCastException immediately.
      ConstraintLayout nightEyesModeItemCl = (ConstraintLayout) rootView;

      id = R.id.nightEyesModeItemDesc;
      TextView nightEyesModeItemDesc = ViewBindings.findChildViewById(rootView, id);
      if (nightEyesModeItemDesc == null) {
        break missingId;
      }

      id = R.id.nightEyesModeItemIv;
      ImageView nightEyesModeItemIv = ViewBindings.findChildViewById(rootView, id);
      if (nightEyesModeItemIv == null) {
        break missingId;
      }

      // Children are checked in this order: desc, iv, left, tv. The first one missing decides the
      // reported id.
      id = R.id.nightEyesModeItemLeft;
      LinearLayout nightEyesModeItemLeft = ViewBindings.findChildViewById(rootView, id);
      if (nightEyesModeItemLeft == null) {
        break missingId;
      }

      id = R.id.nightEyesModeItemTv;
      TextView nightEyesModeItemTv = ViewBindings.findChildViewById(rootView, id);
      if (nightEyesModeItemTv == null) {
        break missingId;
      }

      // The same rootView is cast again here and becomes both rootView and nightEyesModeItemCl.
      return new NightEyesModeItemBinding((ConstraintLayout) rootView, nightEyesModeItemCl,
          nightEyesModeItemDesc, nightEyesModeItemIv, nightEyesModeItemLeft, nightEyesModeItemTv);
    }
    // Example: if nightEyesModeItemIv is missing, the message names it and nightEyesModeItemLeft
    // and nightEyesModeItemTv are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
