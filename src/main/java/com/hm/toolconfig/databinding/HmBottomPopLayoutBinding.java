/*
 * Binds hm_bottom_pop_layout, exposing a close ImageView, a LinearLayout and a title TextView that
 * sit under a ConstraintLayout root. inflate creates the view tree and always hands the root to
 * bind. bind looks up the three ids in order. It builds the binding through the private
 * constructor only when all are present; otherwise it throws with the resource name of the first
 * one absent.
 */
package com.hm.toolconfig.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.hm.toolconfig.R;

import androidx.viewbinding.ViewBindings;

/**
 * Binding for R.layout.hm_bottom_pop_layout with an ImageView, a LinearLayout and a TextView under a ConstraintLayout
 * root.
 */
public final class HmBottomPopLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView addDeviceBottomPopClose;

  @NonNull
  public final LinearLayout addDeviceBottomPopDesc;

  @NonNull
  public final TextView addDeviceBottomPopTitle;

  private HmBottomPopLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView addDeviceBottomPopClose, @NonNull LinearLayout addDeviceBottomPopDesc,
      @NonNull TextView addDeviceBottomPopTitle) {
    this.rootView = rootView;
    this.addDeviceBottomPopClose = addDeviceBottomPopClose;
    this.addDeviceBottomPopDesc = addDeviceBottomPopDesc;
    this.addDeviceBottomPopTitle = addDeviceBottomPopTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HmBottomPopLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HmBottomPopLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent but not into it lets the inflater size the root for that container;
    // the addView below is the only attachment step.
    View root = inflater.inflate(R.layout.hm_bottom_pop_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HmBottomPopLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order is close, description, title; the labeled block exits on the first null, so
    // later ids are never fetched after a miss.
    missingId: {
      id = R.id.addDeviceBottomPopClose;
      ImageView addDeviceBottomPopClose = ViewBindings.findChildViewById(rootView, id);
      if (addDeviceBottomPopClose == null) {
        break missingId;
      }

      id = R.id.addDeviceBottomPopDesc;
      LinearLayout addDeviceBottomPopDesc = ViewBindings.findChildViewById(rootView, id);
      if (addDeviceBottomPopDesc == null) {
        break missingId;
      }

      id = R.id.addDeviceBottomPopTitle;
      TextView addDeviceBottomPopTitle = ViewBindings.findChildViewById(rootView, id);
      if (addDeviceBottomPopTitle == null) {
        break missingId;
      }

      // All three children exist by this point, and the root is cast to ConstraintLayout, which
      // fails with ClassCastException for any other root type.
      return new HmBottomPopLayoutBinding((ConstraintLayout) rootView, addDeviceBottomPopClose,
          addDeviceBottomPopDesc, addDeviceBottomPopTitle);
    }
    // getResourceName maps the stored id to a package:id/name string; the NullPointerException
    // carries that text for locating the missing entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
