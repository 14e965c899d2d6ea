/*
 * Binds the activity_set_up_pir layout to a holder of its root ConstraintLayout, four TextViews
 * and a nested binding for the view with id sensitivityRoot. bind looks up each id in order. For
 * sensitivityRoot it finds a plain View and passes it to DetectSensitivityFiveItemBinding.bind, so
 * callers reach that part of the screen through the nested holder. Any missing view makes bind
 * throw with the resource name of the id it was searching for.
 */
package com.hm.addequipment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.hm.addequipment.R;
import com.hm.toolconfig.databinding.DetectSensitivityFiveItemBinding;

import androidx.viewbinding.ViewBindings;

public final class ActivitySetUpPirBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView confirmBtn;

  /**
   * Holds the binding built from the view found under id sensitivityRoot, not that view itself.
   */
  @NonNull
  public final DetectSensitivityFiveItemBinding sensitivityRoot;

  @NonNull
  public final TextView sensitivityTipTv;

  @NonNull
  public final TextView sensitivityTitleTv;

  @NonNull
  public final TextView titleBar;

  private ActivitySetUpPirBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView confirmBtn,
      @NonNull DetectSensitivityFiveItemBinding sensitivityRoot,
      @NonNull TextView sensitivityTipTv, @NonNull TextView sensitivityTitleTv,
      @NonNull TextView titleBar) {
    this.rootView = rootView;
    this.confirmBtn = confirmBtn;
    this.sensitivityRoot = sensitivityRoot;
    this.sensitivityTipTv = sensitivityTipTv;
    this.sensitivityTitleTv = sensitivityTitleTv;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySetUpPirBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySetUpPirBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params. Attachment happens below when attachToParent is true,
    // and then parent must be non-null.
    View root = inflater.inflate(R.layout.activity_set_up_pir, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySetUpPirBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.confirmBtn;
      TextView confirmBtn = ViewBindings.findChildViewById(rootView, id);
      if (confirmBtn == null) {
        break missingId;
      }

      id = R.id.sensitivityRoot;
      // Typed as View because this view is only handed to the nested binding's bind. A null here
      // breaks out before that bind is called.
      View sensitivityRoot = ViewBindings.findChildViewById(rootView, id);
      if (sensitivityRoot == null) {
        break missingId;
      }
      // Runs before the remaining three lookups, so any failure inside the nested bind surfaces
      // ahead of a missing sensitivityTipTv, sensitivityTitleTv or titleBar.
      DetectSensitivityFiveItemBinding binding_sensitivityRoot = DetectSensitivityFiveItemBinding.bind(sensitivityRoot);

      id = R.id.sensitivityTipTv;
      TextView sensitivityTipTv = ViewBindings.findChildViewById(rootView, id);
      if (sensitivityTipTv == null) {
        break missingId;
      }

      id = R.id.sensitivityTitleTv;
      TextView sensitivityTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (sensitivityTitleTv == null) {
        break missingId;
      }

      id = R.id.titleBar;
      TextView titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      return new ActivitySetUpPirBinding((ConstraintLayout) rootView, confirmBtn,
          binding_sensitivityRoot, sensitivityTipTv, sensitivityTitleTv, titleBar);
    }
    // id is still the one that failed. With titleBar absent, the first four steps, including the
    // nested bind, have already run, and the message names titleBar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
