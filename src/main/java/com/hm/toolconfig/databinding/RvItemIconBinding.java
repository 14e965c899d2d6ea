/*
 * Binds a single-icon layout whose FrameLayout root holds one ImageView. inflate loads the layout
 * and passes the root to bind. bind requires the image view to be present and only then casts the
 * root and constructs the binding. If the image view is absent, bind throws a NullPointerException
 * naming its id.
 */
package com.hm.toolconfig.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.hm.toolconfig.R;

import androidx.viewbinding.ViewBindings;

/**
 * Binding for layout rv_item_icon, whose root is a FrameLayout rather than a ConstraintLayout.
 */
public final class RvItemIconBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView iconImageView;

  private RvItemIconBinding(@NonNull FrameLayout rootView, @NonNull ImageView iconImageView) {
    this.rootView = rootView;
    this.iconImageView = iconImageView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RvItemIconBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RvItemIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the FrameLayout root itself; the parent only
    // supplies layout params.
    View root = inflater.inflate(R.layout.rv_item_icon, parent, false);
    // True with a null parent throws a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RvItemIconBinding bind(@NonNull View rootView) {
    int id;
    // With one lookup, reaching the code after this block always means iconImageView was not
    // found.
    missingId: {
      id = R.id.iconImageView;
      ImageView iconImageView = ViewBindings.findChildViewById(rootView, id);
      if (iconImageView == null) {
        break missingId;
      }

      // The FrameLayout cast comes after the lookup, so a root of another type fails here with a
      // ClassCastException.
      return new RvItemIconBinding((FrameLayout) rootView, iconImageView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
