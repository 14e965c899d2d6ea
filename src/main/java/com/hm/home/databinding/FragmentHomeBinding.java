/*
 * Binds the fragment_home layout, which nests another binding: the view with id home_toolbar is
 * itself bound through HomeTitleDeviceBinding, so its own children are checked as part of this
 * bind. Lookups run in field order: content frame, network error frame, toolbar, then top view.
 * The first missing id aborts with a NullPointerException naming it. The root ConstraintLayout is
 * exposed twice, as rootView through getRoot and as fragmentHome.
 */
package com.hm.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.hm.home.R;

import androidx.viewbinding.ViewBindings;

public final class FragmentHomeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout fragmentHome;

  @NonNull
  public final FrameLayout fragmentHomeContent;

  @NonNull
  public final FrameLayout homeNetworkErrorContainer;

  /**
   * Holds the nested binding, not the raw view. Reach the toolbar's root through
   * homeToolbar.getRoot().
   */
  @NonNull
  public final HomeTitleDeviceBinding homeToolbar;

  /**
   * Typed as plain View, so a view of any class with this id satisfies bind.
   */
  @NonNull
  public final View homeTopView;

  private FragmentHomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout fragmentHome, @NonNull FrameLayout fragmentHomeContent,
      @NonNull FrameLayout homeNetworkErrorContainer, @NonNull HomeTitleDeviceBinding homeToolbar,
      @NonNull View homeTopView) {
    this.rootView = rootView;
    this.fragmentHome = fragmentHome;
    this.fragmentHomeContent = fragmentHomeContent;
    this.homeNetworkErrorContainer = homeNetworkErrorContainer;
    this.homeToolbar = homeToolbar;
    this.homeTopView = homeTopView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      ConstraintLayout fragmentHome = (ConstraintLayout) rootView;

      id = R.id.fragment_home_content;
      FrameLayout fragmentHomeContent = ViewBindings.findChildViewById(rootView, id);
      if (fragmentHomeContent == null) {
        break missingId;
      }

      id = R.id.home_network_error_container;
      FrameLayout homeNetworkErrorContainer =
          (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (homeNetworkErrorContainer == null) {
        break missingId;
      }

      id = R.id.home_toolbar;
      View homeToolbar = ViewBindings.findChildViewById(rootView, id);
      if (homeToolbar == null) {
        break missingId;
      }
      // A failure inside the nested bind throws from HomeTitleDeviceBinding with its own child's
      // id, for example home_title_tv, before home_top_view is looked up. The toolbar's root must
      // also be a ConstraintLayout for the nested cast to succeed.
      HomeTitleDeviceBinding binding_homeToolbar = HomeTitleDeviceBinding.bind(homeToolbar);

      id = R.id.home_top_view;
      View homeTopView = ViewBindings.findChildViewById(rootView, id);
      if (homeTopView == null) {
        break missingId;
      }

      return new FragmentHomeBinding((ConstraintLayout) rootView, fragmentHome, fragmentHomeContent,
          homeNetworkErrorContainer, binding_homeToolbar, homeTopView);
    }
    // Example: if home_toolbar is missing, bind stops at that step, so id is R.id.home_toolbar and
    // the message ends with its resource name even when home_top_view is also absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
