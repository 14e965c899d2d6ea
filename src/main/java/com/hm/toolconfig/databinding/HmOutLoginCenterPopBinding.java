/*
 * Builds a typed holder for the hm_out_login_center_pop layout: four TextViews, two of which sit
 * under left and right button ids, plus two plain Views. inflate creates the tree and passes it to
 * bind. bind requires all six children, looks them up in field order and only then builds the
 * object through the private constructor. The root must be a ConstraintLayout, because both bind
 * and getRoot rely on that type.
 */
package com.hm.toolconfig.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.hm.toolconfig.R;

import androidx.viewbinding.ViewBindings;

public final class HmOutLoginCenterPopBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView centerPopContentTv;

  /**
   * Declared as a TextView, so the view under this id only needs to be a TextView or a subclass of
   * it.
   */
  @NonNull
  public final TextView centerPopLeftBtn;

  @NonNull
  public final TextView centerPopRightBtn;

  @NonNull
  public final TextView centerPopTitleTv;

  /**
   * greyLine and verGreyLine are plain Views, so bind checks only that they exist, not what kind
   * of view they are.
   */
  @NonNull
  public final View greyLine;

  @NonNull
  public final View verGreyLine;

  @NonNull
  public static HmOutLoginCenterPopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HmOutLoginCenterPopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while using false for attachment gives the root layout params from parent
    // without attaching it; the manual addView below does the attaching.
    View root = inflater.inflate(R.layout.hm_out_login_center_pop, parent, false);
    // parent is dereferenced here without a check, so a true flag with a null parent is not
    // allowed.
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

  private HmOutLoginCenterPopBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView centerPopContentTv, @NonNull TextView centerPopLeftBtn,
      @NonNull TextView centerPopRightBtn, @NonNull TextView centerPopTitleTv,
      @NonNull View greyLine, @NonNull View verGreyLine) {
    this.rootView = rootView;
    this.centerPopContentTv = centerPopContentTv;
    this.centerPopLeftBtn = centerPopLeftBtn;
    this.centerPopRightBtn = centerPopRightBtn;
    this.centerPopTitleTv = centerPopTitleTv;
    this.greyLine = greyLine;
    this.verGreyLine = verGreyLine;
  }

  @NonNull
  public static HmOutLoginCenterPopBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The id is assigned before each search, so after a break it identifies the failed lookup;
      // with content and title both missing, the content id is reported.
      id = R.id.center_pop_content_tv;
      TextView centerPopContentTv = ViewBindings.findChildViewById(rootView, id);
      if (centerPopContentTv == null) {
        break missingId;
      }

      id = R.id.center_pop_left_btn;
      TextView centerPopLeftBtn = ViewBindings.findChildViewById(rootView, id);
      if (centerPopLeftBtn == null) {
        break missingId;
      }

      id = R.id.center_pop_right_btn;
      TextView centerPopRightBtn = ViewBindings.findChildViewById(rootView, id);
      if (centerPopRightBtn == null) {
        break missingId;
      }

      id = R.id.center_pop_title_tv;
      TextView centerPopTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (centerPopTitleTv == null) {
        break missingId;
      }

      id = R.id.grey_line;
      View greyLine = ViewBindings.findChildViewById(rootView, id);
      if (greyLine == null) {
        break missingId;
      }

      id = R.id.ver_grey_line;
      View verGreyLine = ViewBindings.findChildViewById(rootView, id);
      if (verGreyLine == null) {
        break missingId;
      }

      // The ConstraintLayout cast happens only after all six lookups succeed, so a wrong root type
      // surfaces as ClassCastException and only when every child was found.
      return new HmOutLoginCenterPopBinding((ConstraintLayout) rootView, centerPopContentTv,
          centerPopLeftBtn, centerPopRightBtn, centerPopTitleTv, greyLine, verGreyLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName turns the numeric id into a package:type/entry name, so the message ends
    // with, for example, id/ver_grey_line.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
