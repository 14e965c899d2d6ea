/*
 * Binds fragment_glas_mine, resolving five required child views under the root and keeping them as
 * final typed fields. inflate creates the tree and delegates to bind. bind checks each id in turn
 * and either builds the binding through the private constructor or throws, naming the first absent
 * id.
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

/**
 * Same five ids as FragmentMineBinding (meBgIv, mineAvatar, mineRV, mineSetIv, mineUser), so either layout must keep each id on a
 * view of the matching type.
 */
public final class FragmentGlasMineBinding implements ViewBinding {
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

  private FragmentGlasMineBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView meBgIv,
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
  public static FragmentGlasMineBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no parent-derived layout params until something adds
    // it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGlasMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and calling addView separately keeps attachment under this method's
    // control; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_glas_mine, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGlasMineBinding bind(@NonNull View rootView) {
    int id;
    // The order of the checks decides which id is reported: if both mineSetIv and mineUser are
    // missing, the message names mineSetIv.
    missingId: {
      id = R.id.meBgIv;
      ImageView meBgIv = ViewBindings.findChildViewById(rootView, id);
      if (meBgIv == null) {
        break missingId;
      }

      id = R.id.mineAvatar;
      ImageView mineAvatar = ViewBindings.findChildViewById(rootView, id);
      if (mineAvatar == null) {
        break missingId;
      }

      id = R.id.mineRV;
      // If the mineRV id sits on a view that is not a RecyclerView, this line throws
      // ClassCastException instead of the missing-view message.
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

      return new FragmentGlasMineBinding((ConstraintLayout) rootView, meBgIv, mineAvatar, mineRV,
          mineSetIv, mineUser);
    }
    // Only the break paths reach this line; the resource name turns the int id into text such as
    // package:id/mineUser.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
