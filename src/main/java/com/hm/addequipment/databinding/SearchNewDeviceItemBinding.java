/*
 * View binding for the search_new_device_item layout, exposing a TextView and an ImageView under a
 * ConstraintLayout root. Callers either inflate, which creates the tree and adds it to a parent
 * only on request, or call bind on an existing root. Both paths end in bind, which throws
 * NullPointerException naming the first child it cannot find.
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

public final class SearchNewDeviceItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView deviceNameTv;

  @NonNull
  public final ImageView foundDeviceIc;

  private SearchNewDeviceItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView deviceNameTv, @NonNull ImageView foundDeviceIc) {
    this.rootView = rootView;
    this.deviceNameTv = deviceNameTv;
    this.foundDeviceIc = foundDeviceIc;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchNewDeviceItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchNewDeviceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root the parent's layout params while
    // keeping the item root as the return value for bind.
    View root = inflater.inflate(R.layout.search_new_device_item, parent, false);
    if (attachToParent) {
      // A null parent here throws NullPointerException, so attachToParent true needs a real
      // parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchNewDeviceItemBinding bind(@NonNull View rootView) {
    // Look up each required child; on the first missing one, report its resource name.
    int id;
    missingId: {
      id = R.id.device_name_tv;
      TextView deviceNameTv = ViewBindings.findChildViewById(rootView, id);
      if (deviceNameTv == null) {
        break missingId;
      }

      id = R.id.found_device_ic;
      ImageView foundDeviceIc = ViewBindings.findChildViewById(rootView, id);
      if (foundDeviceIc == null) {
        break missingId;
      }

      // Reached only when both lookups succeeded; a root other than ConstraintLayout fails the
      // cast with ClassCastException.
      return new SearchNewDeviceItemBinding((ConstraintLayout) rootView, deviceNameTv,
          foundDeviceIc);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
