/*
 * Maps the fragment_home_content layout onto nine required child views: a SmartRefreshLayout, a
 * RecyclerView, several image, text and layout views, and a MagicIndicator. inflate only builds
 * the tree and passes it to bind, which resolves each id under the root in declaration order. The
 * binding is built only when every lookup succeeds. Unlike the device bindings, the root is kept
 * solely in rootView and is not republished as a named field.
 */
package com.hm.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.hm.home.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import androidx.viewbinding.ViewBindings;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class FragmentHomeContentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Lookup is by id anywhere below the root, so these views may sit at any depth, not only as
   * direct children.
   */
  @NonNull
  public final SmartRefreshLayout homeContentRefreshLayout;

  @NonNull
  public final RecyclerView homeContentRvItem;

  @NonNull
  public final TextView homeEmptyAddButton;

  @NonNull
  public final ImageView homeEmptyAddIv;

  @NonNull
  public final ImageView homeEmptyStateImage;

  @NonNull
  public final ConstraintLayout homeEmptyStateLayout;

  @NonNull
  public final LinearLayout homeEmptyStateLine;

  @NonNull
  public final TextView homeEmptyStateTv;

  @NonNull
  public final MagicIndicator homeIndicator;

  private FragmentHomeContentBinding(@NonNull ConstraintLayout rootView,
      @NonNull SmartRefreshLayout homeContentRefreshLayout,
      @NonNull RecyclerView homeContentRvItem, @NonNull TextView homeEmptyAddButton,
      @NonNull ImageView homeEmptyAddIv, @NonNull ImageView homeEmptyStateImage,
      @NonNull ConstraintLayout homeEmptyStateLayout, @NonNull LinearLayout homeEmptyStateLine,
      @NonNull TextView homeEmptyStateTv, @NonNull MagicIndicator homeIndicator) {
    this.rootView = rootView;
    this.homeContentRefreshLayout = homeContentRefreshLayout;
    this.homeContentRvItem = homeContentRvItem;
    this.homeEmptyAddButton = homeEmptyAddButton;
    this.homeEmptyAddIv = homeEmptyAddIv;
    this.homeEmptyStateImage = homeEmptyStateImage;
    this.homeEmptyStateLayout = homeEmptyStateLayout;
    this.homeEmptyStateLine = homeEmptyStateLine;
    this.homeEmptyStateTv = homeEmptyStateTv;
    this.homeIndicator = homeIndicator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeContentBinding inflate(@NonNull LayoutInflater inflater) {
    // Parentless variant: the returned root is detached, and the caller must add it, for example
    // through getRoot().
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params for the root without attaching it. Attaching is a separate
    // step, so bind always receives the freshly inflated root, and that step needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.fragment_home_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeContentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // The nine checks run in a fixed order. The first failure breaks out with id pointing at that
    // view, so later views are never looked up and only one missing id is reported.
    missingId: {
      id = R.id.home_content_refresh_layout;
      // A view that has this id but is of another class fails with a ClassCastException rather
      // than the missing-view NullPointerException.
      SmartRefreshLayout homeContentRefreshLayout =
          (SmartRefreshLayout) ViewBindings.findChildViewById(rootView, id);
      if (homeContentRefreshLayout == null) {
        break missingId;
      }

      id = R.id.home_content_rv_item;
      RecyclerView homeContentRvItem = ViewBindings.findChildViewById(rootView, id);
      if (homeContentRvItem == null) {
        break missingId;
      }

      id = R.id.home_empty_add_button;
      TextView homeEmptyAddButton = ViewBindings.findChildViewById(rootView, id);
      if (homeEmptyAddButton == null) {
        break missingId;
      }

      id = R.id.home_empty_add_iv;
      ImageView homeEmptyAddIv = ViewBindings.findChildViewById(rootView, id);
      if (homeEmptyAddIv == null) {
        break missingId;
      }

      id = R.id.home_empty_state_image;
      ImageView homeEmptyStateImage = ViewBindings.findChildViewById(rootView, id);
      if (homeEmptyStateImage == null) {
        break missingId;
      }

      id = R.id.home_empty_state_layout;
      ConstraintLayout homeEmptyStateLayout =
          (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (homeEmptyStateLayout == null) {
        break missingId;
      }

      id = R.id.home_empty_state_line;
      LinearLayout homeEmptyStateLine = ViewBindings.findChildViewById(rootView, id);
      if (homeEmptyStateLine == null) {
        break missingId;
      }

      id = R.id.home_empty_state_tv;
      TextView homeEmptyStateTv = ViewBindings.findChildViewById(rootView, id);
      if (homeEmptyStateTv == null) {
        break missingId;
      }

      // Last check: reaching it means all eight earlier ids resolved, so a missing home_indicator
      // is reported only when everything else is present.
      id = R.id.home_indicator;
      MagicIndicator homeIndicator = ViewBindings.findChildViewById(rootView, id);
      if (homeIndicator == null) {
        break missingId;
      }

      // rootView is cast here without a prior check, so a root that is not a ConstraintLayout
      // fails only after all nine lookups succeed.
      return new FragmentHomeContentBinding((ConstraintLayout) rootView, homeContentRefreshLayout,
          homeContentRvItem, homeEmptyAddButton, homeEmptyAddIv, homeEmptyStateImage,
          homeEmptyStateLayout, homeEmptyStateLine, homeEmptyStateTv, homeIndicator);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
