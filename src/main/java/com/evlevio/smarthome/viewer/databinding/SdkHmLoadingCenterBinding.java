/*
 * Wraps the sdk_hm_loading_center tree: inflate builds it and hands its root to bind, which looks
 * up the progress bar and stores it together with the root cast to ConstraintLayout.
 */
package com.evlevio.smarthome.viewer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.evlevio.smarthome.viewer.R;

import androidx.viewbinding.ViewBindings;

/**
 * Binds R.layout.sdk_hm_loading_center. Its only required child is the progress bar at R.id.hmLoadingProgress.
 */
public final class SdkHmLoadingCenterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar hmLoadingProgress;

  private SdkHmLoadingCenterBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressBar hmLoadingProgress) {
    this.rootView = rootView;
    this.hmLoadingProgress = hmLoadingProgress;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SdkHmLoadingCenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SdkHmLoadingCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the returned view is the layout root even when a parent
    // is given; attaching, if asked, is a separate addView that needs a non-null parent.
    View root = inflater.inflate(R.layout.sdk_hm_loading_center, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SdkHmLoadingCenterBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // With a single lookup, the error message can only ever name R.id.hmLoadingProgress.
      id = R.id.hmLoadingProgress;
      ProgressBar hmLoadingProgress = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (hmLoadingProgress == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the passed view is a ConstraintLayout.
      return new SdkHmLoadingCenterBinding((ConstraintLayout) rootView, hmLoadingProgress);
    }
    // Reached only when the progress bar was not found; getResourceName turns the int id into its
    // readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
