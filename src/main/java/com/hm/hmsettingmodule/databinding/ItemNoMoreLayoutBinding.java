/*
 * Turns item_no_more_layout into a binding whose one field, an AppCompatTextView, is non-null once
 * construction succeeds. inflate always routes through bind, so a layout missing that child fails
 * at inflation rather than at first use.
 */
package com.hm.hmsettingmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.hm.hmsettingmodule.R;

import androidx.viewbinding.ViewBindings;

/**
 * Holds the root of layout item_no_more_layout and its single required child, listNoMoreTv.
 */
public final class ItemNoMoreLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView listNoMoreTv;

  private ItemNoMoreLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView listNoMoreTv) {
    this.rootView = rootView;
    this.listNoMoreTv = listNoMoreTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNoMoreLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNoMoreLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToRoot is false gives the root layout params from that parent
    // without adding it. attachToParent true then adds it, and with a null parent that call throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.item_no_more_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNoMoreLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.listNoMoreTv;
      AppCompatTextView listNoMoreTv = ViewBindings.findChildViewById(rootView, id);
      if (listNoMoreTv == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new ItemNoMoreLayoutBinding((ConstraintLayout) rootView, listNoMoreTv);
    }
    // Reached only through the break above, so id is R.id.listNoMoreTv. Its full resource name
    // goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
