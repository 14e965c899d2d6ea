/*
 * Wraps one inflated collect_item layout and exposes eleven of its child views as typed fields, so
 * callers do not repeat id lookups. Control runs from inflate to bind to the private constructor:
 * inflate builds the view tree, and bind resolves every required id under the root and either
 * returns a fully populated binding or throws. Instances do not change after construction, and
 * bind is the only path that creates them.
 */
package com.hm.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.hm.mine.R;

import androidx.viewbinding.ViewBindings;

/**
 * Every public field is non-null once an instance exists, because bind never constructs one while
 * any lookup is still null.
 */
public final class CollectItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView collectStatusDesc;

  @NonNull
  public final TextView collectStatusTitle;

  @NonNull
  public final View infoBottomView;

  @NonNull
  public final TextView infoContentDesc;

  @NonNull
  public final TextView infoContentTitle;

  @NonNull
  public final TextView infoTitle;

  @NonNull
  public final View infoView;

  @NonNull
  public final TextView intendedUseDesc;

  @NonNull
  public final TextView intendedUseTitle;

  @NonNull
  public final TextView usageScenarioDesc;

  @NonNull
  public final TextView usageScenarioTitle;

  /**
   * Private so that callers cannot skip the null checks in bind; it only stores the references it
   * is given.
   */
  private CollectItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView collectStatusDesc,
      @NonNull TextView collectStatusTitle, @NonNull View infoBottomView,
      @NonNull TextView infoContentDesc, @NonNull TextView infoContentTitle,
      @NonNull TextView infoTitle, @NonNull View infoView, @NonNull TextView intendedUseDesc,
      @NonNull TextView intendedUseTitle, @NonNull TextView usageScenarioDesc,
      @NonNull TextView usageScenarioTitle) {
    this.rootView = rootView;
    this.collectStatusDesc = collectStatusDesc;
    this.collectStatusTitle = collectStatusTitle;
    this.infoBottomView = infoBottomView;
    this.infoContentDesc = infoContentDesc;
    this.infoContentTitle = infoContentTitle;
    this.infoTitle = infoTitle;
    this.infoView = infoView;
    this.intendedUseDesc = intendedUseDesc;
    this.intendedUseTitle = intendedUseTitle;
    this.usageScenarioDesc = usageScenarioDesc;
    this.usageScenarioTitle = usageScenarioTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same object that was passed to bind, already cast to ConstraintLayout.
    return rootView;
  }

  @NonNull
  public static CollectItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout params from, so the root's
    // XML layout attributes are not applied until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CollectItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and adding manually lets the parent supply layout params without
    // attaching early; when attachToParent is true the parent must be non-null, or parent.addView
    // throws NullPointerException.
    View root = inflater.inflate(R.layout.collect_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CollectItemBinding bind(@NonNull View rootView) {
    // id holds the id currently being looked up, so after a break it names the first missing view.
    int id;
    missingId: {
      // Ids are checked in a fixed order and the first null wins: if both info_title and info_view
      // are absent, only info_title is reported.
      id = R.id.collectStatusDesc;
      // findChildViewById returns a generic type, so a view with this id that is not a TextView
      // fails here with ClassCastException rather than at first use.
      TextView collectStatusDesc = ViewBindings.findChildViewById(rootView, id);
      if (collectStatusDesc == null) {
        break missingId;
      }

      id = R.id.collectStatusTitle;
      TextView collectStatusTitle = ViewBindings.findChildViewById(rootView, id);
      if (collectStatusTitle == null) {
        break missingId;
      }

      id = R.id.info_bottom_view;
      View infoBottomView = ViewBindings.findChildViewById(rootView, id);
      if (infoBottomView == null) {
        break missingId;
      }

      id = R.id.infoContentDesc;
      TextView infoContentDesc = ViewBindings.findChildViewById(rootView, id);
      if (infoContentDesc == null) {
        break missingId;
      }

      id = R.id.infoContentTitle;
      TextView infoContentTitle = ViewBindings.findChildViewById(rootView, id);
      if (infoContentTitle == null) {
        break missingId;
      }

      id = R.id.info_title;
      TextView infoTitle = ViewBindings.findChildViewById(rootView, id);
      if (infoTitle == null) {
        break missingId;
      }

      id = R.id.info_view;
      View infoView = ViewBindings.findChildViewById(rootView, id);
      if (infoView == null) {
        break missingId;
      }

      id = R.id.intendedUseDesc;
      TextView intendedUseDesc = ViewBindings.findChildViewById(rootView, id);
      if (intendedUseDesc == null) {
        break missingId;
      }

      id = R.id.intendedUseTitle;
      TextView intendedUseTitle = ViewBindings.findChildViewById(rootView, id);
      if (intendedUseTitle == null) {
        break missingId;
      }

      id = R.id.usageScenarioDesc;
      TextView usageScenarioDesc = ViewBindings.findChildViewById(rootView, id);
      if (usageScenarioDesc == null) {
        break missingId;
      }

      id = R.id.usageScenarioTitle;
      TextView usageScenarioTitle = ViewBindings.findChildViewById(rootView, id);
      if (usageScenarioTitle == null) {
        break missingId;
      }

      // The root cast comes last, so a root that is not a ConstraintLayout throws
      // ClassCastException only after all eleven lookups succeed.
      return new CollectItemBinding((ConstraintLayout) rootView, collectStatusDesc, collectStatusTitle,
          infoBottomView, infoContentDesc, infoContentTitle, infoTitle, infoView, intendedUseDesc,
          intendedUseTitle, usageScenarioDesc, usageScenarioTitle);
    }
    // Reached only via a break. getResourceName turns the numeric id into a readable name of the
    // form package:id/info_view for the message, for example when info_view is the missing one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
