/*
 * Binds the audio_set_rv_seek_item layout, whose root is a ConstraintLayout, to typed references
 * for three TextViews and a Switch. bind() uses the root itself as audioSeekCl without a lookup.
 * It then finds the four children by id and throws a NullPointerException naming the first one
 * absent. Both inflate overloads load the layout and end in bind().
 */
package com.hm.hmsettingmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.hm.hmsettingmodule.R;

import androidx.viewbinding.ViewBindings;

public final class AudioSetRvSeekItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Refers to the same object as rootView, because bind() passes the cast root for both arguments.
   */
  @NonNull
  public final ConstraintLayout audioSeekCl;

  @NonNull
  public final TextView audioSetSeekItemText;

  @NonNull
  public final TextView audioSetSeekItemTitle;

  /**
   * This is the platform Switch, while the field of the same name in AudioSetRvSwitchSeItemBinding
   * is a SwitchCompat; code handling both items can share only their common CompoundButton type.
   */
  @NonNull
  public final Switch audioSetSwitchSeItemSwitch;

  @NonNull
  public final TextView audioSetSwitchSeItemTitle;

  private AudioSetRvSeekItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout audioSeekCl, @NonNull TextView audioSetSeekItemText,
      @NonNull TextView audioSetSeekItemTitle, @NonNull Switch audioSetSwitchSeItemSwitch,
      @NonNull TextView audioSetSwitchSeItemTitle) {
    this.rootView = rootView;
    this.audioSeekCl = audioSeekCl;
    this.audioSetSeekItemText = audioSetSeekItemText;
    this.audioSetSeekItemTitle = audioSetSeekItemTitle;
    this.audioSetSwitchSeItemSwitch = audioSetSwitchSeItemSwitch;
    this.audioSetSwitchSeItemTitle = audioSetSwitchSeItemTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AudioSetRvSeekItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AudioSetRvSeekItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes the inflater return the layout root; attaching to parent, which must then be
    // non-null, is done by hand below.
    View root = inflater.inflate(R.layout.audio_set_rv_seek_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AudioSetRvSeekItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root that is not a ConstraintLayout fails with
      // ClassCastException before any missing-id check.
      ConstraintLayout audioSeekCl = (ConstraintLayout) rootView;

      id = R.id.audio_set_seek_item_text;
      TextView audioSetSeekItemText = ViewBindings.findChildViewById(rootView, id);
      if (audioSetSeekItemText == null) {
        break missingId;
      }

      id = R.id.audio_set_seek_item_title;
      TextView audioSetSeekItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (audioSetSeekItemTitle == null) {
        break missingId;
      }

      id = R.id.audio_set_switch_se_item_switch;
      Switch audioSetSwitchSeItemSwitch = ViewBindings.findChildViewById(rootView, id);
      if (audioSetSwitchSeItemSwitch == null) {
        break missingId;
      }

      id = R.id.audio_set_switch_se_item_title;
      TextView audioSetSwitchSeItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (audioSetSwitchSeItemTitle == null) {
        break missingId;
      }

      return new AudioSetRvSeekItemBinding((ConstraintLayout) rootView, audioSeekCl,
          audioSetSeekItemText, audioSetSeekItemTitle, audioSetSwitchSeItemSwitch,
          audioSetSwitchSeItemTitle);
    }
    // Reached only through a break, so id is the lookup that failed; for an absent title view the
    // message ends with a package:id/audio_set_seek_item_title style name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
