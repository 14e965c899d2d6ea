/*
 * Inflates R.layout.hm_iv_tv_list_item2 and binds its ConstraintLayout root, a text view and two
 * image views into final fields. Both inflate overloads hand the new view to bind. bind casts the
 * root first, then looks up three children in a fixed order, and throws naming the first one that
 * is absent.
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

/**
 * Binds R.layout.hm_iv_tv_list_item2. It matches HmIvTvListItemBinding except that it has no itemContentTipsTv.
 * hmIvTvListItem is rootView itself.
 */
public final class HmIvTvListItem2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout hmIvTvListItem;

  @NonNull
  public final TextView itemContentTv;

  @NonNull
  public final ImageView itemIcon;

  @NonNull
  public final ImageView itemRightIv;

  @NonNull
  public static HmIvTvListItem2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HmIvTvListItem2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false; the parent only supplies layout params, and attaching is
    // done by addView below when requested.
    View root = inflater.inflate(R.layout.hm_iv_tv_list_item2, parent, false);
    // parent must be non-null when this is true, because addView is called on it.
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

  private HmIvTvListItem2Binding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout hmIvTvListItem, @NonNull TextView itemContentTv,
      @NonNull ImageView itemIcon, @NonNull ImageView itemRightIv) {
    this.rootView = rootView;
    this.hmIvTvListItem = hmIvTvListItem;
    this.itemContentTv = itemContentTv;
    this.itemIcon = itemIcon;
    this.itemRightIv = itemRightIv;
  }

  /**
   * rootView must be this layout's ConstraintLayout root; unlike most bindings here, that is
   * checked before any child lookup.
   */
  @NonNull
  public static HmIvTvListItem2Binding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one ends in the exception below.
    int id;
    missingId: {
      // The cast comes before the lookups, so a root of the wrong type throws ClassCastException
      // even when children are also missing. A null rootView would reach the first lookup before
      // any id is assigned.
      ConstraintLayout hmIvTvListItem = (ConstraintLayout) rootView;

      // R.id.itemContentTv, f1 and g1 are shared with HmIvTvListItemBinding. Each search is scoped to this
      // rootView, so they do not clash.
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

      // The same rootView object is passed both as the root and as hmIvTvListItem.
      return new HmIvTvListItem2Binding((ConstraintLayout) rootView, hmIvTvListItem, itemContentTv,
          itemIcon, itemRightIv);
    }
    // id holds the last id assigned, which is the one whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
