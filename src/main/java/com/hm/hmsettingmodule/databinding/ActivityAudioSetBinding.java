/*
 * Binds the views of the activity_audio_set layout to typed fields, so callers get each view once
 * instead of looking it up again. Either inflate overload builds the layout and passes its root to
 * bind. bind finds each required child by id, casts it, and hands them all to the private
 * constructor. If any child is absent, bind throws instead, so a returned binding never holds a
 * null view. The root must be a ConstraintLayout, and that same root object is exposed both by
 * getRoot and by the main field.
 */
package com.hm.hmsettingmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hm.hmsettingmodule.R;
import com.hm.toolconfig.navigationBar.CustomTitleBar;

public final class ActivityAudioSetBinding implements ViewBinding {

  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is the root view itself rather than a child: bind casts rootView into it, so main and
   * getRoot() return the same object.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final View micRoot;

  @NonNull
  public final SwitchCompat micSwitch;

  @NonNull
  public final View micSwitchMask;

  @NonNull
  public final TextView micTitleTv;

  @NonNull
  public final View speakerVolumeRoot;

  @NonNull
  public final SeekBar speakerVolumeSeekBar;

  @NonNull
  public final TextView speakerVolumeTitleTv;

  @NonNull
  public final TextView speakerVolumeValueTv;

  @NonNull
  public final CustomTitleBar titleBar;

  /**
   * With no parent, the inflater gives the root no LayoutParams from its layout_* attributes until
   * some container adds it.
   */
  @NonNull
  public static ActivityAudioSetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent lets the inflater build the root's LayoutParams from it, while attaching is
   * done by hand afterwards. When attachToParent is true, parent must be non-null because addView
   * is called on it.
   */
  @NonNull
  public static ActivityAudioSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_audio_set, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  private ActivityAudioSetBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout main,
      @NonNull View micRoot, @NonNull SwitchCompat micSwitch, @NonNull View micSwitchMask,
      @NonNull TextView micTitleTv, @NonNull View speakerVolumeRoot,
      @NonNull SeekBar speakerVolumeSeekBar, @NonNull TextView speakerVolumeTitleTv,
      @NonNull TextView speakerVolumeValueTv, @NonNull CustomTitleBar titleBar) {
    this.rootView = rootView;
    this.main = main;
    this.micRoot = micRoot;
    this.micSwitch = micSwitch;
    this.micSwitchMask = micSwitchMask;
    this.micTitleTv = micTitleTv;
    this.speakerVolumeRoot = speakerVolumeRoot;
    this.speakerVolumeSeekBar = speakerVolumeSeekBar;
    this.speakerVolumeTitleTv = speakerVolumeTitleTv;
    this.speakerVolumeValueTv = speakerVolumeValueTv;
    this.titleBar = titleBar;
  }

  @NonNull
  public static ActivityAudioSetBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block and is reported by its resource name.
    int id;
    missingId: {
      // No lookup is made for main; the root is cast directly, so a root of another class fails
      // with ClassCastException before any child is checked.
      ConstraintLayout main = (ConstraintLayout) rootView;

      // Lookups run in this fixed order and id is overwritten before each one. When several views
      // are absent, only the first is reported, e.g. micRoot ahead of micSwitch.
      id = R.id.micRoot;
      View micRoot = ViewBindings.findChildViewById(rootView, id);
      if (micRoot == null) {
        break missingId;
      }

      id = R.id.micSwitch;
      // A view found under this id but of a different class fails this cast with
      // ClassCastException, not the missing-view exception.
      SwitchCompat micSwitch = (SwitchCompat) ViewBindings.findChildViewById(rootView, id);
      if (micSwitch == null) {
        break missingId;
      }

      id = R.id.micSwitchMask;
      View micSwitchMask = ViewBindings.findChildViewById(rootView, id);
      if (micSwitchMask == null) {
        break missingId;
      }

      id = R.id.micTitleTv;
      TextView micTitleTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (micTitleTv == null) {
        break missingId;
      }

      id = R.id.speakerVolumeRoot;
      View speakerVolumeRoot = ViewBindings.findChildViewById(rootView, id);
      if (speakerVolumeRoot == null) {
        break missingId;
      }

      id = R.id.speakerVolumeSeekBar;
      SeekBar speakerVolumeSeekBar = (SeekBar) ViewBindings.findChildViewById(rootView, id);
      if (speakerVolumeSeekBar == null) {
        break missingId;
      }

      id = R.id.speakerVolumeTitleTv;
      TextView speakerVolumeTitleTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (speakerVolumeTitleTv == null) {
        break missingId;
      }

      id = R.id.speakerVolumeValueTv;
      TextView speakerVolumeValueTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (speakerVolumeValueTv == null) {
        break missingId;
      }

      id = R.id.titleBar;
      CustomTitleBar titleBar = (CustomTitleBar) ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      return new ActivityAudioSetBinding((ConstraintLayout) rootView, main, micRoot, micSwitch,
          micSwitchMask, micTitleTv, speakerVolumeRoot, speakerVolumeSeekBar, speakerVolumeTitleTv,
          speakerVolumeValueTv, titleBar);
    }
    // getResourceName returns the package:type/entry form, so a missing micSwitch gives a message
    // ending in id/micSwitch after the package prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
