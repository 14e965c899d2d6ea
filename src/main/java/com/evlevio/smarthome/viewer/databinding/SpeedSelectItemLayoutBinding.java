/*
 * Wraps the speed_select_item_layout view tree. inflate builds it, and bind looks up multipleTv
 * and then selectIcon by id before calling the private constructor.
 */
package com.evlevio.smarthome.viewer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.evlevio.smarthome.viewer.R;

import androidx.viewbinding.ViewBindings;

/**
 * Binds R.layout.speed_select_item_layout, a ConstraintLayout root with the multipleTv text and the selectIcon image as
 * required children.
 */
public final class SpeedSelectItemLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView multipleTv;

  @NonNull
  public final ImageView selectIcon;

  private SpeedSelectItemLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView multipleTv, @NonNull ImageView selectIcon) {
    this.rootView = rootView;
    this.multipleTv = multipleTv;
    this.selectIcon = selectIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SpeedSelectItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpeedSelectItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the addView call below, so the parent only supplies layout params to
    // the inflated root.
    View root = inflater.inflate(R.layout.speed_select_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpeedSelectItemLayoutBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out and is reported by its resource name.
    int id;
    // Lookup order decides the error: if both children are absent, id still holds R.id.multipleTv
    // when the block is left, so only multipleTv is named.
    missingId: {
      id = R.id.multipleTv;
      TextView multipleTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (multipleTv == null) {
        break missingId;
      }

      id = R.id.selectIcon;
      ImageView selectIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (selectIcon == null) {
        break missingId;
      }

      // Casting rootView throws ClassCastException when the bound root is not a ConstraintLayout,
      // even though both children were found.
      return new SpeedSelectItemLayoutBinding((ConstraintLayout) rootView, multipleTv, selectIcon);
    }
    // Converts the failing numeric id back to its resource name so the exception message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
