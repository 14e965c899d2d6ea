/*
 * Turns the speed_select layout into one object that holds its root and twenty-four child views.
 * Both inflate overloads build the view tree and hand its root to bind. bind finds every child by
 * id and stops at the first absent one with a NullPointerException that names it. Otherwise it
 * passes all of them to the private constructor. Callers then reach the tree through getRoot and
 * the public fields.
 */
package com.evlevio.smarthome.viewer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.evlevio.smarthome.viewer.R;

import androidx.viewbinding.ViewBindings;

/**
 * Holds the views of one inflated R.layout.speed_select tree, so callers reach each child through a field
 * instead of repeated lookups. Every field is final and non-null once an instance exists.
 */
public final class SpeedSelectBinding implements ViewBinding {
  /**
   * Same object as the view passed to bind, cast to ConstraintLayout, and reachable from outside
   * only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout backgroundView;

  /**
   * Typed as plain View, so bind stores whatever view carries this id without a cast; the speed
   * fields and titleView work the same way.
   */
  @NonNull
  public final View cancelView;

  @NonNull
  public final ImageView imageView5;

  @NonNull
  public final ImageView mark16xIv;

  @NonNull
  public final ImageView mark2xIv;

  @NonNull
  public final ImageView mark4xIv;

  @NonNull
  public final ImageView mark8xIv;

  @NonNull
  public final ImageView markCommonIv;

  @NonNull
  public final ImageView markSmartIv;

  @NonNull
  public final View speed16x;

  @NonNull
  public final View speed2x;

  @NonNull
  public final View speed4x;

  @NonNull
  public final View speed8x;

  @NonNull
  public final View speedCommon;

  @NonNull
  public final View speedSmart;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView textView16x;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final TextView textView5;

  @NonNull
  public final TextView textView6;

  @NonNull
  public final TextView textView8x;

  @NonNull
  public final View titleView;

