/*
 * Binds the mine_whole_item layout to four child views and the root. Inflating the layout always
 * ends in bind. bind fetches the arrow image, item image, title and value text by id, in that
 * order. It treats the root, cast to ConstraintLayout, as the mineWholeItem field. The first child
 * that is missing exits the labeled block, and bind throws a NullPointerException naming that id.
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

public final class MineWholeItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView arrowIv;

  @NonNull
  public final ImageView itemIv;

  @NonNull
  public final TextView itemTitle;

  /**
   * Holds the root view itself, so it is the same object returned by getRoot.
   */
  @NonNull
  public final ConstraintLayout mineWholeItem;

  @NonNull
  public final TextView valueTv;

  @NonNull
  public static MineWholeItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching. The caller must add the returned root to a
    // view hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineWholeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.mine_whole_item, parent, false);
    if (attachToParent) {
      // With attachToParent true, the root is added as the parent's last child. A null parent
      // cannot be used with that flag.
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  private MineWholeItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView arrowIv,
      @NonNull ImageView itemIv, @NonNull TextView itemTitle, @NonNull ConstraintLayout mineWholeItem,
      @NonNull TextView valueTv) {
    this.rootView = rootView;
    this.arrowIv = arrowIv;
    this.itemIv = itemIv;
    this.itemTitle = itemTitle;
    this.mineWholeItem = mineWholeItem;
    this.valueTv = valueTv;
  }

  @NonNull
  public static MineWholeItemBinding bind(@NonNull View rootView) {
    int id;
    // The break exits leave id set to the view that failed. The statements after the block run
    // only on failure, because success returns from inside it.
    missingId: {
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

      // The root is assigned, not looked up, so it cannot fail and does not change id.
      ConstraintLayout mineWholeItem = (ConstraintLayout) rootView;

      id = R.id.value_tv;
      // A missing value_tv is reported only if the three earlier views were all found, since
      // lookups stop at the first gap.
      TextView valueTv = ViewBindings.findChildViewById(rootView, id);
      if (valueTv == null) {
        break missingId;
      }

      return new MineWholeItemBinding((ConstraintLayout) rootView, arrowIv, itemIv, itemTitle,
          mineWholeItem, valueTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
