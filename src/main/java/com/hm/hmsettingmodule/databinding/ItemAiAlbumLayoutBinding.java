/*
 * Wraps one inflated item_ai_album_layout view so callers can reach its seventeen named views as
 * typed fields. Both inflate overloads build the view tree and pass its root to bind. bind looks
 * up each required child by id in a fixed order, casts it and hands them all to the private
 * constructor. Only bind calls that constructor, and bind throws on the first absent id, so no
 * instance exists with a view missing. The root itself fills both rootView and aiAlbumVideoCl.
 */
package com.hm.hmsettingmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.evlevio.smarthome.viewer.ui.RoundImageView;
import com.hm.hmsettingmodule.R;
import com.makeramen.roundedimageview.RoundedImageView;

import androidx.viewbinding.ViewBindings;

/**
 * Holds direct references to every view of R.layout.item_ai_album_layout so callers need no repeated lookups. Every
 * field is non-null, because bind throws rather than build an instance with any view absent.
 */
public final class ItemAiAlbumLayoutBinding implements ViewBinding {
  /**
   * Same object as aiAlbumVideoCl, kept private and exposed through getRoot as the ViewBinding
   * root.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout aiAlbumVideoCl;

  /**
   * Found by R.id.aiAlbumVideoImg, which ItemAiAlbumVideoLayoutBinding reads as an AppCompatImageView. Each
   * layout must give that id the type its own binding casts to.
   */
  @NonNull
  public final RoundedImageView aiAlbumVideoImg;

  @NonNull
  public final AppCompatImageView aiAlbumVideoStopImg;

  @NonNull
  public final TextView aiAlbumVideoTimeTxt;

  @NonNull
  public final TextView iaDayTv;

  @NonNull
  public final ConstraintLayout iaHSplitCl;

  @NonNull
  public final ConstraintLayout iaLeftCl;

  @NonNull
  public final TextView iaMonthTv;

  @NonNull
  public final LinearLayout iaPicCl;

  /**
   * This RoundImageView is the com.evlevio class, not the makeramen RoundedImageView used for
   * aiAlbumVideoImg, so the layout must declare the matching class for each id or the cast in bind
   * fails.
   */
  @NonNull
  public final RoundImageView iaPicMoreIv;

  @NonNull
  public final AppCompatImageView iaPicMoreNextIv;

  @NonNull
  public final RoundImageView iaPicOneIv;

  @NonNull
  public final RoundImageView iaPicTwoIv;

  /**
   * Held as a plain View, so bind never casts it and any view class with this id is accepted.
   */
  @NonNull
  public final View iaSplitLineV;

  @NonNull
  public final View iaSplitTagV;

  @NonNull
  public final RelativeLayout iaVideoCl;

  @NonNull
  public final LinearLayout yourContentLayout;

