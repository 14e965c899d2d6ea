/*
 * Binds one help_whole_item row, whose root ConstraintLayout is exposed twice: through getRoot()
 * and as mineWholeItem. bind looks up four child views and takes the root itself for mineWholeItem
 * without any lookup. It then calls the private constructor, and a missing child id raises an
 * exception that names it.
 */
package com.hm.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.hm.mine.R;

import androidx.viewbinding.ViewBindings;

public final class HelpWholeItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView arrowIv;

  @NonNull
  public final ImageView itemIv;

  @NonNull
  public final TextView itemTitle;

  /**
   * Same object as rootView; bind assigns the root to both fields.
   */
  @NonNull
  public final ConstraintLayout mineWholeItem;

  @NonNull
  public final TextView valueTv;

  private HelpWholeItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView arrowIv,
      @NonNull ImageView itemIv, @NonNull TextView itemTitle,
      @NonNull ConstraintLayout mineWholeItem, @NonNull TextView valueTv) {
    this.rootView = rootView;
    this.arrowIv = arrowIv;
    this.itemIv = itemIv;
    this.itemTitle = itemTitle;
    this.mineWholeItem = mineWholeItem;
    this.valueTv = valueTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HelpWholeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HelpWholeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must not be null, or addView throws.
    View root = inflater.inflate(R.layout.help_whole_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HelpWholeItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups start with arrow_iv, so if several ids are absent, the earliest one in this order
      // is reported.
      id = R.id.arrow_iv;
      ImageView arrowIv = ViewBindings.findChildViewById(rootView, id);
      if (arrowIv == null) {
        break missingId;
      }

      id = R.id.item_iv;
      ImageView itemIv = ViewBindings.findChildViewById(rootView, id);
      if (itemIv == null) {
        break missingId;
      }

      id = R.id.item_title;
      TextView itemTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemTitle == null) {
        break missingId;
      }

      // The cast sits between lookups, so a root that is not a ConstraintLayout throws
      // ClassCastException only if arrow_iv, item_iv and item_title were all found, and before
      // value_tv is checked.
      ConstraintLayout mineWholeItem = (ConstraintLayout) rootView;

      id = R.id.value_tv;
      TextView valueTv = ViewBindings.findChildViewById(rootView, id);
      if (valueTv == null) {
        break missingId;
      }

      return new HelpWholeItemBinding((ConstraintLayout) rootView, arrowIv, itemIv, itemTitle,
          mineWholeItem, valueTv);
    }
    // id still holds the failing resource; for example, a missing value_tv produces the message
    // for value_tv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
