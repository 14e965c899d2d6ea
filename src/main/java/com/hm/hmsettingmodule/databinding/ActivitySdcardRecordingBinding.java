/*
 * Binds the activity_sdcard_recording layout's RecyclerView and CustomTitleBar to final fields
 * alongside its root ConstraintLayout. Either inflate overload inflates the layout detached, adds
 * it to the parent only on request, and hands the root to bind. bind finds both views beneath the
 * root, or throws naming the first missing id, and passes them to the private constructor.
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

public final class ActivitySdcardRecordingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView sdcardRecordingRv;

  @NonNull
  public final CustomTitleBar sdcardRecordingTitleBar;

  /**
   * Private, so callers obtain instances only through bind or inflate, which ensure both fields
   * are non-null.
   */
  private ActivitySdcardRecordingBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView sdcardRecordingRv,
      @NonNull CustomTitleBar sdcardRecordingTitleBar) {
    this.rootView = rootView;
    this.sdcardRecordingRv = sdcardRecordingRv;
    this.sdcardRecordingTitleBar = sdcardRecordingTitleBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySdcardRecordingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySdcardRecordingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the returned view is this layout's root, not the parent;
    // when attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.activity_sdcard_recording, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySdcardRecordingBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first view that is missing.
    int id;
    // sdcardRecordingRv is looked up first, so if both views are absent the exception names
    // sdcardRecordingRv.
    missingId: {
      id = R.id.sdcardRecordingRv;
      RecyclerView sdcardRecordingRv = ViewBindings.findChildViewById(rootView, id);
      if (sdcardRecordingRv == null) {
        break missingId;
      }

      id = R.id.sdcardRecordingTitleBar;
      CustomTitleBar sdcardRecordingTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (sdcardRecordingTitleBar == null) {
        break missingId;
      }

      return new ActivitySdcardRecordingBinding((ConstraintLayout) rootView, sdcardRecordingRv,
          sdcardRecordingTitleBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
