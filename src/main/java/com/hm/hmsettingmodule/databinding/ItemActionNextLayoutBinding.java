/*
 * Binds the item_action_next_layout tree: two nested ConstraintLayouts, an image view and three
 * text views, plus the root. inflate creates the tree and defers to bind. bind looks up six
 * children in alphabetical field order, takes the root from a cast, and constructs the binding
 * only after every lookup succeeds. A missing child ends in one NullPointerException that names
 * its id.
 */
package com.hm.hmsettingmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hm.hmsettingmodule.R;

/**
 * Binds the views of R.layout.item_action_next_layout. ianRootCl is the root itself, not a child.
 */
public final class ItemActionNextLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout ianLeftCl;

  @NonNull
  public final AppCompatImageView ianNextIv;

  @NonNull
  public final ConstraintLayout ianRootCl;

  @NonNull
  public final AppCompatTextView ianSubTitleTv;

  @NonNull
  public final AppCompatTextView ianTipsTv;

  @NonNull
  public final AppCompatTextView ianTitleTv;

  @NonNull
  public final ConstraintLayout ianTxtCl;

  @NonNull
  public static ItemActionNextLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemActionNextLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; the next step attaches the root and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_action_next_layout, parent, false);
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

  private ItemActionNextLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout ianLeftCl, @NonNull AppCompatImageView ianNextIv,
      @NonNull ConstraintLayout ianRootCl, @NonNull AppCompatTextView ianSubTitleTv,
      @NonNull AppCompatTextView ianTipsTv, @NonNull AppCompatTextView ianTitleTv,
      @NonNull ConstraintLayout ianTxtCl) {
    this.rootView = rootView;
    this.ianLeftCl = ianLeftCl;
    this.ianNextIv = ianNextIv;
    this.ianRootCl = ianRootCl;
    this.ianSubTitleTv = ianSubTitleTv;
    this.ianTipsTv = ianTipsTv;
    this.ianTitleTv = ianTitleTv;
    this.ianTxtCl = ianTxtCl;
  }

  @NonNull
  public static ItemActionNextLayoutBinding bind(@NonNull View rootView) {
    // Stops at the first required child view that is missing and reports its id.
    int id;
    // id is overwritten before each lookup, so after a break it names the lookup that failed.
    // Example: if ianLeftCl and ianNextIv are present and ianSubTitleTv is absent, id ends as
    // R.id.ianSubTitleTv, and ianTipsTv, ianTitleTv and ianTxtCl are never searched.
    missingId: {
      id = R.id.ianLeftCl;
      ConstraintLayout ianLeftCl = ViewBindings.findChildViewById(rootView, id);
      if (ianLeftCl == null) {
        break missingId;
      }

      id = R.id.ianNextIv;
      AppCompatImageView ianNextIv = ViewBindings.findChildViewById(rootView, id);
      if (ianNextIv == null) {
        break missingId;
      }

      // findChildViewById searches the root's children and their descendants, never the root
      // itself, so the root is taken by a cast. Because the cast comes after two lookups, a root
      // that is not a ConstraintLayout but lacks ianLeftCl reports the missing id instead of a
      // ClassCastException.
      ConstraintLayout ianRootCl = (ConstraintLayout) rootView;

      id = R.id.ianSubTitleTv;
      AppCompatTextView ianSubTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (ianSubTitleTv == null) {
        break missingId;
      }

      id = R.id.ianTipsTv;
      AppCompatTextView ianTipsTv = ViewBindings.findChildViewById(rootView, id);
      if (ianTipsTv == null) {
        break missingId;
      }

      id = R.id.ianTitleTv;
      AppCompatTextView ianTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (ianTitleTv == null) {
        break missingId;
      }

      id = R.id.ianTxtCl;
      ConstraintLayout ianTxtCl = ViewBindings.findChildViewById(rootView, id);
      if (ianTxtCl == null) {
        break missingId;
      }

      // The same root is cast again for rootView, so rootView and ianRootCl are one object.
      return new ItemActionNextLayoutBinding((ConstraintLayout) rootView, ianLeftCl, ianNextIv,
          ianRootCl, ianSubTitleTv, ianTipsTv, ianTitleTv, ianTxtCl);
    }
    // getResourceName returns the full package:type/entry form of id, which identifies the
    // layout's child in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
