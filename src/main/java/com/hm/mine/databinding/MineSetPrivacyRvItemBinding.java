/*
 * Binds the mine_set_privacy_rv_item layout to six typed view fields plus the root. Inflation goes
 * through bind, which looks up five views by id in a fixed order: arrow, item text, privacy text,
 * privacy_cl, line. The sixth field, privacyCl1, is the root itself. A labeled block lets one exit
 * path report whichever lookup failed first. That path throws a NullPointerException with the
 * resource name. Only after all lookups succeed is the private constructor called.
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

public final class MineSetPrivacyRvItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView mineSetPrivacyRvItemArrow;

  @NonNull
  public final TextView mineSetPrivacyRvItemTv;

  @NonNull
  public final TextView mineSetPrivacyTv;

  @NonNull
  public final ConstraintLayout privacyCl;

  /**
   * Refers to the same object as rootView, not to a separate child layout.
   */
  @NonNull
  public final ConstraintLayout privacyCl1;

  @NonNull
  public final View privacyLine;

  @NonNull
  public static MineSetPrivacyRvItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineSetPrivacyRvItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, then adds the view manually only when asked. This keeps bind
    // working on the item root, and a non-null parent is required in that case.
    View root = inflater.inflate(R.layout.mine_set_privacy_rv_item, parent, false);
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

  private MineSetPrivacyRvItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView mineSetPrivacyRvItemArrow, @NonNull TextView mineSetPrivacyRvItemTv,
      @NonNull TextView mineSetPrivacyTv, @NonNull ConstraintLayout privacyCl,
      @NonNull ConstraintLayout privacyCl1, @NonNull View privacyLine) {
    this.rootView = rootView;
    this.mineSetPrivacyRvItemArrow = mineSetPrivacyRvItemArrow;
    this.mineSetPrivacyRvItemTv = mineSetPrivacyRvItemTv;
    this.mineSetPrivacyTv = mineSetPrivacyTv;
    this.privacyCl = privacyCl;
    this.privacyCl1 = privacyCl1;
    this.privacyLine = privacyLine;
  }

  @NonNull
  public static MineSetPrivacyRvItemBinding bind(@NonNull View rootView) {
    int id;
    // Each step assigns id before its lookup. On any break, id still holds the id of the view that
    // was not found. For example, if the arrow and item text exist but mine_set_privacy_tv does
    // not, the exception names mine_set_privacy_tv.
    missingId: {
      id = R.id.mine_set_privacy_rv_item_arrow;
      ImageView mineSetPrivacyRvItemArrow = ViewBindings.findChildViewById(rootView, id);
      if (mineSetPrivacyRvItemArrow == null) {
        break missingId;
      }

      id = R.id.mine_set_privacy_rv_item_tv;
      TextView mineSetPrivacyRvItemTv = ViewBindings.findChildViewById(rootView, id);
      if (mineSetPrivacyRvItemTv == null) {
        break missingId;
      }

      id = R.id.mine_set_privacy_tv;
      TextView mineSetPrivacyTv = ViewBindings.findChildViewById(rootView, id);
      if (mineSetPrivacyTv == null) {
        break missingId;
      }

      id = R.id.privacy_cl;
      // Found among the descendants, so it is a different view from privacyCl1, which is the root.
      ConstraintLayout privacyCl = ViewBindings.findChildViewById(rootView, id);
      if (privacyCl == null) {
        break missingId;
      }

      // Taken from the root by a cast with no lookup, so there is no null check and id is not
      // updated.
      ConstraintLayout privacyCl1 = (ConstraintLayout) rootView;

      id = R.id.privacy_line;
      View privacyLine = ViewBindings.findChildViewById(rootView, id);
      if (privacyLine == null) {
        break missingId;
      }

      // Reached only when every lookup returned non-null, so each field meets its NonNull
      // annotation.
      return new MineSetPrivacyRvItemBinding((ConstraintLayout) rootView,
          mineSetPrivacyRvItemArrow, mineSetPrivacyRvItemTv, mineSetPrivacyTv, privacyCl,
          privacyCl1, privacyLine);
    }
    // Runs only after a break, and turns the id of the missing view into a readable resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
