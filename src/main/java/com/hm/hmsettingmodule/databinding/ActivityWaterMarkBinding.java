/*
 * Binds the activity_water_mark layout to final fields. The root ConstraintLayout is exposed
 * twice, as rootView and as main, alongside two ImageViews, two TextViews, a RecyclerView and a
 * CustomTitleBar. inflate builds the layout detached, attaches it only when asked, and then calls
 * bind. bind searches beneath the root for the six child views in field order and passes them to
 * the private constructor, or throws naming the first id it could not find.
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
import com.hm.toolconfig.navigationBar.CustomTitleBar;

import androidx.viewbinding.ViewBindings;

public final class ActivityWaterMarkBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Refers to the same object as rootView, so changes made through either field affect one view.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final ImageView waterMarkIv;

  @NonNull
  public final ImageView waterMarkLogo;

  @NonNull
  public final RecyclerView waterMarkRv;

  @NonNull
  public final TextView waterMarkTime;

  @NonNull
  public final CustomTitleBar waterMarkTitle;

  @NonNull
  public final TextView waterMarkTv;

  private ActivityWaterMarkBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout main, @NonNull ImageView waterMarkIv,
      @NonNull ImageView waterMarkLogo, @NonNull RecyclerView waterMarkRv,
      @NonNull TextView waterMarkTime, @NonNull CustomTitleBar waterMarkTitle,
      @NonNull TextView waterMarkTv) {
    this.rootView = rootView;
    this.main = main;
    this.waterMarkIv = waterMarkIv;
    this.waterMarkLogo = waterMarkLogo;
    this.waterMarkRv = waterMarkRv;
    this.waterMarkTime = waterMarkTime;
    this.waterMarkTitle = waterMarkTitle;
    this.waterMarkTv = waterMarkTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWaterMarkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWaterMarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the returned view is this layout's root, not the parent;
    // when attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.activity_water_mark, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWaterMarkBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first view that is missing.
    int id;
    missingId: {
      // The root layout itself is the "main" view.
      ConstraintLayout main = (ConstraintLayout) rootView;

      // Six lookups follow in field order. For example, if waterMarkIv is absent, id keeps
      // R.id.waterMarkIv and the exception message names it.
      id = R.id.waterMarkIv;
      ImageView waterMarkIv = ViewBindings.findChildViewById(rootView, id);
      if (waterMarkIv == null) {
        break missingId;
      }

      id = R.id.waterMarkLogo;
      ImageView waterMarkLogo = ViewBindings.findChildViewById(rootView, id);
      if (waterMarkLogo == null) {
        break missingId;
      }

      id = R.id.waterMarkRv;
      RecyclerView waterMarkRv = ViewBindings.findChildViewById(rootView, id);
      if (waterMarkRv == null) {
        break missingId;
      }

      id = R.id.waterMarkTime;
      TextView waterMarkTime = ViewBindings.findChildViewById(rootView, id);
      if (waterMarkTime == null) {
        break missingId;
      }

      id = R.id.waterMarkTitle;
      CustomTitleBar waterMarkTitle = ViewBindings.findChildViewById(rootView, id);
      if (waterMarkTitle == null) {
        break missingId;
      }

      id = R.id.waterMarkTv;
      TextView waterMarkTv = ViewBindings.findChildViewById(rootView, id);
      if (waterMarkTv == null) {
        break missingId;
      }

      // rootView is cast again here, yielding the same reference already held in main.
      return new ActivityWaterMarkBinding((ConstraintLayout) rootView, main, waterMarkIv,
          waterMarkLogo, waterMarkRv, waterMarkTime, waterMarkTitle, waterMarkTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
