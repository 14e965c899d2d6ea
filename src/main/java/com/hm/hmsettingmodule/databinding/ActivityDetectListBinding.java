/*
 * Binds the activity_detect_list layout: a back ImageView, a RecyclerView and a title bar under a
 * ConstraintLayout root. inflate produces the tree, and bind looks up the three ids in order. bind
 * returns the binding only when all three are present; otherwise it throws a NullPointerException
 * naming the first missing id.
 */
package com.hm.hmsettingmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hm.hmsettingmodule.R;

public final class ActivityDetectListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final RecyclerView detectRV;

  /**
   * Typed as plain View, so any view type with this id satisfies bind, and callers must cast it to
   * use anything beyond View methods.
   */
  @NonNull
  public final View titleBar;

  private ActivityDetectListBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView backBtn,
      @NonNull RecyclerView detectRV, @NonNull View titleBar) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.detectRV = detectRV;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDetectListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDetectListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so that the layout root, not parent, is what bind receives;
    // attaching follows only when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_detect_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDetectListBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // The lookup order is backBtn, detectRV, titleBar. If backBtn is absent, the error names it
    // even when the others are missing too.
    missingId: {
      id = R.id.backBtn;
      ImageView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.detectRV;
      RecyclerView detectRV = ViewBindings.findChildViewById(rootView, id);
      if (detectRV == null) {
        break missingId;
      }

      id = R.id.titleBar;
      View titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      return new ActivityDetectListBinding((ConstraintLayout) rootView, backBtn, detectRV,
          titleBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
