/*
 * Binds the views of the activity_add_device_error layout to eight typed final fields. The inflate
 * overloads inflate the layout and pass its root to bind, and bind can also be used on a tree
 * inflated elsewhere. bind looks up each id in field order and calls the private constructor only
 * when all eight are present. Otherwise it throws, naming the first missing one. One field holds a
 * ViewStub, so that entry refers to the stub as it was when bind ran, not to any content the stub
 * inflates later.
 */
package com.hm.addequipment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.hm.addequipment.R;
import com.hm.toolconfig.button.HmButton;

import androidx.viewbinding.ViewBindings;

public final class ActivityAddDeviceErrorBinding implements ViewBinding {
  /**
   * Top view of the bound tree. getRoot returns it, and no public field aliases it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final HmButton addDeviceErrorCancelButton;

  @NonNull
  public final TextView addDeviceErrorContactTv;

  @NonNull
  public final TextView addDeviceErrorExitNetwork;

  @NonNull
  public final ImageView addDeviceErrorImage;

  @NonNull
  public final TextView addDeviceErrorMessage;

  /**
   * After ViewStub.inflate() the stub is removed from the tree and replaced by its inflated
   * layout. This field keeps pointing at the detached stub, and bind relies on the stub still
   * being in place when it runs.
   */
  @NonNull
  public final ViewStub addDeviceErrorState;

  @NonNull
  public final TextView addDeviceErrorTitle;

  @NonNull
  public final HmButton errorTryAgainButton;

  /**
   * Private, so every instance has passed bind's checks. It only stores the references.
   */
  private ActivityAddDeviceErrorBinding(@NonNull ConstraintLayout rootView,
      @NonNull HmButton addDeviceErrorCancelButton, @NonNull TextView addDeviceErrorContactTv,
      @NonNull TextView addDeviceErrorExitNetwork, @NonNull ImageView addDeviceErrorImage,
      @NonNull TextView addDeviceErrorMessage, @NonNull ViewStub addDeviceErrorState,
      @NonNull TextView addDeviceErrorTitle, @NonNull HmButton errorTryAgainButton) {
    this.rootView = rootView;
    this.addDeviceErrorCancelButton = addDeviceErrorCancelButton;
    this.addDeviceErrorContactTv = addDeviceErrorContactTv;
    this.addDeviceErrorExitNetwork = addDeviceErrorExitNetwork;
    this.addDeviceErrorImage = addDeviceErrorImage;
    this.addDeviceErrorMessage = addDeviceErrorMessage;
    this.addDeviceErrorState = addDeviceErrorState;
    this.addDeviceErrorTitle = addDeviceErrorTitle;
    this.errorTryAgainButton = errorTryAgainButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddDeviceErrorBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddDeviceErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the parent only supplies layout params. The addView below attaches
    // the root when requested, and bind then runs on the root.
    View root = inflater.inflate(R.layout.activity_add_device_error, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent, since addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddDeviceErrorBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be reported by resource name.
    int id;
    // The first lookup that returns null breaks out with id naming that view. That skips the
    // return and falls to the exception, and later lookups are not attempted.
    missingId: {
      id = R.id.addDeviceErrorCancelButton;
      HmButton addDeviceErrorCancelButton = ViewBindings.findChildViewById(rootView, id);
      if (addDeviceErrorCancelButton == null) {
        break missingId;
      }

      id = R.id.addDeviceErrorContactTv;
      TextView addDeviceErrorContactTv = ViewBindings.findChildViewById(rootView, id);
      if (addDeviceErrorContactTv == null) {
        break missingId;
      }

      id = R.id.addDeviceErrorExitNetwork;
      TextView addDeviceErrorExitNetwork = ViewBindings.findChildViewById(rootView, id);
      if (addDeviceErrorExitNetwork == null) {
        break missingId;
      }

      id = R.id.addDeviceErrorImage;
      ImageView addDeviceErrorImage = ViewBindings.findChildViewById(rootView, id);
      if (addDeviceErrorImage == null) {
        break missingId;
      }

      id = R.id.addDeviceErrorMessage;
      TextView addDeviceErrorMessage = ViewBindings.findChildViewById(rootView, id);
      if (addDeviceErrorMessage == null) {
        break missingId;
      }

      id = R.id.addDeviceErrorState;
      // The lookup matches the stub by its own id. Once the stub has been inflated and removed, it
      // is no longer found under this id.
      ViewStub addDeviceErrorState = ViewBindings.findChildViewById(rootView, id);
      if (addDeviceErrorState == null) {
        break missingId;
      }

      id = R.id.addDeviceErrorTitle;
      TextView addDeviceErrorTitle = ViewBindings.findChildViewById(rootView, id);
      if (addDeviceErrorTitle == null) {
        break missingId;
      }

      id = R.id.errorTryAgainButton;
      HmButton errorTryAgainButton = ViewBindings.findChildViewById(rootView, id);
      if (errorTryAgainButton == null) {
        break missingId;
      }

      // The root is cast without a check, so a top view that is not a ConstraintLayout throws
      // ClassCastException here.
      return new ActivityAddDeviceErrorBinding((ConstraintLayout) rootView,
          addDeviceErrorCancelButton, addDeviceErrorContactTv, addDeviceErrorExitNetwork,
          addDeviceErrorImage, addDeviceErrorMessage, addDeviceErrorState, addDeviceErrorTitle,
          errorTryAgainButton);
    }
    // getResourceName gives the resource name of the first missing id for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
