/*
 * Binds the item_action_radio_layout tree: a CheckBox, two text views and an inner
 * ConstraintLayout, with the root itself kept as ianRootCl. inflate creates the tree and hands it
 * to bind. bind checks the four children in field order and builds the binding only when all are
 * found; otherwise it throws a NullPointerException naming the first missing id.
 */
package com.hm.hmsettingmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hm.hmsettingmodule.R;

/**
 * Binds R.layout.item_action_radio_layout. ianRootCl and rootView are the same ConstraintLayout.
 */
public final class ItemActionRadioLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox iaRadioCheckbox;

  @NonNull
  public final ConstraintLayout ianRootCl;

  @NonNull
  public final AppCompatTextView ianSubTitleTv;

  @NonNull
  public final AppCompatTextView ianTitleTv;

  @NonNull
  public final ConstraintLayout ianTxtCl;

  @NonNull
  public static ItemActionRadioLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemActionRadioLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching is done separately and needs a non-null
    // parent when requested.
    View root = inflater.inflate(R.layout.item_action_radio_layout, parent, false);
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

  private ItemActionRadioLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox iaRadioCheckbox, @NonNull ConstraintLayout ianRootCl,
      @NonNull AppCompatTextView ianSubTitleTv, @NonNull AppCompatTextView ianTitleTv,
      @NonNull ConstraintLayout ianTxtCl) {
    this.rootView = rootView;
    this.iaRadioCheckbox = iaRadioCheckbox;
    this.ianRootCl = ianRootCl;
    this.ianSubTitleTv = ianSubTitleTv;
    this.ianTitleTv = ianTitleTv;
    this.ianTxtCl = ianTxtCl;
  }

  @NonNull
  public static ItemActionRadioLayoutBinding bind(@NonNull View rootView) {
    // Stops at the first required child view that is missing and reports its id.
    int id;
    // id tracks the current lookup, so a break leaves it on the failed one. Example: a tree with
    // iaRadioCheckbox and ianSubTitleTv but no ianTitleTv stops with id equal to R.id.ianTitleTv,
    // and ianTxtCl is never searched.
    missingId: {
      id = R.id.iaRadioCheckbox;
      CheckBox iaRadioCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (iaRadioCheckbox == null) {
        break missingId;
      }

      // findChildViewById does not match the root itself, hence the cast. It runs after the
      // checkbox lookup, so a root of the wrong type with no iaRadioCheckbox reports the missing
      // id, not a ClassCastException.
      ConstraintLayout ianRootCl = (ConstraintLayout) rootView;

      id = R.id.ianSubTitleTv;
      AppCompatTextView ianSubTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (ianSubTitleTv == null) {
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

      return new ItemActionRadioLayoutBinding((ConstraintLayout) rootView, iaRadioCheckbox, ianRootCl,
          ianSubTitleTv, ianTitleTv, ianTxtCl);
    }
    // The full resource name of the failed id goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
