/*
 * Binds the device_online layout to typed fields. inflate builds the view tree and hands it to
 * bind, which looks up the one required child, a RoundedImageView. If that child is absent, bind
 * fails at once with a NullPointerException naming the missing id. The root doubles as
 * deviceStateFragmentLayout, so both fields hold the same ConstraintLayout.
 */
package com.hm.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.hm.home.R;
import com.makeramen.roundedimageview.RoundedImageView;

import androidx.viewbinding.ViewBindings;

public final class DeviceOnlineBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView, because bind casts the root itself rather than looking up a child.
   */
  @NonNull
  public final ConstraintLayout deviceStateFragmentLayout;

  @NonNull
  public final RoundedImageView ipcIv;

  private DeviceOnlineBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout deviceStateFragmentLayout, @NonNull RoundedImageView ipcIv) {
    this.rootView = rootView;
    this.deviceStateFragmentLayout = deviceStateFragmentLayout;
    this.ipcIv = ipcIv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceOnlineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceOnlineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout params from parent
    // without attaching the view. Attaching happens just below and needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.device_online, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeviceOnlineBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      ConstraintLayout deviceStateFragmentLayout = (ConstraintLayout) rootView;

      id = R.id.ipc_iv;
      RoundedImageView ipcIv = ViewBindings.findChildViewById(rootView, id);
      if (ipcIv == null) {
        break missingId;
      }

      // Only ipc_iv is looked up, so when the exception is thrown it always names ipc_iv.
      return new DeviceOnlineBinding((ConstraintLayout) rootView, deviceStateFragmentLayout, ipcIv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
