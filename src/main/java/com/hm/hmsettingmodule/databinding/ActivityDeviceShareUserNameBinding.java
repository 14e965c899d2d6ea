/*
 * Maps the activity_device_share_user_name layout onto typed fields. inflate builds the view tree
 * and hands its root to bind, which looks up the button, text input, title bar and inner layout by
 * id in a fixed order and stops at the first one that is absent. The root must be a
 * ConstraintLayout, and it is held twice: privately as rootView for getRoot, and publicly as main.
 * A successful bind yields an object whose view fields are all non-null and final.
 */
package com.hm.hmsettingmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.hm.hmsettingmodule.R;
import com.hm.toolconfig.button.HmButton;
import com.hm.toolconfig.navigationBar.CustomTitleBar;

import androidx.viewbinding.ViewBindings;

public final class ActivityDeviceShareUserNameBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final HmButton deviceShareUsernameBtn;

  @NonNull
  public final EditText deviceShareUsernameInput;

  @NonNull
  public final CustomTitleBar deviceShareUsernameTitle;

  /**
   * Typed as ConstraintLayout, so the view with this id must be one. The generic lookup in bind
   * casts on assignment and throws ClassCastException if it is not.
   */
  @NonNull
  public final ConstraintLayout deviceShareUsernameTv;

  /**
   * Same object as rootView; bind derives both from the one cast of the root view.
   */
  @NonNull
  public final ConstraintLayout main;

  private ActivityDeviceShareUserNameBinding(@NonNull ConstraintLayout rootView,
      @NonNull HmButton deviceShareUsernameBtn, @NonNull EditText deviceShareUsernameInput,
      @NonNull CustomTitleBar deviceShareUsernameTitle,
      @NonNull ConstraintLayout deviceShareUsernameTv, @NonNull ConstraintLayout main) {
    this.rootView = rootView;
    this.deviceShareUsernameBtn = deviceShareUsernameBtn;
    this.deviceShareUsernameInput = deviceShareUsernameInput;
    this.deviceShareUsernameTitle = deviceShareUsernameTitle;
    this.deviceShareUsernameTv = deviceShareUsernameTv;
    this.main = main;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDeviceShareUserNameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDeviceShareUserNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here, so parent is used only to build the root's layout parameters.
    // The explicit addView below does the attaching when the caller asks for it.
    View root = inflater.inflate(R.layout.activity_device_share_user_name, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDeviceShareUserNameBinding bind(@NonNull View rootView) {
    int id;
    // A break jumps past the return with id still holding the lookup that failed, so the message
    // names the first absent view. For example, if the input is missing, id is left at
    // R.id.deviceShareUsernameInput and the title bar is never checked.
    missingId: {
      id = R.id.deviceShareUsernameBtn;
      HmButton deviceShareUsernameBtn = ViewBindings.findChildViewById(rootView, id);
      if (deviceShareUsernameBtn == null) {
        break missingId;
      }

      id = R.id.deviceShareUsernameInput;
      EditText deviceShareUsernameInput = ViewBindings.findChildViewById(rootView, id);
      if (deviceShareUsernameInput == null) {
        break missingId;
      }

      id = R.id.deviceShareUsernameTitle;
      CustomTitleBar deviceShareUsernameTitle = ViewBindings.findChildViewById(rootView, id);
      if (deviceShareUsernameTitle == null) {
        break missingId;
      }

      id = R.id.deviceShareUsernameTv;
      ConstraintLayout deviceShareUsernameTv = ViewBindings.findChildViewById(rootView, id);
      if (deviceShareUsernameTv == null) {
        break missingId;
      }

      ConstraintLayout main = (ConstraintLayout) rootView;

      return new ActivityDeviceShareUserNameBinding((ConstraintLayout) rootView,
          deviceShareUsernameBtn, deviceShareUsernameInput, deviceShareUsernameTitle,
          deviceShareUsernameTv, main);
    }
    // getResourceName turns the int id back into its package:type/entry name, which makes the
    // failure readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
