/*
 * Binds hm_btn, exposing its single HmButton child under a ConstraintLayout root. inflate creates
 * the tree and calls bind, which either returns a binding holding the button or throws with the
 * button's resource name.
 */
package com.hm.toolconfig.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.hm.toolconfig.R;
import com.hm.toolconfig.button.HmButton;

import androidx.viewbinding.ViewBindings;

/**
 * Binding for R.layout.hm_btn, holding a single HmButton.
 */
public final class HmBtnBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final HmButton settingBtn;

  private HmBtnBinding(@NonNull ConstraintLayout rootView, @NonNull HmButton settingBtn) {
    this.rootView = rootView;
    this.settingBtn = settingBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HmBtnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HmBtnBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // parent only supplies layout params here; attachment is the separate addView step, which
    // requires parent when attachToParent is true.
    View root = inflater.inflate(R.layout.hm_btn, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HmBtnBinding bind(@NonNull View rootView) {
    // With only one child to find, bind checks it and throws on the spot, with no labeled block; a
    // non-HmButton view with this id fails the assignment with ClassCastException.
    int id = R.id.settingBtn;
    HmButton settingBtn = ViewBindings.findChildViewById(rootView, id);
    if (settingBtn == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // Reached only when the button exists; the cast assumes a ConstraintLayout root.
    return new HmBtnBinding((ConstraintLayout) rootView, settingBtn);
  }
}
