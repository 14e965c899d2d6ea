/*
 * Binds the pb_download_success_pop layout to its two text fields. inflate builds the root,
 * optionally attaches it, then calls bind, which finds leftTv and then rightTv by id and throws
 * naming the first one missing, or returns the binding.
 */
package com.hm.sdk.playback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hm.sdk.playback.R;

public final class PbDownloadSuccessPopBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Non-null once bound, as is rightTv, since bind builds the instance only after both lookups
   * succeed.
   */
  @NonNull
  public final TextView leftTv;

  @NonNull
  public final TextView rightTv;

  private PbDownloadSuccessPopBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView leftTv, @NonNull TextView rightTv) {
    this.rootView = rootView;
    this.leftTv = leftTv;
    this.rightTv = rightTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PbDownloadSuccessPopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PbDownloadSuccessPopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attachToParent set to true with a null parent fails
    // at the addView that follows.
    View root = inflater.inflate(R.layout.pb_download_success_pop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PbDownloadSuccessPopBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is not found.
    int id;
    // With two lookups, the message names leftTv if it is absent, or rightTv if only rightTv is
    // absent.
    missingId: {
      id = R.id.leftTv;
      TextView leftTv = ViewBindings.findChildViewById(rootView, id);
      if (leftTv == null) {
        break missingId;
      }

      id = R.id.rightTv;
      TextView rightTv = ViewBindings.findChildViewById(rootView, id);
      if (rightTv == null) {
        break missingId;
      }

      // The cast needs a ConstraintLayout root; any other root class throws ClassCastException
      // here.
      return new PbDownloadSuccessPopBinding((ConstraintLayout) rootView, leftTv, rightTv);
    }
    // Reached only after a break, with id naming the missing child in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
