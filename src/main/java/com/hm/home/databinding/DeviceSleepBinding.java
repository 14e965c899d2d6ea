/*
 * Gives typed access to the device_sleep layout: an image view ipc_iv and a text view sleep_tv
 * under a ConstraintLayout root. inflate only produces the tree and delegates to bind. bind checks
 * the two views in declaration order, and the first one not found ends the labeled block, so only
 * its id is reported.
 */
package com.hm.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.hm.home.R;
import com.makeramen.roundedimageview.RoundedImageView;

import androidx.viewbinding.ViewBindings;

public final class DeviceSleepBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout deviceStateFragmentLayout;

  @NonNull
  public final RoundedImageView ipcIv;

  @NonNull
  public final TextView sleepTv;

  private DeviceSleepBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout deviceStateFragmentLayout, @NonNull RoundedImageView ipcIv,
      @NonNull TextView sleepTv) {
    this.rootView = rootView;
    this.deviceStateFragmentLayout = deviceStateFragmentLayout;
    this.ipcIv = ipcIv;
    this.sleepTv = sleepTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceSleepBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceSleepBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is used only for layout params here. Attaching, when requested, happens in the next
    // step and requires parent to be non-null.
    View root = inflater.inflate(R.layout.device_sleep, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeviceSleepBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      ConstraintLayout deviceStateFragmentLayout = (ConstraintLayout) rootView;

      // Checked before sleep_tv, so if both are missing the exception message names ipc_iv.
      id = R.id.ipc_iv;
      RoundedImageView ipcIv = ViewBindings.findChildViewById(rootView, id);
      if (ipcIv == null) {
        break missingId;
      }

      id = R.id.sleep_tv;
      TextView sleepTv = ViewBindings.findChildViewById(rootView, id);
      if (sleepTv == null) {
        break missingId;
      }

      return new DeviceSleepBinding((ConstraintLayout) rootView, deviceStateFragmentLayout, ipcIv,
          sleepTv);
    }
    // Reached only through a break, so id still holds the failed lookup. getResourceName turns it
    // into the readable package:type/name form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
