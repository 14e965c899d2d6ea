/*
 * Binds the fragment_alaga_pro_mine layout: inflate builds the tree, and bind looks up seven
 * required views by id and hands them to the private constructor as typed fields. It carries the
 * same five ids as the other two mine-screen bindings, plus meLine and meRoot. Those two are typed
 * as plain View, so a view of any class with those ids is accepted. A lookup that comes back null
 * aborts binding with an exception naming that id.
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

public final class FragmentAlagaProMineBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView meBgIv;

  @NonNull
  public final View meLine;

  @NonNull
  public final View meRoot;

  @NonNull
  public final ImageView mineAvatar;

  @NonNull
  public final RecyclerView mineRV;

  @NonNull
  public final ImageView mineSetIv;

  @NonNull
  public final TextView mineUser;

  private FragmentAlagaProMineBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView meBgIv,
      @NonNull View meLine, @NonNull View meRoot, @NonNull ImageView mineAvatar,
      @NonNull RecyclerView mineRV, @NonNull ImageView mineSetIv, @NonNull TextView mineUser) {
    this.rootView = rootView;
    this.meBgIv = meBgIv;
    this.meLine = meLine;
    this.meRoot = meRoot;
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
  public static FragmentAlagaProMineBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the layout params from the XML root are not resolved against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAlagaProMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // If attachToParent is true and parent is null, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_alaga_pro_mine, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAlagaProMineBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets each failed lookup jump straight to the error path with id still set
    // to the failing resource. For example, a layout that has meBgIv and meLine but lacks meRoot
    // ends with the message for meRoot.
    missingId: {
      id = R.id.meBgIv;
      ImageView meBgIv = ViewBindings.findChildViewById(rootView, id);
      if (meBgIv == null) {
        break missingId;
      }

      id = R.id.meLine;
      View meLine = ViewBindings.findChildViewById(rootView, id);
      if (meLine == null) {
        break missingId;
      }

      id = R.id.meRoot;
      View meRoot = ViewBindings.findChildViewById(rootView, id);
      if (meRoot == null) {
        break missingId;
      }

      id = R.id.mineAvatar;
      ImageView mineAvatar = ViewBindings.findChildViewById(rootView, id);
      if (mineAvatar == null) {
        break missingId;
      }

      id = R.id.mineRV;
      // Typed as RecyclerView, so a view with id mineRV of another class makes this assignment
      // throw ClassCastException.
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

      // The root must be a ConstraintLayout; this cast is checked only after all seven views are
      // found.
      return new FragmentAlagaProMineBinding((ConstraintLayout) rootView, meBgIv, meLine, meRoot,
          mineAvatar, mineRV, mineSetIv, mineUser);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
