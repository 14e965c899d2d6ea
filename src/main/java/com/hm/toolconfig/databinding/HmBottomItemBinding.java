/*
 * Binds hm_bottom_item: an ImageView and a TextView under a ConstraintLayout root, exposed as
 * final fields. inflate creates the tree and passes its root to bind. bind looks up the image
 * first and then the text. It returns a binding only when both exist, and otherwise throws with
 * the missing child's resource name.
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

/**
 * Binding for R.layout.hm_bottom_item: one image child and one text child under a ConstraintLayout root.
 */
public final class HmBottomItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView screenFlipBottomPopScreenTwoIv;

  @NonNull
  public final TextView screenFlipBottomPopScreenTwoTv;

  private HmBottomItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView screenFlipBottomPopScreenTwoIv,
      @NonNull TextView screenFlipBottomPopScreenTwoTv) {
    this.rootView = rootView;
    this.screenFlipBottomPopScreenTwoIv = screenFlipBottomPopScreenTwoIv;
    this.screenFlipBottomPopScreenTwoTv = screenFlipBottomPopScreenTwoTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HmBottomItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the returned root carries no
    // container-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HmBottomItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.hm_bottom_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HmBottomItemBinding bind(@NonNull View rootView) {
    int id;
    // id moves with each lookup; if the image is found but the text is not, id equals
    // R.id.screenFlipBottomPopScreenTwoTv when the block is exited.
    missingId: {
      id = R.id.screenFlipBottomPopScreenTwoIv;
      ImageView screenFlipBottomPopScreenTwoIv = ViewBindings.findChildViewById(rootView, id);
      if (screenFlipBottomPopScreenTwoIv == null) {
        break missingId;
      }

      id = R.id.screenFlipBottomPopScreenTwoTv;
      TextView screenFlipBottomPopScreenTwoTv = ViewBindings.findChildViewById(rootView, id);
      if (screenFlipBottomPopScreenTwoTv == null) {
        break missingId;
      }

      // Casting rootView assumes a ConstraintLayout root; a bind call on a view of another type
      // fails here even when both children exist.
      return new HmBottomItemBinding((ConstraintLayout) rootView, screenFlipBottomPopScreenTwoIv,
          screenFlipBottomPopScreenTwoTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
