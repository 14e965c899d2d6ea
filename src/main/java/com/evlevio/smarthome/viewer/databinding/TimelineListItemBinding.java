/*
 * Wraps the timeline_list_item tree. inflate builds it, and bind finds the four event views and
 * selectBox by id, throwing a NullPointerException that names the first one missing. itemView
 * comes from casting the root rather than from a lookup. The private constructor is reached only
 * from bind.
 */
package com.evlevio.smarthome.viewer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evlevio.smarthome.viewer.R;

import androidx.viewbinding.ViewBindings;

/**
 * Binds R.layout.timeline_list_item. itemView and the private rootView are the same RelativeLayout, so both fields
 * refer to one object.
 */
public final class TimelineListItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView eventCreatetimeTv;

  @NonNull
  public final TextView eventDurationTv;

  @NonNull
  public final ImageView eventIconIv;

  @NonNull
  public final TextView eventTypeTv;

  /**
   * Set by casting the root in bind rather than by an id lookup.
   */
  @NonNull
  public final RelativeLayout itemView;

  @NonNull
  public final CheckBox selectBox;

  private TimelineListItemBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView eventCreatetimeTv, @NonNull TextView eventDurationTv,
      @NonNull ImageView eventIconIv, @NonNull TextView eventTypeTv,
      @NonNull RelativeLayout itemView, @NonNull CheckBox selectBox) {
    this.rootView = rootView;
    this.eventCreatetimeTv = eventCreatetimeTv;
    this.eventDurationTv = eventDurationTv;
    this.eventIconIv = eventIconIv;
    this.eventTypeTv = eventTypeTv;
    this.itemView = itemView;
    this.selectBox = selectBox;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TimelineListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TimelineListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches. The parent only shapes the root's layout params, and addView
    // below attaches when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.timeline_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TimelineListItemBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out and is reported by its resource name.
    int id;
    // Lookups run in field order, so with eventDurationTv and selectBox both absent, the exception
    // names eventDurationTv, the value id holds when the block is left.
    missingId: {
      id = R.id.eventCreatetimeTv;
      TextView eventCreatetimeTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (eventCreatetimeTv == null) {
        break missingId;
      }

      id = R.id.eventDurationTv;
      TextView eventDurationTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (eventDurationTv == null) {
        break missingId;
      }

      id = R.id.eventIconIv;
      ImageView eventIconIv = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (eventIconIv == null) {
        break missingId;
      }

      id = R.id.eventTypeTv;
      TextView eventTypeTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (eventTypeTv == null) {
        break missingId;
      }

      // Taken from the root itself instead of by id. A root that is not a RelativeLayout throws
      // ClassCastException here, before selectBox is looked up.
      RelativeLayout itemView = (RelativeLayout) rootView;

      id = R.id.selectBox;
      // If only selectBox is missing, the four earlier lookups and the itemView cast have all
      // succeeded, and id now names selectBox for the message below.
      CheckBox selectBox = (CheckBox) ViewBindings.findChildViewById(rootView, id);
      if (selectBox == null) {
        break missingId;
      }

      return new TimelineListItemBinding((RelativeLayout) rootView, eventCreatetimeTv,
          eventDurationTv, eventIconIv, eventTypeTv, itemView, selectBox);
    }
    // getResourceName turns the stored id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
