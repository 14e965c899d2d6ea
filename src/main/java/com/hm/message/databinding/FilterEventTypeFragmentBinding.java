/*
 * Binds the confirmBtn TextView and the filterRV RecyclerView of layout
 * filterEventTypeFragmentLayoutId under a ConstraintLayout root. inflate never attaches in the
 * inflater call, optionally calls addView, and then calls bind. bind looks up confirmBtn before
 * filterRV and constructs the binding only when both exist.
 */
package com.hm.message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hm.message.R;

public final class FilterEventTypeFragmentBinding implements ViewBinding {
  /**
   * Declared as TextView, so the layout element under confirmBtnId may be any TextView subclass,
   * including Button.
   */
  @NonNull
  public final TextView confirmBtn;
  
  @NonNull
  public final RecyclerView filterRV;
  
  @NonNull
  private final ConstraintLayout rootView;
  
  private FilterEventTypeFragmentBinding(@NonNull ConstraintLayout rootView, @NonNull TextView confirmBtn, @NonNull RecyclerView filterRV) {
    this.rootView = rootView;
    this.confirmBtn = confirmBtn;
    this.filterRV = filterRV;
  }
  
  @NonNull
  public static FilterEventTypeFragmentBinding bind(@NonNull View view) {
    int id = R.id.confirmBtnId;
    TextView confirmBtn = ViewBindings.findChildViewById(view, id);
    if (confirmBtn != null) {
      id = R.id.filterRVId;
      RecyclerView filterRV = ViewBindings.findChildViewById(view, id);
      if (filterRV != null)
        return new FilterEventTypeFragmentBinding((ConstraintLayout) view, confirmBtn, filterRV); 
    } 
    // If confirmBtn is missing, id is still confirmBtnId. If only filterRV is missing, id was
    // already updated to filterRVId, so the message names the lookup that failed.
    String resourceName = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
  
  @NonNull
  public static FilterEventTypeFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }
  
  @NonNull
  public static FilterEventTypeFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.filterEventTypeFragmentLayoutId, parent, false);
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
