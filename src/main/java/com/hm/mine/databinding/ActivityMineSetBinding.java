/*
 * Binds the activity_mine_set layout: inflate builds the tree and calls bind, which takes the root
 * as a ConstraintLayout and finds a RecyclerView and a CustomTitleBar by id, throwing with the
 * first missing id's name.
 */
package com.hm.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.hm.mine.R;
import com.hm.toolconfig.navigationBar.CustomTitleBar;

import androidx.viewbinding.ViewBindings;

public final class ActivityMineSetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the root view itself, cast in bind, not a separate child; it is the same object getRoot
   * returns.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final RecyclerView mineSetBasicInformationRv;

  @NonNull
  public final CustomTitleBar mineSetTitleBar;

  private ActivityMineSetBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout main, @NonNull RecyclerView mineSetBasicInformationRv,
      @NonNull CustomTitleBar mineSetTitleBar) {
    this.rootView = rootView;
    this.main = main;
    this.mineSetBasicInformationRv = mineSetBasicInformationRv;
    this.mineSetTitleBar = mineSetTitleBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMineSetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMineSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by the addView below; a true attachToParent with a null parent fails
    // there.
    View root = inflater.inflate(R.layout.activity_mine_set, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMineSetBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast comes first, so a root of another type throws ClassCastException before either
      // lookup.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.mineSetBasicInformationRv;
      RecyclerView mineSetBasicInformationRv = ViewBindings.findChildViewById(rootView, id);
      if (mineSetBasicInformationRv == null) {
        break missingId;
      }

      id = R.id.mineSetTitleBar;
      CustomTitleBar mineSetTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (mineSetTitleBar == null) {
        break missingId;
      }

      return new ActivityMineSetBinding((ConstraintLayout) rootView, main,
          mineSetBasicInformationRv, mineSetTitleBar);
    }
    // id holds whichever of mineSetBasicInformationRv or mineSetTitleBar was checked last, which
    // is the one that was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
