/*
 * Binds the home_title_device layout: an ImageView home_title_iv_add and a TextView home_title_tv
 * under a ConstraintLayout root. It is used standalone through inflate and also nested, since
 * FragmentHomeBinding calls bind on its home_toolbar view. In both cases bind checks the image
 * first and the text second, throwing with the first missing id.
 */
package com.hm.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.hm.home.R;

import androidx.viewbinding.ViewBindings;

public final class HomeTitleDeviceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView homeTitleIvAdd;

  @NonNull
  public final TextView homeTitleTv;

  private HomeTitleDeviceBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView homeTitleIvAdd, @NonNull TextView homeTitleTv) {
    this.rootView = rootView;
    this.homeTitleIvAdd = homeTitleIvAdd;
    this.homeTitleTv = homeTitleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeTitleDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeTitleDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach set to false even when attaching is requested, so parent serves only
    // for layout params. parent.addView below then attaches the view.
    View root = inflater.inflate(R.layout.home_title_device, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeTitleDeviceBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.home_title_iv_add;
      ImageView homeTitleIvAdd = ViewBindings.findChildViewById(rootView, id);
      if (homeTitleIvAdd == null) {
        break missingId;
      }

      id = R.id.home_title_tv;
      TextView homeTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (homeTitleTv == null) {
        break missingId;
      }

      // The root cast happens only after both lookups, so when this binding is nested in
      // FragmentHomeBinding, the included view with id home_toolbar must be a ConstraintLayout.
      return new HomeTitleDeviceBinding((ConstraintLayout) rootView, homeTitleIvAdd, homeTitleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
