/*
 * Gives typed access to the views of the loginHomeLogin layout: a bubble view, a button, an input
 * box, a protocol container with its select image, and a tip text. The inflate methods produce the
 * tree and delegate to bind, and bind can also wrap a tree inflated elsewhere. bind looks each
 * child up in a fixed order and either builds the binding or throws on the first missing id. The
 * result holds only final view references.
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
 * Binds R.layout.loginHomeLogin, a ConstraintLayout root with six required children. Each child is
 * cast to a fixed class, so the layout must keep those classes under these ids.
 */
public final class LoginHomeLoginBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final JTBubbleView loginBubbleView;

  @NonNull
  public final HmButton loginButtonEmail;

  @NonNull
  public final FrameInputBox loginEmailInput;

  @NonNull
  public final ConstraintLayout loginProtocol;

  @NonNull
  public final ImageView loginSelectProtocol;

  @NonNull
  public final TextView loginTipTv;

  /**
   * Private, so a binding exists only once bind has found every child.
   */
  private LoginHomeLoginBinding(@NonNull ConstraintLayout rootView,
      @NonNull JTBubbleView loginBubbleView, @NonNull HmButton loginButtonEmail,
      @NonNull FrameInputBox loginEmailInput, @NonNull ConstraintLayout loginProtocol,
      @NonNull ImageView loginSelectProtocol, @NonNull TextView loginTipTv) {
    this.rootView = rootView;
    this.loginBubbleView = loginBubbleView;
    this.loginButtonEmail = loginButtonEmail;
    this.loginEmailInput = loginEmailInput;
    this.loginProtocol = loginProtocol;
    this.loginSelectProtocol = loginSelectProtocol;
    this.loginTipTv = loginTipTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginHomeLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // The no-parent form: the root gets no parent layout params and stays detached until the
    // caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginHomeLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only supplies layout params here, because attach is false; the add is
    // done separately just below.
    View root = inflater.inflate(R.layout.loginHomeLogin, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    // Called after the add, so a failing bind leaves the root already attached to parent.
    return bind(root);
  }

  @NonNull
  public static LoginHomeLoginBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its id.
    int id;
    // Each null lookup breaks out with id set to that view's id. If loginEmailInputId is the first
    // one missing, id is R.id.loginEmailInputId at the break and the last three lookups are
    // skipped.
    missingId: {
      id = R.id.loginBubbleViewId;
      // The found view is cast to JTBubbleView by this assignment; a view of another class under
      // the id throws ClassCastException.
      JTBubbleView loginBubbleView = ViewBindings.findChildViewById(rootView, id);
      if (loginBubbleView == null) {
        break missingId;
      }

      id = R.id.loginButtonEmailId;
      HmButton loginButtonEmail = ViewBindings.findChildViewById(rootView, id);
      if (loginButtonEmail == null) {
        break missingId;
      }

      id = R.id.loginEmailInputId;
      FrameInputBox loginEmailInput = ViewBindings.findChildViewById(rootView, id);
      if (loginEmailInput == null) {
        break missingId;
      }

      id = R.id.loginProtocolId;
      // This child must itself be a ConstraintLayout, in addition to the root.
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

      // The cast fails with ClassCastException if the layout's top view is not a ConstraintLayout.
      return new LoginHomeLoginBinding((ConstraintLayout) rootView, loginBubbleView,
          loginButtonEmail, loginEmailInput, loginProtocol, loginSelectProtocol, loginTipTv);
    }
    // Resolves the id to its resource name so the message shows which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
