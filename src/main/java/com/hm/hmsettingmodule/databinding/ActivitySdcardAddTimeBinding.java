/*
 * Binds the two views of the activity_sdcard_add_time layout, a RecyclerView and a CustomTitleBar,
 * to final fields next to the root ConstraintLayout. Either inflate overload inflates the layout
 * detached, optionally adds it to the parent, and then calls bind. bind looks up both views
 * beneath the root and passes them with the root to the private constructor.
 */
package com.hm.hmsettingmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.hm.hmsettingmodule.R;
import com.hm.toolconfig.navigationBar.CustomTitleBar;

import androidx.viewbinding.ViewBindings;

public final class ActivitySdcardAddTimeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView sdcardAddTimeRv;

  @NonNull
  public final CustomTitleBar sdcardAddTitleBar;

  private ActivitySdcardAddTimeBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView sdcardAddTimeRv, @NonNull CustomTitleBar sdcardAddTitleBar) {
    this.rootView = rootView;
    this.sdcardAddTimeRv = sdcardAddTimeRv;
    this.sdcardAddTitleBar = sdcardAddTitleBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySdcardAddTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySdcardAddTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the returned view is this layout's root, not the parent;
    // when attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.activity_sdcard_add_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySdcardAddTimeBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first view that is missing.
    int id;
    // The RecyclerView is checked first, so when both views are missing the error names
    // sdcardAddTimeRv.
    missingId: {
      id = R.id.sdcardAddTimeRv;
      RecyclerView sdcardAddTimeRv = ViewBindings.findChildViewById(rootView, id);
      if (sdcardAddTimeRv == null) {
        break missingId;
      }

      id = R.id.sdcardAddTitleBar;
      CustomTitleBar sdcardAddTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (sdcardAddTitleBar == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after both lookups succeed.
      return new ActivitySdcardAddTimeBinding((ConstraintLayout) rootView, sdcardAddTimeRv,
          sdcardAddTitleBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
