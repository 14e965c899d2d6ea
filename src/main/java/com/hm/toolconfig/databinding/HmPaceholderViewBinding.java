/*
 * Builds a typed holder for the hm_paceholder_view layout. It exposes the root ConstraintLayout
 * twice, as rootView and as clPlaceholderView, plus an ImageView and a TextView found by id.
 * inflate creates the tree and passes it to bind. bind requires only the two children and then
 * constructs the object, so both looked-up fields are non-null whenever an instance exists.
 */
package com.hm.toolconfig.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.hm.toolconfig.R;

import androidx.viewbinding.ViewBindings;

public final class HmPaceholderViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView; bind takes it from the root instead of searching for it by id.
   */
  @NonNull
  public final ConstraintLayout clPlaceholderView;

  @NonNull
  public final ImageView ivPlaceholderIcon;

  @NonNull
  public final TextView tvPlaceholderTitle;

  @NonNull
  public static HmPaceholderViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HmPaceholderViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here, because attachment is always false; adding the view
    // is left to the branch below.
    View root = inflater.inflate(R.layout.hm_paceholder_view, parent, false);
    // Requires a non-null parent when true, since addView is called on it directly.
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

  private HmPaceholderViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clPlaceholderView, @NonNull ImageView ivPlaceholderIcon,
      @NonNull TextView tvPlaceholderTitle) {
    this.rootView = rootView;
    this.clPlaceholderView = clPlaceholderView;
    this.ivPlaceholderIcon = ivPlaceholderIcon;
    this.tvPlaceholderTitle = tvPlaceholderTitle;
  }

  @NonNull
  public static HmPaceholderViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // This cast runs before any id is assigned, so a non-ConstraintLayout root throws
      // ClassCastException at once; only the two lookups below can lead to the missing-view path.
      ConstraintLayout clPlaceholderView = (ConstraintLayout) rootView;

      id = R.id.iv_placeholder_icon;
      ImageView ivPlaceholderIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivPlaceholderIcon == null) {
        break missingId;
      }

      id = R.id.tv_placeholder_title;
      TextView tvPlaceholderTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPlaceholderTitle == null) {
        break missingId;
      }

      // The first two arguments are the same object, one cast from the root for rootView and one
      // for clPlaceholderView.
      return new HmPaceholderViewBinding((ConstraintLayout) rootView, clPlaceholderView,
          ivPlaceholderIcon, tvPlaceholderTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // When the icon is missing, the title is never searched for, so the message names the icon's
    // id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
