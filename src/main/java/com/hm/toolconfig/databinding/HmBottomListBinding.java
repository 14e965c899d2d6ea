/*
 * Binds hm_bottom_list: a RecyclerView, a close ImageView and a title TextView under a
 * ConstraintLayout root. inflate builds the tree and routes it through bind. bind fetches the
 * three children in a fixed order and builds the binding only when none is null. The first null
 * fetch instead leads to a NullPointerException naming that child's id.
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

import com.hm.toolconfig.R;

import androidx.viewbinding.ViewBindings;

/**
 * Binding for R.layout.hm_bottom_list: a RecyclerView, an ImageView and a TextView, all required.
 */
public final class HmBottomListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView hmBottomList;

  @NonNull
  public final ImageView hmBottomListClose;

  @NonNull
  public final TextView hmBottomListTitle;

  private HmBottomListBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView hmBottomList, @NonNull ImageView hmBottomListClose,
      @NonNull TextView hmBottomListTitle) {
    this.rootView = rootView;
    this.hmBottomList = hmBottomList;
    this.hmBottomListClose = hmBottomListClose;
    this.hmBottomListTitle = hmBottomListTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HmBottomListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HmBottomListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent argument shapes layout params only; adding to parent happens below and only when
    // asked, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.hm_bottom_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HmBottomListBinding bind(@NonNull View rootView) {
    int id;
    // Each found child is typed by assignment, so a view with this id that is not a RecyclerView
    // triggers ClassCastException rather than the missing-view path.
    missingId: {
      id = R.id.hmBottomList;
      RecyclerView hmBottomList = ViewBindings.findChildViewById(rootView, id);
      if (hmBottomList == null) {
        break missingId;
      }

      id = R.id.hmBottomListClose;
      ImageView hmBottomListClose = ViewBindings.findChildViewById(rootView, id);
      if (hmBottomListClose == null) {
        break missingId;
      }

      id = R.id.hmBottomListTitle;
      TextView hmBottomListTitle = ViewBindings.findChildViewById(rootView, id);
      if (hmBottomListTitle == null) {
        break missingId;
      }

      // Reached only after all three lookups succeed; the root cast means bind must be given this
      // layout's ConstraintLayout root.
      return new HmBottomListBinding((ConstraintLayout) rootView, hmBottomList, hmBottomListClose,
          hmBottomListTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
