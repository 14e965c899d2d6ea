/*
 * Binds one preset_item tree: a rounded image, name and number texts, an edit icon and two
 * background views. inflate builds the tree and calls bind. bind finds six required children in
 * turn and returns the binding, or throws naming the first it cannot find. presetItemLayout is the
 * root itself rather than a found child.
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

import com.hm.hmsettingmodule.R;
import com.makeramen.roundedimageview.RoundedImageView;

import androidx.viewbinding.ViewBindings;

public final class PresetItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView presetBottomPopBg;

  @NonNull
  public final ImageView presetEdit;

  /**
   * Declared as plain View, so any view type under that id satisfies bind, and callers get only
   * View methods without a cast.
   */
  @NonNull
  public final View presetExitBg;

  /**
   * The view under presetImage must be a RoundedImageView from the imported roundedimageview
   * library. Otherwise the assignment in bind throws ClassCastException rather than reporting a
   * missing view.
   */
  @NonNull
  public final RoundedImageView presetImage;

  @NonNull
  public final ConstraintLayout presetItemLayout;

  @NonNull
  public final TextView presetName;

  @NonNull
  public final TextView presetNumber;

  private PresetItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView presetBottomPopBg, @NonNull ImageView presetEdit,
      @NonNull View presetExitBg, @NonNull RoundedImageView presetImage,
      @NonNull ConstraintLayout presetItemLayout, @NonNull TextView presetName,
      @NonNull TextView presetNumber) {
    this.rootView = rootView;
    this.presetBottomPopBg = presetBottomPopBg;
    this.presetEdit = presetEdit;
    this.presetExitBg = presetExitBg;
    this.presetImage = presetImage;
    this.presetItemLayout = presetItemLayout;
    this.presetName = presetName;
    this.presetNumber = presetNumber;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PresetItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PresetItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params because attachToRoot is false. addView below attaches, so
    // attachToParent true with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.preset_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PresetItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup first stores its id, so a null result breaks out with id naming that child.
    // Example: if presetEdit is present but presetExitBg is not, id is R.id.presetExitBg at the
    // break. presetImage, presetName and presetNumber are then never searched.
    missingId: {
      id = R.id.presetBottomPopBg;
      ImageView presetBottomPopBg = ViewBindings.findChildViewById(rootView, id);
      if (presetBottomPopBg == null) {
        break missingId;
      }

      id = R.id.presetEdit;
      ImageView presetEdit = ViewBindings.findChildViewById(rootView, id);
      if (presetEdit == null) {
        break missingId;
      }

      id = R.id.presetExitBg;
      View presetExitBg = ViewBindings.findChildViewById(rootView, id);
      if (presetExitBg == null) {
        break missingId;
      }

      id = R.id.presetImage;
      RoundedImageView presetImage = ViewBindings.findChildViewById(rootView, id);
      if (presetImage == null) {
        break missingId;
      }

      // Sits between lookups but can fail only by ClassCastException. The root is cast because
      // findChildViewById does not match the root itself, so presetItemLayout and rootView end up
      // the same object.
      ConstraintLayout presetItemLayout = (ConstraintLayout) rootView;

      id = R.id.presetName;
      TextView presetName = ViewBindings.findChildViewById(rootView, id);
      if (presetName == null) {
        break missingId;
      }

      id = R.id.presetNumber;
      TextView presetNumber = ViewBindings.findChildViewById(rootView, id);
      if (presetNumber == null) {
        break missingId;
      }

      return new PresetItemBinding((ConstraintLayout) rootView, presetBottomPopBg, presetEdit,
          presetExitBg, presetImage, presetItemLayout, presetName, presetNumber);
    }
    // Only the breaks above reach here, so id names the first absent child and its full resource
    // name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
