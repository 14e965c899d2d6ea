/*
 * Binds the sdcard_add_time_iv layout, a ConstraintLayout holding an HmButton and an ImageView, to
 * typed fields. Callers either inflate, which builds the view tree and passes it to bind, or call
 * bind on a tree they already have. bind looks up each child id in turn and either builds the
 * binding or throws a NullPointerException naming the first absent id.
 */
package com.hm.hmsettingmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.hm.hmsettingmodule.R;
import com.hm.toolconfig.button.HmButton;

import androidx.viewbinding.ViewBindings;

public final class SdcardAddTimeIvBinding implements ViewBinding {
  /**
   * The same object that getRoot returns; bind casts the supplied root to ConstraintLayout, so a
   * root of any other class fails with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final HmButton sdcardAddTimeBtn;

  @NonNull
  public final ImageView sdcardAddTimeIv;

  private SdcardAddTimeIvBinding(@NonNull ConstraintLayout rootView,
      @NonNull HmButton sdcardAddTimeBtn, @NonNull ImageView sdcardAddTimeIv) {
    this.rootView = rootView;
    this.sdcardAddTimeBtn = sdcardAddTimeBtn;
    this.sdcardAddTimeIv = sdcardAddTimeIv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SdcardAddTimeIvBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SdcardAddTimeIvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false still lets the parent supply layout params while attaching is done separately
    // below; attachToParent true with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.sdcard_add_time_iv, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SdcardAddTimeIvBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.sdcardAddTimeBtn;
      HmButton sdcardAddTimeBtn = ViewBindings.findChildViewById(rootView, id);
      if (sdcardAddTimeBtn == null) {
        break missingId;
      }

      id = R.id.sdcardAddTimeIv;
      ImageView sdcardAddTimeIv = ViewBindings.findChildViewById(rootView, id);
      if (sdcardAddTimeIv == null) {
        break missingId;
      }

      return new SdcardAddTimeIvBinding((ConstraintLayout) rootView, sdcardAddTimeBtn,
          sdcardAddTimeIv);
    }
    // Example: if only sdcardAddTimeIv is absent, id still holds R.id.sdcardAddTimeIv here, and
    // the message ends with its full resource name of the form package:id/sdcardAddTimeIv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
