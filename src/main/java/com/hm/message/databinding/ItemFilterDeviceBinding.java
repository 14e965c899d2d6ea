/*
 * Binds one inflated list-item layout and keeps typed references to its title text and its
 * selection-tag image, so callers never look these views up again. Either inflate builds the view
 * tree and passes it to bind, or bind is called on a view inflated elsewhere. bind resolves both
 * children in a fixed order and then builds the holder, or it throws an exception that names the
 * first id it could not find.
 */
package com.hm.message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.hm.message.R;

import androidx.viewbinding.ViewBindings;

public final class ItemFilterDeviceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView itemTitle;

  @NonNull
  public final ImageView selectTagIv;

  private ItemFilterDeviceBinding(@NonNull ConstraintLayout rootView, @NonNull TextView itemTitle,
      @NonNull ImageView selectTagIv) {
    this.rootView = rootView;
    this.itemTitle = itemTitle;
    this.selectTagIv = selectTagIv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the inflated root gets no layout params from a parent and stays
   * detached.
   */
  @NonNull
  public static ItemFilterDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFilterDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed here only to supply layout params, and attaching is done by hand below.
    // A true attachToParent therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.item_filter_device, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFilterDeviceBinding bind(@NonNull View rootView) {
    // Holds the id of the current lookup, so after a break it names the missing child. For
    // example, if the title is found but the tag image is absent, this holds R.id.select_tag_iv
    // when control reaches the throw.
    int id;
    missingId: {
      id = R.id.item_title;
      TextView itemTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemTitle == null) {
        break missingId;
      }

      id = R.id.select_tag_iv;
      ImageView selectTagIv = ViewBindings.findChildViewById(rootView, id);
      if (selectTagIv == null) {
        break missingId;
      }

      // The cast needs the given root to be a ConstraintLayout; any other root type fails here
      // with a ClassCastException.
      return new ItemFilterDeviceBinding((ConstraintLayout) rootView, itemTitle, selectTagIv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
