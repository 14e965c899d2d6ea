/*
 * Binds the mine_set_button_rv_item layout to typed fields. Either inflate overload loads the
 * layout, may add it to a parent, and passes the root to bind. bind checks the one required child
 * text view and wraps it together with the root. The root is exposed twice, privately as rootView
 * and publicly as buttonCn, and both point to the same object.
 */
package com.hm.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.hm.mine.R;

import androidx.viewbinding.ViewBindings;

public final class MineSetButtonRvItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout buttonCn;

  @NonNull
  public final TextView mineSetButtonRvBtn;

  @NonNull
  public static MineSetButtonRvItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root's layout parameters are not built against any
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineSetButtonRvItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false and adds the view by hand, so bind gets the inflated root
    // rather than the parent. When attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.mine_set_button_rv_item, parent, false);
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

  private MineSetButtonRvItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout buttonCn, @NonNull TextView mineSetButtonRvBtn) {
    this.rootView = rootView;
    this.buttonCn = buttonCn;
    this.mineSetButtonRvBtn = mineSetButtonRvBtn;
  }

  @NonNull
  public static MineSetButtonRvItemBinding bind(@NonNull View rootView) {
    // The root view is cast and reused as buttonCn, so it needs no id lookup. A root that is not a
    // ConstraintLayout throws ClassCastException here.
    ConstraintLayout buttonCn = (ConstraintLayout) rootView;

    int idtv = R.id.mine_set_button_rv_btn;
    // Searches the root's descendants for the id and returns null when nothing matches.
    TextView mineSetButtonRvBtn = ViewBindings.findChildViewById(rootView, idtv);
    if (mineSetButtonRvBtn == null) {
      // Resolves the numeric id to its full resource name so the exception says which view is
      // missing.
      String missingId = rootView.getResources().getResourceName(idtv);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new MineSetButtonRvItemBinding((ConstraintLayout) rootView, buttonCn,
        mineSetButtonRvBtn);
  }
}
