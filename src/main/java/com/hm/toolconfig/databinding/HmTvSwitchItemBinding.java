/*
 * Binds a row made of a ConstraintLayout root, a TextView and a SwitchCompat. inflate loads the
 * layout and passes its root to bind. bind casts the root, looks up the two children by id in a
 * fixed order, and throws with the resource name of the first id it cannot find. The private
 * constructor only stores the references bind has checked, so callers get either a complete
 * binding or an exception, never a partly filled one.
 */
package com.hm.toolconfig.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.hm.toolconfig.R;

import androidx.viewbinding.ViewBindings;

/**
 * Typed references to the views of layout hm_tv_switch_item; a returned binding never holds a null view.
 */
public final class HmTvSwitchItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same instance as rootView, exposed publicly under the layout's own id name.
   */
  @NonNull
  public final ConstraintLayout switchItemLayout;

  @NonNull
  public final TextView switchLeftTopTv;

  @NonNull
  public final SwitchCompat switchRightSwitch;

  private HmTvSwitchItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout switchItemLayout, @NonNull TextView switchLeftTopTv,
      @NonNull SwitchCompat switchRightSwitch) {
    this.rootView = rootView;
    this.switchItemLayout = switchItemLayout;
    this.switchLeftTopTv = switchLeftTopTv;
    this.switchRightSwitch = switchRightSwitch;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HmTvSwitchItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HmTvSwitchItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because attachToRoot is false, the result is the row's root even when a parent is given; the
    // parent then only shapes its layout params.
    View root = inflater.inflate(R.layout.hm_tv_switch_item, parent, false);
    // Callers passing true must also pass a parent; a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HmTvSwitchItemBinding bind(@NonNull View rootView) {
    int id;
    // On a failed lookup the code breaks to the throw below with id still holding the id that was
    // searched.
    missingId: {
      // A root that is not a ConstraintLayout fails here with a ClassCastException, before any
      // child is checked.
      ConstraintLayout switchItemLayout = (ConstraintLayout) rootView;

      id = R.id.switchLeftTopTv;
      TextView switchLeftTopTv = ViewBindings.findChildViewById(rootView, id);
      if (switchLeftTopTv == null) {
        break missingId;
      }

      id = R.id.switchRightSwitch;
      SwitchCompat switchRightSwitch = ViewBindings.findChildViewById(rootView, id);
      if (switchRightSwitch == null) {
        break missingId;
      }

      return new HmTvSwitchItemBinding((ConstraintLayout) rootView, switchItemLayout,
          switchLeftTopTv, switchRightSwitch);
    }
    // With switchLeftTopTv absent, the message names that id even if switchRightSwitch is also
    // missing, since it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
