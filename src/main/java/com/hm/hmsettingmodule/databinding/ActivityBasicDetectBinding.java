/*
 * Binds the back button, list, save button and title bar of the activity_basic_detect layout to
 * typed fields. inflate builds the layout and passes its root to bind. bind looks up each child by
 * id and constructs the binding only when all four are present; otherwise it throws, naming the
 * first missing id.
 */
package com.hm.hmsettingmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hm.hmsettingmodule.R;

public final class ActivityBasicDetectBinding implements ViewBinding {

  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final RecyclerView detectRV;

  @NonNull
  public final TextView saveBtn;

  /**
   * Typed as plain View, so no cast is made and a view of any class under this id satisfies bind.
   */
  @NonNull
  public final View titleBar;

  @NonNull
  public static ActivityBasicDetectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBasicDetectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies LayoutParams for the root, but attaching is left to the next step, so
    // attachToParent true needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.activity_basic_detect, parent, false);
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

  private ActivityBasicDetectBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backBtn, @NonNull RecyclerView detectRV, @NonNull TextView saveBtn,
      @NonNull View titleBar) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.detectRV = detectRV;
    this.saveBtn = saveBtn;
    this.titleBar = titleBar;
  }

  @NonNull
  public static ActivityBasicDetectBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block and is reported by its resource name.
    int id;
    missingId: {
      // The first missing view in this order, backBtn then detectRV, saveBtn and titleBar, is the
      // one whose id ends up in the exception.
      id = R.id.backBtn;
      ImageView backBtn = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.detectRV;
      RecyclerView detectRV = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (detectRV == null) {
        break missingId;
      }

      id = R.id.saveBtn;
      TextView saveBtn = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (saveBtn == null) {
        break missingId;
      }

      id = R.id.titleBar;
      View titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // The root is cast only after every child is found. A root that is not a ConstraintLayout,
      // with all children present, fails here with ClassCastException.
      return new ActivityBasicDetectBinding((ConstraintLayout) rootView, backBtn, detectRV,
          saveBtn, titleBar);
    }
    // id still holds the value assigned just before the break, which is the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
