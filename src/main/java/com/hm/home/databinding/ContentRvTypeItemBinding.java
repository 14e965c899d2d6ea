/*
 * Binds a content type list item layout, rooted in a ConstraintLayout, to typed fields for an icon
 * and three text views. inflate produces the view tree and hands its root to bind. bind finds the
 * four children by id in a fixed order and constructs the binding only when all exist. A missing
 * child raises a NullPointerException that names its resource.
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
import androidx.viewbinding.ViewBindings;

import com.hm.home.R;

public final class ContentRvTypeItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView contentTypeIvIcon;

  @NonNull
  public final TextView contentTypeTvShare;

  @NonNull
  public final TextView contentTypeTvState;

  @NonNull
  public final TextView contentTypeTvTitle;

  @NonNull
  public static ContentRvTypeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentRvTypeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent false keeps the returned view as the item root, with parent supplying only
    // layout params; attaching happens below. A true flag with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.contentRvTypeItem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  private ContentRvTypeItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView contentTypeIvIcon, @NonNull TextView contentTypeTvShare,
      @NonNull TextView contentTypeTvState, @NonNull TextView contentTypeTvTitle) {
    this.rootView = rootView;
    this.contentTypeIvIcon = contentTypeIvIcon;
    this.contentTypeTvShare = contentTypeTvShare;
    this.contentTypeTvState = contentTypeTvState;
    this.contentTypeTvTitle = contentTypeTvTitle;
  }

  @NonNull
  public static ContentRvTypeItemBinding bind(@NonNull View rootView) {
    int id;
    // id records the lookup underway, so after a break it identifies the first missing child.
    // Order: contentTypeIvIcon, contentTypeTvShare, contentTypeTvState, contentTypeTvTitle.
    missingId: {
      id = R.id.contentTypeIvIcon;
      ImageView contentTypeIvIcon = ViewBindings.findChildViewById(rootView, id);
      if (contentTypeIvIcon == null) {
        break missingId;
      }

      id = R.id.contentTypeTvShare;
      TextView contentTypeTvShare = ViewBindings.findChildViewById(rootView, id);
      if (contentTypeTvShare == null) {
        break missingId;
      }

      id = R.id.contentTypeTvState;
      TextView contentTypeTvState = ViewBindings.findChildViewById(rootView, id);
      if (contentTypeTvState == null) {
        break missingId;
      }

      id = R.id.contentTypeTvTitle;
      TextView contentTypeTvTitle = ViewBindings.findChildViewById(rootView, id);
      if (contentTypeTvTitle == null) {
        break missingId;
      }

      // The ConstraintLayout cast runs last and throws ClassCastException for any other root type.
      return new ContentRvTypeItemBinding((ConstraintLayout) rootView, contentTypeIvIcon,
          contentTypeTvShare, contentTypeTvState, contentTypeTvTitle);
    }
    // Converts the missing id to its package:type/entry name; an id unknown to the resources
    // throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
