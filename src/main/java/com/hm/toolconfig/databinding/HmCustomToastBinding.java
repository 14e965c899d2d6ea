/*
 * Inflates R.layout.hm_custom_toast and binds its RelativeLayout root, a color strip view, a
 * LinearLayout of text, two TextViews and an ImageView. Both inflate overloads end in bind. bind
 * fetches the five children in order and throws for the first one that is missing; only after that
 * does it cast the root. The root is stored twice, as rootView and as the public motionToastView,
 * and both refer to one object.
 */
package com.hm.toolconfig.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hm.toolconfig.R;

/**
 * Binds R.layout.hm_custom_toast. motionToastView and rootView are the same RelativeLayout. The other five
 * fields are required children.
 */
public final class HmCustomToastBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View colorView;

  @NonNull
  public final LinearLayout customTextView;

  @NonNull
  public final TextView customToastDescription;

  @NonNull
  public final ImageView customToastImage;

  @NonNull
  public final TextView customToastText;

  @NonNull
  public final RelativeLayout motionToastView;

  @NonNull
  public static HmCustomToastBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HmCustomToastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false, so the parent only supplies layout params. Attaching is left
    // to the explicit addView below.
    View root = inflater.inflate(R.layout.hm_custom_toast, parent, false);
    // When this is true, parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  private HmCustomToastBinding(@NonNull RelativeLayout rootView, @NonNull View colorView,
      @NonNull LinearLayout customTextView, @NonNull TextView customToastDescription,
      @NonNull ImageView customToastImage, @NonNull TextView customToastText,
      @NonNull RelativeLayout motionToastView) {
    this.rootView = rootView;
    this.colorView = colorView;
    this.customTextView = customTextView;
    this.customToastDescription = customToastDescription;
    this.customToastImage = customToastImage;
    this.customToastText = customToastText;
    this.motionToastView = motionToastView;
  }

  /**
   * If rootView is not a ViewGroup, the first lookup returns null and the message names
   * R.id.colorView.
   */
  @NonNull
  public static HmCustomToastBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one ends in the exception below.
    int id;
    missingId: {
      id = R.id.colorView;
      View colorView = ViewBindings.findChildViewById(rootView, id);
      if (colorView == null) {
        break missingId;
      }

      id = R.id.customTextView;
      LinearLayout customTextView = ViewBindings.findChildViewById(rootView, id);
      if (customTextView == null) {
        break missingId;
      }

      id = R.id.customToastDescription;
      TextView customToastDescription = ViewBindings.findChildViewById(rootView, id);
      if (customToastDescription == null) {
        break missingId;
      }

      id = R.id.customToastImage;
      ImageView customToastImage = ViewBindings.findChildViewById(rootView, id);
      if (customToastImage == null) {
        break missingId;
      }

      id = R.id.customToastText;
      TextView customToastText = ViewBindings.findChildViewById(rootView, id);
      if (customToastText == null) {
        break missingId;
      }

      // This cast runs only after all five lookups have succeeded. A missing child is therefore
      // reported before a wrong root type would be.
      RelativeLayout motionToastView = (RelativeLayout) rootView;

      // rootView and motionToastView receive the same RelativeLayout, so a change made through
      // either field shows on the other.
      return new HmCustomToastBinding((RelativeLayout) rootView, colorView, customTextView,
          customToastDescription, customToastImage, customToastText, motionToastView);
    }
    // id is the value from the last assignment before the break, so the message names the child
    // that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
