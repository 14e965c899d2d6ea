/*
 * Inflates or wraps the button_mine layout and holds its icon and text views. The root is cast to
 * LinearLayout before bind searches for the two children by id. Any missing child ends in a
 * NullPointerException naming it. Both inflate overloads end in bind.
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
 * Binding for R.layout.button_mine. The root LinearLayout doubles as btnMine, so getRoot and btnMine return
 * the same view.
 */
public final class ButtonMineBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout btnMine;

  @NonNull
  public final ImageView buttonMineIcon;

  @NonNull
  public final TextView buttonMineText;

  private ButtonMineBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout btnMine,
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
  public static ButtonMineBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent to supply layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ButtonMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView after inflation, only when attachToParent is true, which then
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.button_mine, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ButtonMineBinding bind(@NonNull View rootView) {
    // Casting first means a root that is not a LinearLayout throws ClassCastException before any
    // child lookup.
    LinearLayout btnMine = (LinearLayout) rootView;
    int id;
    // A failed lookup breaks here with id still set to the id that was not found.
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

      // Root and btnMine receive the same LinearLayout.
      return new ButtonMineBinding(btnMine, btnMine, buttonMineIcon, buttonMineText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The resource name of the id that was not found goes into the exception message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
