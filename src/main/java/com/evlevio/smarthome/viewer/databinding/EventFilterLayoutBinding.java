/*
 * Wraps a view tree inflated from R.layout.event_filter_layout and holds typed references to its
 * root and five children. Both inflate overloads lead to bind. bind looks each child up beneath
 * the given root in a fixed order. It either builds the immutable binding or throws, naming the
 * first id it could not find.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.evlevio.smarthome.viewer.R;

import androidx.viewbinding.ViewBindings;

public final class EventFilterLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout eventFilterBackgroundView;

  @NonNull
  public final RecyclerView eventFilterList;

  @NonNull
  public final View filterConfirmBtn;

  @NonNull
  public final ImageView imageView5;

  @NonNull
  public final TextView textView6;

  /**
   * Private, so instances come only from bind after every child was found; each reference is set
   * once here and never changes.
   */
  private EventFilterLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout eventFilterBackgroundView, @NonNull RecyclerView eventFilterList,
      @NonNull View filterConfirmBtn, @NonNull ImageView imageView5, @NonNull TextView textView6) {
    this.rootView = rootView;
    this.eventFilterBackgroundView = eventFilterBackgroundView;
    this.eventFilterList = eventFilterList;
    this.filterConfirmBtn = filterConfirmBtn;
    this.imageView5 = imageView5;
    this.textView6 = textView6;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EventFilterLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout attributes get no container to apply to and
    // the root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EventFilterLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout params suit it; attaching is left to addView
    // below, so attachToParent may be true only with a non-null parent.
    View root = inflater.inflate(R.layout.event_filter_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EventFilterLayoutBinding bind(@NonNull View rootView) {
    int id;
    // id is stored before each lookup, so a break leaves it holding the first absent id; e.g. if
    // eventFilterList is missing, the message names it and the later three ids are never checked.
    missingId: {
      id = R.id.eventFilterBackgroundView;
      ConstraintLayout eventFilterBackgroundView = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (eventFilterBackgroundView == null) {
        break missingId;
      }

      id = R.id.eventFilterList;
      RecyclerView eventFilterList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (eventFilterList == null) {
        break missingId;
      }

      id = R.id.filterConfirmBtn;
      View filterConfirmBtn = ViewBindings.findChildViewById(rootView, id);
      if (filterConfirmBtn == null) {
        break missingId;
      }

      id = R.id.imageView5;
      ImageView imageView5 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageView5 == null) {
        break missingId;
      }

      id = R.id.textView6;
      TextView textView6 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView6 == null) {
        break missingId;
      }

      return new EventFilterLayoutBinding((ConstraintLayout) rootView, eventFilterBackgroundView,
          eventFilterList, filterConfirmBtn, imageView5, textView6);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
