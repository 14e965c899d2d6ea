/*
 * Binds the sdcard_state layout, a ConstraintLayout with nine TextViews, one ProgressBar and one
 * plain View, to public final fields. inflate builds the tree from R.layout.sdcard_state and hands
 * it to bind, and bind may also be called on a tree inflated elsewhere. bind resolves all eleven
 * child ids in a fixed order and constructs the binding only when every one is found; otherwise it
 * throws a NullPointerException naming the first id not found. Each field is assigned once in the
 * constructor and never reassigned.
 */
package com.hm.hmsettingmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.hm.hmsettingmodule.R;

import androidx.viewbinding.ViewBindings;

public final class SdcardStateBinding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot; it is the very view passed to bind, cast to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView settingDeviceSaveSdStateTv;

  @NonNull
  public final TextView settingDeviceSaveVideoTv;

  /**
   * Typed as plain View, so bind accepts a view of any class at this id.
   */
  @NonNull
  public final View settingDeviceSdStateView;

  @NonNull
  public final TextView settingDeviceSdcardStateAvailableTv;

  @NonNull
  public final TextView settingDeviceSdcardStateFormatTv;

  /**
   * The only ProgressBar in this layout; a view of another class at this id makes the assignment
   * from findChildViewById throw ClassCastException.
   */
  @NonNull
  public final ProgressBar settingDeviceSdcardStateProgressBar;

  @NonNull
  public final TextView settingDeviceSdcardStateRemainMemoryTv;

  @NonNull
  public final TextView settingDeviceSdcardStateRemainTv;

  @NonNull
  public final TextView settingDeviceSdcardStateTotalMemoryTv;

  @NonNull
  public final TextView settingDeviceSdcardStateTotalTv;

  @NonNull
  public final TextView settingDeviceSdcardStateUsedTv;

  /**
   * Private, so instances come only from bind, which passes each argument only after checking it
   * is non-null.
   */
  private SdcardStateBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView settingDeviceSaveSdStateTv, @NonNull TextView settingDeviceSaveVideoTv,
      @NonNull View settingDeviceSdStateView,
      @NonNull TextView settingDeviceSdcardStateAvailableTv,
      @NonNull TextView settingDeviceSdcardStateFormatTv,
      @NonNull ProgressBar settingDeviceSdcardStateProgressBar,
      @NonNull TextView settingDeviceSdcardStateRemainMemoryTv,
      @NonNull TextView settingDeviceSdcardStateRemainTv,
      @NonNull TextView settingDeviceSdcardStateTotalMemoryTv,
      @NonNull TextView settingDeviceSdcardStateTotalTv,
      @NonNull TextView settingDeviceSdcardStateUsedTv) {
    this.rootView = rootView;
    this.settingDeviceSaveSdStateTv = settingDeviceSaveSdStateTv;
    this.settingDeviceSaveVideoTv = settingDeviceSaveVideoTv;
    this.settingDeviceSdStateView = settingDeviceSdStateView;
    this.settingDeviceSdcardStateAvailableTv = settingDeviceSdcardStateAvailableTv;
    this.settingDeviceSdcardStateFormatTv = settingDeviceSdcardStateFormatTv;
    this.settingDeviceSdcardStateProgressBar = settingDeviceSdcardStateProgressBar;
    this.settingDeviceSdcardStateRemainMemoryTv = settingDeviceSdcardStateRemainMemoryTv;
    this.settingDeviceSdcardStateRemainTv = settingDeviceSdcardStateRemainTv;
    this.settingDeviceSdcardStateTotalMemoryTv = settingDeviceSdcardStateTotalMemoryTv;
    this.settingDeviceSdcardStateTotalTv = settingDeviceSdcardStateTotalTv;
    this.settingDeviceSdcardStateUsedTv = settingDeviceSdcardStateUsedTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form with no parent, so the root gets no parent-derived layout params and is not
   * attached anywhere.
   */
  @NonNull
  public static SdcardStateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SdcardStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and calling addView below keeps attaching under this method's control;
    // with attachToParent true the parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.sdcard_state, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SdcardStateBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // Lookups run in this fixed order and the block exits at the first failure, so the error
      // names the earliest missing view; e.g. if both the Format and Used text views are absent,
      // the message names settingDeviceSdcardStateFormatTv.
      id = R.id.settingDeviceSaveSdStateTv;
      TextView settingDeviceSaveSdStateTv = ViewBindings.findChildViewById(rootView, id);
      if (settingDeviceSaveSdStateTv == null) {
        break missingId;
      }

      id = R.id.settingDeviceSaveVideoTv;
      TextView settingDeviceSaveVideoTv = ViewBindings.findChildViewById(rootView, id);
      if (settingDeviceSaveVideoTv == null) {
        break missingId;
      }

      id = R.id.settingDeviceSdStateView;
      View settingDeviceSdStateView = ViewBindings.findChildViewById(rootView, id);
      if (settingDeviceSdStateView == null) {
        break missingId;
      }

      id = R.id.settingDeviceSdcardStateAvailableTv;
      TextView settingDeviceSdcardStateAvailableTv = ViewBindings.findChildViewById(rootView, id);
      if (settingDeviceSdcardStateAvailableTv == null) {
        break missingId;
      }

      id = R.id.settingDeviceSdcardStateFormatTv;
      TextView settingDeviceSdcardStateFormatTv = ViewBindings.findChildViewById(rootView, id);
      if (settingDeviceSdcardStateFormatTv == null) {
        break missingId;
      }

      id = R.id.settingDeviceSdcardStateProgressBar;
      ProgressBar settingDeviceSdcardStateProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (settingDeviceSdcardStateProgressBar == null) {
        break missingId;
      }

      id = R.id.settingDeviceSdcardStateRemainMemoryTv;
      TextView settingDeviceSdcardStateRemainMemoryTv = ViewBindings.findChildViewById(rootView, id);
      if (settingDeviceSdcardStateRemainMemoryTv == null) {
        break missingId;
      }

      id = R.id.settingDeviceSdcardStateRemainTv;
      TextView settingDeviceSdcardStateRemainTv = ViewBindings.findChildViewById(rootView, id);
      if (settingDeviceSdcardStateRemainTv == null) {
        break missingId;
      }

      id = R.id.settingDeviceSdcardStateTotalMemoryTv;
      TextView settingDeviceSdcardStateTotalMemoryTv = ViewBindings.findChildViewById(rootView, id);
      if (settingDeviceSdcardStateTotalMemoryTv == null) {
        break missingId;
      }

      id = R.id.settingDeviceSdcardStateTotalTv;
      TextView settingDeviceSdcardStateTotalTv = ViewBindings.findChildViewById(rootView, id);
      if (settingDeviceSdcardStateTotalTv == null) {
        break missingId;
      }

      id = R.id.settingDeviceSdcardStateUsedTv;
      TextView settingDeviceSdcardStateUsedTv = ViewBindings.findChildViewById(rootView, id);
      if (settingDeviceSdcardStateUsedTv == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded; the cast throws ClassCastException if the
      // layout's root is not a ConstraintLayout.
      return new SdcardStateBinding((ConstraintLayout) rootView, settingDeviceSaveSdStateTv,
          settingDeviceSaveVideoTv, settingDeviceSdStateView, settingDeviceSdcardStateAvailableTv,
          settingDeviceSdcardStateFormatTv, settingDeviceSdcardStateProgressBar,
          settingDeviceSdcardStateRemainMemoryTv, settingDeviceSdcardStateRemainTv,
          settingDeviceSdcardStateTotalMemoryTv, settingDeviceSdcardStateTotalTv,
          settingDeviceSdcardStateUsedTv);
    }
    // id still holds the value set just before the failing lookup, so getResourceName yields the
    // name of exactly that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
