/*
 * Gives typed access to the activity_help layout: inflate builds it and calls bind, which finds a
 * RecyclerView and a CustomTitleBar by id and keeps them with the ConstraintLayout root.
 */
package com.hm.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.hm.mine.R;
import com.hm.toolconfig.navigationBar.CustomTitleBar;

import androidx.viewbinding.ViewBindings;

public final class ActivityHelpBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView helpRV;

  @NonNull
  public final CustomTitleBar titleBar;

  private ActivityHelpBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView helpRV,
      @NonNull CustomTitleBar titleBar) {
    this.rootView = rootView;
    this.helpRV = helpRV;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHelpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the addView below rather than the inflater; parent is used only for
    // LayoutParams and must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_help, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHelpBinding bind(@NonNull View rootView) {
    int id;
    // helpRV is looked up before titleBar, so if both are missing the exception names helpRV.
    missingId: {
      id = R.id.helpRV;
      RecyclerView helpRV = ViewBindings.findChildViewById(rootView, id);
      if (helpRV == null) {
        break missingId;
      }

      id = R.id.titleBar;
      CustomTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      return new ActivityHelpBinding((ConstraintLayout) rootView, helpRV, titleBar);
    }
    // id still holds the failed lookup's id here; the NullPointerException carries its resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
