/*
 * Builds a typed holder for the hm_remark_center_pop_layout layout: the root ConstraintLayout, an
 * HmButton, an ImageView, an EditText and two TextViews. inflate creates the tree and hands it to
 * bind. bind finds each child by id in field order and calls the private constructor only when all
 * five are present. A returned object therefore never holds a null view, and any absent child ends
 * construction with a NullPointerException that names it.
 */
package com.hm.toolconfig.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.hm.toolconfig.R;
import com.hm.toolconfig.button.HmButton;

import androidx.viewbinding.ViewBindings;

public final class HmRemarkCenterPopLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final HmButton hmReMarkCenterPopBtn;

  @NonNull
  public final ImageView hmReMarkCenterPopClose;

  /**
   * The hint is its own TextView, separate from the EditText input, so changing one does not
   * change the other.
   */
  @NonNull
  public final TextView hmReMarkCenterPopHint;

  @NonNull
  public final EditText hmReMarkCenterPopInput;

  @NonNull
  public final TextView hmReMarkCenterPopTitle;

  @NonNull
  public static HmRemarkCenterPopLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HmRemarkCenterPopLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself; parent only gives the root its layout params,
    // and the branch below adds the view when asked.
    View root = inflater.inflate(R.layout.hm_remark_center_pop_layout, parent, false);
    // parent is used here without a null check, so attachToParent may be true only when a parent
    // is passed.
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

  private HmRemarkCenterPopLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull HmButton hmReMarkCenterPopBtn, @NonNull ImageView hmReMarkCenterPopClose,
      @NonNull TextView hmReMarkCenterPopHint, @NonNull EditText hmReMarkCenterPopInput,
      @NonNull TextView hmReMarkCenterPopTitle) {
    this.rootView = rootView;
    this.hmReMarkCenterPopBtn = hmReMarkCenterPopBtn;
    this.hmReMarkCenterPopClose = hmReMarkCenterPopClose;
    this.hmReMarkCenterPopHint = hmReMarkCenterPopHint;
    this.hmReMarkCenterPopInput = hmReMarkCenterPopInput;
    this.hmReMarkCenterPopTitle = hmReMarkCenterPopTitle;
  }

  @NonNull
  public static HmRemarkCenterPopLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The id is assigned before each search, so after a break it names the lookup that failed
      // and no later one.
      id = R.id.hm_re_mark_center_pop_btn;
      HmButton hmReMarkCenterPopBtn = ViewBindings.findChildViewById(rootView, id);
      if (hmReMarkCenterPopBtn == null) {
        break missingId;
      }

      id = R.id.hm_re_mark_center_pop_close;
      ImageView hmReMarkCenterPopClose = ViewBindings.findChildViewById(rootView, id);
      if (hmReMarkCenterPopClose == null) {
        break missingId;
      }

      id = R.id.hm_re_mark_center_pop_hint;
      TextView hmReMarkCenterPopHint = ViewBindings.findChildViewById(rootView, id);
      if (hmReMarkCenterPopHint == null) {
        break missingId;
      }

      id = R.id.hm_re_mark_center_pop_input;
      // This view must be an EditText; a TextView of another kind under this id throws
      // ClassCastException at this assignment.
      EditText hmReMarkCenterPopInput = ViewBindings.findChildViewById(rootView, id);
      if (hmReMarkCenterPopInput == null) {
        break missingId;
      }

      id = R.id.hm_re_mark_center_pop_title;
      TextView hmReMarkCenterPopTitle = ViewBindings.findChildViewById(rootView, id);
      if (hmReMarkCenterPopTitle == null) {
        break missingId;
      }

      // The two TextView arguments, the hint and the title, are not at neighbouring positions, but
      // swapping any two views of the same type would still compile; keep the argument order equal
      // to the constructor's.
      return new HmRemarkCenterPopLayoutBinding((ConstraintLayout) rootView, hmReMarkCenterPopBtn,
          hmReMarkCenterPopClose, hmReMarkCenterPopHint, hmReMarkCenterPopInput,
          hmReMarkCenterPopTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // With the button and the title both missing, only the button's id reaches this message,
    // because the search stops at the first failure.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
