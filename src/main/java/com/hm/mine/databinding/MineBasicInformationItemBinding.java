/*
 * Binds mine_basic_information_item, exposing the root plus eight typed views: two
 * ConstraintLayouts and six children. inflate produces the tree and passes it to bind. bind
 * resolves child ids in a fixed sequence, reuses the root for informationCl1, and only then
 * constructs the binding. Any null lookup ends in an exception carrying that id's resource name,
 * and all fields are final and non-null once the object exists.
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

public final class MineBasicInformationItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View basicLine;

  @NonNull
  public final ConstraintLayout informationCl;

  /**
   * Same instance as rootView.
   */
  @NonNull
  public final ConstraintLayout informationCl1;

  @NonNull
  public final ImageView mineSetBasicInformationRvItemArrow;

  @NonNull
  public final ImageView mineSetBasicInformationRvItemIv;

  @NonNull
  public final TextView mineSetBasicInformationRvItemNameTv;

  @NonNull
  public final TextView mineSetBasicInformationRvItemTv;

  @NonNull
  public final TextView mineSetInformationTv;

  /**
   * Private: bind is the only caller, and it passes a non-null value for every parameter.
   */
  private MineBasicInformationItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull View basicLine, @NonNull ConstraintLayout informationCl,
      @NonNull ConstraintLayout informationCl1, @NonNull ImageView mineSetBasicInformationRvItemArrow,
      @NonNull ImageView mineSetBasicInformationRvItemIv,
      @NonNull TextView mineSetBasicInformationRvItemNameTv,
      @NonNull TextView mineSetBasicInformationRvItemTv, @NonNull TextView mineSetInformationTv) {
    this.rootView = rootView;
    this.basicLine = basicLine;
    this.informationCl = informationCl;
    this.informationCl1 = informationCl1;
    this.mineSetBasicInformationRvItemArrow = mineSetBasicInformationRvItemArrow;
    this.mineSetBasicInformationRvItemIv = mineSetBasicInformationRvItemIv;
    this.mineSetBasicInformationRvItemNameTv = mineSetBasicInformationRvItemNameTv;
    this.mineSetBasicInformationRvItemTv = mineSetBasicInformationRvItemTv;
    this.mineSetInformationTv = mineSetInformationTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineBasicInformationItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attach, the root's layout params are not resolved against a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineBasicInformationItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A parent, if given, only guides layout params here; attaching happens just below and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.mine_basic_information_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineBasicInformationItemBinding bind(@NonNull View rootView) {
    int id;
    // Each failing lookup breaks out with id already set, so the error path needs no separate
    // branch for each view.
    missingId: {
      id = R.id.basicLine;
      // Kept as a plain View, so a view of any class carrying basicLine is accepted.
      View basicLine = ViewBindings.findChildViewById(rootView, id);
      if (basicLine == null) {
        break missingId;
      }

      id = R.id.informationCl;
      // Unlike informationCl1, this one needs a non-null result for R.id.informationCl, so it cannot stand in
      // for the root.
      ConstraintLayout informationCl = ViewBindings.findChildViewById(rootView, id);
      if (informationCl == null) {
        break missingId;
      }

      // Taken from the root by a cast, with no id check; a root that is not a ConstraintLayout
      // throws ClassCastException here, after basicLine and informationCl have been found.
      ConstraintLayout informationCl1 = (ConstraintLayout) rootView;

      id = R.id.mineSetBasicInformationRvItemArrow;
      // The unchecked generic return means a view that is not an ImageView but has this id throws
      // ClassCastException on assignment.
      ImageView mineSetBasicInformationRvItemArrow = ViewBindings.findChildViewById(rootView, id);
      if (mineSetBasicInformationRvItemArrow == null) {
        break missingId;
      }

      id = R.id.mineSetBasicInformationRvItemIv;
      ImageView mineSetBasicInformationRvItemIv = ViewBindings.findChildViewById(rootView, id);
      if (mineSetBasicInformationRvItemIv == null) {
        break missingId;
      }

      id = R.id.mineSetBasicInformationRvItemNameTv;
      TextView mineSetBasicInformationRvItemNameTv = ViewBindings.findChildViewById(rootView, id);
      if (mineSetBasicInformationRvItemNameTv == null) {
        break missingId;
      }

      id = R.id.mineSetBasicInformationRvItemTv;
      TextView mineSetBasicInformationRvItemTv = ViewBindings.findChildViewById(rootView, id);
      if (mineSetBasicInformationRvItemTv == null) {
        break missingId;
      }

      id = R.id.mineSetInformationTv;
      // This is the last check; reaching the constructor means all seven lookups and the root cast
      // succeeded.
      TextView mineSetInformationTv = ViewBindings.findChildViewById(rootView, id);
      if (mineSetInformationTv == null) {
        break missingId;
      }

      return new MineBasicInformationItemBinding((ConstraintLayout) rootView, basicLine,
          informationCl, informationCl1, mineSetBasicInformationRvItemArrow,
          mineSetBasicInformationRvItemIv, mineSetBasicInformationRvItemNameTv,
          mineSetBasicInformationRvItemTv, mineSetInformationTv);
    }
    // Example: if mineSetBasicInformationRvItemTv is missing, id equals
    // R.id.mineSetBasicInformationRvItemTv and its resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
