/*
 * Gives typed access to the views of the activity_ai_album_mode_setting_layout tree: a title bar
 * and two option rows named iaOne and iaTwo, each with a checkbox, a subtitle and a text
 * container. An inflate overload builds the tree and passes its root to bind, which finds all
 * eleven required children and gives them to the private constructor. The references are fixed
 * once built. The binding does not connect the two checkboxes, so any rule that only one may be
 * checked is left to the caller.
 */
package com.hm.hmsettingmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.hm.hmsettingmodule.R;
import com.hm.toolconfig.navigationBar.CustomTitleBar;

import androidx.viewbinding.ViewBindings;

/**
 * Each public field points into the tree under rootView and never changes after construction.
 */
public final class ActivityAiAlbumModeSettingLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CustomTitleBar albumVideoSetTitleBar;

  @NonNull
  public final CheckBox iaOneRadioCheckbox;

  @NonNull
  public final ConstraintLayout iaOneRootCl;

  @NonNull
  public final AppCompatTextView iaOneSubTitleTv;

  @NonNull
  public final AppCompatTextView iaOneTitleTv;

  @NonNull
  public final ConstraintLayout iaOneTxtCl;

  @NonNull
  public final CheckBox iaTwoRadioCheckbox;

  @NonNull
  public final ConstraintLayout iaTwoRootCl;

  @NonNull
  public final AppCompatTextView iaTwoSubTitleTv;

  @NonNull
  public final ConstraintLayout iaTwoTxtCl;

  @NonNull
  public final AppCompatTextView ianTitleTv;

  /**
   * Private, so instances come only from bind, after all eleven views have been found non-null.
   */
  private ActivityAiAlbumModeSettingLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomTitleBar albumVideoSetTitleBar, @NonNull CheckBox iaOneRadioCheckbox,
      @NonNull ConstraintLayout iaOneRootCl, @NonNull AppCompatTextView iaOneSubTitleTv,
      @NonNull AppCompatTextView iaOneTitleTv, @NonNull ConstraintLayout iaOneTxtCl,
      @NonNull CheckBox iaTwoRadioCheckbox, @NonNull ConstraintLayout iaTwoRootCl,
      @NonNull AppCompatTextView iaTwoSubTitleTv, @NonNull ConstraintLayout iaTwoTxtCl,
      @NonNull AppCompatTextView ianTitleTv) {
    this.rootView = rootView;
    this.albumVideoSetTitleBar = albumVideoSetTitleBar;
    this.iaOneRadioCheckbox = iaOneRadioCheckbox;
    this.iaOneRootCl = iaOneRootCl;
    this.iaOneSubTitleTv = iaOneSubTitleTv;
    this.iaOneTitleTv = iaOneTitleTv;
    this.iaOneTxtCl = iaOneTxtCl;
    this.iaTwoRadioCheckbox = iaTwoRadioCheckbox;
    this.iaTwoRootCl = iaTwoRootCl;
    this.iaTwoSubTitleTv = iaTwoSubTitleTv;
    this.iaTwoTxtCl = iaTwoTxtCl;
    this.ianTitleTv = ianTitleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAiAlbumModeSettingLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is returned unattached and without parent-derived
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAiAlbumModeSettingLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout root rather than parent; attaching
    // happens in the next step, if requested.
    View root = inflater.inflate(R.layout.activity_ai_album_mode_setting_layout, parent, false);
    // When attachToParent is true, parent must not be null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAiAlbumModeSettingLayoutBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block
    // with its id kept for the error below.
    int id;
    missingId: {
      id = R.id.albumVideoSetTitleBar;
      CustomTitleBar albumVideoSetTitleBar = (CustomTitleBar) ViewBindings.findChildViewById(rootView, id);
      if (albumVideoSetTitleBar == null) {
        break missingId;
      }

      id = R.id.iaOneRadioCheckbox;
      // The checkbox is only located here; its checked state is whatever the inflated layout set.
      CheckBox iaOneRadioCheckbox = (CheckBox) ViewBindings.findChildViewById(rootView, id);
      if (iaOneRadioCheckbox == null) {
        break missingId;
      }

      id = R.id.iaOneRootCl;
      ConstraintLayout iaOneRootCl = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (iaOneRootCl == null) {
        break missingId;
      }

      id = R.id.iaOneSubTitleTv;
      AppCompatTextView iaOneSubTitleTv = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (iaOneSubTitleTv == null) {
        break missingId;
      }

      id = R.id.iaOneTitleTv;
      AppCompatTextView iaOneTitleTv = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (iaOneTitleTv == null) {
        break missingId;
      }

      id = R.id.iaOneTxtCl;
      ConstraintLayout iaOneTxtCl = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (iaOneTxtCl == null) {
        break missingId;
      }

      id = R.id.iaTwoRadioCheckbox;
      CheckBox iaTwoRadioCheckbox = (CheckBox) ViewBindings.findChildViewById(rootView, id);
      if (iaTwoRadioCheckbox == null) {
        break missingId;
      }

      id = R.id.iaTwoRootCl;
      ConstraintLayout iaTwoRootCl = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (iaTwoRootCl == null) {
        break missingId;
      }

      id = R.id.iaTwoSubTitleTv;
      AppCompatTextView iaTwoSubTitleTv = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (iaTwoSubTitleTv == null) {
        break missingId;
      }

      id = R.id.iaTwoTxtCl;
      ConstraintLayout iaTwoTxtCl = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (iaTwoTxtCl == null) {
        break missingId;
      }

      id = R.id.ianTitleTv;
      AppCompatTextView ianTitleTv = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (ianTitleTv == null) {
        break missingId;
      }

      // Reached only when all eleven lookups returned non-null, so every field of the result is
      // set.
      return new ActivityAiAlbumModeSettingLayoutBinding((ConstraintLayout) rootView,
          albumVideoSetTitleBar, iaOneRadioCheckbox, iaOneRootCl, iaOneSubTitleTv, iaOneTitleTv,
          iaOneTxtCl, iaTwoRadioCheckbox, iaTwoRootCl, iaTwoSubTitleTv, iaTwoTxtCl, ianTitleTv);
    }
    // Only reached through a break, so id holds the first absent id in lookup order; if the title
    // bar and ianTitleTv are both missing, the message names only albumVideoSetTitleBar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
