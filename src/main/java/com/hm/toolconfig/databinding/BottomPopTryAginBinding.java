/*
 * Inflates or wraps the bottom_pop_try_agin layout and holds its close image, list and title. Both
 * inflate overloads end in bind, which resolves three children in a fixed order (close,
 * RecyclerView, title). The first lookup that fails stops the search, and its id is reported in
 * the thrown exception.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hm.toolconfig.R;

/**
 * Binding for R.layout.bottom_pop_try_agin: a close image, a RecyclerView and a title text under a ConstraintLayout
 * root. Every field is non-null after bind.
 */
public final class BottomPopTryAginBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView bottomPopClose;

  @NonNull
  public final RecyclerView bottomPopRecyclerView;

  @NonNull
  public final TextView bottomPopTitle;

  private BottomPopTryAginBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView bottomPopClose, @NonNull RecyclerView bottomPopRecyclerView,
      @NonNull TextView bottomPopTitle) {
    this.rootView = rootView;
    this.bottomPopClose = bottomPopClose;
    this.bottomPopRecyclerView = bottomPopRecyclerView;
    this.bottomPopTitle = bottomPopTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomPopTryAginBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the caller must add the root to a hierarchy
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomPopTryAginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params during inflation; attaching is done by addView below,
    // and only when attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.bottom_pop_try_agin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomPopTryAginBinding bind(@NonNull View rootView) {
    // id is updated before each lookup so the throw can name the view that was not found.
    int id;
    // Breaking out of this block skips the constructor call and reaches the throw.
    missingId: {
      id = R.id.bottomPopClose;
      ImageView bottomPopClose = ViewBindings.findChildViewById(rootView, id);
      if (bottomPopClose == null) {
        break missingId;
      }

      id = R.id.bottomPopRecyclerView;
      // findChildViewById is generic, so the result is typed as RecyclerView by assignment, with
      // no explicit cast.
      RecyclerView bottomPopRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (bottomPopRecyclerView == null) {
        break missingId;
      }

      id = R.id.bottomPopTitle;
      TextView bottomPopTitle = ViewBindings.findChildViewById(rootView, id);
      if (bottomPopTitle == null) {
        break missingId;
      }

      // Reached only when all three lookups succeeded. The root cast requires a ConstraintLayout.
      return new BottomPopTryAginBinding((ConstraintLayout) rootView, bottomPopClose,
          bottomPopRecyclerView, bottomPopTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Turns the id into its resource name for the NullPointerException message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
