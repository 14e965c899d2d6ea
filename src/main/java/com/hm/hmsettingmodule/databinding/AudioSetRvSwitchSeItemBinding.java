/*
 * Binds the audio_set_rv_switch_se_item layout to a SwitchCompat and its title TextView, with the
 * ConstraintLayout root also exposed as audioSwitchSeCl. bind() looks up the two children first
 * and only then casts the root, so a missing child is reported before a wrong root type would be.
 * Both inflate overloads end in bind().
 */
package com.hm.hmsettingmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.hm.hmsettingmodule.R;

import androidx.viewbinding.ViewBindings;

public final class AudioSetRvSwitchSeItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SwitchCompat audioSetSwitchSeItemSwitch;

  @NonNull
  public final TextView audioSetSwitchSeItemTitle;

  /**
   * Same object as rootView; bind() passes the cast root for both.
   */
  @NonNull
  public final ConstraintLayout audioSwitchSeCl;

  private AudioSetRvSwitchSeItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull SwitchCompat audioSetSwitchSeItemSwitch,
      @NonNull TextView audioSetSwitchSeItemTitle, @NonNull ConstraintLayout audioSwitchSeCl) {
    this.rootView = rootView;
    this.audioSetSwitchSeItemSwitch = audioSetSwitchSeItemSwitch;
    this.audioSetSwitchSeItemTitle = audioSetSwitchSeItemTitle;
    this.audioSwitchSeCl = audioSwitchSeCl;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AudioSetRvSwitchSeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AudioSetRvSwitchSeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the layout root as the returned view; attaching is done by hand below.
    View root = inflater.inflate(R.layout.audio_set_rv_switch_se_item, parent, false);
    // A true attachToParent needs a non-null parent, as addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AudioSetRvSwitchSeItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.audio_set_switch_se_item_switch;
      SwitchCompat audioSetSwitchSeItemSwitch = ViewBindings.findChildViewById(rootView, id);
      if (audioSetSwitchSeItemSwitch == null) {
        break missingId;
      }

      id = R.id.audio_set_switch_se_item_title;
      TextView audioSetSwitchSeItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (audioSetSwitchSeItemTitle == null) {
        break missingId;
      }

      // Taken from the root rather than looked up, after both lookups succeeded; a
      // non-ConstraintLayout root fails here with ClassCastException.
      ConstraintLayout audioSwitchSeCl = (ConstraintLayout) rootView;

      return new AudioSetRvSwitchSeItemBinding((ConstraintLayout) rootView,
          audioSetSwitchSeItemSwitch, audioSetSwitchSeItemTitle, audioSwitchSeCl);
    }
    // id holds whichever of the two lookups failed; the switch is checked first, so it is the one
    // reported when both are absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
