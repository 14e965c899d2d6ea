/*
 * Binds the common_seek_template_view layout, which has two tag labels, a SeekBar, a title label
 * and a value label, to typed fields. inflate builds the layout and hands its root to bind. bind
 * resolves the five children in a fixed order and calls the constructor only when all are present,
 * so no binding is ever built with a missing view.
 */
package com.hm.toolconfig.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.hm.toolconfig.R;

import androidx.viewbinding.ViewBindings;

/**
 * Binding for layout common_seek_template_view. IDs seekBar and titleTv are also looked up by DetectSensitivityFiveItemBinding, so
 * renaming either in one layout affects both bindings.
 */
public final class CommonSeekTemplateViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView leftTagTv;

  @NonNull
  public final TextView rightTagTv;

  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final TextView valueTv;

  @NonNull
  public static CommonSeekTemplateViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached root with no parent layout parameters; the caller must add getRoot
    // to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonSeekTemplateViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater; the view is added afterwards, which requires
    // a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.common_seek_template_view, parent, false);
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

  private CommonSeekTemplateViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView leftTagTv, @NonNull TextView rightTagTv, @NonNull SeekBar seekBar,
      @NonNull TextView titleTv, @NonNull TextView valueTv) {
    this.rootView = rootView;
    this.leftTagTv = leftTagTv;
    this.rightTagTv = rightTagTv;
    this.seekBar = seekBar;
    this.titleTv = titleTv;
    this.valueTv = valueTv;
  }

  @NonNull
  public static CommonSeekTemplateViewBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one ends in an exception naming its ID.
    int id;
    // id is reassigned before each lookup, so after a break it names the child that was not found.
    missingId: {
      id = R.id.leftTagTv;
      TextView leftTagTv = ViewBindings.findChildViewById(rootView, id);
      if (leftTagTv == null) {
        break missingId;
      }

      id = R.id.rightTagTv;
      TextView rightTagTv = ViewBindings.findChildViewById(rootView, id);
      if (rightTagTv == null) {
        break missingId;
      }

      id = R.id.seekBar;
      // The generic lookup result is cast to SeekBar at this assignment, so a view with this ID of
      // another class throws ClassCastException rather than reaching the missing-view message.
      SeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.valueTv;
      TextView valueTv = ViewBindings.findChildViewById(rootView, id);
      if (valueTv == null) {
        break missingId;
      }

      // Reached only when all five lookups returned non-null; the root cast can still throw
      // ClassCastException if the layout root is not a ConstraintLayout.
      return new CommonSeekTemplateViewBinding((ConstraintLayout) rootView, leftTagTv, rightTagTv,
          seekBar, titleTv, valueTv);
    }
    // If only valueTv is missing, the first four lookups succeed and the message ends with a name
    // like com.hm.toolconfig:id/valueTv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
