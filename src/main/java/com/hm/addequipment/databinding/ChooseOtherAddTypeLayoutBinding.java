/*
 * Binds the choose_other_add_type_layout layout, whose four children are all TextViews, under a
 * ConstraintLayout root. The inflate overloads create the tree and pass it to bind, which checks
 * each id in turn and builds the binding only when all four exist. Any absent id throws a
 * NullPointerException carrying that id's resource name.
 */
package com.hm.addequipment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hm.addequipment.R;

public final class ChooseOtherAddTypeLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView apAddTv;

  @NonNull
  public final TextView qr4GAddTv;

  @NonNull
  public final TextView qrWifiAddTv;

  @NonNull
  public final TextView titleTv;

  private ChooseOtherAddTypeLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView apAddTv, @NonNull TextView qr4GAddTv, @NonNull TextView qrWifiAddTv,
      @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.apAddTv = apAddTv;
    this.qr4GAddTv = qr4GAddTv;
    this.qrWifiAddTv = qrWifiAddTv;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChooseOtherAddTypeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChooseOtherAddTypeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root proper layout params. The addView
    // below attaches only if asked, and then needs parent to be non-null.
    View root = inflater.inflate(R.layout.choose_other_add_type_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChooseOtherAddTypeLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each step first stores the id it is about to look up, so the value left in id at a break
    // always names the failing view.
    missingId: {
      id = R.id.apAddTv;
      TextView apAddTv = ViewBindings.findChildViewById(rootView, id);
      if (apAddTv == null) {
        break missingId;
      }

      id = R.id.qr4GAddTv;
      TextView qr4GAddTv = ViewBindings.findChildViewById(rootView, id);
      if (qr4GAddTv == null) {
        break missingId;
      }

      id = R.id.qrWifiAddTv;
      TextView qrWifiAddTv = ViewBindings.findChildViewById(rootView, id);
      if (qrWifiAddTv == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout; a layout with a different root class fails here.
      return new ChooseOtherAddTypeLayoutBinding((ConstraintLayout) rootView, apAddTv, qr4GAddTv,
          qrWifiAddTv, titleTv);
    }
    // Example: if apAddTv and qr4GAddTv are found but qrWifiAddTv is missing, id is left at
    // R.id.qrWifiAddTv and titleTv is not searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
