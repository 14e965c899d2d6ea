/*
 * Builds a typed holder for the hm_pop_center_loading layout: the root ConstraintLayout, two
 * TextViews and an ImageView. The inflate overloads build the view tree and pass it to bind. bind
 * checks all three children by id in field order before calling the private constructor. The root
 * must be a ConstraintLayout, because bind casts it and getRoot returns it with that type.
 */
package com.hm.toolconfig.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.hm.toolconfig.R;

import androidx.viewbinding.ViewBindings;

public final class HmPopCenterLoadingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView popCenterLoadingDuration;

  /**
   * Declared as an ImageView, so the view under this id only needs to be an ImageView or a
   * subclass of it.
   */
  @NonNull
  public final ImageView popCenterLoadingProgress;

  @NonNull
  public final TextView popCenterLoadingText;

  @NonNull
  public static HmPopCenterLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HmPopCenterLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for the root's layout params here; the attach flag is always false, and
    // attachment happens in the branch below.
    View root = inflater.inflate(R.layout.hm_pop_center_loading, parent, false);
    // A true flag with a null parent fails at addView, so callers must pass a parent whenever they
    // ask for attachment.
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

  private HmPopCenterLoadingBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView popCenterLoadingDuration, @NonNull ImageView popCenterLoadingProgress,
      @NonNull TextView popCenterLoadingText) {
    this.rootView = rootView;
    this.popCenterLoadingDuration = popCenterLoadingDuration;
    this.popCenterLoadingProgress = popCenterLoadingProgress;
    this.popCenterLoadingText = popCenterLoadingText;
  }

  @NonNull
  public static HmPopCenterLoadingBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Each id is stored before its lookup, so a break leaves id naming the first missing child;
      // with the duration and text both absent, the duration id is reported.
      id = R.id.pop_center_loading_duration;
      TextView popCenterLoadingDuration = ViewBindings.findChildViewById(rootView, id);
      if (popCenterLoadingDuration == null) {
        break missingId;
      }

      id = R.id.pop_center_loading_progress;
      // A view found under this id that is not an ImageView throws ClassCastException at this
      // assignment instead of being reported as missing.
      ImageView popCenterLoadingProgress = ViewBindings.findChildViewById(rootView, id);
      if (popCenterLoadingProgress == null) {
        break missingId;
      }

      id = R.id.pop_center_loading_text;
      TextView popCenterLoadingText = ViewBindings.findChildViewById(rootView, id);
      if (popCenterLoadingText == null) {
        break missingId;
      }

      // The root is cast only after all lookups have passed, so a wrong root type is found last.
      return new HmPopCenterLoadingBinding((ConstraintLayout) rootView, popCenterLoadingDuration,
          popCenterLoadingProgress, popCenterLoadingText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message uses the full package:type/entry resource name of the missing id rather than the
    // raw integer.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
