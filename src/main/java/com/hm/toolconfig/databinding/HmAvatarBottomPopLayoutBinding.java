/*
 * Binds hm_avatar_bottom_pop_layout, giving typed access to three TextViews and one plain View
 * under a ConstraintLayout root. Both inflate overloads inflate the layout and call bind. bind
 * resolves the four ids in order, each result becoming a constructor argument. Any lookup that
 * returns null sends control to a single throw naming that id. Callers can rely on every public
 * field being set once they hold an instance.
 */
package com.hm.toolconfig.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.hm.toolconfig.R;

import androidx.viewbinding.ViewBindings;

/**
 * Binding for R.layout.hm_avatar_bottom_pop_layout with four required children. bind returns only when all four are found.
 */
public final class HmAvatarBottomPopLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView hmAvatarBottomPopAlbum;

  @NonNull
  public final TextView hmAvatarBottomPopCancel;

  @NonNull
  public final View hmAvatarBottomPopLine;

  @NonNull
  public final TextView hmAvatarBottomPopPicture;

  private HmAvatarBottomPopLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView hmAvatarBottomPopAlbum, @NonNull TextView hmAvatarBottomPopCancel,
      @NonNull View hmAvatarBottomPopLine, @NonNull TextView hmAvatarBottomPopPicture) {
    this.rootView = rootView;
    this.hmAvatarBottomPopAlbum = hmAvatarBottomPopAlbum;
    this.hmAvatarBottomPopCancel = hmAvatarBottomPopCancel;
    this.hmAvatarBottomPopLine = hmAvatarBottomPopLine;
    this.hmAvatarBottomPopPicture = hmAvatarBottomPopPicture;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HmAvatarBottomPopLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HmAvatarBottomPopLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only to derive layout params here; attachment is deferred to the addView
    // call, which needs parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.hm_avatar_bottom_pop_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HmAvatarBottomPopLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Order of checks is album, cancel, line, picture; when several are missing, only the earliest
    // in that order appears in the exception.
    missingId: {
      id = R.id.hmAvatarBottomPopAlbum;
      TextView hmAvatarBottomPopAlbum = ViewBindings.findChildViewById(rootView, id);
      if (hmAvatarBottomPopAlbum == null) {
        break missingId;
      }

      id = R.id.hmAvatarBottomPopCancel;
      TextView hmAvatarBottomPopCancel = ViewBindings.findChildViewById(rootView, id);
      if (hmAvatarBottomPopCancel == null) {
        break missingId;
      }

      // Typed as plain View, so any view class carrying this id passes the check; the other three
      // must be TextViews or the assignment fails with ClassCastException.
      id = R.id.hmAvatarBottomPopLine;
      View hmAvatarBottomPopLine = ViewBindings.findChildViewById(rootView, id);
      if (hmAvatarBottomPopLine == null) {
        break missingId;
      }

      id = R.id.hmAvatarBottomPopPicture;
      TextView hmAvatarBottomPopPicture = ViewBindings.findChildViewById(rootView, id);
      if (hmAvatarBottomPopPicture == null) {
        break missingId;
      }

      // All four children are non-null here, which matches the @NonNull fields the constructor
      // fills.
      return new HmAvatarBottomPopLayoutBinding((ConstraintLayout) rootView, hmAvatarBottomPopAlbum,
          hmAvatarBottomPopCancel, hmAvatarBottomPopLine, hmAvatarBottomPopPicture);
    }
    // id still holds the value set just before the failed lookup; getResourceName converts it to a
    // package:id/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
