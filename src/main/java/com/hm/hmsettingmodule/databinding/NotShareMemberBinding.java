package com.hm.hmsettingmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.hm.hmsettingmodule.R;

import androidx.viewbinding.ViewBindings;

/**
 * Holds the root of layout not_share_member and one required image view, sdcardAddTimeIv. It is bound under id
 * G4, the same id NotCustomMusicBinding uses.
 */
public final class NotShareMemberBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView sdcardAddTimeIv;

  private NotShareMemberBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView sdcardAddTimeIv) {
    this.rootView = rootView;
    this.sdcardAddTimeIv = sdcardAddTimeIv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotShareMemberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotShareMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so bind gets the inflated view. With attachToParent true, parent must be
    // non-null.
    View root = inflater.inflate(R.layout.not_share_member, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotShareMemberBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.sdcardAddTimeIv;
      ImageView sdcardAddTimeIv = ViewBindings.findChildViewById(rootView, id);
      if (sdcardAddTimeIv == null) {
        break missingId;
      }

      return new NotShareMemberBinding((ConstraintLayout) rootView, sdcardAddTimeIv);
    }
    // id is sdcardAddTimeIv here, since it is the only lookup, and its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
