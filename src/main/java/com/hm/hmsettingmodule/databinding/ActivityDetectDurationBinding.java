/*
 * Binds the activity_detect_duration layout, a ConstraintLayout root holding a RecyclerView and a
 * CustomTitleBar. inflate builds the tree and hands it to bind. bind finds timeDurationRv and then
 * titleBar, and throws a NullPointerException naming the first one absent.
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
import androidx.viewbinding.ViewBindings;

import com.hm.hmsettingmodule.R;
import com.hm.toolconfig.navigationBar.CustomTitleBar;

public final class ActivityDetectDurationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView timeDurationRv;

  @NonNull
  public final CustomTitleBar titleBar;

  private ActivityDetectDurationBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView timeDurationRv, @NonNull CustomTitleBar titleBar) {
    this.rootView = rootView;
    this.timeDurationRv = timeDurationRv;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDetectDurationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDetectDurationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the view returned here is the layout's root. Adding it to parent
    // happens just below, and fails with a NullPointerException if attachToParent is true while
    // parent is null.
    View root = inflater.inflate(R.layout.activity_detect_duration, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDetectDurationBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Because id is set before each lookup, a missing titleBar leaves id equal to R.id.titleBar,
    // after timeDurationRv was already found.
    missingId: {
      id = R.id.timeDurationRv;
      RecyclerView timeDurationRv = ViewBindings.findChildViewById(rootView, id);
      if (timeDurationRv == null) {
        break missingId;
      }

      id = R.id.titleBar;
      CustomTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // The cast requires the view passed to bind to be this layout's ConstraintLayout root.
      return new ActivityDetectDurationBinding((ConstraintLayout) rootView, timeDurationRv,
          titleBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
