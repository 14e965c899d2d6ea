/*
 * Wraps the root of item_action_unknow_stub_layout as a binding that searches no children. inflate
 * creates the tree and passes it to bind, which stores the one root view as both rootView and
 * unKnowStubRootCl.
 */
package com.hm.hmsettingmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.hm.hmsettingmodule.R;

public final class ItemActionUnknowStubLayoutBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final View unKnowStubRootCl;

  @NonNull
  public static ItemActionUnknowStubLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemActionUnknowStubLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent provides layout params only; the root is attached in the next step, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_action_unknow_stub_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  private ItemActionUnknowStubLayoutBinding(@NonNull View rootView,
      @NonNull View unKnowStubRootCl) {
    this.rootView = rootView;
    this.unKnowStubRootCl = unKnowStubRootCl;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemActionUnknowStubLayoutBinding bind(@NonNull View rootView) {
    // Fails fast with the parameter name when a caller passes null despite the @NonNull
    // annotation.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemActionUnknowStubLayoutBinding(rootView, rootView);
  }
}
