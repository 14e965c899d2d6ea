/*
 * Binds one light_set_rv_seek_item tree: a row holding a switch, a title and two seek bars, each
 * seek bar with its own title and value text, plus cold and warm end labels for the second.
 * inflate creates the tree and hands it to bind. bind checks eleven required children in a fixed
 * order and builds the binding, or throws naming the first that is absent. After that, callers
 * drive the row only through the public fields; the binding keeps no other state.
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

import com.hm.hmsettingmodule.R;

import androidx.viewbinding.ViewBindings;

public final class LightSetRvSeekItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Not a separate child: bind fills it with the root cast to ConstraintLayout, so it is the same
   * object getRoot returns.
   */
  @NonNull
  public final ConstraintLayout lightRvSeekItemCl;

  @NonNull
  public final SeekBar lightSetLuminanceSeek;

  @NonNull
  public final TextView lightSetLuminanceText;

  @NonNull
  public final TextView lightSetLuminanceTitle;

  /**
   * Found among the root's descendants, so unlike lightRvSeekItemCl it is never the root itself.
   */
  @NonNull
  public final ConstraintLayout lightSetRvSeekItemContent;

  @NonNull
  public final SwitchCompat lightSetRvSetItemSwitch;

  @NonNull
  public final TextView lightSetRvSetItemTitle;

  @NonNull
  public final SeekBar lightSetTemperatureSeek;

  @NonNull
  public final TextView lightSetTemperatureSeekColdText;

  @NonNull
  public final TextView lightSetTemperatureSeekWarmText;

  @NonNull
  public final TextView lightSetTemperatureText;

  @NonNull
  public final TextView lightSetTemperatureTitle;

  /**
   * The constructor is private, so bind is its only caller, and bind passes each view only after
   * its null check. Many arguments share the TextView type, so swapping two of them would compile
   * and quietly mis-wire the fields.
   */
  private LightSetRvSeekItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout lightRvSeekItemCl, @NonNull SeekBar lightSetLuminanceSeek,
      @NonNull TextView lightSetLuminanceText, @NonNull TextView lightSetLuminanceTitle,
      @NonNull ConstraintLayout lightSetRvSeekItemContent,
      @NonNull SwitchCompat lightSetRvSetItemSwitch, @NonNull TextView lightSetRvSetItemTitle,
      @NonNull SeekBar lightSetTemperatureSeek, @NonNull TextView lightSetTemperatureSeekColdText,
      @NonNull TextView lightSetTemperatureSeekWarmText, @NonNull TextView lightSetTemperatureText,
      @NonNull TextView lightSetTemperatureTitle) {
    this.rootView = rootView;
    this.lightRvSeekItemCl = lightRvSeekItemCl;
    this.lightSetLuminanceSeek = lightSetLuminanceSeek;
    this.lightSetLuminanceText = lightSetLuminanceText;
    this.lightSetLuminanceTitle = lightSetLuminanceTitle;
    this.lightSetRvSeekItemContent = lightSetRvSeekItemContent;
    this.lightSetRvSetItemSwitch = lightSetRvSetItemSwitch;
    this.lightSetRvSetItemTitle = lightSetRvSetItemTitle;
    this.lightSetTemperatureSeek = lightSetTemperatureSeek;
    this.lightSetTemperatureSeekColdText = lightSetTemperatureSeekColdText;
    this.lightSetTemperatureSeekWarmText = lightSetTemperatureSeekWarmText;
    this.lightSetTemperatureText = lightSetTemperatureText;
    this.lightSetTemperatureTitle = lightSetTemperatureTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LightSetRvSeekItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LightSetRvSeekItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. Attaching is done by addView below, so
    // attachToParent true with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.light_set_rv_seek_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LightSetRvSeekItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in field order after the root cast, and each assigns id before searching, so a
    // null result breaks out with id naming exactly that child. Example: if lightSetLuminanceSeek
    // and lightSetLuminanceText are present but lightSetLuminanceTitle is absent, id is
    // R.id.lightSetLuminanceTitle at the break. None of the eight later lookups run.
    missingId: {
      // Unlike the eleven lookups below, the root's own view comes from a cast, because
      // ViewBindings.findChildViewById searches only descendants. A root that is not a
      // ConstraintLayout throws ClassCastException before any lookup.
      ConstraintLayout lightRvSeekItemCl = (ConstraintLayout) rootView;

      id = R.id.lightSetLuminanceSeek;
      SeekBar lightSetLuminanceSeek = ViewBindings.findChildViewById(rootView, id);
      if (lightSetLuminanceSeek == null) {
        break missingId;
      }

      id = R.id.lightSetLuminanceText;
      TextView lightSetLuminanceText = ViewBindings.findChildViewById(rootView, id);
      if (lightSetLuminanceText == null) {
        break missingId;
      }

      id = R.id.lightSetLuminanceTitle;
      TextView lightSetLuminanceTitle = ViewBindings.findChildViewById(rootView, id);
      if (lightSetLuminanceTitle == null) {
        break missingId;
      }

      // The found view must really be a ConstraintLayout; otherwise this assignment throws
      // ClassCastException instead of taking the missing-view path.
      id = R.id.lightSetRvSeekItemContent;
      ConstraintLayout lightSetRvSeekItemContent = ViewBindings.findChildViewById(rootView, id);
      if (lightSetRvSeekItemContent == null) {
        break missingId;
      }

      id = R.id.lightSetRvSetItemSwitch;
      SwitchCompat lightSetRvSetItemSwitch = ViewBindings.findChildViewById(rootView, id);
      if (lightSetRvSetItemSwitch == null) {
        break missingId;
      }

      id = R.id.lightSetRvSetItemTitle;
      TextView lightSetRvSetItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (lightSetRvSetItemTitle == null) {
        break missingId;
      }

      id = R.id.lightSetTemperatureSeek;
      SeekBar lightSetTemperatureSeek = ViewBindings.findChildViewById(rootView, id);
      if (lightSetTemperatureSeek == null) {
        break missingId;
      }

      id = R.id.lightSetTemperatureSeekColdText;
      TextView lightSetTemperatureSeekColdText = ViewBindings.findChildViewById(rootView, id);
      if (lightSetTemperatureSeekColdText == null) {
        break missingId;
      }

      id = R.id.lightSetTemperatureSeekWarmText;
      TextView lightSetTemperatureSeekWarmText = ViewBindings.findChildViewById(rootView, id);
      if (lightSetTemperatureSeekWarmText == null) {
        break missingId;
      }

      id = R.id.lightSetTemperatureText;
      TextView lightSetTemperatureText = ViewBindings.findChildViewById(rootView, id);
      if (lightSetTemperatureText == null) {
        break missingId;
      }

      id = R.id.lightSetTemperatureTitle;
      TextView lightSetTemperatureTitle = ViewBindings.findChildViewById(rootView, id);
      if (lightSetTemperatureTitle == null) {
        break missingId;
      }

      // rootView and lightRvSeekItemCl both receive the same root object here.
      return new LightSetRvSeekItemBinding((ConstraintLayout) rootView, lightRvSeekItemCl,
          lightSetLuminanceSeek, lightSetLuminanceText, lightSetLuminanceTitle,
          lightSetRvSeekItemContent, lightSetRvSetItemSwitch, lightSetRvSetItemTitle,
          lightSetTemperatureSeek, lightSetTemperatureSeekColdText, lightSetTemperatureSeekWarmText,
          lightSetTemperatureText, lightSetTemperatureTitle);
    }
    // Reached only via a break, so id still holds the child that was missing. getResourceName
    // gives the full package:id/name form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
