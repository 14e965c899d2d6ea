/*
 * Holds typed references to the title text and the selection-tag image of an event-type filter
 * row. The inflate overloads create the view tree and hand it to bind. bind checks the two
 * children one after the other and returns a holder only when both exist; otherwise it reports the
 * first missing id by its resource name.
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

import androidx.viewbinding.ViewBindings;

public final class ItemFilterEventTypeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView itemTitle;

  @NonNull
  public final ImageView selectTagIv;

  private ItemFilterEventTypeBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView itemTitle, @NonNull ImageView selectTagIv) {
    this.rootView = rootView;
    this.itemTitle = itemTitle;
    this.selectTagIv = selectTagIv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Short form that inflates with no parent and no attaching. The root's own layout params are
   * then left for the caller to set.
   */
  @NonNull
  public static ItemFilterEventTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFilterEventTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and calling addView afterwards keeps the parent's layout params without
    // letting the inflater attach the view. Calling with attachToParent true and a null parent
    // would fail at addView.
    View root = inflater.inflate(R.layout.item_filter_event_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFilterEventTypeBinding bind(@NonNull View rootView) {
    // Each lookup first writes its id here, so the code after the labelled block always sees the
    // id of the lookup that failed.
    int id;
    missingId: {
      id = R.id.item_title;
      TextView itemTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemTitle == null) {
        break missingId;
      }

      id = R.id.select_tag_iv;
      ImageView selectTagIv = ViewBindings.findChildViewById(rootView, id);
      if (selectTagIv == null) {
        break missingId;
      }

      // Reached only when both lookups found a view, which is why every field of the holder is
      // non-null.
      return new ItemFilterEventTypeBinding((ConstraintLayout) rootView, itemTitle, selectTagIv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
