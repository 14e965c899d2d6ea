/*
 * Builds a typed holder for the hm_nick_name_center_pop layout and exposes eight views as final
 * fields, one of which is the root itself. inflate creates the view tree and passes it to bind.
 * bind looks up each required child by id and only then calls the private constructor, so a
 * returned object never holds a null view. The root is cast to ConstraintLayout twice, once for
 * rootView and once for hmNickNameCenterPopRoot, so those two fields point at the same object.
 */
package com.hm.toolconfig.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.hm.toolconfig.R;
import com.hm.toolconfig.button.HmButton;

import androidx.viewbinding.ViewBindings;

public final class HmNickNameCenterPopBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final HmButton hmNickNameCenterPopBtn;

  @NonNull
  public final ImageView hmNickNameCenterPopClose;

  @NonNull
  public final EditText hmNickNameCenterPopInput;

  @NonNull
  public final ImageView hmNickNameCenterPopIv;

  /**
   * Typed as a plain View, so bind accepts a widget of any class under this id.
   */
  @NonNull
  public final View hmNickNameCenterPopLine;

  /**
   * Taken from the root cast in bind rather than looked up by id, so it can never be the view that
   * is reported as missing.
   */
  @NonNull
  public final ConstraintLayout hmNickNameCenterPopRoot;

  @NonNull
  public final TextView hmNickNameCenterPopTitle;

  @NonNull
  public final TextView hmNickNameCenterPopTv;

  @NonNull
  public static HmNickNameCenterPopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HmNickNameCenterPopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while always attaching with false lets the inflater size the root for parent
    // without adding it; the manual addView below does the attaching.
    View root = inflater.inflate(R.layout.hm_nick_name_center_pop, parent, false);
    // A true flag needs a non-null parent, since addView is called on it with no null check.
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

  private HmNickNameCenterPopBinding(@NonNull ConstraintLayout rootView,
      @NonNull HmButton hmNickNameCenterPopBtn, @NonNull ImageView hmNickNameCenterPopClose,
      @NonNull EditText hmNickNameCenterPopInput, @NonNull ImageView hmNickNameCenterPopIv,
      @NonNull View hmNickNameCenterPopLine, @NonNull ConstraintLayout hmNickNameCenterPopRoot,
      @NonNull TextView hmNickNameCenterPopTitle, @NonNull TextView hmNickNameCenterPopTv) {
    this.rootView = rootView;
    this.hmNickNameCenterPopBtn = hmNickNameCenterPopBtn;
    this.hmNickNameCenterPopClose = hmNickNameCenterPopClose;
    this.hmNickNameCenterPopInput = hmNickNameCenterPopInput;
    this.hmNickNameCenterPopIv = hmNickNameCenterPopIv;
    this.hmNickNameCenterPopLine = hmNickNameCenterPopLine;
    this.hmNickNameCenterPopRoot = hmNickNameCenterPopRoot;
    this.hmNickNameCenterPopTitle = hmNickNameCenterPopTitle;
    this.hmNickNameCenterPopTv = hmNickNameCenterPopTv;
  }

  @NonNull
  public static HmNickNameCenterPopBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The id is stored before each search, so that after a break it names exactly the lookup
      // that failed.
      id = R.id.hm_nick_name_center_pop_btn;
      // If a view with this id exists but is not an HmButton, the generic result throws
      // ClassCastException at this assignment instead of reaching the missing-view exception.
      HmButton hmNickNameCenterPopBtn = ViewBindings.findChildViewById(rootView, id);
      if (hmNickNameCenterPopBtn == null) {
        break missingId;
      }

      id = R.id.hm_nick_name_center_pop_close;
      ImageView hmNickNameCenterPopClose = ViewBindings.findChildViewById(rootView, id);
      if (hmNickNameCenterPopClose == null) {
        break missingId;
      }

      id = R.id.hm_nick_name_center_pop_input;
      // This must be an EditText; a plain TextView under this id would fail the type check at this
      // assignment.
      EditText hmNickNameCenterPopInput = ViewBindings.findChildViewById(rootView, id);
      if (hmNickNameCenterPopInput == null) {
        break missingId;
      }

      id = R.id.hm_nick_name_center_pop_iv;
      ImageView hmNickNameCenterPopIv = ViewBindings.findChildViewById(rootView, id);
      if (hmNickNameCenterPopIv == null) {
        break missingId;
      }

      id = R.id.hm_nick_name_center_pop_line;
      View hmNickNameCenterPopLine = ViewBindings.findChildViewById(rootView, id);
      if (hmNickNameCenterPopLine == null) {
        break missingId;
      }

      // No id is set before this cast, so a non-ConstraintLayout root throws ClassCastException
      // here rather than the missing-view exception.
      ConstraintLayout hmNickNameCenterPopRoot = (ConstraintLayout) rootView;

      id = R.id.hm_nick_name_center_pop_title;
      TextView hmNickNameCenterPopTitle = ViewBindings.findChildViewById(rootView, id);
      if (hmNickNameCenterPopTitle == null) {
        break missingId;
      }

      id = R.id.hm_nick_name_center_pop_tv;
      TextView hmNickNameCenterPopTv = ViewBindings.findChildViewById(rootView, id);
      if (hmNickNameCenterPopTv == null) {
        break missingId;
      }

      // Several parameters share a type (two ImageViews and two TextViews), so swapping arguments
      // of the same type would still compile but bind the wrong views; keep the order equal to the
      // constructor's parameter order.
      return new HmNickNameCenterPopBinding((ConstraintLayout) rootView, hmNickNameCenterPopBtn,
          hmNickNameCenterPopClose, hmNickNameCenterPopInput, hmNickNameCenterPopIv,
          hmNickNameCenterPopLine, hmNickNameCenterPopRoot, hmNickNameCenterPopTitle,
          hmNickNameCenterPopTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The resource name comes from the id of the last lookup attempted, which is the first
    // required view that was absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
