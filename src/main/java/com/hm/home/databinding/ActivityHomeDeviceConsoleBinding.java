/*
 * Binds the home device console activity layout, whose root is a LinearLayout, to typed fields for
 * two HmButton views and a text view. inflate creates the view tree and passes its root to bind.
 * bind resolves each child by id before the private constructor runs, so a returned binding never
 * holds a null field.
 */
package com.hm.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hm.home.R;
import com.hm.toolconfig.button.HmButton;

public final class ActivityHomeDeviceConsoleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HmButton btnHome;

  @NonNull
  public final HmButton btnLogin;

  @NonNull
  public final TextView homeText;

  @NonNull
  public static ActivityHomeDeviceConsoleBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes have no parent to build layout params
    // from, so they are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHomeDeviceConsoleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activityHomeDeviceConsole, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  private ActivityHomeDeviceConsoleBinding(@NonNull LinearLayout rootView,
      @NonNull HmButton btnHome, @NonNull HmButton btnLogin, @NonNull TextView homeText) {
    this.rootView = rootView;
    this.btnHome = btnHome;
    this.btnLogin = btnLogin;
    this.homeText = homeText;
  }

  @NonNull
  public static ActivityHomeDeviceConsoleBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the lookup in progress, so after a break the message names the first missing
    // child. Children are checked in the order btnHome, btnLogin, homeText.
    missingId: {
      id = R.id.btnHome;
      HmButton btnHome = ViewBindings.findChildViewById(rootView, id);
      if (btnHome == null) {
        break missingId;
      }

      id = R.id.btnLogin;
      HmButton btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.homeText;
      TextView homeText = ViewBindings.findChildViewById(rootView, id);
      if (homeText == null) {
        break missingId;
      }

      // The LinearLayout cast throws ClassCastException when the root is some other view type.
      return new ActivityHomeDeviceConsoleBinding((LinearLayout) rootView, btnHome, btnLogin,
          homeText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
