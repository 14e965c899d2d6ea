/*
 * Binds the views of the hm_screen_flicker_bottom_pop_layout layout to typed fields, so callers
 * can reach them without doing their own lookups. Callers either inflate the layout through one of
 * the two inflate methods, which both end in bind, or pass an already inflated root straight to
 * bind. bind looks up the eight child views by id in a fixed order and builds an instance only
 * once every one of them is found. The first view that is missing stops the search with an
 * exception that names it. After construction, the fields never change.
 */
package com.hm.toolconfig.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.hm.toolconfig.R;

import androidx.viewbinding.ViewBindings;

public final class HmScreenFlickerBottomPopLayoutBinding implements ViewBinding {
  /**
   * The root handed to bind, cast to ConstraintLayout. It is kept private and exposed only through
   * getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Every public view field is assigned once in the constructor. bind rejects nulls before that,
   * so none of these fields is ever null.
   */
  @NonNull
  public final ImageView screenFlickerBottomPopClose;

  @NonNull
  public final ImageView screenFlickerBottomPopScreenOneIv;

  @NonNull
  public final TextView screenFlickerBottomPopScreenOneTv;

  @NonNull
  public final ImageView screenFlickerBottomPopScreenThreeIv;

  @NonNull
  public final TextView screenFlickerBottomPopScreenThreeTv;

  @NonNull
  public final ImageView screenFlickerBottomPopScreenTwoIv;

  @NonNull
  public final TextView screenFlickerBottomPopScreenTwoTv;

  @NonNull
  public final TextView screenFlickerBottomPopTitle;

  /**
   * Private, so instances come only from bind, which has already checked that every view exists.
   */
  private HmScreenFlickerBottomPopLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView screenFlickerBottomPopClose,
      @NonNull ImageView screenFlickerBottomPopScreenOneIv,
      @NonNull TextView screenFlickerBottomPopScreenOneTv,
      @NonNull ImageView screenFlickerBottomPopScreenThreeIv,
      @NonNull TextView screenFlickerBottomPopScreenThreeTv,
      @NonNull ImageView screenFlickerBottomPopScreenTwoIv,
      @NonNull TextView screenFlickerBottomPopScreenTwoTv,
      @NonNull TextView screenFlickerBottomPopTitle) {
    this.rootView = rootView;
    this.screenFlickerBottomPopClose = screenFlickerBottomPopClose;
    this.screenFlickerBottomPopScreenOneIv = screenFlickerBottomPopScreenOneIv;
    this.screenFlickerBottomPopScreenOneTv = screenFlickerBottomPopScreenOneTv;
    this.screenFlickerBottomPopScreenThreeIv = screenFlickerBottomPopScreenThreeIv;
    this.screenFlickerBottomPopScreenThreeTv = screenFlickerBottomPopScreenThreeTv;
    this.screenFlickerBottomPopScreenTwoIv = screenFlickerBottomPopScreenTwoIv;
    this.screenFlickerBottomPopScreenTwoTv = screenFlickerBottomPopScreenTwoTv;
    this.screenFlickerBottomPopTitle = screenFlickerBottomPopTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HmScreenFlickerBottomPopLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent, so the root gets no layout params generated from a parent
    // ViewGroup.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HmScreenFlickerBottomPopLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params. The inflater is
    // always told not to attach, and attaching is done explicitly below.
    View root = inflater.inflate(R.layout.hm_screen_flicker_bottom_pop_layout, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the attach, so if a child is missing, the exception is thrown while the root
    // is already inside parent.
    return bind(root);
  }

  @NonNull
  public static HmScreenFlickerBottomPopLayoutBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress. After a break, it names the view that was not found.
    int id;
    // Labeled block: each failed lookup breaks out to the throw below and skips the return. The id
    // reported is therefore the first missing one in this order.
    missingId: {
      id = R.id.screenFlickerBottomPopClose;
      // The result type is inferred from the variable. A view of a different class under this id
      // fails with a ClassCastException rather than a null.
      ImageView screenFlickerBottomPopClose = ViewBindings.findChildViewById(rootView, id);
      if (screenFlickerBottomPopClose == null) {
        break missingId;
      }

      id = R.id.screenFlickerBottomPopScreenOneIv;
      ImageView screenFlickerBottomPopScreenOneIv = ViewBindings.findChildViewById(rootView, id);
      if (screenFlickerBottomPopScreenOneIv == null) {
        break missingId;
      }

      id = R.id.screenFlickerBottomPopScreenOneTv;
      TextView screenFlickerBottomPopScreenOneTv = ViewBindings.findChildViewById(rootView, id);
      if (screenFlickerBottomPopScreenOneTv == null) {
        break missingId;
      }

      id = R.id.screenFlickerBottomPopScreenThreeIv;
      ImageView screenFlickerBottomPopScreenThreeIv = ViewBindings.findChildViewById(rootView, id);
      if (screenFlickerBottomPopScreenThreeIv == null) {
        break missingId;
      }

      id = R.id.screenFlickerBottomPopScreenThreeTv;
      TextView screenFlickerBottomPopScreenThreeTv = ViewBindings.findChildViewById(rootView, id);
      if (screenFlickerBottomPopScreenThreeTv == null) {
        break missingId;
      }

      id = R.id.screenFlickerBottomPopScreenTwoIv;
      ImageView screenFlickerBottomPopScreenTwoIv = ViewBindings.findChildViewById(rootView, id);
      if (screenFlickerBottomPopScreenTwoIv == null) {
        break missingId;
      }

      id = R.id.screenFlickerBottomPopScreenTwoTv;
      TextView screenFlickerBottomPopScreenTwoTv = ViewBindings.findChildViewById(rootView, id);
      if (screenFlickerBottomPopScreenTwoTv == null) {
        break missingId;
      }

      id = R.id.screenFlickerBottomPopTitle;
      TextView screenFlickerBottomPopTitle = ViewBindings.findChildViewById(rootView, id);
      if (screenFlickerBottomPopTitle == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout. Any other root type fails here with a
      // ClassCastException, even though every child was found.
      return new HmScreenFlickerBottomPopLayoutBinding((ConstraintLayout) rootView,
          screenFlickerBottomPopClose, screenFlickerBottomPopScreenOneIv,
          screenFlickerBottomPopScreenOneTv, screenFlickerBottomPopScreenThreeIv,
          screenFlickerBottomPopScreenThreeTv, screenFlickerBottomPopScreenTwoIv,
          screenFlickerBottomPopScreenTwoTv, screenFlickerBottomPopTitle);
    }
    // Turns the numeric id into its full resource name. For example, a missing close icon gives a
    // message ending in screenFlickerBottomPopClose.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces at bind time, not later when a field is first used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
