/*
 * Binds an input row whose ConstraintLayout root holds an icon ImageView, a captcha TextView, a
 * divider View and an EditText. The inflate overloads inflate the layout and delegate to bind,
 * which looks the four children up by id in a fixed order. When every child is found, bind casts
 * the root and builds the binding. When one is missing, bind throws a NullPointerException naming
 * the first such id, so no partly filled binding is ever returned.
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
 * Binding for layout input_frame_text. lineView uses the same id as in InputFrameBinding, so lookups must stay
 * scoped to this root.
 */
public final class InputFrameTextBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView frameIvIcon;

  @NonNull
  public final TextView frameTvCaptcha;

  @NonNull
  public final View lineView;

  @NonNull
  public final EditText tvFrameEditText;

  private InputFrameTextBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView frameIvIcon, @NonNull TextView frameTvCaptcha, @NonNull View lineView,
      @NonNull EditText tvFrameEditText) {
    this.rootView = rootView;
    this.frameIvIcon = frameIvIcon;
    this.frameTvCaptcha = frameTvCaptcha;
    this.lineView = lineView;
    this.tvFrameEditText = tvFrameEditText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InputFrameTextBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form leaves the root without a parent and unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InputFrameTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is this layout's root; the optional attach is
    // done separately below.
    View root = inflater.inflate(R.layout.input_frame_text, parent, false);
    // Passing true with a null parent throws a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InputFrameTextBinding bind(@NonNull View rootView) {
    int id;
    // Leaving this block by break means the lookup for the current id returned null.
    missingId: {
      id = R.id.frameIvIcon;
      ImageView frameIvIcon = ViewBindings.findChildViewById(rootView, id);
      if (frameIvIcon == null) {
        break missingId;
      }

      id = R.id.frameTvCaptcha;
      TextView frameTvCaptcha = ViewBindings.findChildViewById(rootView, id);
      if (frameTvCaptcha == null) {
        break missingId;
      }

      // findChildViewById searches only under rootView, which keeps this id from matching a view
      // of the same id elsewhere in the window.
      id = R.id.lineView;
      View lineView = ViewBindings.findChildViewById(rootView, id);
      if (lineView == null) {
        break missingId;
      }

      id = R.id.tvFrameEditText;
      EditText tvFrameEditText = ViewBindings.findChildViewById(rootView, id);
      if (tvFrameEditText == null) {
        break missingId;
      }

      // The root cast comes after all lookups, so a wrong root type fails with a
      // ClassCastException only once every child is found.
      return new InputFrameTextBinding((ConstraintLayout) rootView, frameIvIcon, frameTvCaptcha,
          lineView, tvFrameEditText);
    }
    // If frameTvCaptcha is missing, tvFrameEditText is never checked; the message names
    // frameTvCaptcha alone.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
