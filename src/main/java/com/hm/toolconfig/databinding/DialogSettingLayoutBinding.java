/*
 * Binds the dialog_setting_layout layout: a RecyclerView, a close ImageView, a header
 * ConstraintLayout, a title TextView and an HmButton. inflate builds the layout and passes its
 * root to bind. bind looks up the five children in field order and constructs the binding only
 * once every lookup has succeeded.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.hm.toolconfig.R;
import com.hm.toolconfig.button.HmButton;

import androidx.viewbinding.ViewBindings;

/**
 * Binding for layout dialog_setting_layout. Besides the root, it exposes a second ConstraintLayout, dsHeaderCl, found
 * as a child.
 */
public final class DialogSettingLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView dsActionRv;

  @NonNull
  public final ImageView dsCloseIv;

  @NonNull
  public final ConstraintLayout dsHeaderCl;

  /**
   * Typed as the project class HmButton; the view under this ID must be an HmButton or the lookup
   * in bind throws ClassCastException.
   */
  @NonNull
  public final HmButton dsSureTv;

  @NonNull
  public final TextView dsTitleTv;

  @NonNull
  public static DialogSettingLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached variant; the caller must place getRoot into a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSettingLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here; a true attachToParent with a null parent
    // fails at addView below.
    View root = inflater.inflate(R.layout.dialog_setting_layout, parent, false);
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

  private DialogSettingLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView dsActionRv, @NonNull ImageView dsCloseIv,
      @NonNull ConstraintLayout dsHeaderCl, @NonNull HmButton dsSureTv,
      @NonNull TextView dsTitleTv) {
    this.rootView = rootView;
    this.dsActionRv = dsActionRv;
    this.dsCloseIv = dsCloseIv;
    this.dsHeaderCl = dsHeaderCl;
    this.dsSureTv = dsSureTv;
    this.dsTitleTv = dsTitleTv;
  }

  @NonNull
  public static DialogSettingLayoutBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one ends in an exception naming its ID.
    int id;
    // A break leaves this block before the return, and id keeps the ID of the failed lookup for
    // the message.
    missingId: {
      id = R.id.dsActionRv;
      RecyclerView dsActionRv = ViewBindings.findChildViewById(rootView, id);
      if (dsActionRv == null) {
        break missingId;
      }

      id = R.id.dsCloseIv;
      ImageView dsCloseIv = ViewBindings.findChildViewById(rootView, id);
      if (dsCloseIv == null) {
        break missingId;
      }

      id = R.id.dsHeaderCl;
      // dsHeaderCl is found by ID as a child, so it is a separate object from the root even though
      // both are ConstraintLayout.
      ConstraintLayout dsHeaderCl = ViewBindings.findChildViewById(rootView, id);
      if (dsHeaderCl == null) {
        break missingId;
      }

      id = R.id.dsSureTv;
      // The generic lookup result is cast to HmButton here, so a plain view under this ID throws
      // ClassCastException rather than the missing-view message.
      HmButton dsSureTv = ViewBindings.findChildViewById(rootView, id);
      if (dsSureTv == null) {
        break missingId;
      }

      id = R.id.dsTitleTv;
      TextView dsTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (dsTitleTv == null) {
        break missingId;
      }

      // The root cast runs only after all five children are found; a root that is not a
      // ConstraintLayout throws ClassCastException here.
      return new DialogSettingLayoutBinding((ConstraintLayout) rootView, dsActionRv, dsCloseIv,
          dsHeaderCl, dsSureTv, dsTitleTv);
    }
    // If dsHeaderCl is missing, dsActionRv and dsCloseIv are found first and the message ends with
    // a name like com.hm.toolconfig:id/dsHeaderCl.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
