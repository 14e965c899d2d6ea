/*
 * Turns the main-screen layout into typed references. Both inflate overloads inflate the layout
 * and hand its root to bind. bind looks up a TabLayout and a ViewPager2 by identifier and wraps
 * them, with the root, in an immutable holder. Callers then use the public final fields for the
 * widgets and getRoot for the root view. Lookups run in a fixed order, and the first child that is
 * absent aborts with an exception naming its resource.
 */
package com.hm.glascam.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.hm.glascam.R;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   *tab列表
   */
  @NonNull
  public final TabLayout mainTableLayout;

  /**
   *主viewPager控件
   */
  @NonNull
  public final ViewPager2 mainViewPager;

  private ActivityMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull TabLayout mainTableLayout, @NonNull ViewPager2 mainViewPager) {
    this.rootView = rootView;
    this.mainTableLayout = mainTableLayout;
    this.mainViewPager = mainViewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false, so any parent only supplies layout params here.
    // Attaching happens explicitly below, and only when asked.
    View root = inflater.inflate(R.layout.activityMainLayout, parent, false);
    if (attachToParent) {
      // With attachToParent true and a null parent, this call throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks to one shared error path. Since id still holds the last identifier
    // tried, the message names the first missing view.
    missingId: {
      id = R.id.mainTableLayoutId;
      TabLayout mainTableLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainTableLayout == null) {
        break missingId;
      }

      id = R.id.mainViewPagerId;
      ViewPager2 mainViewPager = ViewBindings.findChildViewById(rootView, id);
      if (mainViewPager == null) {
        break missingId;
      }

      // Casting assumes the root is a ConstraintLayout; any other root type throws
      // ClassCastException.
      return new ActivityMainBinding((ConstraintLayout) rootView, mainTableLayout, mainViewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
