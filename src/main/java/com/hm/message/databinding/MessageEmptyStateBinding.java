/*
 * Binds the empty-state layout, made of an action text, an image and a wrapping message text. The
 * inflate overloads build the view tree and pass it to bind. bind checks the three children in the
 * order button, image, text, and returns a holder only if all three exist; otherwise it throws an
 * exception whose message carries the resource name of the first missing one. getRoot gives back
 * the ConstraintLayout that was bound.
 */
package com.hm.message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.hm.message.R;
import com.hm.toolconfig.textview.AutoWrapTextView;

import androidx.viewbinding.ViewBindings;

public final class MessageEmptyStateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as a TextView, so bind expects the view under empty_btn to be a TextView or a
   * subclass of it.
   */
  @NonNull
  public final TextView emptyBtn;

  @NonNull
  public final ImageView emptyIv;

  @NonNull
  public final AutoWrapTextView emptyTv;

  /**
   * Private constructor; bind is the only way to obtain a holder, which ensures all three
   * references have been checked first.
   */
  private MessageEmptyStateBinding(@NonNull ConstraintLayout rootView, @NonNull TextView emptyBtn,
      @NonNull ImageView emptyIv, @NonNull AutoWrapTextView emptyTv) {
    this.rootView = rootView;
    this.emptyBtn = emptyBtn;
    this.emptyIv = emptyIv;
    this.emptyTv = emptyTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MessageEmptyStateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessageEmptyStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the parent only provides layout params; addView below attaches the
    // view when requested and needs a non-null parent for that.
    View root = inflater.inflate(R.layout.message_empty_state, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessageEmptyStateBinding bind(@NonNull View rootView) {
    // Keeps the id of the lookup under way. If emptyIv is missing, for example, it holds
    // R.id.empty_iv when control reaches the throw.
    int id;
    missingId: {
      id = R.id.empty_btn;
      TextView emptyBtn = ViewBindings.findChildViewById(rootView, id);
      if (emptyBtn == null) {
        break missingId;
      }

      id = R.id.empty_iv;
      ImageView emptyIv = ViewBindings.findChildViewById(rootView, id);
      if (emptyIv == null) {
        break missingId;
      }

      id = R.id.empty_tv;
      AutoWrapTextView emptyTv = ViewBindings.findChildViewById(rootView, id);
      if (emptyTv == null) {
        break missingId;
      }

      // The cast needs the root to be a ConstraintLayout; otherwise it throws instead of returning
      // a holder.
      return new MessageEmptyStateBinding((ConstraintLayout) rootView, emptyBtn, emptyIv, emptyTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
