/*
 * Binds one item_custom_period tree. inflate creates it, and bind checks three required children.
 * bind then returns a binding whose fields point at them, or throws naming the first child it
 * could not find. The root is exposed twice, once through getRoot and once as rootItem.
 */
package com.hm.hmsettingmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.hm.hmsettingmodule.R;

import androidx.viewbinding.ViewBindings;

public final class ItemCustomPeriodBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView deleteBtn;

  /**
   * This is the same object as rootView, because bind gets it by casting the root rather than by a
   * child lookup.
   */
  @NonNull
  public final ConstraintLayout rootItem;

  @NonNull
  public final TextView timeDurationTv;

  @NonNull
  public final TextView weekFlagTv;

  private ItemCustomPeriodBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView deleteBtn,
      @NonNull ConstraintLayout rootItem, @NonNull TextView timeDurationTv,
      @NonNull TextView weekFlagTv) {
    this.rootView = rootView;
    this.deleteBtn = deleteBtn;
    this.rootItem = rootItem;
    this.timeDurationTv = timeDurationTv;
    this.weekFlagTv = weekFlagTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCustomPeriodBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCustomPeriodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the inflater only derives layout params from parent. The
    // addView below does the attaching, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.item_custom_period, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCustomPeriodBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run deleteBtn, timeDurationTv, then weekFlagTv, and each sets id first, so a break
    // reports the first absent one. Example: if only timeDurationTv is missing, deleteBtn passes
    // and id becomes R.id.timeDurationTv. The message then ends with that id's resource name, and
    // weekFlagTv is never searched.
    missingId: {
      id = R.id.deleteBtn;
      ImageView deleteBtn = ViewBindings.findChildViewById(rootView, id);
      if (deleteBtn == null) {
        break missingId;
      }

      // ViewBindings.findChildViewById searches the root's children, not the root itself, so the
      // root's own id is taken by a cast. A root that is not a ConstraintLayout throws
      // ClassCastException.
      ConstraintLayout rootItem = (ConstraintLayout) rootView;

      id = R.id.timeDurationTv;
      TextView timeDurationTv = ViewBindings.findChildViewById(rootView, id);
      if (timeDurationTv == null) {
        break missingId;
      }

      id = R.id.weekFlagTv;
      TextView weekFlagTv = ViewBindings.findChildViewById(rootView, id);
      if (weekFlagTv == null) {
        break missingId;
      }

      return new ItemCustomPeriodBinding((ConstraintLayout) rootView, deleteBtn, rootItem,
          timeDurationTv, weekFlagTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
