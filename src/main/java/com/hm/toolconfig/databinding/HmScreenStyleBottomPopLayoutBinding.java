/*
 * Gives typed access to the views of the hm_screen_style_bottom_pop_layout layout. Both inflate
 * overloads create the root view and then hand it to bind, and bind can also be called on a root
 * that already exists. bind checks eight child ids one after another and returns a binding only
 * when all of them resolve. Otherwise it throws, naming the first absent id. The binding holds the
 * root and the views in final fields and changes none of them afterwards.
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

public final class HmScreenStyleBottomPopLayoutBinding implements ViewBinding {
  /**
   * The root view, known to be a ConstraintLayout because bind casts it before calling the
   * constructor.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * All public views are non-null by construction, since bind breaks out before the constructor
   * whenever a lookup returns null.
   */
  @NonNull
  public final ImageView screenStyleBottomPopClose;

  @NonNull
  public final ImageView screenStyleBottomPopScreenOneIv;

  @NonNull
  public final TextView screenStyleBottomPopScreenOneTv;

  @NonNull
  public final ImageView screenStyleBottomPopScreenThreeIv;

  @NonNull
  public final TextView screenStyleBottomPopScreenThreeTv;

  @NonNull
  public final ImageView screenStyleBottomPopScreenTwoIv;

  @NonNull
  public final TextView screenStyleBottomPopScreenTwoTv;

  @NonNull
  public final TextView screenStyleBottomPopTitle;

  /**
   * Reached only from bind, after all eight lookups have succeeded.
   */
  private HmScreenStyleBottomPopLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView screenStyleBottomPopClose,
      @NonNull ImageView screenStyleBottomPopScreenOneIv,
      @NonNull TextView screenStyleBottomPopScreenOneTv,
      @NonNull ImageView screenStyleBottomPopScreenThreeIv,
      @NonNull TextView screenStyleBottomPopScreenThreeTv,
      @NonNull ImageView screenStyleBottomPopScreenTwoIv,
      @NonNull TextView screenStyleBottomPopScreenTwoTv,
      @NonNull TextView screenStyleBottomPopTitle) {
    this.rootView = rootView;
    this.screenStyleBottomPopClose = screenStyleBottomPopClose;
    this.screenStyleBottomPopScreenOneIv = screenStyleBottomPopScreenOneIv;
    this.screenStyleBottomPopScreenOneTv = screenStyleBottomPopScreenOneTv;
    this.screenStyleBottomPopScreenThreeIv = screenStyleBottomPopScreenThreeIv;
    this.screenStyleBottomPopScreenThreeTv = screenStyleBottomPopScreenThreeTv;
    this.screenStyleBottomPopScreenTwoIv = screenStyleBottomPopScreenTwoIv;
    this.screenStyleBottomPopScreenTwoTv = screenStyleBottomPopScreenTwoTv;
    this.screenStyleBottomPopTitle = screenStyleBottomPopTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HmScreenStyleBottomPopLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment. The caller must add the returned
    // root to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HmScreenStyleBottomPopLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching. The parent still shapes the root's layout
    // params.
    View root = inflater.inflate(R.layout.hm_screen_style_bottom_pop_layout, parent, false);
    // parent cannot be null here. A null parent with attachToParent set to true throws on addView.
    if (attachToParent) {
      parent.addView(root);
    }
    // The views are resolved only after the optional attach, so a layout missing a view is still
    // added to parent before bind throws.
    return bind(root);
  }

  @NonNull
  public static HmScreenStyleBottomPopLayoutBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so that after a break it holds exactly the id that came back
    // null.
    int id;
    // Breaking out of this block jumps past the return to the throw. Views after the first missing
    // one are never looked up.
    missingId: {
      id = R.id.screenStyleBottomPopClose;
      // The lookup runs over the root's descendants. A view of the wrong class under this id
      // raises a ClassCastException on assignment.
      ImageView screenStyleBottomPopClose = ViewBindings.findChildViewById(rootView, id);
      if (screenStyleBottomPopClose == null) {
        break missingId;
      }

      id = R.id.screenStyleBottomPopScreenOneIv;
      ImageView screenStyleBottomPopScreenOneIv = ViewBindings.findChildViewById(rootView, id);
      if (screenStyleBottomPopScreenOneIv == null) {
        break missingId;
      }

      id = R.id.screenStyleBottomPopScreenOneTv;
      TextView screenStyleBottomPopScreenOneTv = ViewBindings.findChildViewById(rootView, id);
      if (screenStyleBottomPopScreenOneTv == null) {
        break missingId;
      }

      id = R.id.screenStyleBottomPopScreenThreeIv;
      ImageView screenStyleBottomPopScreenThreeIv = ViewBindings.findChildViewById(rootView, id);
      if (screenStyleBottomPopScreenThreeIv == null) {
        break missingId;
      }

      id = R.id.screenStyleBottomPopScreenThreeTv;
      TextView screenStyleBottomPopScreenThreeTv = ViewBindings.findChildViewById(rootView, id);
      if (screenStyleBottomPopScreenThreeTv == null) {
        break missingId;
      }

      id = R.id.screenStyleBottomPopScreenTwoIv;
      ImageView screenStyleBottomPopScreenTwoIv = ViewBindings.findChildViewById(rootView, id);
      if (screenStyleBottomPopScreenTwoIv == null) {
        break missingId;
      }

      id = R.id.screenStyleBottomPopScreenTwoTv;
      TextView screenStyleBottomPopScreenTwoTv = ViewBindings.findChildViewById(rootView, id);
      if (screenStyleBottomPopScreenTwoTv == null) {
        break missingId;
      }

      id = R.id.screenStyleBottomPopTitle;
      TextView screenStyleBottomPopTitle = ViewBindings.findChildViewById(rootView, id);
      if (screenStyleBottomPopTitle == null) {
        break missingId;
      }

      // Casting the root here means a layout whose root is not a ConstraintLayout fails only after
      // every child lookup has passed.
      return new HmScreenStyleBottomPopLayoutBinding((ConstraintLayout) rootView,
          screenStyleBottomPopClose, screenStyleBottomPopScreenOneIv, screenStyleBottomPopScreenOneTv,
          screenStyleBottomPopScreenThreeIv, screenStyleBottomPopScreenThreeTv,
          screenStyleBottomPopScreenTwoIv, screenStyleBottomPopScreenTwoTv,
          screenStyleBottomPopTitle);
    }
    // Converts the id to its resource name, so the message reads, for instance, "Missing required
    // view with ID: " followed by a name ending in screenStyleBottomPopTitle.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException to signal the absent view at bind time.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
