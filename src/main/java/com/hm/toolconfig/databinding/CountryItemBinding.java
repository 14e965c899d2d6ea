/*
 * Binds the country_item layout, a row with a country name label and a time label. inflate builds
 * the layout and passes its root to bind, which needs only two child lookups because countryItemCl
 * is the root itself.
 */
package com.hm.toolconfig.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.hm.toolconfig.R;

import androidx.viewbinding.ViewBindings;

/**
 * Binding for layout country_item, whose root is itself exposed as countryItemCl.
 */
public final class CountryItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout countryItemCl;

  @NonNull
  public final TextView countryName;

  @NonNull
  public final TextView countryTime;

  @NonNull
  public static CountryItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached row with no layout parameters from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CountryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here; adding to it happens below, and a true
    // attachToParent with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.country_item, parent, false);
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

  private CountryItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout countryItemCl, @NonNull TextView countryName,
      @NonNull TextView countryTime) {
    this.rootView = rootView;
    this.countryItemCl = countryItemCl;
    this.countryName = countryName;
    this.countryTime = countryTime;
  }

  @NonNull
  public static CountryItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one ends in an exception naming its ID.
    int id;
    missingId: {
      // The root is cast before any lookup, so a root that is not a ConstraintLayout throws
      // ClassCastException before a missing child could be reported.
      ConstraintLayout countryItemCl = (ConstraintLayout) rootView;

      id = R.id.countryName;
      TextView countryName = ViewBindings.findChildViewById(rootView, id);
      if (countryName == null) {
        break missingId;
      }

      id = R.id.countryTime;
      TextView countryTime = ViewBindings.findChildViewById(rootView, id);
      if (countryTime == null) {
        break missingId;
      }

      // The same root object is passed twice, so countryItemCl and getRoot return one view.
      return new CountryItemBinding((ConstraintLayout) rootView, countryItemCl, countryName,
          countryTime);
    }
    // If countryTime is missing, the message ends with a name like
    // com.hm.toolconfig:id/countryTime.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
