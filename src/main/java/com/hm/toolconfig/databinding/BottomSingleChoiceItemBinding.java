/*
 * Inflates or wraps the bottom_single_choice_item layout and holds its description, selection mark
 * and title views. Both inflate overloads end in bind, which looks up the three children by id in
 * order and throws on the first one that is absent. Otherwise it casts the root and builds the
 * binding.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hm.toolconfig.R;

/**
 * Binding for R.layout.bottom_single_choice_item: a description text, a selection image and a title text under a
 * ConstraintLayout root. Every field is non-null after bind.
 */
public final class BottomSingleChoiceItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView descTv;

  @NonNull
  public final ImageView selectTagIv;

  @NonNull
  public final TextView streamTitle;

  private BottomSingleChoiceItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView descTv, @NonNull ImageView selectTagIv, @NonNull TextView streamTitle) {
    this.rootView = rootView;
    this.descTv = descTv;
    this.selectTagIv = selectTagIv;
    this.streamTitle = streamTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSingleChoiceItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with a null parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSingleChoiceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; the root is added to parent afterwards when attachToParent is
    // true, so parent must then be non-null.
    View root = inflater.inflate(R.layout.bottom_single_choice_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSingleChoiceItemBinding bind(@NonNull View rootView) {
    // id holds the id of the current lookup and, after a break, the id that was not found.
    int id;
    // Every null lookup breaks here to the throw; success returns from inside the block.
    missingId: {
      id = R.id.descTv;
      TextView descTv = ViewBindings.findChildViewById(rootView, id);
      if (descTv == null) {
        break missingId;
      }

      id = R.id.selectTagIv;
      ImageView selectTagIv = ViewBindings.findChildViewById(rootView, id);
      if (selectTagIv == null) {
        break missingId;
      }

      id = R.id.streamTitle;
      TextView streamTitle = ViewBindings.findChildViewById(rootView, id);
      if (streamTitle == null) {
        break missingId;
      }

      // All three children were found; the cast needs the root to be a ConstraintLayout.
      return new BottomSingleChoiceItemBinding((ConstraintLayout) rootView, descTv, selectTagIv,
          streamTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Reports the resource name of the id that was not found in the NullPointerException.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
