/*
 * Wraps the root of item_action_top_stub_layout as a binding with no child lookups. inflate builds
 * the tree and passes it to bind, which stores the single root view as both rootView and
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

public final class ItemActionTopStubLayoutBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final View ianRootCl;

  @NonNull
  public static ItemActionTopStubLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemActionTopStubLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for the root's layout params; attaching follows and needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_action_top_stub_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  private ItemActionTopStubLayoutBinding(@NonNull View rootView, @NonNull View ianRootCl) {
    this.rootView = rootView;
    this.ianRootCl = ianRootCl;
  }

  /**
   * @return The root View.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemActionTopStubLayoutBinding bind(@NonNull View rootView) {
    // Rejects a null root passed despite the annotation, naming the parameter, before the
    // constructor stores it twice.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemActionTopStubLayoutBinding(rootView, rootView);
  }
}
