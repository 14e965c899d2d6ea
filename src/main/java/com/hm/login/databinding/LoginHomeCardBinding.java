/*
 * Wraps the loginHomeCard layout in an object that exposes its root and four child views. The
 * inflate methods create the tree and hand it to bind, which finds each child by id or throws. The
 * binding holds only view references and no other state.
 */
package com.hm.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.hm.login.R;

import androidx.viewbinding.ViewBindings;

/**
 * Binds R.layout.loginHomeCard: a ConstraintLayout root with three TextViews and one ImageView,
 * all required.
 */
public final class LoginHomeCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView envTypeTv;

  @NonNull
  public final TextView loginHomeCardDescription;

  @NonNull
  public final ImageView loginHomeCardImage;

  @NonNull
  public final TextView loginHomeCardTitle;

  /**
   * Reached only from bind, once all four children are found.
   */
  private LoginHomeCardBinding(@NonNull ConstraintLayout rootView, @NonNull TextView envTypeTv,
      @NonNull TextView loginHomeCardDescription, @NonNull ImageView loginHomeCardImage,
      @NonNull TextView loginHomeCardTitle) {
    this.rootView = rootView;
    this.envTypeTv = envTypeTv;
    this.loginHomeCardDescription = loginHomeCardDescription;
    this.loginHomeCardImage = loginHomeCardImage;
    this.loginHomeCardTitle = loginHomeCardTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginHomeCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller places getRoot() in a
    // hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginHomeCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here; attaching, when asked, happens in the next step so the root is
    // added exactly once, and then only if parent is non-null.
    View root = inflater.inflate(R.layout.loginHomeCard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginHomeCardBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its id.
    int id;
    // A missing child breaks out of this labeled block with id holding its id. For example, if
    // envTypeTvId is found but loginHomeCardDescriptionId is not, the image and title lookups
    // never run.
    missingId: {
      id = R.id.envTypeTvId;
      // The assignment casts the found view to TextView, so a different view class under this id
      // throws ClassCastException.
      TextView envTypeTv = ViewBindings.findChildViewById(rootView, id);
      if (envTypeTv == null) {
        break missingId;
      }

      id = R.id.loginHomeCardDescriptionId;
      TextView loginHomeCardDescription = ViewBindings.findChildViewById(rootView, id);
      if (loginHomeCardDescription == null) {
        break missingId;
      }

      id = R.id.loginHomeCardImageId;
      ImageView loginHomeCardImage = ViewBindings.findChildViewById(rootView, id);
      if (loginHomeCardImage == null) {
        break missingId;
      }

      id = R.id.loginHomeCardTitleId;
      TextView loginHomeCardTitle = ViewBindings.findChildViewById(rootView, id);
      if (loginHomeCardTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a ConstraintLayout.
      return new LoginHomeCardBinding((ConstraintLayout) rootView, envTypeTv,
          loginHomeCardDescription, loginHomeCardImage, loginHomeCardTitle);
    }
    // Turns the id into a readable resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
