/*
 * Binds hm_bottom_video_preset, exposing six children of a ConstraintLayout root: two ImageViews,
 * a nested ConstraintLayout, a RecyclerView, a TextView and a plain View. inflate creates the tree
 * and passes its root to bind. bind checks the six ids one after another in a fixed order,
 * updating id before each lookup. It builds the binding only when every lookup succeeds. The first
 * null result leaves the labeled block, and the code after it throws with that id's resource name.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.hm.toolconfig.R;

import androidx.viewbinding.ViewBindings;

/**
 * Binding for R.layout.hm_bottom_video_preset with six required children. hmBottomVideoPresetContainer is a separate
 * field from the root, though both are ConstraintLayouts.
 */
public final class HmBottomVideoPresetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView hmBottomVideoPresetClose;

  @NonNull
  public final ConstraintLayout hmBottomVideoPresetContainer;

  @NonNull
  public final RecyclerView hmBottomVideoPresetList;

  @NonNull
  public final ImageView hmBottomVideoPresetSet;

  @NonNull
  public final TextView hmBottomVideoPresetTitle;

  @NonNull
  public final View hmBottomVideoPresetTopView;

  private HmBottomVideoPresetBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView hmBottomVideoPresetClose,
      @NonNull ConstraintLayout hmBottomVideoPresetContainer,
      @NonNull RecyclerView hmBottomVideoPresetList, @NonNull ImageView hmBottomVideoPresetSet,
      @NonNull TextView hmBottomVideoPresetTitle, @NonNull View hmBottomVideoPresetTopView) {
    this.rootView = rootView;
    this.hmBottomVideoPresetClose = hmBottomVideoPresetClose;
    this.hmBottomVideoPresetContainer = hmBottomVideoPresetContainer;
    this.hmBottomVideoPresetList = hmBottomVideoPresetList;
    this.hmBottomVideoPresetSet = hmBottomVideoPresetSet;
    this.hmBottomVideoPresetTitle = hmBottomVideoPresetTitle;
    this.hmBottomVideoPresetTopView = hmBottomVideoPresetTopView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HmBottomVideoPresetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HmBottomVideoPresetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params without attachment; attachToParent true relies on the addView
    // call, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.hm_bottom_video_preset, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HmBottomVideoPresetBinding bind(@NonNull View rootView) {
    int id;
    // Six lookups run in sequence; if, say, the list and the title are both missing, the message
    // names only hmBottomVideoPresetList, since it comes first.
    missingId: {
      id = R.id.hmBottomVideoPresetClose;
      ImageView hmBottomVideoPresetClose = ViewBindings.findChildViewById(rootView, id);
      if (hmBottomVideoPresetClose == null) {
        break missingId;
      }

      // The container is found by id under the root, so it is a distinct view from rootView even
      // though both are ConstraintLayouts; a view with this id of another type fails the
      // assignment.
      id = R.id.hmBottomVideoPresetContainer;
      ConstraintLayout hmBottomVideoPresetContainer = ViewBindings.findChildViewById(rootView, id);
      if (hmBottomVideoPresetContainer == null) {
        break missingId;
      }

      id = R.id.hmBottomVideoPresetList;
      RecyclerView hmBottomVideoPresetList = ViewBindings.findChildViewById(rootView, id);
      if (hmBottomVideoPresetList == null) {
        break missingId;
      }

      id = R.id.hmBottomVideoPresetSet;
      ImageView hmBottomVideoPresetSet = ViewBindings.findChildViewById(rootView, id);
      if (hmBottomVideoPresetSet == null) {
        break missingId;
      }

      id = R.id.hmBottomVideoPresetTitle;
      TextView hmBottomVideoPresetTitle = ViewBindings.findChildViewById(rootView, id);
      if (hmBottomVideoPresetTitle == null) {
        break missingId;
      }

      id = R.id.hmBottomVideoPresetTopView;
      // Typed as plain View, so any view class with this id satisfies the check; it is the last
      // lookup, so its id is reported only when the other five were found.
      View hmBottomVideoPresetTopView = ViewBindings.findChildViewById(rootView, id);
      if (hmBottomVideoPresetTopView == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order; the root cast requires bind to receive
      // this layout's ConstraintLayout root.
      return new HmBottomVideoPresetBinding((ConstraintLayout) rootView, hmBottomVideoPresetClose,
          hmBottomVideoPresetContainer, hmBottomVideoPresetList, hmBottomVideoPresetSet,
          hmBottomVideoPresetTitle, hmBottomVideoPresetTopView);
    }
    // id holds the value set just before the failed lookup, so the message names exactly one
    // missing child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
