/*
 * Exposes the loginHomeOclogin layout's root, three image views and one LinearLayout as typed
 * fields. Both inflate methods create the tree and pass it to bind. bind finds each child by id,
 * in declared order, and returns the binding or throws on the first one that is missing.
 */
package com.hm.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.hm.login.R;

import androidx.viewbinding.ViewBindings;

/**
 * Binds R.layout.loginHomeOclogin: three ImageViews and a LinearLayout under a ConstraintLayout
 * root, all required.
 */
public final class LoginHomeOcloginBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivLoginApple;

  @NonNull
  public final ImageView ivLoginFacebook;

  @NonNull
  public final ImageView ivLoginTwitter;

  /**
   * Typed as LinearLayout, so the layout must use that class or a subclass under this id.
   */
  @NonNull
  public final LinearLayout llLoginOc;

  /**
   * Called only from bind, with all four children already found.
   */
  private LoginHomeOcloginBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivLoginApple, @NonNull ImageView ivLoginFacebook,
      @NonNull ImageView ivLoginTwitter, @NonNull LinearLayout llLoginOc) {
    this.rootView = rootView;
    this.ivLoginApple = ivLoginApple;
    this.ivLoginFacebook = ivLoginFacebook;
    this.ivLoginTwitter = ivLoginTwitter;
    this.llLoginOc = llLoginOc;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginHomeOcloginBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent to take layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginHomeOcloginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false here even if the caller asked to attach; the following step adds the root
    // once, and then parent must be non-null.
    View root = inflater.inflate(R.layout.loginHomeOclogin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginHomeOcloginBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its id.
    int id;
    // A null lookup breaks out with id holding the missing id. For example, if ivLoginAppleId and
    // ivLoginFacebookId are found but ivLoginTwitterId is not, id is R.id.ivLoginTwitterId and
    // llLoginOcId is never looked up.
    missingId: {
      id = R.id.ivLoginAppleId;
      // The assignment casts the found view to ImageView, so another class under this id throws
      // ClassCastException.
      ImageView ivLoginApple = ViewBindings.findChildViewById(rootView, id);
      if (ivLoginApple == null) {
        break missingId;
      }

      id = R.id.ivLoginFacebookId;
      ImageView ivLoginFacebook = ViewBindings.findChildViewById(rootView, id);
      if (ivLoginFacebook == null) {
        break missingId;
      }

      id = R.id.ivLoginTwitterId;
      ImageView ivLoginTwitter = ViewBindings.findChildViewById(rootView, id);
      if (ivLoginTwitter == null) {
        break missingId;
      }

      id = R.id.llLoginOcId;
      LinearLayout llLoginOc = ViewBindings.findChildViewById(rootView, id);
      if (llLoginOc == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new LoginHomeOcloginBinding((ConstraintLayout) rootView, ivLoginApple, ivLoginFacebook,
          ivLoginTwitter, llLoginOc);
    }
    // Converts the id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
