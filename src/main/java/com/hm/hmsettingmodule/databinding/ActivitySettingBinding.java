/*
 * Binds the activity_setting layout's four child views to final fields: a TextView, a plain View,
 * a CustomTitleBar and a RecyclerView, held alongside the root ConstraintLayout. Either inflate
 * overload inflates the layout detached, attaches it to the parent only when asked, and calls
 * bind. bind looks up each view beneath the root in field order and either builds the binding or
 * throws naming the first id it could not find.
 */
package com.hm.hmsettingmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.hm.hmsettingmodule.R;
import com.hm.toolconfig.navigationBar.CustomTitleBar;

import androidx.viewbinding.ViewBindings;

public final class ActivitySettingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView exitPageTipTv;

  /**
   * Typed as a plain View, so callers get only View methods from this field unless they cast it.
   */
  @NonNull
  public final View fullMaskView;

  @NonNull
  public final CustomTitleBar messageEventDetailsTitleBar;

  @NonNull
  public final RecyclerView settingContentSetRv;

  private ActivitySettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView exitPageTipTv, @NonNull View fullMaskView,
      @NonNull CustomTitleBar messageEventDetailsTitleBar,
      @NonNull RecyclerView settingContentSetRv) {
    this.rootView = rootView;
    this.exitPageTipTv = exitPageTipTv;
    this.fullMaskView = fullMaskView;
    this.messageEventDetailsTitleBar = messageEventDetailsTitleBar;
    this.settingContentSetRv = settingContentSetRv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the returned view is this layout's root, not the parent;
    // when attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.activity_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first view that is missing.
    int id;
    // Views are checked in the order exitPageTipTv, fullMaskView, messageEventDetailsTitleBar,
    // settingContentSetRv. If only the last is absent, id holds R.id.settingContentSetRv when the
    // block is left.
    missingId: {
      id = R.id.exitPageTipTv;
      TextView exitPageTipTv = ViewBindings.findChildViewById(rootView, id);
      if (exitPageTipTv == null) {
        break missingId;
      }

      id = R.id.fullMaskView;
      View fullMaskView = ViewBindings.findChildViewById(rootView, id);
      if (fullMaskView == null) {
        break missingId;
      }

      id = R.id.messageEventDetailsTitleBar;
      CustomTitleBar messageEventDetailsTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (messageEventDetailsTitleBar == null) {
        break missingId;
      }

      id = R.id.settingContentSetRv;
      RecyclerView settingContentSetRv = ViewBindings.findChildViewById(rootView, id);
      if (settingContentSetRv == null) {
        break missingId;
      }

      return new ActivitySettingBinding((ConstraintLayout) rootView, exitPageTipTv, fullMaskView,
          messageEventDetailsTitleBar, settingContentSetRv);
    }
    // Resolves the int id to its package:type/entry resource name so the exception text identifies
    // the view by name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
