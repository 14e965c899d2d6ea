/*
 * Turns a single tab item layout into typed references for its icon and title. Both inflate
 * overloads inflate the layout and pass the root to bind. bind finds the ImageView and then the
 * TextView by identifier, stopping at the first missing one. It wraps both views, with the root,
 * in an immutable holder whose getRoot returns that root. Callers typically inflate one instance
 * per tab and then set the icon and text through the public fields.
 */
package com.hm.glascam.databinding;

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

import com.hm.glascam.R;

public final class TabLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   *tab列表ICON
   */
  @NonNull
  public final ImageView tabIcon;

  /**
   *tab列表title
   */
  @NonNull
  public final TextView tabTitle;

  private TabLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView tabIcon,
      @NonNull TextView tabTitle) {
    this.rootView = rootView;
    this.tabIcon = tabIcon;
    this.tabTitle = tabTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TabLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TabLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached so that parent only lends layout params; addView below
    // attaches it only when attachToParent is true.
    View root = inflater.inflate(R.layout.tabLayoutItemLayout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TabLayoutBinding bind(@NonNull View rootView) {
    int id;
    // On a missing child, the labeled break skips construction, and id holds the identifier whose
    // lookup failed.
    missingId: {
      id = R.id.tabIconId;
      ImageView tabIcon = ViewBindings.findChildViewById(rootView, id);
      if (tabIcon == null) {
        break missingId;
      }

      id = R.id.tabTitleId;
      TextView tabTitle = ViewBindings.findChildViewById(rootView, id);
      if (tabTitle == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new TabLayoutBinding((ConstraintLayout) rootView, tabIcon, tabTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
