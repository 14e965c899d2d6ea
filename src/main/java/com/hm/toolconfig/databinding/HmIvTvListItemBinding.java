/*
 * Inflates R.layout.hm_iv_tv_list_item and binds its ConstraintLayout root, an AutoWrapTextView, a
 * TextView and two ImageViews into final fields. Both inflate overloads end in bind. bind casts
 * the root first, then checks the children one after another, and builds the binding only when all
 * four are found. The root is stored both as rootView and as hmIvTvListItem, which are the same
 * object.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hm.toolconfig.R;
import com.hm.toolconfig.textview.AutoWrapTextView;

/**
 * Binds R.layout.hm_iv_tv_list_item. It has the same root and children as HmIvTvListItem2Binding, plus the required
 * AutoWrapTextView itemContentTipsTv.
 */
public final class HmIvTvListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout hmIvTvListItem;

  @NonNull
  public final AutoWrapTextView itemContentTipsTv;

  @NonNull
  public final TextView itemContentTv;

  @NonNull
  public final ImageView itemIcon;

  @NonNull
  public final ImageView itemRightIv;

  @NonNull
  public static HmIvTvListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HmIvTvListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false, so the parent only shapes layout params; the explicit
    // addView below does any attaching.
    View root = inflater.inflate(R.layout.hm_iv_tv_list_item, parent, false);
    // A true flag needs a non-null parent, because addView is called on it.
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

  private HmIvTvListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout hmIvTvListItem, @NonNull AutoWrapTextView itemContentTipsTv,
      @NonNull TextView itemContentTv, @NonNull ImageView itemIcon,
      @NonNull ImageView itemRightIv) {
    this.rootView = rootView;
    this.hmIvTvListItem = hmIvTvListItem;
    this.itemContentTipsTv = itemContentTipsTv;
    this.itemContentTv = itemContentTv;
    this.itemIcon = itemIcon;
    this.itemRightIv = itemRightIv;
  }

  /**
   * rootView must be a ConstraintLayout; that cast is the first step, before any child lookup.
   */
  @NonNull
  public static HmIvTvListItemBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one ends in the exception below.
    int id;
    missingId: {
      // A root of another ViewGroup type throws ClassCastException here, before any missing child
      // could be reported.
      ConstraintLayout hmIvTvListItem = (ConstraintLayout) rootView;

      // This child is checked first, so when several children are missing, R.id.itemContentTipsTv is the one
      // named.
      id = R.id.itemContentTipsTv;
      // The view under this id must be an AutoWrapTextView; a plain TextView there makes this
      // assignment throw ClassCastException rather than return null.
      AutoWrapTextView itemContentTipsTv = ViewBindings.findChildViewById(rootView, id);
      if (itemContentTipsTv == null) {
        break missingId;
      }

      id = R.id.itemContentTv;
      TextView itemContentTv = ViewBindings.findChildViewById(rootView, id);
      if (itemContentTv == null) {
        break missingId;
      }

      id = R.id.itemIcon;
      ImageView itemIcon = ViewBindings.findChildViewById(rootView, id);
      if (itemIcon == null) {
        break missingId;
      }

      id = R.id.itemRightIv;
      ImageView itemRightIv = ViewBindings.findChildViewById(rootView, id);
      if (itemRightIv == null) {
        break missingId;
      }

      // rootView is passed twice, once as the root and once as hmIvTvListItem.
      return new HmIvTvListItemBinding((ConstraintLayout) rootView, hmIvTvListItem,
          itemContentTipsTv, itemContentTv, itemIcon, itemRightIv);
    }
    // After a break, id is the value assigned just before the failed lookup; getResourceName turns
    // it into a package:type/name string.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
