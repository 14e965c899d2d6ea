/*
 * Binds activity_detect_area to typed references: a default image, a tips label, a CustomTitleBar
 * and an edit control, all under a ConstraintLayout root. Both inflate overloads inflate the
 * layout and call bind. bind looks up the four ids in a fixed order and breaks out at the first
 * null. It then throws a NullPointerException whose message is the missing id's full resource
 * name. Otherwise it passes all four views to the private constructor.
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
import androidx.viewbinding.ViewBinding;

import com.hm.hmsettingmodule.R;
import com.hm.toolconfig.navigationBar.CustomTitleBar;

import androidx.viewbinding.ViewBindings;

public final class ActivityDetectAreaBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView detectAreaDefaultIv;

  @NonNull
  public final TextView detectAreaTipsTv;

  @NonNull
  public final CustomTitleBar detectAreaTitleBar;

  /**
   * Typed as TextView, so the layout element may be a TextView or a subclass such as Button.
   * Callers get only TextView methods here without a further cast.
   */
  @NonNull
  public final TextView editDetectAreaBtn;

  /**
   * Private, so every instance comes from bind with all four views already checked for null.
   */
  private ActivityDetectAreaBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView detectAreaDefaultIv, @NonNull TextView detectAreaTipsTv,
      @NonNull CustomTitleBar detectAreaTitleBar, @NonNull TextView editDetectAreaBtn) {
    this.rootView = rootView;
    this.detectAreaDefaultIv = detectAreaDefaultIv;
    this.detectAreaTipsTv = detectAreaTipsTv;
    this.detectAreaTitleBar = detectAreaTitleBar;
    this.editDetectAreaBtn = editDetectAreaBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDetectAreaBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the caller attaches the returned root and its layout params
    // are not resolved against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDetectAreaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so that the returned view is the layout root. The manual addView
    // below needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_detect_area, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDetectAreaBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is updated before each lookup so that a break leaves it pointing at the view that was
      // not found.
      id = R.id.detectAreaDefaultIv;
      ImageView detectAreaDefaultIv = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (detectAreaDefaultIv == null) {
        break missingId;
      }

      id = R.id.detectAreaTipsTv;
      TextView detectAreaTipsTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (detectAreaTipsTv == null) {
        break missingId;
      }

      id = R.id.detectAreaTitleBar;
      CustomTitleBar detectAreaTitleBar = (CustomTitleBar) ViewBindings.findChildViewById(rootView, id);
      if (detectAreaTitleBar == null) {
        break missingId;
      }

      id = R.id.editDetectAreaBtn;
      TextView editDetectAreaBtn = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (editDetectAreaBtn == null) {
        break missingId;
      }

      // Casts the root to ConstraintLayout. A different top element type throws ClassCastException
      // even when all four children exist.
      return new ActivityDetectAreaBinding((ConstraintLayout) rootView, detectAreaDefaultIv,
          detectAreaTipsTv, detectAreaTitleBar, editDetectAreaBtn);
    }
    // Reached only after a break. For example, if only editDetectAreaBtn is absent, the first
    // three lookups succeed, id is R.id.editDetectAreaBtn, and getResourceName gives its
    // package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
