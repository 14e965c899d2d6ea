/*
 * Binds the add_device_error_state layout to a holder of its root ConstraintLayout, four plain
 * Views and four TextViews. The four circle fields are typed only as View, so callers get base
 * View methods without a cast, while the error fields are TextViews. bind searches all eight ids
 * in field order: circleView through circleView2, then errorTextView through errorTextView2. It
 * builds the holder only if none is missing; otherwise it throws, naming the first absent id.
 */
package com.hm.addequipment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.hm.addequipment.R;

import androidx.viewbinding.ViewBindings;

public final class AddDeviceErrorStateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as View, so the lookup for this id succeeds whatever view class the layout uses for it.
   */
  @NonNull
  public final View circleView;

  @NonNull
  public final View circleView0;

  @NonNull
  public final View circleView1;

  @NonNull
  public final View circleView2;

  /**
   * Must be a TextView in the layout. Otherwise the generic result of findChildViewById fails its
   * cast with ClassCastException when assigned in bind.
   */
  @NonNull
  public final TextView errorTextView;

  @NonNull
  public final TextView errorTextView0;

  @NonNull
  public final TextView errorTextView1;

  @NonNull
  public final TextView errorTextView2;

  private AddDeviceErrorStateBinding(@NonNull ConstraintLayout rootView,
      @NonNull View circleView, @NonNull View circleView0, @NonNull View circleView1,
      @NonNull View circleView2, @NonNull TextView errorTextView, @NonNull TextView errorTextView0,
      @NonNull TextView errorTextView1, @NonNull TextView errorTextView2) {
    this.rootView = rootView;
    this.circleView = circleView;
    this.circleView0 = circleView0;
    this.circleView1 = circleView1;
    this.circleView2 = circleView2;
    this.errorTextView = errorTextView;
    this.errorTextView0 = errorTextView0;
    this.errorTextView1 = errorTextView1;
    this.errorTextView2 = errorTextView2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddDeviceErrorStateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddDeviceErrorStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater uses parent for layout params but never attaches the root. The addView below
    // runs when attachToParent is true and needs parent to be non-null.
    View root = inflater.inflate(R.layout.add_device_error_state, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddDeviceErrorStateBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // A null from any lookup breaks out with id still on that view. If errorTextView1 is absent,
    // six views were found, errorTextView2 is never searched, and the message names
    // errorTextView1.
    missingId: {
      id = R.id.circleView;
      View circleView = ViewBindings.findChildViewById(rootView, id);
      if (circleView == null) {
        break missingId;
      }

      id = R.id.circleView0;
      View circleView0 = ViewBindings.findChildViewById(rootView, id);
      if (circleView0 == null) {
        break missingId;
      }

      id = R.id.circleView1;
      View circleView1 = ViewBindings.findChildViewById(rootView, id);
      if (circleView1 == null) {
        break missingId;
      }

      id = R.id.circleView2;
      View circleView2 = ViewBindings.findChildViewById(rootView, id);
      if (circleView2 == null) {
        break missingId;
      }

      id = R.id.errorTextView;
      TextView errorTextView = ViewBindings.findChildViewById(rootView, id);
      if (errorTextView == null) {
        break missingId;
      }

      id = R.id.errorTextView0;
      TextView errorTextView0 = ViewBindings.findChildViewById(rootView, id);
      if (errorTextView0 == null) {
        break missingId;
      }

      id = R.id.errorTextView1;
      TextView errorTextView1 = ViewBindings.findChildViewById(rootView, id);
      if (errorTextView1 == null) {
        break missingId;
      }

      id = R.id.errorTextView2;
      TextView errorTextView2 = ViewBindings.findChildViewById(rootView, id);
      if (errorTextView2 == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeed, so every field of the new holder is
      // non-null.
      return new AddDeviceErrorStateBinding((ConstraintLayout) rootView, circleView, circleView0,
          circleView1, circleView2, errorTextView, errorTextView0, errorTextView1, errorTextView2);
    }
    // getResourceName gives the package-qualified name of the id, which is appended to the fixed
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
