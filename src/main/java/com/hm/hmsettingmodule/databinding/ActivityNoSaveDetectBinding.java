/*
 * Binds the activity_no_save_detect layout, which holds a back button image, a RecyclerView, a
 * generic title bar view and a title text on a ConstraintLayout root. bind resolves the four
 * children in declared order and fails on the first one absent. Unlike its neighbours, it keeps no
 * main field and uses no custom title bar class, so titleBar is just a View.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.hm.hmsettingmodule.R;

import androidx.viewbinding.ViewBindings;

public final class ActivityNoSaveDetectBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final RecyclerView detectRV;

  /**
   * Plain View typing means any view class under this id passes the lookup.
   */
  @NonNull
  public final View titleBar;

  @NonNull
  public final TextView titleTv;

  private ActivityNoSaveDetectBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backBtn, @NonNull RecyclerView detectRV, @NonNull View titleBar,
      @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.detectRV = detectRV;
    this.titleBar = titleBar;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNoSaveDetectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNoSaveDetectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches. The root is added to parent afterwards only when attachToParent is
    // set, so parent must then be non-null.
    View root = inflater.inflate(R.layout.activity_no_save_detect, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNoSaveDetectBinding bind(@NonNull View rootView) {
    int id;
    // If detectRV and titleTv are both absent, the break happens at detectRV and that id is the
    // one named in the exception.
    missingId: {
      id = R.id.backBtn;
      ImageView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.detectRV;
      RecyclerView detectRV = ViewBindings.findChildViewById(rootView, id);
      if (detectRV == null) {
        break missingId;
      }

      id = R.id.titleBar;
      View titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // The root is cast here, after the four lookups succeed, so a non-ConstraintLayout root
      // fails with ClassCastException only at this point.
      return new ActivityNoSaveDetectBinding((ConstraintLayout) rootView, backBtn, detectRV,
          titleBar, titleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
