/*
 * Wraps one item_ai_album_video_layout cell and exposes its ConstraintLayout root with four child
 * views as typed fields. inflate creates the view tree and passes it to bind. bind casts the root,
 * searches for the four children in order, and then either builds the instance or throws for the
 * first missing id. Instances are made only through bind, so every field is non-null.
 */
package com.hm.hmsettingmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.hm.hmsettingmodule.R;

import androidx.viewbinding.ViewBindings;

/**
 * Binding for R.layout.item_ai_album_video_layout. aiAlbumVideoCl is the root itself, and four children are found by id.
 */
public final class ItemAiAlbumVideoLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView, since bind sets both from the single root.
   */
  @NonNull
  public final ConstraintLayout aiAlbumVideoCl;

  @NonNull
  public final AppCompatImageView aiAlbumVideoImg;

  @NonNull
  public final AppCompatImageView aiAlbumVideoStopImg;

  @NonNull
  public final TextView aiAlbumVideoTimeTxt;

  @NonNull
  public final ImageButton alEditCheckbox;

  private ItemAiAlbumVideoLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout aiAlbumVideoCl, @NonNull AppCompatImageView aiAlbumVideoImg,
      @NonNull AppCompatImageView aiAlbumVideoStopImg, @NonNull TextView aiAlbumVideoTimeTxt,
      @NonNull ImageButton alEditCheckbox) {
    this.rootView = rootView;
    this.aiAlbumVideoCl = aiAlbumVideoCl;
    this.aiAlbumVideoImg = aiAlbumVideoImg;
    this.aiAlbumVideoStopImg = aiAlbumVideoStopImg;
    this.aiAlbumVideoTimeTxt = aiAlbumVideoTimeTxt;
    this.alEditCheckbox = alEditCheckbox;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAiAlbumVideoLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAiAlbumVideoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the layout root, not the parent, reaches bind; attaching is done
    // afterwards by addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_ai_album_video_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAiAlbumVideoLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Cast without a lookup or an id, so a root of another class fails with ClassCastException
      // before any child is searched.
      ConstraintLayout aiAlbumVideoCl = (ConstraintLayout) rootView;

      // ItemAiAlbumLayoutBinding reads R.id.aiAlbumVideoImg too, but casts it to RoundedImageView. The expected
      // type belongs to each layout, so changing the view in one layout does not carry over to the
      // other.
      id = R.id.aiAlbumVideoImg;
      AppCompatImageView aiAlbumVideoImg = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (aiAlbumVideoImg == null) {
        break missingId;
      }

      id = R.id.aiAlbumVideoStopImg;
      // Each child follows the same steps: set id, look it up, cast it, break on null. A view that
      // exists with the wrong class throws ClassCastException at the cast instead.
      AppCompatImageView aiAlbumVideoStopImg = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (aiAlbumVideoStopImg == null) {
        break missingId;
      }

      id = R.id.aiAlbumVideoTimeTxt;
      TextView aiAlbumVideoTimeTxt = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (aiAlbumVideoTimeTxt == null) {
        break missingId;
      }

      // R.id.alEditCheckbox is shared with ItemAiAlbumPicLayoutBinding, and both cast it to ImageButton.
      id = R.id.alEditCheckbox;
      ImageButton alEditCheckbox = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (alEditCheckbox == null) {
        break missingId;
      }

      // Reached only when all four lookups succeeded, and the root is passed twice, as rootView
      // and as aiAlbumVideoCl.
      return new ItemAiAlbumVideoLayoutBinding((ConstraintLayout) rootView, aiAlbumVideoCl,
          aiAlbumVideoImg, aiAlbumVideoStopImg, aiAlbumVideoTimeTxt, alEditCheckbox);
    }
    // If aiAlbumVideoTimeTxt is absent, id is R.id.aiAlbumVideoTimeTxt at the break, so
    // alEditCheckbox is never searched and the message names the time text id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
