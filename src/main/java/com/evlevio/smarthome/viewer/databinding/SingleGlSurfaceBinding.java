/*
 * Gives typed access to the single_gl_surface tree, which holds a CusGLSurfaceView alongside a set
 * of line views, an ImageView, a RelativeLayout and a trackBlock view. inflate builds the tree and
 * passes its root to bind, which resolves each of the twelve required children in a fixed order,
 * stops at the first one missing, and otherwise builds the holder through the private constructor.
 * Only bind and the inflate overloads can create an instance, so every field callers see has
 * passed the null check.
 */
package com.evlevio.smarthome.viewer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.evlevio.smarthome.viewer.R;
import com.evlevio.smarthome.viewer.ui.gl.CusGLSurfaceView;

import androidx.viewbinding.ViewBindings;

/**
 * Binds the twelve child views of R.layout.single_gl_surface. Only surfaceView, threeDCenterIv and threeDRoot have
 * specific types; the rest are plain View.
 */
public final class SingleGlSurfaceBinding implements ViewBinding {
  /**
   * Private; callers reach it through getRoot, which returns it typed as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View bottomLine;

  @NonNull
  public final View leftLine;

  @NonNull
  public final View rightLine;

  @NonNull
  public final CusGLSurfaceView surfaceView;

  @NonNull
  public final View threeDBottomLine;

  @NonNull
  public final ImageView threeDCenterIv;

  @NonNull
  public final View threeDLeftLine;

  @NonNull
  public final View threeDRightLine;

  @NonNull
  public final RelativeLayout threeDRoot;

  @NonNull
  public final View threeDTopLine;

  @NonNull
  public final View topLine;

  @NonNull
  public final View trackBlock;

  /**
   * Parameters follow the same alphabetical-by-name order as the lookups in bind, so the final
   * constructor call must list the locals in exactly this order.
   */
  private SingleGlSurfaceBinding(@NonNull ConstraintLayout rootView, @NonNull View bottomLine,
      @NonNull View leftLine, @NonNull View rightLine, @NonNull CusGLSurfaceView surfaceView,
      @NonNull View threeDBottomLine, @NonNull ImageView threeDCenterIv,
      @NonNull View threeDLeftLine, @NonNull View threeDRightLine,
      @NonNull RelativeLayout threeDRoot, @NonNull View threeDTopLine, @NonNull View topLine,
      @NonNull View trackBlock) {
    this.rootView = rootView;
    this.bottomLine = bottomLine;
    this.leftLine = leftLine;
    this.rightLine = rightLine;
    this.surfaceView = surfaceView;
    this.threeDBottomLine = threeDBottomLine;
    this.threeDCenterIv = threeDCenterIv;
    this.threeDLeftLine = threeDLeftLine;
    this.threeDRightLine = threeDRightLine;
    this.threeDRoot = threeDRoot;
    this.threeDTopLine = threeDTopLine;
    this.topLine = topLine;
    this.trackBlock = trackBlock;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SingleGlSurfaceBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the tree detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SingleGlSurfaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value as the layout root rather than parent, so bind searches
    // the right tree; attachToParent set to true then needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.single_gl_surface, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SingleGlSurfaceBinding bind(@NonNull View rootView) {
    // id follows each lookup in turn. On a break, it names the first of the twelve ids whose findChildViewById
    // result was null.
    int id;
    missingId: {
      id = R.id.bottomLine;
      // Lookups typed as plain View need no cast, so they can fail only by being null.
      View bottomLine = ViewBindings.findChildViewById(rootView, id);
      if (bottomLine == null) {
        break missingId;
      }

      id = R.id.leftLine;
      View leftLine = ViewBindings.findChildViewById(rootView, id);
      if (leftLine == null) {
        break missingId;
      }

      id = R.id.rightLine;
      View rightLine = ViewBindings.findChildViewById(rootView, id);
      if (rightLine == null) {
        break missingId;
      }

      id = R.id.surfaceView;
      // Throws ClassCastException unless the view under R.id.surfaceView is a CusGLSurfaceView or a
      // subclass of it.
      CusGLSurfaceView surfaceView = (CusGLSurfaceView) ViewBindings.findChildViewById(rootView, id);
      if (surfaceView == null) {
        break missingId;
      }

      id = R.id.threeDBottomLine;
      View threeDBottomLine = ViewBindings.findChildViewById(rootView, id);
      if (threeDBottomLine == null) {
        break missingId;
      }

      id = R.id.threeDCenterIv;
      // Casts like this one throw ClassCastException, not the NullPointerException below, when the
      // id exists but on a view of another type.
      ImageView threeDCenterIv = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (threeDCenterIv == null) {
        break missingId;
      }

      id = R.id.threeDLeftLine;
      View threeDLeftLine = ViewBindings.findChildViewById(rootView, id);
      if (threeDLeftLine == null) {
        break missingId;
      }

      id = R.id.threeDRightLine;
      View threeDRightLine = ViewBindings.findChildViewById(rootView, id);
      if (threeDRightLine == null) {
        break missingId;
      }

      id = R.id.threeDRoot;
      RelativeLayout threeDRoot = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (threeDRoot == null) {
        break missingId;
      }

      id = R.id.threeDTopLine;
      View threeDTopLine = ViewBindings.findChildViewById(rootView, id);
      if (threeDTopLine == null) {
        break missingId;
      }

      id = R.id.topLine;
      View topLine = ViewBindings.findChildViewById(rootView, id);
      if (topLine == null) {
        break missingId;
      }

      id = R.id.trackBlock;
      View trackBlock = ViewBindings.findChildViewById(rootView, id);
      if (trackBlock == null) {
        break missingId;
      }

      // Reached only after all twelve lookups succeeded; the root cast throws ClassCastException
      // if the passed view is not a ConstraintLayout.
      return new SingleGlSurfaceBinding((ConstraintLayout) rootView, bottomLine, leftLine, rightLine,
          surfaceView, threeDBottomLine, threeDCenterIv, threeDLeftLine, threeDRightLine,
          threeDRoot, threeDTopLine, topLine, trackBlock);
    }
    // For example, if trackBlock is the only missing child, all eleven earlier lookups pass, id
    // ends as R.id.trackBlock, and the message ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
