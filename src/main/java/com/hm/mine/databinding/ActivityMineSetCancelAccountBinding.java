/*
 * Binds the activity_mine_set_cancel_account layout: inflate builds the tree and hands the root to
 * bind, which casts it to ConstraintLayout and then finds seven child views by id, from the button
 * to three text views. Any missing id stops the lookups and ends in an exception naming it, so a
 * returned binding has every field set. Instances hold only view references and never change after
 * construction.
 */
package com.hm.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.hm.mine.R;
import com.hm.toolconfig.button.HmButton;
import com.hm.toolconfig.navigationBar.CustomTitleBar;

import androidx.viewbinding.ViewBindings;

public final class ActivityMineSetCancelAccountBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Set to the root view itself in bind, so it refers to the same object as getRoot.
   */
  @NonNull
  public final ConstraintLayout main;

  /**
   * The view found under this id is cast to HmButton on assignment in bind, so a different view
   * class in the layout fails with ClassCastException there.
   */
  @NonNull
  public final HmButton mineSetCancelAccountBtn;

  @NonNull
  public final ImageView mineSetCancelAccountIv;

  @NonNull
  public final CustomTitleBar mineSetCancelAccountTitle;

  /**
   * Bound as a LinearLayout; the three numbered TextView fields are looked up from the root, not
   * through this view.
   */
  @NonNull
  public final LinearLayout mineSetCancelAccountTv;

  @NonNull
  public final TextView mineSetCancelAccountTv1;

  @NonNull
  public final TextView mineSetCancelAccountTv2;

  @NonNull
  public final TextView mineSetCancelAccountTv3;

  private ActivityMineSetCancelAccountBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout main, @NonNull HmButton mineSetCancelAccountBtn,
      @NonNull ImageView mineSetCancelAccountIv,
      @NonNull CustomTitleBar mineSetCancelAccountTitle,
      @NonNull LinearLayout mineSetCancelAccountTv, @NonNull TextView mineSetCancelAccountTv1,
      @NonNull TextView mineSetCancelAccountTv2, @NonNull TextView mineSetCancelAccountTv3) {
    this.rootView = rootView;
    this.main = main;
    this.mineSetCancelAccountBtn = mineSetCancelAccountBtn;
    this.mineSetCancelAccountIv = mineSetCancelAccountIv;
    this.mineSetCancelAccountTitle = mineSetCancelAccountTitle;
    this.mineSetCancelAccountTv = mineSetCancelAccountTv;
    this.mineSetCancelAccountTv1 = mineSetCancelAccountTv1;
    this.mineSetCancelAccountTv2 = mineSetCancelAccountTv2;
    this.mineSetCancelAccountTv3 = mineSetCancelAccountTv3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMineSetCancelAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMineSetCancelAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies LayoutParams; attaching is left to the addView below, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_mine_set_cancel_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMineSetCancelAccountBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast runs before the seven lookups, so a root of another type throws
      // ClassCastException and no id is reported.
      ConstraintLayout main = (ConstraintLayout) rootView;

      // Order matters for the message: if both mineSetCancelAccountBtn and mineSetCancelAccountTv2
      // are missing, the break happens at the button and only its id is named.
      id = R.id.mineSetCancelAccountBtn;
      HmButton mineSetCancelAccountBtn = ViewBindings.findChildViewById(rootView, id);
      if (mineSetCancelAccountBtn == null) {
        break missingId;
      }

      id = R.id.mineSetCancelAccountIv;
      ImageView mineSetCancelAccountIv = ViewBindings.findChildViewById(rootView, id);
      if (mineSetCancelAccountIv == null) {
        break missingId;
      }

      id = R.id.mineSetCancelAccountTitle;
      CustomTitleBar mineSetCancelAccountTitle = ViewBindings.findChildViewById(rootView, id);
      if (mineSetCancelAccountTitle == null) {
        break missingId;
      }

      id = R.id.mineSetCancelAccountTv;
      LinearLayout mineSetCancelAccountTv = ViewBindings.findChildViewById(rootView, id);
      if (mineSetCancelAccountTv == null) {
        break missingId;
      }

      id = R.id.mineSetCancelAccountTv1;
      TextView mineSetCancelAccountTv1 = ViewBindings.findChildViewById(rootView, id);
      if (mineSetCancelAccountTv1 == null) {
        break missingId;
      }

      id = R.id.mineSetCancelAccountTv2;
      TextView mineSetCancelAccountTv2 = ViewBindings.findChildViewById(rootView, id);
      if (mineSetCancelAccountTv2 == null) {
        break missingId;
      }

      id = R.id.mineSetCancelAccountTv3;
      TextView mineSetCancelAccountTv3 = ViewBindings.findChildViewById(rootView, id);
      if (mineSetCancelAccountTv3 == null) {
        break missingId;
      }

      // Reached only after all seven lookups returned non-null views.
      return new ActivityMineSetCancelAccountBinding((ConstraintLayout) rootView, main,
          mineSetCancelAccountBtn, mineSetCancelAccountIv, mineSetCancelAccountTitle,
          mineSetCancelAccountTv, mineSetCancelAccountTv1, mineSetCancelAccountTv2,
          mineSetCancelAccountTv3);
    }
    // getResourceName maps the id left by the break to its full resource name for the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
