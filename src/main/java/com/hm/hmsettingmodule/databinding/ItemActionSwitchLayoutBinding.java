/*
 * Binds the item_action_switch_layout tree: a SwitchCompat, two text views and an inner
 * ConstraintLayout, with the root kept as iasRootCl. inflate creates the tree and passes it to
 * bind. bind checks the four children in field order and constructs the binding only when every
 * one is found; a missing child throws a NullPointerException naming its id.
 */
package com.hm.hmsettingmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hm.hmsettingmodule.R;

/**
 * Binds R.layout.item_action_switch_layout. iasRootCl is the root view itself, not a looked-up child.
 */
public final class ItemActionSwitchLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout iasRootCl;

  @NonNull
  public final AppCompatTextView iasSubTitleTv;

  @NonNull
  public final SwitchCompat iasSwitch;

  @NonNull
  public final AppCompatTextView iasTitleTv;

  @NonNull
  public final ConstraintLayout iasTxtCl;

  @NonNull
  public static ItemActionSwitchLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemActionSwitchLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives layout params only; the root is attached separately and a true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.item_action_switch_layout, parent, false);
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

  private ItemActionSwitchLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout iasRootCl, @NonNull AppCompatTextView iasSubTitleTv,
      @NonNull SwitchCompat iasSwitch, @NonNull AppCompatTextView iasTitleTv,
      @NonNull ConstraintLayout iasTxtCl) {
    this.rootView = rootView;
    this.iasRootCl = iasRootCl;
    this.iasSubTitleTv = iasSubTitleTv;
    this.iasSwitch = iasSwitch;
    this.iasTitleTv = iasTitleTv;
    this.iasTxtCl = iasTxtCl;
  }

  @NonNull
  public static ItemActionSwitchLayoutBinding bind(@NonNull View rootView) {
    // Stops at the first required child view that is missing and reports its id.
    int id;
    missingId: {
      // This cast is the first step, so a root that is not a ConstraintLayout throws
      // ClassCastException before any child is searched. findChildViewById never matches the root
      // itself, which is why it is taken this way.
      ConstraintLayout iasRootCl = (ConstraintLayout) rootView;

      // Each lookup sets id first so a break reports it. Example: if iasSubTitleTv is found and
      // iasSwitch is not, id ends as R.id.iasSwitch and the last two lookups are skipped.
      id = R.id.iasSubTitleTv;
      AppCompatTextView iasSubTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (iasSubTitleTv == null) {
        break missingId;
      }

      id = R.id.iasSwitch;
      SwitchCompat iasSwitch = ViewBindings.findChildViewById(rootView, id);
      if (iasSwitch == null) {
        break missingId;
      }

      id = R.id.iasTitleTv;
      AppCompatTextView iasTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (iasTitleTv == null) {
        break missingId;
      }

      id = R.id.iasTxtCl;
      ConstraintLayout iasTxtCl = ViewBindings.findChildViewById(rootView, id);
      if (iasTxtCl == null) {
        break missingId;
      }

      return new ItemActionSwitchLayoutBinding((ConstraintLayout) rootView, iasRootCl, iasSubTitleTv,
          iasSwitch, iasTitleTv, iasTxtCl);
    }
    // getResourceName turns the failed id into its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
