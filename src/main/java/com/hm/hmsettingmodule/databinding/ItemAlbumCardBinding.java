/*
 * Wraps one item_album_card view and exposes its root with four children: a RoundedImageView, a
 * LinearLayout and two TextViews. The inflate overloads inflate the layout and pass the root to
 * bind. bind finds each child by id in a fixed order, casts the root directly, and builds the
 * instance only if nothing is missing.
 */
package com.hm.hmsettingmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.hm.hmsettingmodule.R;
import com.makeramen.roundedimageview.RoundedImageView;

import androidx.viewbinding.ViewBindings;

/**
 * Binding for R.layout.item_album_card. settingAlbumCl is the root itself, and the other four fields are
 * children found by id.
 */
public final class ItemAlbumCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Uses the makeramen RoundedImageView class, so the layout must declare that class or a subclass
   * for R.id.ivAlbumIcon or the cast in bind fails.
   */
  @NonNull
  public final RoundedImageView ivAlbumIcon;

  @NonNull
  public final LinearLayout llTv;

  @NonNull
  public final ConstraintLayout settingAlbumCl;

  @NonNull
  public final TextView tvAlbumSubtitle;

  @NonNull
  public final TextView tvAlbumTitle;

  private ItemAlbumCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundedImageView ivAlbumIcon, @NonNull LinearLayout llTv,
      @NonNull ConstraintLayout settingAlbumCl, @NonNull TextView tvAlbumSubtitle,
      @NonNull TextView tvAlbumTitle) {
    this.rootView = rootView;
    this.ivAlbumIcon = ivAlbumIcon;
    this.llTv = llTv;
    this.settingAlbumCl = settingAlbumCl;
    this.tvAlbumSubtitle = tvAlbumSubtitle;
    this.tvAlbumTitle = tvAlbumTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAlbumCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAlbumCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so bind receives the card's own root; attaching, when requested, happens
    // through addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_album_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAlbumCardBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ivAlbumIcon;
      RoundedImageView ivAlbumIcon = (RoundedImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivAlbumIcon == null) {
        break missingId;
      }

      id = R.id.llTv;
      LinearLayout llTv = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llTv == null) {
        break missingId;
      }

      // This root cast sits mid-sequence and has no id of its own, so a root of another class
      // throws ClassCastException, not the missing-view message.
      ConstraintLayout settingAlbumCl = (ConstraintLayout) rootView;

      id = R.id.tvAlbumSubtitle;
      TextView tvAlbumSubtitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAlbumSubtitle == null) {
        break missingId;
      }

      id = R.id.tvAlbumTitle;
      TextView tvAlbumTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAlbumTitle == null) {
        break missingId;
      }

      return new ItemAlbumCardBinding((ConstraintLayout) rootView, ivAlbumIcon, llTv,
          settingAlbumCl, tvAlbumSubtitle, tvAlbumTitle);
    }
    // If llTv is absent, the break leaves id at R.id.llTv, so the later subtitle and title lookups
    // never run and only llTv is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
