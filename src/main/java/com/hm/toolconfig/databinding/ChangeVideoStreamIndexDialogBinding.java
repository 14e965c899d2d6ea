/*
 * Binds the change_video_stream_index_dialog layout to typed fields. Callers either inflate, which
 * builds the layout and then calls bind, or call bind on a root that is already inflated. bind
 * resolves closeBtn, popTitle and videoStreamRV under that root and only then calls the private
 * constructor.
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
 * Holds the views of layout change_video_stream_index_dialog. Instances come only from bind, so once one exists every field is
 * non-null and never reassigned.
 */
public final class ChangeVideoStreamIndexDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView closeBtn;

  @NonNull
  public final TextView popTitle;

  @NonNull
  public final RecyclerView videoStreamRV;

  @NonNull
  public static ChangeVideoStreamIndexDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout parameters from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChangeVideoStreamIndexDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout parameters for the root;
    // attaching is done by hand below, and attachToParent true with a null parent throws
    // NullPointerException from addView.
    View root = inflater.inflate(R.layout.change_video_stream_index_dialog, parent, false);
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

  private ChangeVideoStreamIndexDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView closeBtn, @NonNull TextView popTitle, @NonNull RecyclerView videoStreamRV) {
    this.rootView = rootView;
    this.closeBtn = closeBtn;
    this.popTitle = popTitle;
    this.videoStreamRV = videoStreamRV;
  }

  @NonNull
  public static ChangeVideoStreamIndexDialogBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one ends in an exception naming its ID.
    int id;
    // Breaking out of this labeled block skips the return and falls through to the error path,
    // with id still holding the ID whose lookup failed.
    missingId: {
      id = R.id.closeBtn;
      ImageView closeBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.popTitle;
      TextView popTitle = ViewBindings.findChildViewById(rootView, id);
      if (popTitle == null) {
        break missingId;
      }

      id = R.id.videoStreamRV;
      RecyclerView videoStreamRV = ViewBindings.findChildViewById(rootView, id);
      if (videoStreamRV == null) {
        break missingId;
      }

      // The root is cast only after every child is found, so a root that is not a ConstraintLayout
      // throws ClassCastException here instead of the missing-view error.
      return new ChangeVideoStreamIndexDialogBinding((ConstraintLayout) rootView, closeBtn,
          popTitle, videoStreamRV);
    }
    // If closeBtn is missing, for example, this yields a name like com.hm.toolconfig:id/closeBtn,
    // which ends the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
