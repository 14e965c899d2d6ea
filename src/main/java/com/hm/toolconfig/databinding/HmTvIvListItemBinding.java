/*
 * Gives callers final, typed fields for the root ConstraintLayout and three child views of one
 * inflated list-item tree, so they need no repeated lookups. Both inflate overloads end in bind.
 * bind checks each required child by id and builds the object only when every one is present;
 * otherwise it throws, naming the first missing id. The private constructor is the only place the
 * fields are set, so a binding keeps pointing at the same views for its lifetime.
 */
package com.hm.toolconfig.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.hm.toolconfig.R;
import com.hm.toolconfig.textview.AutoWrapTextView;

import androidx.viewbinding.ViewBindings;

/**
 * Typed references to the views of layout hm_tv_iv_list_item; once bind returns, every field is non-null.
 */
public final class HmTvIvListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Refers to the same object as rootView; bind fills both from the one root view.
   */
  @NonNull
  public final ConstraintLayout itemTvCl;

  @NonNull
  public final AutoWrapTextView itemTvContentTv;

  @NonNull
  public final ImageView itemTvRightIv;

  @NonNull
  public final AutoWrapTextView itemTvValueTv;

  private HmTvIvListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout itemTvCl, @NonNull AutoWrapTextView itemTvContentTv,
      @NonNull ImageView itemTvRightIv, @NonNull AutoWrapTextView itemTvValueTv) {
    this.rootView = rootView;
    this.itemTvCl = itemTvCl;
    this.itemTvContentTv = itemTvContentTv;
    this.itemTvRightIv = itemTvRightIv;
    this.itemTvValueTv = itemTvValueTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HmTvIvListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflated root gets no layout params from a parent and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HmTvIvListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false, so the parent only supplies layout params and inflate
    // returns the item root itself rather than the parent; attaching happens below if requested.
    View root = inflater.inflate(R.layout.hm_tv_iv_list_item, parent, false);
    // A true value needs a non-null parent, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HmTvIvListItemBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup, so breaking out of this block leaves id naming the view
    // that was not found.
    missingId: {
      // Throws a ClassCastException before any lookup if the root is not a ConstraintLayout.
      ConstraintLayout itemTvCl = (ConstraintLayout) rootView;

      id = R.id.itemTvContentTv;
      AutoWrapTextView itemTvContentTv = ViewBindings.findChildViewById(rootView, id);
      if (itemTvContentTv == null) {
        break missingId;
      }

      id = R.id.itemTvRightIv;
      ImageView itemTvRightIv = ViewBindings.findChildViewById(rootView, id);
      if (itemTvRightIv == null) {
        break missingId;
      }

      id = R.id.itemTvValueTv;
      AutoWrapTextView itemTvValueTv = ViewBindings.findChildViewById(rootView, id);
      if (itemTvValueTv == null) {
        break missingId;
      }

      return new HmTvIvListItemBinding((ConstraintLayout) rootView, itemTvCl, itemTvContentTv,
          itemTvRightIv, itemTvValueTv);
    }
    // getResourceName gives the id's package:type/name form for the message. Lookups run in a
    // fixed order, so if both itemTvRightIv and itemTvValueTv are absent, only itemTvRightIv is
    // reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
