/*
 * Binds the activity_light_set layout, which holds a RecyclerView list and a title bar on a
 * ConstraintLayout root. inflate produces the tree, and bind resolves both children by id before
 * casting the root. The root is exposed through getRoot and again as main.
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

public final class ActivityLightSetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView lightSetActivityRv;

  @NonNull
  public final CustomTitleBar lightSetActivityTitle;

  /**
   * Identical to the private rootView; both come from the same root passed to bind.
   */
  @NonNull
  public final ConstraintLayout main;

  private ActivityLightSetBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView lightSetActivityRv, @NonNull CustomTitleBar lightSetActivityTitle,
      @NonNull ConstraintLayout main) {
    this.rootView = rootView;
    this.lightSetActivityRv = lightSetActivityRv;
    this.lightSetActivityTitle = lightSetActivityTitle;
    this.main = main;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLightSetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLightSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes the inflated root's layout params here. Attaching happens through
    // addView, and only when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_light_set, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLightSetBinding bind(@NonNull View rootView) {
    int id;
    // The RecyclerView is looked up first, so its id is the one named when both children are
    // missing.
    missingId: {
      id = R.id.lightSetActivityRv;
      RecyclerView lightSetActivityRv = ViewBindings.findChildViewById(rootView, id);
      if (lightSetActivityRv == null) {
        break missingId;
      }

      id = R.id.lightSetActivityTitle;
      CustomTitleBar lightSetActivityTitle = ViewBindings.findChildViewById(rootView, id);
      if (lightSetActivityTitle == null) {
        break missingId;
      }

      // Casting after the lookups means a non-ConstraintLayout root is reported only when both
      // children were found.
      ConstraintLayout main = (ConstraintLayout) rootView;

      return new ActivityLightSetBinding((ConstraintLayout) rootView, lightSetActivityRv,
          lightSetActivityTitle, main);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
