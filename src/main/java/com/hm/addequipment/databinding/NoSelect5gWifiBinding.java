/*
 * View binding for the no_select_5g_wifi layout: a ConstraintLayout root holding a TextView and a
 * plain View. inflate creates the tree and passes it to bind. bind finds both children by id
 * before calling the private constructor, so every field of a returned instance is non-null.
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

import com.hm.addequipment.R;

import androidx.viewbinding.ViewBindings;

public final class NoSelect5gWifiBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tipDescTv;

  /**
   * Typed only as View, so callers get no widget-specific methods, and bind accepts any view class
   * under this id.
   */
  @NonNull
  public final View topLine;

  private NoSelect5gWifiBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tipDescTv,
      @NonNull View topLine) {
    this.rootView = rootView;
    this.tipDescTv = tipDescTv;
    this.topLine = topLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NoSelect5gWifiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NoSelect5gWifiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns this layout's root, not the parent; the parent
    // only supplies layout params, and the root is added to it below when asked.
    View root = inflater.inflate(R.layout.no_select_5g_wifi, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NoSelect5gWifiBinding bind(@NonNull View rootView) {
    // Look up each required child; on the first missing one, report its resource name.
    int id;
    missingId: {
      id = R.id.tip_desc_tv;
      TextView tipDescTv = ViewBindings.findChildViewById(rootView, id);
      if (tipDescTv == null) {
        break missingId;
      }

      id = R.id.top_line;
      // Checked after tipDescTv, so when both are absent the error names the tip_desc_tv id.
      View topLine = ViewBindings.findChildViewById(rootView, id);
      if (topLine == null) {
        break missingId;
      }

      return new NoSelect5gWifiBinding((ConstraintLayout) rootView, tipDescTv, topLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
