/*
 * Wraps one item_ai_album_pic_layout cell and gives callers its ConstraintLayout root, the
 * aiAlbumPicImg view and the alEditCheckbox button. inflate builds the tree and passes its root to
 * bind. bind casts the root, finds the two children by id in order and throws naming the first
 * absent id, so a built instance always holds all three views.
 */
package com.hm.hmsettingmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.hm.hmsettingmodule.R;

import androidx.viewbinding.ViewBindings;

/**
 * Binding for R.layout.item_ai_album_pic_layout. aiAlbumPicCl and rootView are the same view, and the other two fields
 * are children found by id.
 */
public final class ItemAiAlbumPicLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout aiAlbumPicCl;

  @NonNull
  public final AppCompatImageView aiAlbumPicImg;

  @NonNull
  public final ImageButton alEditCheckbox;

  private ItemAiAlbumPicLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout aiAlbumPicCl, @NonNull AppCompatImageView aiAlbumPicImg,
      @NonNull ImageButton alEditCheckbox) {
    this.rootView = rootView;
    this.aiAlbumPicCl = aiAlbumPicCl;
    this.aiAlbumPicImg = aiAlbumPicImg;
    this.alEditCheckbox = alEditCheckbox;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAiAlbumPicLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAiAlbumPicLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so bind receives the layout root, and when attachToParent is true the
    // parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.item_ai_album_pic_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAiAlbumPicLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This root cast runs before any id is set, so a root that is not a ConstraintLayout throws
      // ClassCastException rather than the missing-view error.
      ConstraintLayout aiAlbumPicCl = (ConstraintLayout) rootView;

      id = R.id.aiAlbumPicImg;
      AppCompatImageView aiAlbumPicImg = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      // If aiAlbumPicImg is missing, the break leaves id at R.id.aiAlbumPicImg, so alEditCheckbox
      // is never looked up and the message names the image id.
      if (aiAlbumPicImg == null) {
        break missingId;
      }

      // ItemAiAlbumVideoLayoutBinding also reads R.id.alEditCheckbox as an ImageButton. Both layouts must keep
      // that id on an ImageButton or one cast breaks.
      id = R.id.alEditCheckbox;
      ImageButton alEditCheckbox = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (alEditCheckbox == null) {
        break missingId;
      }

      return new ItemAiAlbumPicLayoutBinding((ConstraintLayout) rootView, aiAlbumPicCl,
          aiAlbumPicImg, alEditCheckbox);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
