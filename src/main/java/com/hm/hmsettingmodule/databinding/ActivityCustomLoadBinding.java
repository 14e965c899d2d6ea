/*
 * Binds the activity_custom_load layout's music list, title bar and a ViewStub to typed fields.
 * inflate builds the layout and hands its root to bind. bind looks up the three children by id and
 * builds the binding only when all are present, otherwise throwing with the first missing id. The
 * root is cast to ConstraintLayout and returned by getRoot.
 */
package com.hm.hmsettingmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hm.hmsettingmodule.R;
import com.hm.toolconfig.navigationBar.CustomTitleBar;

public final class ActivityCustomLoadBinding implements ViewBinding {

  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView customMusicRv;

  @NonNull
  public final CustomTitleBar customTitleBar;

  /**
   * This field keeps referring to the stub object itself; inflating the stub does not update it to
   * the view the stub is replaced by.
   */
  @NonNull
  public final ViewStub notCustomLoadLayout;

  @NonNull
  public static ActivityCustomLoadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCustomLoadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives the root its LayoutParams, while attaching is done by addView, which
    // requires parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_custom_load, parent, false);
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

  private ActivityCustomLoadBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView customMusicRv, @NonNull CustomTitleBar customTitleBar,
      @NonNull ViewStub notCustomLoadLayout) {
    this.rootView = rootView;
    this.customMusicRv = customMusicRv;
    this.customTitleBar = customTitleBar;
    this.notCustomLoadLayout = notCustomLoadLayout;
  }

  @NonNull
  public static ActivityCustomLoadBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block and is reported by its resource name.
    int id;
    missingId: {
      // Lookup order fixes which id is reported: customMusicRv, then customTitleBar, then
      // notCustomLoadLayout.
      id = R.id.customMusicRv;
      RecyclerView customMusicRv = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (customMusicRv == null) {
        break missingId;
      }

      id = R.id.customTitleBar;
      CustomTitleBar customTitleBar = (CustomTitleBar) ViewBindings.findChildViewById(rootView, id);
      if (customTitleBar == null) {
        break missingId;
      }

      id = R.id.notCustomLoadLayout;
      // A ViewStub removes itself from its parent when inflated, so this lookup succeeds on a tree
      // whose stub has not been inflated yet.
      ViewStub notCustomLoadLayout = (ViewStub) ViewBindings.findChildViewById(rootView, id);
      if (notCustomLoadLayout == null) {
        break missingId;
      }

      // The root is cast after all children are found, so a root of another class fails here with
      // ClassCastException.
      return new ActivityCustomLoadBinding((ConstraintLayout) rootView, customMusicRv,
          customTitleBar, notCustomLoadLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
