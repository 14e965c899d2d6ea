/*
 * Binds activity_deivce_save to two typed fields, a CustomTitleBar and a RecyclerView, plus its
 * ConstraintLayout root. Both inflate overloads route through bind, which looks up the title bar
 * and then the list. bind throws a NullPointerException naming the first id it cannot find, and
 * constructs the binding only when both are present.
 */
package com.hm.hmsettingmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.hm.hmsettingmodule.R;
import com.hm.toolconfig.navigationBar.CustomTitleBar;

import androidx.viewbinding.ViewBindings;

public final class ActivityDeivceSaveBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Field names match the layout ids exactly, including settingDeviceSavaTitleBar, because bind
   * looks them up through R.id under these names.
   */
  @NonNull
  public final CustomTitleBar settingDeviceSavaTitleBar;

  @NonNull
  public final RecyclerView settingDeviceSaveRv;

  private ActivityDeivceSaveBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomTitleBar settingDeviceSavaTitleBar, @NonNull RecyclerView settingDeviceSaveRv) {
    this.rootView = rootView;
    this.settingDeviceSavaTitleBar = settingDeviceSavaTitleBar;
    this.settingDeviceSaveRv = settingDeviceSaveRv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDeivceSaveBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, so the caller must place the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDeivceSaveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced to false here and done by addView below, so inflate returns the layout root
    // that bind expects. Attaching requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_deivce_save, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDeivceSaveBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.settingDeviceSavaTitleBar;
      CustomTitleBar settingDeviceSavaTitleBar = (CustomTitleBar) ViewBindings.findChildViewById(rootView, id);
      if (settingDeviceSavaTitleBar == null) {
        break missingId;
      }

      id = R.id.settingDeviceSaveRv;
      // The cast throws ClassCastException if this id refers to a view that is not a RecyclerView.
      RecyclerView settingDeviceSaveRv = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (settingDeviceSaveRv == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so a layout with another top element type fails
      // here.
      return new ActivityDeivceSaveBinding((ConstraintLayout) rootView, settingDeviceSavaTitleBar,
          settingDeviceSaveRv);
    }
    // id holds the last id tried. If both views are absent, only settingDeviceSavaTitleBar is
    // reported, since the scan stops at it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
