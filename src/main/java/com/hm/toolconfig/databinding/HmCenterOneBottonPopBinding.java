/*
 * Inflates R.layout.hm_center_one_botton_pop and wraps its ConstraintLayout root and four required
 * children in a holder whose fields cannot be reassigned. Both inflate overloads end in bind, so
 * inflating and binding an existing view go through the same checks. bind returns a binding only
 * after every lookup has found a view; otherwise it throws before any binding exists. Callers read
 * the public fields directly and use getRoot to place the layout in a window or container.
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
 * Binds R.layout.hm_center_one_botton_pop: a ConstraintLayout root with three TextViews and greyLine. All four children
 * are required.
 */
public final class HmCenterOneBottonPopBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView centerPopOneButtonBtn;

  @NonNull
  public final TextView centerPopOneButtonContentTv;

  @NonNull
  public final TextView centerPopOneButtonTitleTv;

  @NonNull
  public final View greyLine;

  /**
   * Passes a null parent, so the inflater has no container to build layout params from, and the
   * root stays detached until a caller adds it somewhere.
   */
  @NonNull
  public static HmCenterOneBottonPopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HmCenterOneBottonPopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot fixed at false, so the inflater can build layout
    // params from parent without attaching the view. Attaching is left to the addView call below.
    View root = inflater.inflate(R.layout.hm_center_one_botton_pop, parent, false);
    // parent must be non-null whenever attachToParent is true, because addView is called on it
    // directly.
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

  private HmCenterOneBottonPopBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView centerPopOneButtonBtn, @NonNull TextView centerPopOneButtonContentTv,
      @NonNull TextView centerPopOneButtonTitleTv, @NonNull View greyLine) {
    this.rootView = rootView;
    this.centerPopOneButtonBtn = centerPopOneButtonBtn;
    this.centerPopOneButtonContentTv = centerPopOneButtonContentTv;
    this.centerPopOneButtonTitleTv = centerPopOneButtonTitleTv;
    this.greyLine = greyLine;
  }

  /**
   * rootView must be the ConstraintLayout root of this layout. The cast runs only in the
   * constructor call, after all four lookups succeed, so a wrong root that also lacks a child
   * fails with the missing-id exception rather than a ClassCastException.
   */
  @NonNull
  public static HmCenterOneBottonPopBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one ends in the exception below.
    int id;
    missingId: {
      id = R.id.centerPopOneButtonBtn;
      TextView centerPopOneButtonBtn = ViewBindings.findChildViewById(rootView, id);
      if (centerPopOneButtonBtn == null) {
        break missingId;
      }

      id = R.id.centerPopOneButtonContentTv;
      TextView centerPopOneButtonContentTv = ViewBindings.findChildViewById(rootView, id);
      if (centerPopOneButtonContentTv == null) {
        break missingId;
      }

      id = R.id.centerPopOneButtonTitleTv;
      TextView centerPopOneButtonTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (centerPopOneButtonTitleTv == null) {
        break missingId;
      }

      // R.id.greyLine is also looked up by HmCenterThreeTvBinding. Each search stays within its own
      // rootView, so the shared id does not clash.
      id = R.id.greyLine;
      View greyLine = ViewBindings.findChildViewById(rootView, id);
      if (greyLine == null) {
        break missingId;
      }

      return new HmCenterOneBottonPopBinding((ConstraintLayout) rootView, centerPopOneButtonBtn,
          centerPopOneButtonContentTv, centerPopOneButtonTitleTv, greyLine);
    }
    // After a break, id still holds the value assigned just before the failed lookup.
    // getResourceName turns it into a readable package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
