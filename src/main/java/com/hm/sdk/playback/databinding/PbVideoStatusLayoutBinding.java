/*
 * Holds typed references to the progress bar, image and title text inside the pbVideoStatusLayout
 * layout. Both inflate overloads finish in bind, which looks up the three children by id and
 * returns an instance only when all exist; otherwise it throws a NullPointerException naming the
 * first one absent. The references are final and set once in the private constructor.
 */
package com.hm.sdk.playback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.hm.sdk.playback.R;

import androidx.viewbinding.ViewBindings;

public final class PbVideoStatusLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar videoLoadingBar;

  @NonNull
  public final ImageView videoStatusIv;

  @NonNull
  public final TextView videoStatusTitle;

  private PbVideoStatusLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressBar videoLoadingBar, @NonNull ImageView videoStatusIv,
      @NonNull TextView videoStatusTitle) {
    this.rootView = rootView;
    this.videoLoadingBar = videoLoadingBar;
    this.videoStatusIv = videoStatusIv;
    this.videoStatusTitle = videoStatusTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PbVideoStatusLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the view is built without a container's layout params and comes back
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PbVideoStatusLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToRoot) {
    // The inflater never attaches here; the parent only supplies layout params. When attachToRoot
    // is true the view is added afterwards, which needs a non-null parent.
    View root = inflater.inflate(R.layout.pbVideoStatusLayout, parent, false);
    if (attachToRoot) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PbVideoStatusLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.videoLoadingBar;
      ProgressBar videoLoadingBar = ViewBindings.findChildViewById(rootView, id);
      if (videoLoadingBar == null) {
        break missingId;
      }

      id = R.id.videoStatusIv;
      ImageView videoStatusIv = ViewBindings.findChildViewById(rootView, id);
      if (videoStatusIv == null) {
        break missingId;
      }

      id = R.id.videoStatusTitle;
      TextView videoStatusTitle = ViewBindings.findChildViewById(rootView, id);
      if (videoStatusTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new PbVideoStatusLayoutBinding((ConstraintLayout) rootView, videoLoadingBar,
          videoStatusIv, videoStatusTitle);
    }
    // id keeps the last id tried, so with videoStatusIv and videoStatusTitle both absent, the
    // message names only videoStatusIv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
