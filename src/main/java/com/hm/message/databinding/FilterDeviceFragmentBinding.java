/*
 * Binds the single RecyclerView of layout filterDeviceFragmentLayoutId under a ConstraintLayout
 * root. inflate passes that root to bind, which stores the root together with the RecyclerView.
 */
package com.hm.message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hm.message.R;

public final class FilterDeviceFragmentBinding implements ViewBinding {
  @NonNull
  public final RecyclerView filterRV;
  
  @NonNull
  private final ConstraintLayout rootView;
  
  private FilterDeviceFragmentBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView filterRV) {
    this.rootView = rootView;
    this.filterRV = filterRV;
  }
  
  /**
   * With only one required view, the check is a single early throw instead of nested ifs. The cast
   * to ConstraintLayout runs after the lookup, so a wrong root type shows up only once filterRV
   * has been found.
   */
  @NonNull
  public static FilterDeviceFragmentBinding bind(@NonNull View view) {
    int id = R.id.filterRVId;
    RecyclerView filterRV = ViewBindings.findChildViewById(view, id);
    if (filterRV == null) {
      String resourceName = view.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    } 
    return new FilterDeviceFragmentBinding((ConstraintLayout) view, filterRV);
  }
  
  @NonNull
  public static FilterDeviceFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }
  
  /**
   * Passing parent with attachToRoot false lets the root take its layout params from parent while
   * bind still gets the root itself. Asking to attach with a null parent throws
   * NullPointerException.
   */
  @NonNull
  public static FilterDeviceFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.filterDeviceFragmentLayoutId, parent, false);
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
