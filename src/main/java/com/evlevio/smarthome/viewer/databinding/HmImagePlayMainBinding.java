/*
 * Wraps a view tree inflated from R.layout.hm_image_play_main: a ConstraintLayout root and one
 * PinchImageView child. bind finds that child by id beneath the root and throws with its resource
 * name if it is absent.
 */
package com.evlevio.smarthome.viewer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.evlevio.smarthome.viewer.R;
import com.evlevio.smarthome.viewer.internal.view.PinchImageView;

import androidx.viewbinding.ViewBindings;

public final class HmImagePlayMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same instance as the private rootView; bind reuses the root view for both.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final PinchImageView playIv;

  private HmImagePlayMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull PinchImageView playIv) {
    this.rootView = rootView;
    this.container = container;
    this.playIv = playIv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HmImagePlayMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HmImagePlayMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; addView does it below, so attachToParent true requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.hm_image_play_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HmImagePlayMainBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Cast before id is assigned; a root that is not a ConstraintLayout throws
      // ClassCastException, and id is read only after the playIv lookup has set it.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.playIv;
      PinchImageView playIv = (PinchImageView) ViewBindings.findChildViewById(rootView, id);
      if (playIv == null) {
        break missingId;
      }

      return new HmImagePlayMainBinding((ConstraintLayout) rootView, container, playIv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
