/*
 * Binds the network_hint layout: a TextView home_network_error_tv and an ImageView
 * iv_network_error_icon under a ConstraintLayout root. inflate produces the tree and defers to
 * bind, which resolves the text view first and the icon second. A missing view yields a
 * NullPointerException carrying its resource name, so a bad layout fails as soon as the binding is
 * made.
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

public final class NetworkHintBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView homeNetworkErrorTv;

  @NonNull
  public final ImageView ivNetworkErrorIcon;

  private NetworkHintBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView homeNetworkErrorTv, @NonNull ImageView ivNetworkErrorIcon) {
    this.rootView = rootView;
    this.homeNetworkErrorTv = homeNetworkErrorTv;
    this.ivNetworkErrorIcon = ivNetworkErrorIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NetworkHintBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflate(inflater, null, false): no parent, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NetworkHintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.network_hint, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NetworkHintBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.home_network_error_tv;
      TextView homeNetworkErrorTv = ViewBindings.findChildViewById(rootView, id);
      if (homeNetworkErrorTv == null) {
        break missingId;
      }

      // Looked up only after home_network_error_tv is found, so if both are missing the message
      // names the text view.
      id = R.id.iv_network_error_icon;
      ImageView ivNetworkErrorIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivNetworkErrorIcon == null) {
        break missingId;
      }

      return new NetworkHintBinding((ConstraintLayout) rootView, homeNetworkErrorTv,
          ivNetworkErrorIcon);
    }
    // id holds whichever lookup failed, for example R.id.iv_network_error_icon when only the icon
    // is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
