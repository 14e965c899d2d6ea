/*
 * Inflates or wraps the bottom_pop_top_title layout and holds its close image and title text. Both
 * inflate overloads end in bind, which resolves the children by id in order and fails on the first
 * one it cannot find.
 */
package com.hm.toolconfig.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hm.toolconfig.R;

/**
 * Binding for R.layout.bottom_pop_top_title: a close image and a title text under a ConstraintLayout root. Every
 * field is non-null after bind.
 */
public final class BottomPopTopTitleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView bottomPopTopClose;

  @NonNull
  public final TextView bottomPopTopTitle;

  private BottomPopTopTitleBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView bottomPopTopClose, @NonNull TextView bottomPopTopTitle) {
    this.rootView = rootView;
    this.bottomPopTopClose = bottomPopTopClose;
    this.bottomPopTopTitle = bottomPopTopTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomPopTopTitleBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, so the root layout params come from no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomPopTopTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached and then adds the root itself if asked. A null parent with
    // attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.bottom_pop_top_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomPopTopTitleBinding bind(@NonNull View rootView) {
    // id tracks the id being looked up, so after a break it identifies the view that was not
    // found.
    int id;
    // A break jumps past the return to the throw; reaching the return means both views were found.
    missingId: {
      id = R.id.bottomPopTopClose;
      ImageView bottomPopTopClose = ViewBindings.findChildViewById(rootView, id);
      if (bottomPopTopClose == null) {
        break missingId;
      }

      id = R.id.bottomPopTopTitle;
      TextView bottomPopTopTitle = ViewBindings.findChildViewById(rootView, id);
      if (bottomPopTopTitle == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or the cast throws.
      return new BottomPopTopTitleBinding((ConstraintLayout) rootView, bottomPopTopClose,
          bottomPopTopTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The resource name of the id that was not found goes into the NullPointerException message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
