/*
 * Binds hm_left_tv_right_switch_item into typed fields: two TextViews, a plain View, a
 * SwitchCompat, and the root ConstraintLayout, which is exposed again as leftRightSwitchItem.
 * Callers can inflate through either inflate overload, which hands the new root to bind, or call
 * bind on a view they already hold. bind checks each required child in a fixed order and throws a
 * NullPointerException naming the first id it cannot find.
 */
package com.hm.toolconfig.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.hm.toolconfig.R;

import androidx.viewbinding.ViewBindings;

public final class HmLeftTvRightSwitchItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView leftBottomTv;

  @NonNull
  public final ConstraintLayout leftRightSwitchItem;

  @NonNull
  public final TextView switchLeftTopTv;

  /**
   * Typed as a plain View, so a view of any class under this id satisfies the lookup.
   */
  @NonNull
  public final View switchMask;

  @NonNull
  public final SwitchCompat switchRightSwich;

  private HmLeftTvRightSwitchItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView leftBottomTv, @NonNull ConstraintLayout leftRightSwitchItem,
      @NonNull TextView switchLeftTopTv, @NonNull View switchMask,
      @NonNull SwitchCompat switchRightSwich) {
    this.rootView = rootView;
    this.leftBottomTv = leftBottomTv;
    this.leftRightSwitchItem = leftRightSwitchItem;
    this.switchLeftTopTv = switchLeftTopTv;
    this.switchMask = switchMask;
    this.switchRightSwich = switchRightSwich;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HmLeftTvRightSwitchItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HmLeftTvRightSwitchItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent while the view stays unattached; attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.hm_left_tv_right_switch_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HmLeftTvRightSwitchItemBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the id that was not found.
    int id;
    missingId: {
      id = R.id.leftBottomTv;
      TextView leftBottomTv = ViewBindings.findChildViewById(rootView, id);
      if (leftBottomTv == null) {
        break missingId;
      }

      // The root is reused rather than searched, so this field never leads to the missing-id
      // exception; the cast fails if the root is not a ConstraintLayout.
      ConstraintLayout leftRightSwitchItem = (ConstraintLayout) rootView;

      id = R.id.switchLeftTopTv;
      TextView switchLeftTopTv = ViewBindings.findChildViewById(rootView, id);
      if (switchLeftTopTv == null) {
        break missingId;
      }

      id = R.id.switchMask;
      View switchMask = ViewBindings.findChildViewById(rootView, id);
      if (switchMask == null) {
        break missingId;
      }

      id = R.id.switchRightSwich;
      // The generic lookup returns whatever view carries this id. A view of another type there
      // surfaces as a ClassCastException at this assignment, not as the missing-id error.
      SwitchCompat switchRightSwich = ViewBindings.findChildViewById(rootView, id);
      if (switchRightSwich == null) {
        break missingId;
      }

      return new HmLeftTvRightSwitchItemBinding((ConstraintLayout) rootView, leftBottomTv,
          leftRightSwitchItem, switchLeftTopTv, switchMask, switchRightSwich);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
