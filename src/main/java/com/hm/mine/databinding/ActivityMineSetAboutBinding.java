/*
 * Binds the activity_mine_set_about layout: inflate builds the tree and calls bind, which takes
 * the root as a ConstraintLayout and finds the logo image, the title bar and two text views by id.
 * A successful bind yields an immutable holder; a missing id ends in an exception naming it.
 */
package com.hm.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.hm.mine.R;
import com.hm.toolconfig.navigationBar.CustomTitleBar;

import androidx.viewbinding.ViewBindings;

public final class ActivityMineSetAboutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Not a child lookup: bind fills it with the root view itself, so it and getRoot return the same
   * object.
   */
  @NonNull
  public final ConstraintLayout mineSetAboutCl;

  @NonNull
  public final ImageView mineSetAboutLogo;

  @NonNull
  public final CustomTitleBar mineSetAboutToolbar;

  @NonNull
  public final TextView setAboutAppname;

  @NonNull
  public final TextView setAboutVersion;

  private ActivityMineSetAboutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout mineSetAboutCl, @NonNull ImageView mineSetAboutLogo,
      @NonNull CustomTitleBar mineSetAboutToolbar, @NonNull TextView setAboutAppname,
      @NonNull TextView setAboutVersion) {
    this.rootView = rootView;
    this.mineSetAboutCl = mineSetAboutCl;
    this.mineSetAboutLogo = mineSetAboutLogo;
    this.mineSetAboutToolbar = mineSetAboutToolbar;
    this.setAboutAppname = setAboutAppname;
    this.setAboutVersion = setAboutVersion;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMineSetAboutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMineSetAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies LayoutParams only; attaching happens in the addView below, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_mine_set_about, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMineSetAboutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a ConstraintLayout fails with
      // ClassCastException rather than a missing-id message.
      ConstraintLayout mineSetAboutCl = (ConstraintLayout) rootView;

      // Lookups run logo, toolbar, app name, version; the first one that returns null breaks out
      // with id still set to it.
      id = R.id.mineSetAboutLogo;
      ImageView mineSetAboutLogo = ViewBindings.findChildViewById(rootView, id);
      if (mineSetAboutLogo == null) {
        break missingId;
      }

      id = R.id.mineSetAboutToolbar;
      CustomTitleBar mineSetAboutToolbar = ViewBindings.findChildViewById(rootView, id);
      if (mineSetAboutToolbar == null) {
        break missingId;
      }

      id = R.id.setAboutAppname;
      TextView setAboutAppname = ViewBindings.findChildViewById(rootView, id);
      if (setAboutAppname == null) {
        break missingId;
      }

      id = R.id.setAboutVersion;
      TextView setAboutVersion = ViewBindings.findChildViewById(rootView, id);
      if (setAboutVersion == null) {
        break missingId;
      }

      return new ActivityMineSetAboutBinding((ConstraintLayout) rootView, mineSetAboutCl,
          mineSetAboutLogo, mineSetAboutToolbar, setAboutAppname, setAboutVersion);
    }
    // Only reachable through a break, so id is the first missing view; getResourceName turns it
    // into a readable name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
