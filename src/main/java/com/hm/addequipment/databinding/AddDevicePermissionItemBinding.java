/*
 * Wraps the add_device_permission_item layout and exposes its root ConstraintLayout plus one
 * ImageView and two TextViews as final fields. The no-parent inflate delegates to the
 * three-argument one, which inflates and then calls bind. bind can also be used on a view tree
 * inflated elsewhere. Construction succeeds only when every child id resolves, so callers never
 * see a half-filled binding.
 */
package com.hm.addequipment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hm.addequipment.R;

public final class AddDevicePermissionItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView permissionIcon;

  @NonNull
  public final TextView permissionTitleTv;

  @NonNull
  public final TextView toOpenBtn;

  private AddDevicePermissionItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView permissionIcon, @NonNull TextView permissionTitleTv,
      @NonNull TextView toOpenBtn) {
    this.rootView = rootView;
    this.permissionIcon = permissionIcon;
    this.permissionTitleTv = permissionTitleTv;
    this.toOpenBtn = toOpenBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddDevicePermissionItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout params are not generated from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddDevicePermissionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.add_device_permission_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddDevicePermissionItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.permissionIcon;
      // findChildViewById searches below rootView; the first null result breaks out with id naming
      // the missing view.
      ImageView permissionIcon = ViewBindings.findChildViewById(rootView, id);
      if (permissionIcon == null) {
        break missingId;
      }

      id = R.id.permissionTitleTv;
      TextView permissionTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (permissionTitleTv == null) {
        break missingId;
      }

      id = R.id.toOpenBtn;
      TextView toOpenBtn = ViewBindings.findChildViewById(rootView, id);
      if (toOpenBtn == null) {
        break missingId;
      }

      // Reached only after all three lookups succeed; the cast assumes the inflated root is a
      // ConstraintLayout.
      return new AddDevicePermissionItemBinding((ConstraintLayout) rootView, permissionIcon,
          permissionTitleTv, toOpenBtn);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message, so a
    // missing toOpenBtn is reported by name rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
