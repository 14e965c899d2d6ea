/*
 * View binding for the manual_addition_item layout: it holds the root ConstraintLayout plus one
 * ImageView and two TextViews found inside it. Both inflate overloads build the view tree and hand
 * it to bind. bind resolves every child by id and is the only path to the private constructor, so
 * a returned instance never has a null field.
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

import com.hm.addequipment.R;

import androidx.viewbinding.ViewBindings;

public final class ManualAdditionItemBinding implements ViewBinding {
  /**
   * Returned by getRoot as the top of the inflated item.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView deviceModelIcon;

  @NonNull
  public final TextView deviceModelNameTv;

  @NonNull
  public final TextView deviceModelSubTv;

  private ManualAdditionItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView deviceModelIcon, @NonNull TextView deviceModelNameTv,
      @NonNull TextView deviceModelSubTv) {
    this.rootView = rootView;
    this.deviceModelIcon = deviceModelIcon;
    this.deviceModelNameTv = deviceModelNameTv;
    this.deviceModelSubTv = deviceModelSubTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ManualAdditionItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ManualAdditionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false still lets a non-null parent supply layout params. It also
    // makes the call return the item root rather than the parent, which is what bind needs.
    View root = inflater.inflate(R.layout.manual_addition_item, parent, false);
    if (attachToParent) {
      // With attachToParent true the parent must be non-null, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ManualAdditionItemBinding bind(@NonNull View rootView) {
    // Look up each required child; on the first missing one, report its resource name.
    int id;
    missingId: {
      id = R.id.device_model_icon;
      ImageView deviceModelIcon = ViewBindings.findChildViewById(rootView, id);
      if (deviceModelIcon == null) {
        break missingId;
      }

      id = R.id.device_model_name_tv;
      TextView deviceModelNameTv = ViewBindings.findChildViewById(rootView, id);
      if (deviceModelNameTv == null) {
        break missingId;
      }

      id = R.id.device_model_sub_tv;
      TextView deviceModelSubTv = ViewBindings.findChildViewById(rootView, id);
      if (deviceModelSubTv == null) {
        break missingId;
      }

      // The cast throws ClassCastException if bind is given a root that is not a ConstraintLayout.
      return new ManualAdditionItemBinding((ConstraintLayout) rootView, deviceModelIcon,
          deviceModelNameTv, deviceModelSubTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
