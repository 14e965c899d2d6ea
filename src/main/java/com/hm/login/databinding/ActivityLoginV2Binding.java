/*
 * Turns the activityLoginV2 layout into one object that holds its root and named child views. The
 * two inflate methods build the view tree and pass it to bind. bind can also be called on a tree
 * inflated elsewhere; it looks up every child by id and either returns a finished binding or
 * throws. The object keeps no state beyond these references, so callers read and change the views
 * through the fields themselves.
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
import com.hm.toolconfig.button.HmButton;
import com.hm.toolconfig.inputbox.FrameInputBox;
import com.hm.toolconfig.view.JTBubbleView;

import androidx.viewbinding.ViewBindings;

/**
 * Holds the root and eleven child views of R.layout.activityLoginV2. Every field is set once, in
 * bind, and none is ever null.
 */
public final class ActivityLoginV2Binding implements ViewBinding {
  /**
   * Kept private and handed out only through getRoot, which the ViewBinding interface requires.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView loginBgIv;

  @NonNull
  public final JTBubbleView loginBubbleView;

  @NonNull
  public final HmButton loginButtonEmail;

  @NonNull
  public final TextView loginCheckTipTv;

  @NonNull
  public final FrameInputBox loginEmailInput;

  /**
   * Declared as plain View, so the layout may use any view class under this id and the lookup's
   * cast still succeeds; the same holds for ocLine.
   */
  @NonNull
  public final View loginOCRoot;

  @NonNull
  public final ConstraintLayout loginProtocol;

  @NonNull
  public final ImageView loginSelectProtocol;

  @NonNull
  public final TextView loginTipTv;

  @NonNull
  public final TextView loginTitleTv;

  @NonNull
  public final View ocLine;

  /**
   * Private, so instances come only from bind, after every lookup has succeeded.
   */
  private ActivityLoginV2Binding(@NonNull ConstraintLayout rootView, @NonNull ImageView loginBgIv,
      @NonNull JTBubbleView loginBubbleView, @NonNull HmButton loginButtonEmail,
      @NonNull TextView loginCheckTipTv, @NonNull FrameInputBox loginEmailInput,
      @NonNull View loginOCRoot, @NonNull ConstraintLayout loginProtocol,
      @NonNull ImageView loginSelectProtocol, @NonNull TextView loginTipTv,
      @NonNull TextView loginTitleTv, @NonNull View ocLine) {
    this.rootView = rootView;
    this.loginBgIv = loginBgIv;
    this.loginBubbleView = loginBubbleView;
    this.loginButtonEmail = loginButtonEmail;
    this.loginCheckTipTv = loginCheckTipTv;
    this.loginEmailInput = loginEmailInput;
    this.loginOCRoot = loginOCRoot;
    this.loginProtocol = loginProtocol;
    this.loginSelectProtocol = loginSelectProtocol;
    this.loginTipTv = loginTipTv;
    this.loginTitleTv = loginTitleTv;
    this.ocLine = ocLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginV2Binding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a parent, and the caller must add
    // getRoot() to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, so the parent only supplies layout params here and
    // the view is added once, in the next step.
    View root = inflater.inflate(R.layout.activityLoginV2, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent, or this call fails.
      parent.addView(root);
    }
    // bind runs after the add, so if a child is missing the exception is thrown with the root
    // already inside the parent.
    return bind(root);
  }

  @NonNull
  public static ActivityLoginV2Binding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its id.
    int id;
    // Each failed lookup breaks out of this labeled block with id still set to the failing id. For
    // example, if loginBgIvId is found but loginBubbleViewId is not, id equals
    // R.id.loginBubbleViewId at the break and the nine later lookups are skipped.
    missingId: {
      id = R.id.loginBgIvId;
      // findChildViewById searches the descendants of rootView, and the assignment casts the
      // result to ImageView. A view of another class under this id therefore throws
      // ClassCastException instead of reaching the null check.
      ImageView loginBgIv = ViewBindings.findChildViewById(rootView, id);
      if (loginBgIv == null) {
        break missingId;
      }

      id = R.id.loginBubbleViewId;
      JTBubbleView loginBubbleView = ViewBindings.findChildViewById(rootView, id);
      if (loginBubbleView == null) {
        break missingId;
      }

      id = R.id.loginButtonEmailId;
      HmButton loginButtonEmail = ViewBindings.findChildViewById(rootView, id);
      if (loginButtonEmail == null) {
        break missingId;
      }

      id = R.id.loginCheckTipTvId;
      TextView loginCheckTipTv = ViewBindings.findChildViewById(rootView, id);
      if (loginCheckTipTv == null) {
        break missingId;
      }

      id = R.id.loginEmailInputId;
      FrameInputBox loginEmailInput = ViewBindings.findChildViewById(rootView, id);
      if (loginEmailInput == null) {
        break missingId;
      }

      id = R.id.loginOCRootId;
      View loginOCRoot = ViewBindings.findChildViewById(rootView, id);
      if (loginOCRoot == null) {
        break missingId;
      }

      id = R.id.loginProtocolId;
      ConstraintLayout loginProtocol = ViewBindings.findChildViewById(rootView, id);
      if (loginProtocol == null) {
        break missingId;
      }

      id = R.id.loginSelectProtocolId;
      ImageView loginSelectProtocol = ViewBindings.findChildViewById(rootView, id);
      if (loginSelectProtocol == null) {
        break missingId;
      }

      id = R.id.loginTipTvId;
      TextView loginTipTv = ViewBindings.findChildViewById(rootView, id);
      if (loginTipTv == null) {
        break missingId;
      }

      id = R.id.loginTitleTvId;
      TextView loginTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (loginTitleTv == null) {
        break missingId;
      }

      id = R.id.ocLineId;
      View ocLine = ViewBindings.findChildViewById(rootView, id);
      if (ocLine == null) {
        break missingId;
      }

      // The layout's root itself must be a ConstraintLayout; otherwise this cast throws after all
      // eleven lookups have passed.
      return new ActivityLoginV2Binding((ConstraintLayout) rootView, loginBgIv, loginBubbleView,
          loginButtonEmail, loginCheckTipTv, loginEmailInput, loginOCRoot, loginProtocol,
          loginSelectProtocol, loginTipTv, loginTitleTv, ocLine);
    }
    // Converts the numeric id into its full resource name, so the message names the missing view
    // rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
