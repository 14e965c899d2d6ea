/*
 * Wraps the second_screen_top_bg tree with nothing but its root: inflate builds it under an
 * optional parent and bind only casts the root, since there are no children to look up.
 */
package com.evlevio.smarthome.viewer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evlevio.smarthome.viewer.R;

/**
 * Binds R.layout.second_screen_top_bg, a FrameLayout root with no required child views.
 */
public final class SecondScreenTopBgBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private SecondScreenTopBgBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SecondScreenTopBgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SecondScreenTopBgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps inflate returning the FrameLayout root; attachToParent set to true requires a
    // non-null parent for addView.
    View root = inflater.inflate(R.layout.second_screen_top_bg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SecondScreenTopBgBinding bind(@NonNull View rootView) {
    // @NonNull is not checked at runtime, so a null root is rejected here with a
    // NullPointerException naming the argument.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the passed view is not a FrameLayout.
    return new SecondScreenTopBgBinding((FrameLayout) rootView);
  }
}
