/*
 * Binds the activity_night_eyes layout: a RecyclerView and a title bar inside a ConstraintLayout
 * root. In this bind the root cast runs before any lookup, so the root type is checked first. The
 * root is returned from getRoot and also held as main.
 */
package com.hm.hmsettingmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.hm.hmsettingmodule.R;
import com.hm.toolconfig.navigationBar.CustomTitleBar;

import androidx.viewbinding.ViewBindings;

public final class ActivityNightEyesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView, taken from the early cast in bind.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final RecyclerView nightEyesRv;

  @NonNull
  public final CustomTitleBar nightEyesTitle;

  private ActivityNightEyesBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout main, @NonNull RecyclerView nightEyesRv,
      @NonNull CustomTitleBar nightEyesTitle) {
    this.rootView = rootView;
    this.main = main;
    this.nightEyesRv = nightEyesRv;
    this.nightEyesTitle = nightEyesTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNightEyesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNightEyesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, then added to parent when requested. A null parent with
    // attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.activity_night_eyes, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNightEyesBinding bind(@NonNull View rootView) {
    // Done before the lookups, so a root of the wrong class throws ClassCastException even when
    // the children are missing.
    ConstraintLayout main = (ConstraintLayout) rootView;

    int id;
    // Checks nightEyesRv before nightEyesTitle, and the first one absent is the one named in the
    // NullPointerException.
    missingId: {
      id = R.id.nightEyesRv;
      RecyclerView nightEyesRv = ViewBindings.findChildViewById(rootView, id);
      if (nightEyesRv == null) {
        break missingId;
      }

      id = R.id.nightEyesTitle;
      CustomTitleBar nightEyesTitle = ViewBindings.findChildViewById(rootView, id);
      if (nightEyesTitle == null) {
        break missingId;
      }

      return new ActivityNightEyesBinding((ConstraintLayout) rootView, main, nightEyesRv,
          nightEyesTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
