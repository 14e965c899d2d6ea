/*
 * Wraps a view tree inflated from R.layout.filter_layout, with three CheckBoxes (face, human,
 * motion), a companion view for each, and ConstraintLayout Groups for face and human. bind
 * resolves all twenty child ids beneath the given root in a fixed alphabetical order. It builds
 * the binding only when every id is present; otherwise it throws, naming the first missing id.
 * After construction the references never change, so callers read checkbox state and reach the
 * other widgets through the public fields.
 */
package com.evlevio.smarthome.viewer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.evlevio.smarthome.viewer.R;

import androidx.viewbinding.ViewBindings;

public final class FilterLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout backgroundView;

  @NonNull
  public final CheckBox faceCheckbox;

  /**
   * A ConstraintLayout Group: changing its visibility applies to every view it references, so
   * showing or hiding it affects more than one widget.
   */
  @NonNull
  public final Group faceGroup;

  @NonNull
  public final View faceView;

  @NonNull
  public final View filterConfirmBtn;

  @NonNull
  public final CheckBox humanCheckbox;

  @NonNull
  public final Group humanGroup;

  @NonNull
  public final View humanView;

  @NonNull
  public final ImageView imageView5;

  @NonNull
  public final CheckBox motionCheckbox;

  @NonNull
  public final View motionView;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final TextView textView6;

  @NonNull
  public final View titleView;

  /**
   * Filled from R.id.view; bind calls the local separatorView, but the field keeps the id's name,
   * as do view1 and view2.
   */
  @NonNull
  public final View view;

  @NonNull
  public final View view1;

  @NonNull
  public final View view2;

  /**
   * Takes the root plus all twenty children in field order; bind must pass them in exactly this
   * order, because many share the type View and a swap would still compile.
   */
  private FilterLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout backgroundView, @NonNull CheckBox faceCheckbox,
      @NonNull Group faceGroup, @NonNull View faceView, @NonNull View filterConfirmBtn,
      @NonNull CheckBox humanCheckbox, @NonNull Group humanGroup, @NonNull View humanView,
      @NonNull ImageView imageView5, @NonNull CheckBox motionCheckbox, @NonNull View motionView,
      @NonNull TextView textView, @NonNull TextView textView2, @NonNull TextView textView3,
      @NonNull TextView textView4, @NonNull TextView textView6, @NonNull View titleView,
      @NonNull View view, @NonNull View view1, @NonNull View view2) {
    this.rootView = rootView;
    this.backgroundView = backgroundView;
    this.faceCheckbox = faceCheckbox;
    this.faceGroup = faceGroup;
    this.faceView = faceView;
    this.filterConfirmBtn = filterConfirmBtn;
    this.humanCheckbox = humanCheckbox;
    this.humanGroup = humanGroup;
    this.humanView = humanView;
    this.imageView5 = imageView5;
    this.motionCheckbox = motionCheckbox;
    this.motionView = motionView;
    this.textView = textView;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.textView4 = textView4;
    this.textView6 = textView6;
    this.titleView = titleView;
    this.view = view;
    this.view1 = view1;
    this.view2 = view2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FilterLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FilterLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater uses parent only for layout params; attaching is done by addView, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.filter_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FilterLayoutBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every lookup, so on break it identifies the failing view; e.g. a
    // layout lacking only textView4 passes fourteen lookups, fails the fifteenth, and the message
    // names textView4.
    missingId: {
      id = R.id.backgroundView;
      ConstraintLayout backgroundView = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (backgroundView == null) {
        break missingId;
      }

      id = R.id.faceCheckbox;
      // Each cast assumes the view with that id has the declared class; a mismatch throws
      // ClassCastException here instead of the missing-id exception.
      CheckBox faceCheckbox = (CheckBox) ViewBindings.findChildViewById(rootView, id);
      if (faceCheckbox == null) {
        break missingId;
      }

      id = R.id.faceGroup;
      Group faceGroup = (Group) ViewBindings.findChildViewById(rootView, id);
      if (faceGroup == null) {
        break missingId;
      }

      id = R.id.faceView;
      View faceView = ViewBindings.findChildViewById(rootView, id);
      if (faceView == null) {
        break missingId;
      }

      // The ids filterConfirmBtn, imageView5 and textView6 are also bound by EventFilterLayoutBinding. Each binding looks them
      // up under the rootView it was given.
      id = R.id.filterConfirmBtn;
      View filterConfirmBtn = ViewBindings.findChildViewById(rootView, id);
      if (filterConfirmBtn == null) {
        break missingId;
      }

      id = R.id.humanCheckbox;
      CheckBox humanCheckbox = (CheckBox) ViewBindings.findChildViewById(rootView, id);
      if (humanCheckbox == null) {
        break missingId;
      }

      id = R.id.humanGroup;
      Group humanGroup = (Group) ViewBindings.findChildViewById(rootView, id);
      if (humanGroup == null) {
        break missingId;
      }

      id = R.id.humanView;
      View humanView = ViewBindings.findChildViewById(rootView, id);
      if (humanView == null) {
        break missingId;
      }

      id = R.id.imageView5;
      ImageView imageView5 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageView5 == null) {
        break missingId;
      }

      id = R.id.motionCheckbox;
      CheckBox motionCheckbox = (CheckBox) ViewBindings.findChildViewById(rootView, id);
      if (motionCheckbox == null) {
        break missingId;
      }

      id = R.id.motionView;
      View motionView = ViewBindings.findChildViewById(rootView, id);
      if (motionView == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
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

      id = R.id.textView6;
      TextView textView6 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView6 == null) {
        break missingId;
      }

      id = R.id.titleView;
      View titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.view;
      // Looked up as a plain View, so any widget with id view satisfies this check.
      View separatorView = ViewBindings.findChildViewById(rootView, id);
      if (separatorView == null) {
        break missingId;
      }

      id = R.id.view1;
      View separatorView1 = ViewBindings.findChildViewById(rootView, id);
      if (separatorView1 == null) {
        break missingId;
      }

      id = R.id.view2;
      View separatorView2 = ViewBindings.findChildViewById(rootView, id);
      if (separatorView2 == null) {
        break missingId;
      }

      // Reached only when all twenty lookups succeeded; the root cast throws ClassCastException if
      // the layout root is not a ConstraintLayout.
      return new FilterLayoutBinding((ConstraintLayout) rootView, backgroundView, faceCheckbox,
          faceGroup, faceView, filterConfirmBtn, humanCheckbox, humanGroup, humanView, imageView5,
          motionCheckbox, motionView, textView, textView2, textView3, textView4, textView6,
          titleView, separatorView, separatorView1, separatorView2);
    }
    // getResourceName expands the stored integer id into a package:type/entry string, so the
    // message shows the id's name rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
