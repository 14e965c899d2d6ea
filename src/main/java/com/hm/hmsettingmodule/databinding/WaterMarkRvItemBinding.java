/*
 * Binds a watermark list item layout, whose root is a ConstraintLayout, to typed fields for its
 * single-choice image and title text. inflate inflates the layout and hands the root to bind,
 * which resolves each child by id before calling the private constructor. A missing child ends in
 * a NullPointerException naming its resource.
 */
package com.hm.hmsettingmodule.databinding;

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

import com.hm.hmsettingmodule.R;

public final class WaterMarkRvItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView: bind assigns the cast root here rather than looking it up.
   */
  @NonNull
  public final ConstraintLayout waterMarkItemCl;

  @NonNull
  public final ImageView waterMarkItemIvSingleChoice;

  @NonNull
  public final TextView waterMarkItemTitle;

  @NonNull
  public static WaterMarkRvItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WaterMarkRvItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only lends layout params; with attachToParent true and a null parent, addView below
    // throws NullPointerException.
    View root = inflater.inflate(R.layout.waterMarkRvItem, parent, false);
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

  private WaterMarkRvItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout waterMarkItemCl, @NonNull ImageView waterMarkItemIvSingleChoice,
      @NonNull TextView waterMarkItemTitle) {
    this.rootView = rootView;
    this.waterMarkItemCl = waterMarkItemCl;
    this.waterMarkItemIvSingleChoice = waterMarkItemIvSingleChoice;
    this.waterMarkItemTitle = waterMarkItemTitle;
  }

  @NonNull
  public static WaterMarkRvItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root itself fills this field, so it needs no lookup. The cast runs before any child
      // lookup and throws ClassCastException if the root is another view type.
      ConstraintLayout waterMarkItemCl = (ConstraintLayout) rootView;

      id = R.id.waterMarkItemIvSingleChoice;
      ImageView waterMarkItemIvSingleChoice = ViewBindings.findChildViewById(rootView, id);
      if (waterMarkItemIvSingleChoice == null) {
        break missingId;
      }

      id = R.id.waterMarkItemTitle;
      TextView waterMarkItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (waterMarkItemTitle == null) {
        break missingId;
      }

      return new WaterMarkRvItemBinding((ConstraintLayout) rootView, waterMarkItemCl,
          waterMarkItemIvSingleChoice, waterMarkItemTitle);
    }
    // Reached only through a break. getResourceName turns the last tried id into a
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
