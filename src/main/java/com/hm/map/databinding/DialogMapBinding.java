/*
 * Gives typed access to the five child views of the map dialog layout under a ConstraintLayout
 * root. Both inflate overloads end in bind, and bind can also take a root inflated elsewhere. bind
 * looks up each child by ID in a fixed order and builds the binding only when all five are found,
 * so every public field is set once and is never null afterwards.
 */
package com.hm.map.databinding;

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

import com.amap.api.maps.MapView;
import com.hm.map.R;

public final class DialogMapBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;
  
  @NonNull
  public final ImageView closeIv;
  
  @NonNull
  public final TextView gpsSignalTv;
  
  @NonNull
  public final TextView gpsTitle;
  
  @NonNull
  public final MapView mapView;
  
  @NonNull
  public final ImageView refreshIv;
  
  private DialogMapBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView closeIv, @NonNull TextView gpsSignalTv, @NonNull TextView gpsTitle, @NonNull MapView mapView, @NonNull ImageView refreshIv) {
    this.rootView = rootView;
    this.closeIv = closeIv;
    this.gpsSignalTv = gpsSignalTv;
    this.gpsTitle = gpsTitle;
    this.mapView = mapView;
    this.refreshIv = refreshIv;
  }
  
  /**
   * Checks closeIv, gpsSignalTv, gpsTitle, mapView and refreshIv in that order, and throws
   * NullPointerException naming only the first ID not found. A root that is not a ConstraintLayout
   * fails the cast with ClassCastException, but only after all five lookups succeed.
   */
  @NonNull
  public static DialogMapBinding bind(@NonNull View view) {
    int id = R.id.closeIvId;
    ImageView closeIv = ViewBindings.findChildViewById(view, id);
    if (closeIv != null) {
      id = R.id.gpsSignalTvId;
      TextView gpsSignalTv = ViewBindings.findChildViewById(view, id);
      if (gpsSignalTv != null) {
        id = R.id.gpsTitleId;
        TextView gpsTitle = ViewBindings.findChildViewById(view, id);
        if (gpsTitle != null) {
          id = R.id.mapViewId;
          MapView mapView = ViewBindings.findChildViewById(view, id);
          if (mapView != null) {
            id = R.id.refreshIvId;
            ImageView refreshIv = ViewBindings.findChildViewById(view, id);
            if (refreshIv != null)
              return new DialogMapBinding((ConstraintLayout) view, closeIv, gpsSignalTv, gpsTitle, mapView, refreshIv); 
          } 
        } 
      } 
    } 
    // Reached only when a lookup returned null. Each branch updates id before it searches, so id
    // still holds the ID that failed.
    String resourceName = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
  
  @NonNull
  public static DialogMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }
  
  /**
   * The inflater gets attachToRoot false, so bind always receives the layout's own root rather
   * than parent. When attachToParent is true, parent must be non-null or addView throws
   * NullPointerException.
   */
  @NonNull
  public static DialogMapBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialogMapLayoutId, parent, false);
    if (attachToParent)
      parent.addView(root); 
    return bind(root);
  }
  
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return this.rootView;
  }
}
