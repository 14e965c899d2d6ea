/*
 * Wraps an inflated sound alarm item layout, whose root is a ConstraintLayout, and exposes its
 * seek bar and two text views as typed, non-null fields. Both inflate overloads lead to bind,
 * which looks up each child by id and builds the instance through the private constructor. A
 * caller therefore gets either a fully populated binding or an exception.
 */
package com.hm.hmsettingmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hm.hmsettingmodule.R;

public final class SoundAlarmItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final TextView soundValueTv;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public static SoundAlarmItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SoundAlarmItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false, so parent only supplies layout params and attaching is
    // done by hand below. If attachToParent is true and parent is null, parent.addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.soundAlarmItem, parent, false);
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

  private SoundAlarmItemBinding(@NonNull ConstraintLayout rootView, @NonNull SeekBar seekBar,
      @NonNull TextView soundValueTv, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.seekBar = seekBar;
    this.soundValueTv = soundValueTv;
    this.titleTv = titleTv;
  }

  @NonNull
  public static SoundAlarmItemBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id being looked up, so after a break it names the first child not found.
    // Lookups run seekBar, soundValueTv, titleTv in that order.
    missingId: {
      id = R.id.seekBar;
      SeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.soundValueTv;
      TextView soundValueTv = ViewBindings.findChildViewById(rootView, id);
      if (soundValueTv == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout; it runs only
      // after all three children are found.
      return new SoundAlarmItemBinding((ConstraintLayout) rootView, seekBar, soundValueTv, titleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
