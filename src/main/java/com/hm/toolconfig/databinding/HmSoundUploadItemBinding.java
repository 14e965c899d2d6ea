/*
 * Provides typed fields for a sound upload list item inflated from hm_sound_upload_item. The root
 * view itself serves as hmSoundUploadItem, so only the four child views are looked up by id. The
 * inflate overloads create the root and call bind, and bind can also be applied to a root that
 * already exists, such as a recycled item view. If any child id is missing, bind throws, naming
 * the first one that failed.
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
import androidx.viewbinding.ViewBinding;

import com.hm.toolconfig.R;

import androidx.viewbinding.ViewBindings;

public final class HmSoundUploadItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The same object as rootView, exposed publicly under the item's own name.
   */
  @NonNull
  public final ConstraintLayout hmSoundUploadItem;

  @NonNull
  public final ImageView soundIv;

  @NonNull
  public final TextView soundNameTv;

  @NonNull
  public final ImageView soundSetIv;

  @NonNull
  public final TextView soundSizeTv;

  /**
   * Called only from bind, with the root passed twice: once as rootView and once as
   * hmSoundUploadItem.
   */
  private HmSoundUploadItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout hmSoundUploadItem, @NonNull ImageView soundIv,
      @NonNull TextView soundNameTv, @NonNull ImageView soundSetIv,
      @NonNull TextView soundSizeTv) {
    this.rootView = rootView;
    this.hmSoundUploadItem = hmSoundUploadItem;
    this.soundIv = soundIv;
    this.soundNameTv = soundNameTv;
    this.soundSetIv = soundSetIv;
    this.soundSizeTv = soundSizeTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HmSoundUploadItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HmSoundUploadItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching. The parent, if given, only supplies layout params.
    View root = inflater.inflate(R.layout.hm_sound_upload_item, parent, false);
    // attachToParent true with a null parent throws on addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HmSoundUploadItemBinding bind(@NonNull View rootView) {
    // Holds the last id looked up. After a break, it is the id that could not be found.
    int id;
    missingId: {
      // The root is cast instead of being looked up, because it is the item layout itself rather
      // than a child. A non-ConstraintLayout root fails here before any lookup.
      ConstraintLayout hmSoundUploadItem = (ConstraintLayout) rootView;

      id = R.id.soundIv;
      ImageView soundIv = ViewBindings.findChildViewById(rootView, id);
      // A null result breaks out of the block, skipping the return and reaching the throw.
      if (soundIv == null) {
        break missingId;
      }

      id = R.id.soundNameTv;
      TextView soundNameTv = ViewBindings.findChildViewById(rootView, id);
      if (soundNameTv == null) {
        break missingId;
      }

      id = R.id.soundSetIv;
      ImageView soundSetIv = ViewBindings.findChildViewById(rootView, id);
      if (soundSetIv == null) {
        break missingId;
      }

      id = R.id.soundSizeTv;
      TextView soundSizeTv = ViewBindings.findChildViewById(rootView, id);
      if (soundSizeTv == null) {
        break missingId;
      }

      return new HmSoundUploadItemBinding((ConstraintLayout) rootView, hmSoundUploadItem, soundIv,
          soundNameTv, soundSetIv, soundSizeTv);
    }
    // Gives the missing view's resource name for the message, e.g. one ending in soundSizeTv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
