/*
 * Inflates or wraps the button_control layout and holds its icon and text views. bind casts the
 * root first, then finds the two children by id, and throws on the first one that is absent. Both
 * inflate overloads end in bind.
 */
package com.hm.toolconfig.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hm.toolconfig.R;

/**
 * Binding for R.layout.button_control. The root LinearLayout is itself btnMine, so getRoot and btnMine refer to
 * the same view.
 */
public final class ButtonControlBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout btnMine;

  @NonNull
  public final ImageView buttonMineIcon;

  @NonNull
  public final TextView buttonMineText;

  private ButtonControlBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout btnMine,
      @NonNull ImageView buttonMineIcon, @NonNull TextView buttonMineText) {
    this.rootView = rootView;
    this.btnMine = btnMine;
    this.buttonMineIcon = buttonMineIcon;
    this.buttonMineText = buttonMineText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ButtonControlBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attach, so the root is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ButtonControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached and added to parent only when attachToParent is true, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.button_control, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ButtonControlBinding bind(@NonNull View rootView) {
    // The cast runs before any lookup, so a root that is not a LinearLayout fails with
    // ClassCastException before ids are checked.
    LinearLayout btnMine = (LinearLayout) rootView;
    // id tracks the current lookup so the throw can name the view that was not found.
    int id;
    missingId: {
      id = R.id.buttonMineIcon;
      ImageView buttonMineIcon = ViewBindings.findChildViewById(rootView, id);
      if (buttonMineIcon == null) {
        break missingId;
      }

      id = R.id.buttonMineText;
      TextView buttonMineText = ViewBindings.findChildViewById(rootView, id);
      if (buttonMineText == null) {
        break missingId;
      }

      // The same view is passed as both root and btnMine.
      return new ButtonControlBinding(btnMine, btnMine, buttonMineIcon, buttonMineText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The exception message carries the resource name of the id that was not found.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
