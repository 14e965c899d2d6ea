/*
 * Exposes the children of the activity_capture layout as typed, non-null fields on an immutable
 * holder whose root is a ConstraintLayout. inflate creates the tree and passes its root to bind.
 * bind fetches eight views by ID, two of them typed as the DecoratedBarcodeView and ViewfinderView
 * classes imported here. It either constructs the holder or stops with a NullPointerException that
 * names the first view not found. Callers read the public fields directly; there is no setter and
 * nothing is looked up again after bind.
 */
package com.hm.addequipment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.hm.addequipment.R;

import androidx.viewbinding.ViewBindings;

import zxing.scanView.DecoratedBarcodeView;
import zxing.view.ViewfinderView;

public final class ActivityCaptureBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final DecoratedBarcodeView barcodeView;

  @NonNull
  public final ImageView closeIv;

  @NonNull
  public final TextView jumpInputCodeBtn;

  /**
   * Typed only as View and separate from openAlbumIv; changing the image goes through openAlbumIv,
   * not this field.
   */
  @NonNull
  public final View openAlbumBtn;

  @NonNull
  public final ImageView openAlbumIv;

  /**
   * Also plain View, distinct from openLightIv, which is the ImageView to use for any image
   * change.
   */
  @NonNull
  public final View openLightBtn;

  @NonNull
  public final ImageView openLightIv;

  @NonNull
  public final ViewfinderView viewFinderView;

  /**
   * Private constructor; every instance comes from bind with all eight views already confirmed
   * present.
   */
  private ActivityCaptureBinding(@NonNull ConstraintLayout rootView,
      @NonNull DecoratedBarcodeView barcodeView, @NonNull ImageView closeIv,
      @NonNull TextView jumpInputCodeBtn, @NonNull View openAlbumBtn,
      @NonNull ImageView openAlbumIv, @NonNull View openLightBtn, @NonNull ImageView openLightIv,
      @NonNull ViewfinderView viewFinderView) {
    this.rootView = rootView;
    this.barcodeView = barcodeView;
    this.closeIv = closeIv;
    this.jumpInputCodeBtn = jumpInputCodeBtn;
    this.openAlbumBtn = openAlbumBtn;
    this.openAlbumIv = openAlbumIv;
    this.openLightBtn = openLightBtn;
    this.openLightIv = openLightIv;
    this.viewFinderView = viewFinderView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCaptureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCaptureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the result the inflated root instead of parent, while parent still lends its
    // layout parameters; any attaching happens just below.
    View root = inflater.inflate(R.layout.activity_capture, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCaptureBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this block with id still set to the ID being sought, so the
    // exception names exactly that view. For example, if openAlbumIv is absent, the error reports
    // openAlbumIv, and openLightBtn onward are never searched.
    missingId: {
      id = R.id.barcodeView;
      // The lookup's result is assigned to this declared type, so a layout that uses another view
      // class for this ID throws ClassCastException here rather than returning null.
      DecoratedBarcodeView barcodeView = ViewBindings.findChildViewById(rootView, id);
      if (barcodeView == null) {
        break missingId;
      }

      id = R.id.closeIv;
      ImageView closeIv = ViewBindings.findChildViewById(rootView, id);
      if (closeIv == null) {
        break missingId;
      }

      id = R.id.jumpInputCodeBtn;
      TextView jumpInputCodeBtn = ViewBindings.findChildViewById(rootView, id);
      if (jumpInputCodeBtn == null) {
        break missingId;
      }

      id = R.id.openAlbumBtn;
      View openAlbumBtn = ViewBindings.findChildViewById(rootView, id);
      if (openAlbumBtn == null) {
        break missingId;
      }

      id = R.id.openAlbumIv;
      ImageView openAlbumIv = ViewBindings.findChildViewById(rootView, id);
      if (openAlbumIv == null) {
        break missingId;
      }

      id = R.id.openLightBtn;
      View openLightBtn = ViewBindings.findChildViewById(rootView, id);
      if (openLightBtn == null) {
        break missingId;
      }

      id = R.id.openLightIv;
      ImageView openLightIv = ViewBindings.findChildViewById(rootView, id);
      if (openLightIv == null) {
        break missingId;
      }

      id = R.id.viewFinderView;
      ViewfinderView viewFinderView = ViewBindings.findChildViewById(rootView, id);
      if (viewFinderView == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if bind is given a tree whose top view is not a
      // ConstraintLayout.
      return new ActivityCaptureBinding((ConstraintLayout) rootView, barcodeView, closeIv,
          jumpInputCodeBtn, openAlbumBtn, openAlbumIv, openLightBtn, openLightIv, viewFinderView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
