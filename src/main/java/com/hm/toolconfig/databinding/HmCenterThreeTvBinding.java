/*
 * Inflates R.layout.hm_center_three_tv and holds its ConstraintLayout root together with eight
 * required child views. The inflate overloads create the view tree and hand it to bind. bind
 * searches beneath the root for each id in a fixed order and either builds the binding from every
 * view it found or throws for the first id that has no match. The fields are final, so a binding
 * stays tied to the one view tree it was built from.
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
import androidx.viewbinding.ViewBindings;

import com.hm.toolconfig.R;

/**
 * Binds R.layout.hm_center_three_tv: a ConstraintLayout root with six TextViews plus greyLine and verGreyLine. All
 * eight children are required.
 */
public final class HmCenterThreeTvBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView centerPopLeftBtn;

  @NonNull
  public final TextView centerPopOneTv;

  @NonNull
  public final TextView centerPopRightBtn;

  @NonNull
  public final TextView centerPopThreeTv;

  @NonNull
  public final TextView centerPopTitleTv;

  @NonNull
  public final TextView centerPopTwoTv;

  @NonNull
  public final View greyLine;

  @NonNull
  public final View verGreyLine;

  @NonNull
  public static HmCenterThreeTvBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HmCenterThreeTvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false, so the view is attached only through the explicit addView
    // below. The parent still lets the inflater build layout params for the root.
    View root = inflater.inflate(R.layout.hm_center_three_tv, parent, false);
    // A true flag with a null parent fails at addView with a NullPointerException.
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

  private HmCenterThreeTvBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView centerPopLeftBtn, @NonNull TextView centerPopOneTv,
      @NonNull TextView centerPopRightBtn, @NonNull TextView centerPopThreeTv,
      @NonNull TextView centerPopTitleTv, @NonNull TextView centerPopTwoTv, @NonNull View greyLine,
      @NonNull View verGreyLine) {
    this.rootView = rootView;
    this.centerPopLeftBtn = centerPopLeftBtn;
    this.centerPopOneTv = centerPopOneTv;
    this.centerPopRightBtn = centerPopRightBtn;
    this.centerPopThreeTv = centerPopThreeTv;
    this.centerPopTitleTv = centerPopTitleTv;
    this.centerPopTwoTv = centerPopTwoTv;
    this.greyLine = greyLine;
    this.verGreyLine = verGreyLine;
  }

  /**
   * findChildViewById searches only the views beneath rootView, not rootView itself. If rootView
   * is not a ViewGroup at all, the first lookup returns null and the exception names
   * R.id.centerPopLeftBtn.
   */
  @NonNull
  public static HmCenterThreeTvBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one ends in the exception below.
    int id;
    missingId: {
      // The lookups follow the constructor parameter order. For example, if both centerPopOneTv
      // and verGreyLine are missing, the second lookup breaks first and only R.id.centerPopOneTv
      // appears in the message.
      id = R.id.centerPopLeftBtn;
      TextView centerPopLeftBtn = ViewBindings.findChildViewById(rootView, id);
      if (centerPopLeftBtn == null) {
        break missingId;
      }

      id = R.id.centerPopOneTv;
      TextView centerPopOneTv = ViewBindings.findChildViewById(rootView, id);
      if (centerPopOneTv == null) {
        break missingId;
      }

      id = R.id.centerPopRightBtn;
      TextView centerPopRightBtn = ViewBindings.findChildViewById(rootView, id);
      if (centerPopRightBtn == null) {
        break missingId;
      }

      id = R.id.centerPopThreeTv;
      TextView centerPopThreeTv = ViewBindings.findChildViewById(rootView, id);
      if (centerPopThreeTv == null) {
        break missingId;
      }

      id = R.id.centerPopTitleTv;
      TextView centerPopTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (centerPopTitleTv == null) {
        break missingId;
      }

      // R.id.centerPopTwoTv is an id resource. It is separate from the layout resource with the same short
      // name, because the two are different resource types.
      id = R.id.centerPopTwoTv;
      TextView centerPopTwoTv = ViewBindings.findChildViewById(rootView, id);
      if (centerPopTwoTv == null) {
        break missingId;
      }

      id = R.id.greyLine;
      View greyLine = ViewBindings.findChildViewById(rootView, id);
      if (greyLine == null) {
        break missingId;
      }

      id = R.id.verGreyLine;
      View verGreyLine = ViewBindings.findChildViewById(rootView, id);
      if (verGreyLine == null) {
        break missingId;
      }

      // The ConstraintLayout cast happens only here, after all eight views have been found. A root
      // of another ViewGroup type that has every child fails here with a ClassCastException.
      return new HmCenterThreeTvBinding((ConstraintLayout) rootView, centerPopLeftBtn,
          centerPopOneTv, centerPopRightBtn, centerPopThreeTv, centerPopTitleTv, centerPopTwoTv,
          greyLine, verGreyLine);
    }
    // id holds the last id assigned before the break, which is the one whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
