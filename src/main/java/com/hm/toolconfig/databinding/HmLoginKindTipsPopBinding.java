/*
 * Binds the hm_login_kind_tips_pop layout into typed fields: two LinearLayouts, five TextViews and
 * an HmButton under a ConstraintLayout root. The inflate overloads build the tree and delegate to
 * bind, which resolves the eight children strictly in field order. It returns a binding only when
 * every one of them is present. The first absent id ends the search and its resource name goes
 * into a NullPointerException, so a layout missing several of these views reports only the
 * earliest in that order.
 */
package com.hm.toolconfig.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.hm.toolconfig.R;
import com.hm.toolconfig.button.HmButton;

import androidx.viewbinding.ViewBindings;

public final class HmLoginKindTipsPopBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout loginProtocolAgreeLl;

  /**
   * Declared as HmButton, so the view under this id must be an HmButton, or a subclass of it, for
   * the assignment in bind to succeed.
   */
  @NonNull
  public final HmButton loginProtocolBtnTv;

  @NonNull
  public final TextView loginProtocolContent;

  @NonNull
  public final TextView loginProtocolDisagreeTv;

  @NonNull
  public final TextView loginProtocolTitle;

  @NonNull
  public final LinearLayout loginUserAgreeLl;

  @NonNull
  public final TextView protocolTv;

  @NonNull
  public final TextView userTv;

  /**
   * Takes the eight child views plus the root; the argument order matches the field order, and
   * bind passes them in that order.
   */
  private HmLoginKindTipsPopBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout loginProtocolAgreeLl, @NonNull HmButton loginProtocolBtnTv,
      @NonNull TextView loginProtocolContent, @NonNull TextView loginProtocolDisagreeTv,
      @NonNull TextView loginProtocolTitle, @NonNull LinearLayout loginUserAgreeLl,
      @NonNull TextView protocolTv, @NonNull TextView userTv) {
    this.rootView = rootView;
    this.loginProtocolAgreeLl = loginProtocolAgreeLl;
    this.loginProtocolBtnTv = loginProtocolBtnTv;
    this.loginProtocolContent = loginProtocolContent;
    this.loginProtocolDisagreeTv = loginProtocolDisagreeTv;
    this.loginProtocolTitle = loginProtocolTitle;
    this.loginUserAgreeLl = loginUserAgreeLl;
    this.protocolTv = protocolTv;
    this.userTv = userTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HmLoginKindTipsPopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HmLoginKindTipsPopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent lends layout params only; addView attaches the view when attachToParent is true,
    // which then needs a non-null parent.
    View root = inflater.inflate(R.layout.hm_login_kind_tips_pop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HmLoginKindTipsPopBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the id that was not found.
    int id;
    missingId: {
      // Example of the order: with loginProtocolTitle and userTv both missing, the checks pass the
      // first four ids, stop at loginProtocolTitle, and never reach userTv.
      id = R.id.loginProtocolAgreeLl;
      LinearLayout loginProtocolAgreeLl = ViewBindings.findChildViewById(rootView, id);
      if (loginProtocolAgreeLl == null) {
        break missingId;
      }

      id = R.id.loginProtocolBtnTv;
      HmButton loginProtocolBtnTv = ViewBindings.findChildViewById(rootView, id);
      if (loginProtocolBtnTv == null) {
        break missingId;
      }

      id = R.id.loginProtocolContent;
      TextView loginProtocolContent = ViewBindings.findChildViewById(rootView, id);
      if (loginProtocolContent == null) {
        break missingId;
      }

      id = R.id.loginProtocolDisagreeTv;
      TextView loginProtocolDisagreeTv = ViewBindings.findChildViewById(rootView, id);
      if (loginProtocolDisagreeTv == null) {
        break missingId;
      }

      id = R.id.loginProtocolTitle;
      TextView loginProtocolTitle = ViewBindings.findChildViewById(rootView, id);
      if (loginProtocolTitle == null) {
        break missingId;
      }

      id = R.id.loginUserAgreeLl;
      LinearLayout loginUserAgreeLl = ViewBindings.findChildViewById(rootView, id);
      if (loginUserAgreeLl == null) {
        break missingId;
      }

      id = R.id.protocolTv;
      TextView protocolTv = ViewBindings.findChildViewById(rootView, id);
      if (protocolTv == null) {
        break missingId;
      }

      id = R.id.userTv;
      TextView userTv = ViewBindings.findChildViewById(rootView, id);
      if (userTv == null) {
        break missingId;
      }

      // Reached only after all eight lookups return non-null views; the cast throws
      // ClassCastException if the root is not a ConstraintLayout.
      return new HmLoginKindTipsPopBinding((ConstraintLayout) rootView, loginProtocolAgreeLl,
          loginProtocolBtnTv, loginProtocolContent, loginProtocolDisagreeTv, loginProtocolTitle,
          loginUserAgreeLl, protocolTv, userTv);
    }
    // Reached only by a break, with id still set to the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
