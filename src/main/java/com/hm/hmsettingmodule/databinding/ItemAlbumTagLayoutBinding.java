/*
 * Wraps one inflated item_album_tag_layout tree so callers reach its text view through a field
 * instead of repeated lookups. Both inflate overloads pass through bind, which checks the required
 * child and then either builds the binding or throws, so an instance never holds a null view.
 */
package com.hm.hmsettingmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.hm.hmsettingmodule.R;

import androidx.viewbinding.ViewBindings;

/**
 * Holds the root of layout item_album_tag_layout and its one required text view, iaTagTv. getRoot always returns that
 * same root.
 */
public final class ItemAlbumTagLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView iaTagTv;

  private ItemAlbumTagLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull TextView iaTagTv) {
    this.rootView = rootView;
    this.iaTagTv = iaTagTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAlbumTagLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAlbumTagLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed only so the inflater can derive layout params; attaching happens separately
    // below. Because of that, attachToParent true needs a non-null parent, or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.item_album_tag_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAlbumTagLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // If the child is absent, the break leaves id holding that child's id. The code after the
    // block turns it into a resource name for the exception message.
    missingId: {
      id = R.id.iaTagTv;
      TextView iaTagTv = ViewBindings.findChildViewById(rootView, id);
      if (iaTagTv == null) {
        break missingId;
      }

      // The cast assumes the layout's top view is a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new ItemAlbumTagLayoutBinding((ConstraintLayout) rootView, iaTagTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
