/*
 * Gives typed access to speed_playback_cache_loading_layout. inflate builds the tree and passes
 * its root to bind, which requires the progress bar and its text view and stores them with the
 * LinearLayout root; the holder keeps no other state.
 */
package com.evlevio.smarthome.viewer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evlevio.smarthome.viewer.R;

import androidx.viewbinding.ViewBindings;

/**
 * Binds R.layout.speed_playback_cache_loading_layout, which has a progress bar and its text under a LinearLayout root.
 */
public final class SpeedPlaybackCacheLoadingLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressBar loadingProgress;

  @NonNull
  public final TextView loadingProgressTv;

  private SpeedPlaybackCacheLoadingLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ProgressBar loadingProgress, @NonNull TextView loadingProgressTv) {
    this.rootView = rootView;
    this.loadingProgress = loadingProgress;
    this.loadingProgressTv = loadingProgressTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SpeedPlaybackCacheLoadingLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpeedPlaybackCacheLoadingLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the new root as the return value; if attachToParent is true, parent must be
    // non-null for the addView below.
    View root = inflater.inflate(R.layout.speed_playback_cache_loading_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpeedPlaybackCacheLoadingLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // R.id.loadingProgress is checked first, so it is reported ahead of R.id.loadingProgressTv when both are absent.
      id = R.id.loadingProgress;
      ProgressBar loadingProgress = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (loadingProgress == null) {
        break missingId;
      }

      id = R.id.loadingProgressTv;
      TextView loadingProgressTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (loadingProgressTv == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the passed view is not a LinearLayout, such as a
      // view inflated from a different layout.
      return new SpeedPlaybackCacheLoadingLayoutBinding((LinearLayout) rootView, loadingProgress,
          loadingProgressTv);
    }
    // Reached only on a break; for example, with loadingProgress present but loadingProgressTv
    // absent, id is R.id.loadingProgressTv and that name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
