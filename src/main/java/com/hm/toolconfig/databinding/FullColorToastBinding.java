/*
 * Binds the full_color_toast layout: two TextViews, an ImageView and a LinearLayout are looked up
 * by id. The root RelativeLayout is exposed both through getRoot and through colorToastView.
 * inflate produces the tree and always finishes in bind, which either returns a complete binding
 * or throws. It throws with the resource name of the first missing child. No state is kept beyond
 * the final fields.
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

import com.hm.toolconfig.R;

import androidx.viewbinding.ViewBindings;

/**
 * Binding for R.layout.full_color_toast, whose root is a RelativeLayout. colorToastView and getRoot() return the
 * same object.
 */
public final class FullColorToastBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView colorToastDescription;

  @NonNull
  public final ImageView colorToastImage;

  @NonNull
  public final TextView colorToastText;

  @NonNull
  public final RelativeLayout colorToastView;

  @NonNull
  public final LinearLayout customTextView;

  private FullColorToastBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView colorToastDescription, @NonNull ImageView colorToastImage,
      @NonNull TextView colorToastText, @NonNull RelativeLayout colorToastView,
      @NonNull LinearLayout customTextView) {
    this.rootView = rootView;
    this.colorToastDescription = colorToastDescription;
    this.colorToastImage = colorToastImage;
    this.colorToastText = colorToastText;
    this.colorToastView = colorToastView;
    this.customTextView = customTextView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FullColorToastBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FullColorToastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is built with parent's layout params but left detached; the caller's attachToParent
    // flag alone decides whether it is added.
    View root = inflater.inflate(R.layout.full_color_toast, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FullColorToastBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.colorToastDescription;
      TextView colorToastDescription = ViewBindings.findChildViewById(rootView, id);
      if (colorToastDescription == null) {
        break missingId;
      }

      id = R.id.colorToastImage;
      ImageView colorToastImage = ViewBindings.findChildViewById(rootView, id);
      if (colorToastImage == null) {
        break missingId;
      }

      id = R.id.colorToastText;
      TextView colorToastText = ViewBindings.findChildViewById(rootView, id);
      if (colorToastText == null) {
        break missingId;
      }

      // The root view itself is the toast container
      RelativeLayout colorToastView = (RelativeLayout) rootView;

      // id was last set for colorToastText, and the root step above does no lookup and touches no
      // id. A missing customTextView is therefore reported under its own id, not under a stale
      // one.
      id = R.id.customTextView;
      LinearLayout customTextView = ViewBindings.findChildViewById(rootView, id);
      if (customTextView == null) {
        break missingId;
      }

      // The same root object is cast twice, once as rootView and once as colorToastView, so a root
      // of any other type fails with ClassCastException.
      return new FullColorToastBinding((RelativeLayout) rootView, colorToastDescription,
          colorToastImage, colorToastText, colorToastView, customTextView);
    }
    // Reached only through a break, so id names the child that came back null, for example
    // customTextView when the first three were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