  /**
   * Private, so bind is the only way to obtain an instance, and every argument has already passed
   * its null check there.
   */
  private SpeedSelectBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout backgroundView, @NonNull View cancelView,
      @NonNull ImageView imageView5, @NonNull ImageView mark16xIv, @NonNull ImageView mark2xIv,
      @NonNull ImageView mark4xIv, @NonNull ImageView mark8xIv, @NonNull ImageView markCommonIv,
      @NonNull ImageView markSmartIv, @NonNull View speed16x, @NonNull View speed2x,
      @NonNull View speed4x, @NonNull View speed8x, @NonNull View speedCommon,
      @NonNull View speedSmart, @NonNull TextView textView, @NonNull TextView textView16x,
      @NonNull TextView textView2, @NonNull TextView textView3, @NonNull TextView textView4,
      @NonNull TextView textView5, @NonNull TextView textView6, @NonNull TextView textView8x,
      @NonNull View titleView) {
    this.rootView = rootView;
    this.backgroundView = backgroundView;
    this.cancelView = cancelView;
    this.imageView5 = imageView5;
    this.mark16xIv = mark16xIv;
    this.mark2xIv = mark2xIv;
    this.mark4xIv = mark4xIv;
    this.mark8xIv = mark8xIv;
    this.markCommonIv = markCommonIv;
    this.markSmartIv = markSmartIv;
    this.speed16x = speed16x;
    this.speed2x = speed2x;
    this.speed4x = speed4x;
    this.speed8x = speed8x;
    this.speedCommon = speedCommon;
    this.speedSmart = speedSmart;
    this.textView = textView;
    this.textView16x = textView16x;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.textView4 = textView4;
    this.textView5 = textView5;
    this.textView6 = textView6;
    this.textView8x = textView8x;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the root given to bind; for the inflate overloads, that is the view the inflater
    // produced for speed_select.
    return rootView;
  }

  @NonNull
  public static SpeedSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no ViewGroup from which to build layout params for the
    // root, so use the three-argument overload when those params matter.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpeedSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. The parent only supplies the root's layout
    // params, and attaching is done by hand below, so bind sees the same root either way.
    View root = inflater.inflate(R.layout.speed_select, parent, false);
    // A null parent with attachToParent true fails here with a NullPointerException, so callers
    // that attach must pass a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpeedSelectBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out and is reported by its resource name.
    int id;
    // Each id is stored before its lookup, so at a break it holds the id of the view that was not
    // found. For example, if mark2xIv is absent, id equals R.id.mark2xIv, the four lookups before
    // it have succeeded, and the later ones are never tried.
    missingId: {
      id = R.id.backgroundView;
      // If a view with this id exists but is not a ConstraintLayout, the cast throws
      // ClassCastException instead of the NullPointerException below; every typed lookup behaves
      // this way.
      ConstraintLayout backgroundView = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (backgroundView == null) {
        break missingId;
      }

      id = R.id.cancelView;
      View cancelView = ViewBindings.findChildViewById(rootView, id);
      if (cancelView == null) {
        break missingId;
      }

      id = R.id.imageView5;
      ImageView imageView5 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageView5 == null) {
        break missingId;
      }

      id = R.id.mark16xIv;
      ImageView mark16xIv = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (mark16xIv == null) {
        break missingId;
      }

      id = R.id.mark2xIv;
      ImageView mark2xIv = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (mark2xIv == null) {
        break missingId;
      }

      id = R.id.mark4xIv;
      ImageView mark4xIv = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (mark4xIv == null) {
        break missingId;
      }

      id = R.id.mark8xIv;
      ImageView mark8xIv = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (mark8xIv == null) {
        break missingId;
      }

      id = R.id.markCommonIv;
      ImageView markCommonIv = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (markCommonIv == null) {
        break missingId;
      }

      id = R.id.markSmartIv;
      ImageView markSmartIv = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (markSmartIv == null) {
        break missingId;
      }

      id = R.id.speed16x;
      View speed16x = ViewBindings.findChildViewById(rootView, id);
      if (speed16x == null) {
        break missingId;
      }

      id = R.id.speed2x;
      View speed2x = ViewBindings.findChildViewById(rootView, id);
      if (speed2x == null) {
        break missingId;
      }

      id = R.id.speed4x;
      View speed4x = ViewBindings.findChildViewById(rootView, id);
      if (speed4x == null) {
        break missingId;
      }

      id = R.id.speed8x;
      View speed8x = ViewBindings.findChildViewById(rootView, id);
      if (speed8x == null) {
        break missingId;
      }

      id = R.id.speedCommon;
      View speedCommon = ViewBindings.findChildViewById(rootView, id);
      if (speedCommon == null) {
        break missingId;
      }

      id = R.id.speedSmart;
      View speedSmart = ViewBindings.findChildViewById(rootView, id);
      if (speedSmart == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.textView16x;
      TextView textView16x = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView16x == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView textView3 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.textView4;
      TextView textView4 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView4 == null) {
        break missingId;
      }

      id = R.id.textView5;
      TextView textView5 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView5 == null) {
        break missingId;
      }

      id = R.id.textView6;
      TextView textView6 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView6 == null) {
        break missingId;
      }

      id = R.id.textView8x;
      TextView textView8x = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView8x == null) {
        break missingId;
      }

      id = R.id.titleView;
      View titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // Reached only when all twenty-four lookups succeeded; the cast of rootView also requires
      // the root itself to be a ConstraintLayout.
      return new SpeedSelectBinding((ConstraintLayout) rootView, backgroundView, cancelView,
          imageView5, mark16xIv, mark2xIv, mark4xIv, mark8xIv, markCommonIv, markSmartIv, speed16x,
          speed2x, speed4x, speed8x, speedCommon, speedSmart, textView, textView16x, textView2,
          textView3, textView4, textView5, textView6, textView8x, titleView);
    }
    // The label and this local share a name, which Java allows because labels have their own
    // namespace. getResourceName gives the full package:type/entry form, so the message ends in
    // id/ followed by the missing view's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
