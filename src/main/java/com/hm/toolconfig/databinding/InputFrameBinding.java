/*
 * Binds a labelled input row: an EditText, two ImageViews, a title TextView and a plain View, all
 * inside a ConstraintLayout root. inflate turns the layout into a view tree and calls bind on its
 * root. bind searches for the five children in a fixed order and stops at the first one absent,
 * throwing a NullPointerException that carries its resource name. Only when all five are found
 * does it cast the root and call the private constructor. The constructor just stores the checked
 * references in final fields.
 */
package com.hm.toolconfig.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.hm.toolconfig.R;

import androidx.viewbinding.ViewBindings;

/**
 * Binding for layout input_frame; all five child views must exist under its ConstraintLayout root.
 */
public final class InputFrameBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView frameClearIv;

  @NonNull
  public final EditText frameEditText;

  @NonNull
  public final ImageView framePrivateIv;

  @NonNull
  public final TextView frameTitleTv;

  /**
   * Typed only as View, so any view class carrying this id satisfies the lookup.
   */
  @NonNull
  public final View lineView;

  private InputFrameBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView frameClearIv,
      @NonNull EditText frameEditText, @NonNull ImageView framePrivateIv,
      @NonNull TextView frameTitleTv, @NonNull View lineView) {
    this.rootView = rootView;
    this.frameClearIv = frameClearIv;
    this.frameEditText = frameEditText;
    this.framePrivateIv = framePrivateIv;
    this.frameTitleTv = frameTitleTv;
    this.lineView = lineView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InputFrameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InputFrameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the root take layout params from the parent
    // while inflate still returns the root itself.
    View root = inflater.inflate(R.layout.input_frame, parent, false);
    // Requires a non-null parent; otherwise addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InputFrameBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup below assigns id first, which is what lets the code after this block know which
    // view was missing.
    missingId: {
      id = R.id.frameClearIv;
      ImageView frameClearIv = ViewBindings.findChildViewById(rootView, id);
      if (frameClearIv == null) {
        break missingId;
      }

      id = R.id.frameEditText;
      EditText frameEditText = ViewBindings.findChildViewById(rootView, id);
      if (frameEditText == null) {
        break missingId;
      }

      id = R.id.framePrivateIv;
      ImageView framePrivateIv = ViewBindings.findChildViewById(rootView, id);
      if (framePrivateIv == null) {
        break missingId;
      }

      id = R.id.frameTitleTv;
      TextView frameTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (frameTitleTv == null) {
        break missingId;
      }

      // Checked last, so a missing lineView is reported only when the other four views exist.
      id = R.id.lineView;
      View lineView = ViewBindings.findChildViewById(rootView, id);
      if (lineView == null) {
        break missingId;
      }

      // The ConstraintLayout cast happens only after all lookups succeed; a root of another type
      // then throws a ClassCastException.
      return new InputFrameBinding((ConstraintLayout) rootView, frameClearIv, frameEditText,
          framePrivateIv, frameTitleTv, lineView);
    }
    // Example: if frameEditText and lineView are both absent, the message names only
    // frameEditText, the earlier lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