  /**
   * Only bind calls this, after every lookup has succeeded, and it stores the references without
   * further checks.
   */
  private ItemAiAlbumLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout aiAlbumVideoCl, @NonNull RoundedImageView aiAlbumVideoImg,
      @NonNull AppCompatImageView aiAlbumVideoStopImg, @NonNull TextView aiAlbumVideoTimeTxt,
      @NonNull TextView iaDayTv, @NonNull ConstraintLayout iaHSplitCl,
      @NonNull ConstraintLayout iaLeftCl, @NonNull TextView iaMonthTv,
      @NonNull LinearLayout iaPicCl, @NonNull RoundImageView iaPicMoreIv,
      @NonNull AppCompatImageView iaPicMoreNextIv, @NonNull RoundImageView iaPicOneIv,
      @NonNull RoundImageView iaPicTwoIv, @NonNull View iaSplitLineV, @NonNull View iaSplitTagV,
      @NonNull RelativeLayout iaVideoCl, @NonNull LinearLayout yourContentLayout) {
    this.rootView = rootView;
    this.aiAlbumVideoCl = aiAlbumVideoCl;
    this.aiAlbumVideoImg = aiAlbumVideoImg;
    this.aiAlbumVideoStopImg = aiAlbumVideoStopImg;
    this.aiAlbumVideoTimeTxt = aiAlbumVideoTimeTxt;
    this.iaDayTv = iaDayTv;
    this.iaHSplitCl = iaHSplitCl;
    this.iaLeftCl = iaLeftCl;
    this.iaMonthTv = iaMonthTv;
    this.iaPicCl = iaPicCl;
    this.iaPicMoreIv = iaPicMoreIv;
    this.iaPicMoreNextIv = iaPicMoreNextIv;
    this.iaPicOneIv = iaPicOneIv;
    this.iaPicTwoIv = iaPicTwoIv;
    this.iaSplitLineV = iaSplitLineV;
    this.iaSplitTagV = iaSplitTagV;
    this.iaVideoCl = iaVideoCl;
    this.yourContentLayout = yourContentLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAiAlbumLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflater has no container to resolve the root's layout params against,
    // and the root is left detached until the caller adds getRoot() to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAiAlbumLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false, so the call returns the layout's own root and bind gets that root,
    // not the parent; the parent only supplies layout params until the addView below.
    View root = inflater.inflate(R.layout.item_ai_album_layout, parent, false);
    // addView is called on parent, so parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAiAlbumLayoutBinding bind(@NonNull View rootView) {
    int id;
    // id holds the id of the lookup in progress, and each break skips the return and goes to the
    // throw below. For example, if both iaDayTv and iaMonthTv are absent, the scan stops at
    // iaDayTv and only that id is named.
    missingId: {
      // The root is cast without setting id, so a root that is not a ConstraintLayout throws
      // ClassCastException here rather than the missing-view error.
      ConstraintLayout aiAlbumVideoCl = (ConstraintLayout) rootView;

      id = R.id.aiAlbumVideoImg;
      // The cast runs before the null check, so a view that has this id but another class throws
      // ClassCastException instead of the missing-view message.
      RoundedImageView aiAlbumVideoImg = (RoundedImageView) ViewBindings.findChildViewById(rootView, id);
      if (aiAlbumVideoImg == null) {
        break missingId;
      }

      id = R.id.aiAlbumVideoStopImg;
      AppCompatImageView aiAlbumVideoStopImg = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (aiAlbumVideoStopImg == null) {
        break missingId;
      }

      id = R.id.aiAlbumVideoTimeTxt;
      TextView aiAlbumVideoTimeTxt = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (aiAlbumVideoTimeTxt == null) {
        break missingId;
      }

      id = R.id.iaDayTv;
      TextView iaDayTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (iaDayTv == null) {
        break missingId;
      }

      id = R.id.iaHSplitCl;
      ConstraintLayout iaHSplitCl = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (iaHSplitCl == null) {
        break missingId;
      }

      id = R.id.iaLeftCl;
      ConstraintLayout iaLeftCl = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (iaLeftCl == null) {
        break missingId;
      }

      id = R.id.iaMonthTv;
      TextView iaMonthTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (iaMonthTv == null) {
        break missingId;
      }

      id = R.id.iaPicCl;
      LinearLayout iaPicCl = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (iaPicCl == null) {
        break missingId;
      }

      id = R.id.iaPicMoreIv;
      RoundImageView iaPicMoreIv = (RoundImageView) ViewBindings.findChildViewById(rootView, id);
      if (iaPicMoreIv == null) {
        break missingId;
      }

      id = R.id.iaPicMoreNextIv;
      AppCompatImageView iaPicMoreNextIv = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (iaPicMoreNextIv == null) {
        break missingId;
      }

      id = R.id.iaPicOneIv;
      RoundImageView iaPicOneIv = (RoundImageView) ViewBindings.findChildViewById(rootView, id);
      if (iaPicOneIv == null) {
        break missingId;
      }

      id = R.id.iaPicTwoIv;
      RoundImageView iaPicTwoIv = (RoundImageView) ViewBindings.findChildViewById(rootView, id);
      if (iaPicTwoIv == null) {
        break missingId;
      }

      id = R.id.iaSplitLineV;
      View iaSplitLineV = ViewBindings.findChildViewById(rootView, id);
      if (iaSplitLineV == null) {
        break missingId;
      }

      id = R.id.iaSplitTagV;
      View iaSplitTagV = ViewBindings.findChildViewById(rootView, id);
      if (iaSplitTagV == null) {
        break missingId;
      }

      id = R.id.iaVideoCl;
      RelativeLayout iaVideoCl = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (iaVideoCl == null) {
        break missingId;
      }

      id = R.id.yourContentLayout;
      LinearLayout yourContentLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (yourContentLayout == null) {
        break missingId;
      }

      // The root is cast again for the rootView parameter, so rootView and aiAlbumVideoCl refer to
      // the same object.
      return new ItemAiAlbumLayoutBinding((ConstraintLayout) rootView, aiAlbumVideoCl,
          aiAlbumVideoImg, aiAlbumVideoStopImg, aiAlbumVideoTimeTxt, iaDayTv, iaHSplitCl, iaLeftCl,
          iaMonthTv, iaPicCl, iaPicMoreIv, iaPicMoreNextIv, iaPicOneIv, iaPicTwoIv, iaSplitLineV,
          iaSplitTagV, iaVideoCl, yourContentLayout);
    }
    // getResourceName turns the numeric id into a package:type/entry name, for example one ending
    // in id/iaDayTv, which is added to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
