/*
 * Gives typed access to the two views of activity_ai_album_setting_layout: a RecyclerView and a
 * title bar under a ConstraintLayout root. inflate builds the tree and calls bind, which finds
 * both children or throws, and then builds the immutable binding.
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

public final class ActivityAiAlbumSettingLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView aiAlbumSettingRv;

  @NonNull
  public final CustomTitleBar photoAlbumSetTitleBar;

  /**
   * Private; bind calls it only once both children have been found.
   */
  private ActivityAiAlbumSettingLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView aiAlbumSettingRv, @NonNull CustomTitleBar photoAlbumSetTitleBar) {
    this.rootView = rootView;
    this.aiAlbumSettingRv = aiAlbumSettingRv;
    this.photoAlbumSetTitleBar = photoAlbumSetTitleBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAiAlbumSettingLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root comes back unattached and its layout params are not resolved
    // against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAiAlbumSettingLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the layout's own root is returned for bind; attaching is done
    // separately below.
    View root = inflater.inflate(R.layout.activity_ai_album_setting_layout, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAiAlbumSettingLayoutBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block
    // with its id kept for the error below.
    int id;
    missingId: {
      id = R.id.aiAlbumSettingRv;
      RecyclerView aiAlbumSettingRv = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (aiAlbumSettingRv == null) {
        break missingId;
      }

      id = R.id.photoAlbumSetTitleBar;
      CustomTitleBar photoAlbumSetTitleBar = (CustomTitleBar) ViewBindings.findChildViewById(rootView, id);
      if (photoAlbumSetTitleBar == null) {
        break missingId;
      }

      return new ActivityAiAlbumSettingLayoutBinding((ConstraintLayout) rootView, aiAlbumSettingRv,
          photoAlbumSetTitleBar);
    }
    // id still holds the id that failed, and it is turned into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
