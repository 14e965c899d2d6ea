/*
 * Binds the hm_toast layout, whose root LinearLayout also serves as motionToastView, leaving a
 * single text view to be found by id. The inflate overloads create the root and call bind. bind
 * throws, naming the id, when the text view is missing.
 */
package com.hm.toolconfig.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.hm.toolconfig.R;

import androidx.viewbinding.ViewBindings;

public final class HmToastBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView customToastDescription;

  /**
   * The same instance as the root returned by getRoot.
   */
  @NonNull
  public final LinearLayout motionToastView;

  private HmToastBinding(@NonNull LinearLayout rootView,
      @NonNull TextView customToastDescription, @NonNull LinearLayout motionToastView) {
    this.rootView = rootView;
    this.customToastDescription = customToastDescription;
    this.motionToastView = motionToastView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HmToastBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HmToastBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflates without attaching. The parent only supplies layout params.
    View root = inflater.inflate(R.layout.hm_toast, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HmToastBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The only lookup in bind. If it fails, the error message names customToastDescription.
      id = R.id.customToastDescription;
      TextView customToastDescription = ViewBindings.findChildViewById(rootView, id);
      if (customToastDescription == null) {
        break missingId;
      }

      // The cast comes after the lookup, so a non-LinearLayout root fails only once the text view
      // has been found.
      LinearLayout motionToastView = (LinearLayout) rootView;

      return new HmToastBinding((LinearLayout) rootView, customToastDescription, motionToastView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
