/*
 * Binds the activity_picture_set layout: a RecyclerView and a title bar on a ConstraintLayout
 * root. bind casts the root first, storing it as main, then resolves both children by id. The same
 * root is reachable through getRoot and through main.
 */
package com.hm.hmsettingmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.hm.hmsettingmodule.R;
import com.hm.toolconfig.navigationBar.CustomTitleBar;

import androidx.viewbinding.ViewBindings;

public final class ActivityPictureSetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same instance as rootView; bind casts the root once and passes it in both roles.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final RecyclerView pictureSetRv;

  @NonNull
  public final CustomTitleBar pictureSetTitle;

  private ActivityPictureSetBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout main, @NonNull RecyclerView pictureSetRv,
      @NonNull CustomTitleBar pictureSetTitle) {
    this.rootView = rootView;
    this.main = main;
    this.pictureSetRv = pictureSetRv;
    this.pictureSetTitle = pictureSetTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPictureSetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPictureSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent provides only layout params during inflation. Attachment waits for addView and needs
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_picture_set, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPictureSetBinding bind(@NonNull View rootView) {
    // The cast precedes the lookups, so the root's class is verified before any child is searched.
    ConstraintLayout main = (ConstraintLayout) rootView;

    int id;
    // On failure, id holds pictureSetRv or pictureSetTitle, whichever was checked last, and
    // getResourceName below renders it as text.
    missingId: {
      id = R.id.pictureSetRv;
      RecyclerView pictureSetRv = ViewBindings.findChildViewById(rootView, id);
      if (pictureSetRv == null) {
        break missingId;
      }

      id = R.id.pictureSetTitle;
      CustomTitleBar pictureSetTitle = ViewBindings.findChildViewById(rootView, id);
      if (pictureSetTitle == null) {
        break missingId;
      }

      return new ActivityPictureSetBinding((ConstraintLayout) rootView, main, pictureSetRv,
          pictureSetTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
