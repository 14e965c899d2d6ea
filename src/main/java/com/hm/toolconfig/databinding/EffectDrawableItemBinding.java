/*
 * Wraps an inflated effect_drawable_item view tree in an object that exposes its image and text
 * children as typed fields. Both inflate overloads end in bind, which looks the two children up by
 * id under the given root. It either builds the binding through the private constructor or throws,
 * naming the first id it could not find. The fields are final and set once, so a binding never
 * changes after bind returns.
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

import com.hm.toolconfig.R;

import androidx.viewbinding.ViewBindings;

/**
 * Typed handle on the views of R.layout.effect_drawable_item. After bind returns, both child fields are non-null.
 */
public final class EffectDrawableItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView effectItemIv;

  @NonNull
  public final TextView effectItemTv;

  private EffectDrawableItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView effectItemIv, @NonNull TextView effectItemTv) {
    this.rootView = rootView;
    this.effectItemIv = effectItemIv;
    this.effectItemTv = effectItemTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EffectDrawableItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EffectDrawableItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params suited to that container, while false
    // stops the inflater from adding the view itself; attaching happens by hand below, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.effect_drawable_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EffectDrawableItemBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block gives every failed lookup one shared exit. id always holds the id tried
    // last, so the code after the block can report which child was missing.
    missingId: {
      id = R.id.effectItemIv;
      ImageView effectItemIv = ViewBindings.findChildViewById(rootView, id);
      if (effectItemIv == null) {
        break missingId;
      }

      id = R.id.effectItemTv;
      TextView effectItemTv = ViewBindings.findChildViewById(rootView, id);
      if (effectItemTv == null) {
        break missingId;
      }

      return new EffectDrawableItemBinding((ConstraintLayout) rootView, effectItemIv,
          effectItemTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
