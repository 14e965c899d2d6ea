/*
 * Wraps the root of item_action_bottom_stub_layout as a binding that looks up no children. inflate
 * builds the tree and passes its root to bind, which stores that one view as both rootView and
 * ianRootCl.
 */
package com.hm.hmsettingmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.hm.hmsettingmodule.R;

public final class ItemActionBottomStubLayoutBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final View ianRootCl;

  @NonNull
  public static ItemActionBottomStubLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemActionBottomStubLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching is left to the next step and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_action_bottom_stub_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  private ItemActionBottomStubLayoutBinding(@NonNull View rootView, @NonNull View ianRootCl) {
    this.rootView = rootView;
    this.ianRootCl = ianRootCl;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemActionBottomStubLayoutBinding bind(@NonNull View rootView) {
    // Catches Java callers that pass null despite the annotation, failing at once with the
    // parameter name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemActionBottomStubLayoutBinding(rootView, rootView);
  }
}
