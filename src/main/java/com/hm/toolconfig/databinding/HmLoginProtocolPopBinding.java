/*
 * Builds a typed holder for the hm_login_protocol_pop layout: the root ConstraintLayout plus one
 * HmButton and three TextViews, each kept as a final field. Both inflate overloads end in bind,
 * and bind is the only caller of the private constructor. As a result, an instance either holds
 * all four children or is never created. bind must receive the layout's own root, because it casts
 * that view to ConstraintLayout and searches for the children beneath it.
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
import com.hm.toolconfig.button.HmButton;

import androidx.viewbinding.ViewBindings;

public final class HmLoginProtocolPopBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final HmButton loginProtocolBtnTv;

  @NonNull
  public final TextView loginProtocolContent;

  @NonNull
  public final TextView loginProtocolDisagreeTv;

  @NonNull
  public final TextView loginProtocolTitle;

  @NonNull
  public static HmLoginProtocolPopBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HmLoginProtocolPopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always receives false, so a non-null parent only shapes the root's layout
    // params; adding the root to parent is done by hand below.
    View root = inflater.inflate(R.layout.hm_login_protocol_pop, parent, false);
    // When this flag is true, parent must be non-null, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  private HmLoginProtocolPopBinding(@NonNull ConstraintLayout rootView,
      @NonNull HmButton loginProtocolBtnTv, @NonNull TextView loginProtocolContent,
      @NonNull TextView loginProtocolDisagreeTv, @NonNull TextView loginProtocolTitle) {
    this.rootView = rootView;
    this.loginProtocolBtnTv = loginProtocolBtnTv;
    this.loginProtocolContent = loginProtocolContent;
    this.loginProtocolDisagreeTv = loginProtocolDisagreeTv;
    this.loginProtocolTitle = loginProtocolTitle;
  }

  @NonNull
  public static HmLoginProtocolPopBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Lookups run in field order, so if both the button and the title are missing, the exception
    // names the button's id.
    missingId: {
      id = R.id.login_protocol_btn_tv;
      // If a view with this id exists but is not an HmButton, the generic result fails at this
      // assignment with ClassCastException, not through the missing-view path.
      HmButton loginProtocolBtnTv = ViewBindings.findChildViewById(rootView, id);
      if (loginProtocolBtnTv == null) {
        break missingId;
      }

      id = R.id.login_protocol_content;
      TextView loginProtocolContent = ViewBindings.findChildViewById(rootView, id);
      if (loginProtocolContent == null) {
        break missingId;
      }

      id = R.id.login_protocol_disagree_tv;
      TextView loginProtocolDisagreeTv = ViewBindings.findChildViewById(rootView, id);
      if (loginProtocolDisagreeTv == null) {
        break missingId;
      }

      id = R.id.login_protocol_title;
      TextView loginProtocolTitle = ViewBindings.findChildViewById(rootView, id);
      if (loginProtocolTitle == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here, and only after every
      // lookup has succeeded.
      return new HmLoginProtocolPopBinding((ConstraintLayout) rootView, loginProtocolBtnTv,
          loginProtocolContent, loginProtocolDisagreeTv, loginProtocolTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message ends with the full resource name in package:type/entry form, for example ending
    // in id/login_protocol_title when only the title is absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
