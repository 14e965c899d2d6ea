/*
 * Binds the activity_custom_time layout's add-time controls, two ConstraintLayout Groups, a
 * swipeable list, a tips text and the title bar to typed fields. Both inflate overloads build the
 * layout and pass its root to bind. bind makes thirteen id lookups in a fixed order and constructs
 * the binding only when every one succeeds; the first missing id is thrown in a
 * NullPointerException. The root is cast to ConstraintLayout and returned by getRoot.
 */
package com.hm.hmsettingmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hm.hmsettingmodule.R;
import com.hm.toolconfig.navigationBar.CustomTitleBar;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public final class ActivityCustomTimeBinding implements ViewBinding {

  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView addCustomIV;

  @NonNull
  public final TextView addCustomTimeBtn;

  /**
   * A ConstraintLayout Group sets the visibility of the views it references, so this field and
   * hasDataAddCustomTimeGroup each switch a set of views together. Which views each group covers
   * is set in the layout.
   */
  @NonNull
  public final Group addCustomTimeGroup;

  @NonNull
  public final ImageView addCustomTimeIv;

  /**
   * Typed as plain View, as are addCustomView and hasDataAddTimeBtn, so bind accepts any view
   * class under these ids.
   */
  @NonNull
  public final View addCustomTimeRoot;

  @NonNull
  public final View addCustomView;

  /**
   * SwipeRecyclerView comes from the com.yanzhenjie library; a plain RecyclerView under this id
   * would fail the cast in bind.
   */
  @NonNull
  public final SwipeRecyclerView customTimeRV;

  @NonNull
  public final Group hasDataAddCustomTimeGroup;

  @NonNull
  public final View hasDataAddTimeBtn;

  @NonNull
  public final ImageView hasDataAddTimeIV;

  @NonNull
  public final TextView hasDataAddTimeTV;

  @NonNull
  public final TextView setTimePeriodTips;

  @NonNull
  public final CustomTitleBar titleBar;

  /**
   * Equivalent to the three-argument form with a null parent and attachToParent false.
   */
  @NonNull
  public static ActivityCustomTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCustomTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies the root's LayoutParams, and addView attaches it afterwards;
    // attachToParent true therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_custom_time, parent, false);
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

  /**
   * Private, so bind is the only way to build a binding, and all thirteen child fields plus the
   * root are views bind has already checked for null.
   */
  private ActivityCustomTimeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView addCustomIV, @NonNull TextView addCustomTimeBtn,
      @NonNull Group addCustomTimeGroup, @NonNull ImageView addCustomTimeIv,
      @NonNull View addCustomTimeRoot, @NonNull View addCustomView,
      @NonNull SwipeRecyclerView customTimeRV, @NonNull Group hasDataAddCustomTimeGroup,
      @NonNull View hasDataAddTimeBtn, @NonNull ImageView hasDataAddTimeIV,
      @NonNull TextView hasDataAddTimeTV, @NonNull TextView setTimePeriodTips,
      @NonNull CustomTitleBar titleBar) {
    this.rootView = rootView;
    this.addCustomIV = addCustomIV;
    this.addCustomTimeBtn = addCustomTimeBtn;
    this.addCustomTimeGroup = addCustomTimeGroup;
    this.addCustomTimeIv = addCustomTimeIv;
    this.addCustomTimeRoot = addCustomTimeRoot;
    this.addCustomView = addCustomView;
    this.customTimeRV = customTimeRV;
    this.hasDataAddCustomTimeGroup = hasDataAddCustomTimeGroup;
    this.hasDataAddTimeBtn = hasDataAddTimeBtn;
    this.hasDataAddTimeIV = hasDataAddTimeIV;
    this.hasDataAddTimeTV = hasDataAddTimeTV;
    this.setTimePeriodTips = setTimePeriodTips;
    this.titleBar = titleBar;
  }

  @NonNull
  public static ActivityCustomTimeBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block and is reported by its resource name.
    int id;
    missingId: {
      // Lookups follow this order, so the exception names only the earliest missing view, e.g.
      // addCustomTimeGroup ahead of titleBar.
      id = R.id.addCustomIV;
      ImageView addCustomIV = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (addCustomIV == null) {
        break missingId;
      }

      id = R.id.addCustomTimeBtn;
      TextView addCustomTimeBtn = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (addCustomTimeBtn == null) {
        break missingId;
      }

      id = R.id.addCustomTimeGroup;
      // A Group is itself a View placed in the hierarchy with its own id, so it is found the same
      // way as ordinary children.
      Group addCustomTimeGroup = (Group) ViewBindings.findChildViewById(rootView, id);
      if (addCustomTimeGroup == null) {
        break missingId;
      }

      id = R.id.addCustomTimeIv;
      ImageView addCustomTimeIv = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (addCustomTimeIv == null) {
        break missingId;
      }

      id = R.id.addCustomTimeRoot;
      View addCustomTimeRoot = ViewBindings.findChildViewById(rootView, id);
      if (addCustomTimeRoot == null) {
        break missingId;
      }

      id = R.id.addCustomView;
      View addCustomView = ViewBindings.findChildViewById(rootView, id);
      if (addCustomView == null) {
        break missingId;
      }

      id = R.id.customTimeRV;
      // A view under this id that is not a SwipeRecyclerView or subclass fails this cast with
      // ClassCastException.
      SwipeRecyclerView customTimeRV = (SwipeRecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (customTimeRV == null) {
        break missingId;
      }

      id = R.id.hasDataAddCustomTimeGroup;
      Group hasDataAddCustomTimeGroup = (Group) ViewBindings.findChildViewById(rootView, id);
      if (hasDataAddCustomTimeGroup == null) {
        break missingId;
      }

      id = R.id.hasDataAddTimeBtn;
      View hasDataAddTimeBtn = ViewBindings.findChildViewById(rootView, id);
      if (hasDataAddTimeBtn == null) {
        break missingId;
      }

      id = R.id.hasDataAddTimeIV;
      ImageView hasDataAddTimeIV = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (hasDataAddTimeIV == null) {
        break missingId;
      }

      id = R.id.hasDataAddTimeTV;
      TextView hasDataAddTimeTV = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (hasDataAddTimeTV == null) {
        break missingId;
      }

      id = R.id.setTimePeriodTips;
      TextView setTimePeriodTips = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (setTimePeriodTips == null) {
        break missingId;
      }

      id = R.id.titleBar;
      CustomTitleBar titleBar = (CustomTitleBar) ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // The cast of rootView runs only after all thirteen children were found, so a root of the
      // wrong class fails here with ClassCastException.
      return new ActivityCustomTimeBinding((ConstraintLayout) rootView, addCustomIV, addCustomTimeBtn,
          addCustomTimeGroup, addCustomTimeIv, addCustomTimeRoot, addCustomView, customTimeRV,
          hasDataAddCustomTimeGroup, hasDataAddTimeBtn, hasDataAddTimeIV, hasDataAddTimeTV,
          setTimePeriodTips, titleBar);
    }
    // With setTimePeriodTips absent, the message is "Missing required view with ID: " followed by
    // its package-qualified id/setTimePeriodTips name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
