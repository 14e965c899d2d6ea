/*
 * Holds the views of fragment_mine after checking that all five required ids are present under the
 * root. inflate feeds bind, and bind is the single place that verifies the views and calls the
 * private constructor. As a result, a returned binding never has a null field.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.hm.mine.R;

import androidx.viewbinding.ViewBindings;

public final class FragmentMineBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView meBgIv;

  @NonNull
  public final ImageView mineAvatar;

  @NonNull
  public final RecyclerView mineRV;

  @NonNull
  public final ImageView mineSetIv;

  @NonNull
  public final TextView mineUser;

  private FragmentMineBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView meBgIv,
      @NonNull ImageView mineAvatar, @NonNull RecyclerView mineRV, @NonNull ImageView mineSetIv,
      @NonNull TextView mineUser) {
    this.rootView = rootView;
    this.meBgIv = meBgIv;
    this.mineAvatar = mineAvatar;
    this.mineRV = mineRV;
    this.mineSetIv = mineSetIv;
    this.mineUser = mineUser;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the root is left detached and no parent layout
    // params are applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_mine, parent, false);
    // Requires a non-null parent, since addView on null throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMineBinding bind(@NonNull View rootView) {
    // Set before each lookup so the error path can name the id that failed.
    int id;
    missingId: {
      id = R.id.meBgIv;
      ImageView meBgIv = ViewBindings.findChildViewById(rootView, id);
      if (meBgIv == null) {
        break missingId;
      }

      id = R.id.mineAvatar;
      // The result is cast to ImageView; a view of another class under mineAvatar throws
      // ClassCastException instead of breaking out.
      ImageView mineAvatar = ViewBindings.findChildViewById(rootView, id);
      if (mineAvatar == null) {
        break missingId;
      }

      id = R.id.mineRV;
      RecyclerView mineRV = ViewBindings.findChildViewById(rootView, id);
      if (mineRV == null) {
        break missingId;
      }

      id = R.id.mineSetIv;
      ImageView mineSetIv = ViewBindings.findChildViewById(rootView, id);
      if (mineSetIv == null) {
        break missingId;
      }

      id = R.id.mineUser;
      TextView mineUser = ViewBindings.findChildViewById(rootView, id);
      if (mineUser == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here, after every lookup
      // has passed.
      return new FragmentMineBinding((ConstraintLayout) rootView, meBgIv, mineAvatar, mineRV,
          mineSetIv, mineUser);
    }
    // Example: a layout without mineRV reaches this line with id equal to R.id.mineRV, since
    // meBgIv and mineAvatar were found first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
