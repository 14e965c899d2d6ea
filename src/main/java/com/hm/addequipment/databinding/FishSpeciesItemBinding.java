/*
 * Binds the fish_species_item layout, keeping its ConstraintLayout root plus two TextViews and an
 * ImageView as final fields. Both inflate overloads end in bind, which resolves the three ids in
 * order. It constructs the binding only when all are present; otherwise it throws a
 * NullPointerException naming the first absent id.
 */
package com.hm.addequipment.databinding;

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

import com.hm.addequipment.R;

public final class FishSpeciesItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView descTv;

  @NonNull
  public final ImageView selectTagIv;

  @NonNull
  public final TextView titleTv;

  private FishSpeciesItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView descTv,
      @NonNull ImageView selectTagIv, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.descTv = descTv;
    this.selectTagIv = selectTagIv;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FishSpeciesItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach: the root is returned detached and without container-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FishSpeciesItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fish_species_item, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FishSpeciesItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // A null from any lookup breaks here to the throw, with id still set to that view's id.
    missingId: {
      id = R.id.descTv;
      TextView descTv = ViewBindings.findChildViewById(rootView, id);
      if (descTv == null) {
        break missingId;
      }

      id = R.id.selectTagIv;
      ImageView selectTagIv = ViewBindings.findChildViewById(rootView, id);
      if (selectTagIv == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // Reached only when all three views exist; the root must be a ConstraintLayout for the cast.
      return new FishSpeciesItemBinding((ConstraintLayout) rootView, descTv, selectTagIv, titleTv);
    }
    // Example: if descTv is found and selectTagIv is missing, the message carries selectTagIv's
    // resource name, and titleTv is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
