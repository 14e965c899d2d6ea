/*
 * Holds typed references to the six child views of the pbEventItemLayout layout so callers can
 * reach them without looking each one up again. Both inflate overloads end in bind, which finds
 * every child under the root by id and builds the instance only once all six exist; otherwise it
 * throws a NullPointerException naming the absent one. The fields are set once in the private
 * constructor, so a binding stays tied to the one view tree it was made from.
 */
package com.hm.sdk.playback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.evlevio.smarthome.viewer.ui.RoundImageView;
import com.hm.sdk.playback.R;

import androidx.viewbinding.ViewBindings;

public final class PbEventItemLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView downloadTagIv;

  @NonNull
  public final TextView eventDurationTv;

  @NonNull
  public final RoundImageView eventIv;

  @NonNull
  public final ImageView eventPlayIv;

  @NonNull
  public final TextView eventTimeTv;

  @NonNull
  public final TextView eventTypeTv;

  private PbEventItemLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView downloadTagIv, @NonNull TextView eventDurationTv,
      @NonNull RoundImageView eventIv, @NonNull ImageView eventPlayIv,
      @NonNull TextView eventTimeTv, @NonNull TextView eventTypeTv) {
    this.rootView = rootView;
    this.downloadTagIv = downloadTagIv;
    this.eventDurationTv = eventDurationTv;
    this.eventIv = eventIv;
    this.eventPlayIv = eventPlayIv;
    this.eventTimeTv = eventTimeTv;
    this.eventTypeTv = eventTypeTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PbEventItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the view gets no layout params from a container and is returned
    // detached until a caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PbEventItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToRoot) {
    // The inflater is always told not to attach; the parent only lets it build matching layout
    // params. Attaching happens below, so attachToRoot true with a null parent makes addView throw
    // a NullPointerException.
    View root = inflater.inflate(R.layout.pbEventItemLayout, parent, false);
    if (attachToRoot) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PbEventItemLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.downloadTagIv;
      ImageView downloadTagIv = ViewBindings.findChildViewById(rootView, id);
      if (downloadTagIv == null) {
        break missingId;
      }

      id = R.id.eventDurationTv;
      TextView eventDurationTv = ViewBindings.findChildViewById(rootView, id);
      if (eventDurationTv == null) {
        break missingId;
      }

      id = R.id.eventIv;
      RoundImageView eventIv = ViewBindings.findChildViewById(rootView, id);
      if (eventIv == null) {
        break missingId;
      }

      id = R.id.eventPlayIv;
      ImageView eventPlayIv = ViewBindings.findChildViewById(rootView, id);
      if (eventPlayIv == null) {
        break missingId;
      }

      id = R.id.eventTimeTv;
      TextView eventTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (eventTimeTv == null) {
        break missingId;
      }

      id = R.id.eventTypeTv;
      TextView eventTypeTv = ViewBindings.findChildViewById(rootView, id);
      if (eventTypeTv == null) {
        break missingId;
      }

      // Reached only after all six lookups succeed; the cast throws ClassCastException if the root
      // is not a ConstraintLayout.
      return new PbEventItemLayoutBinding((ConstraintLayout) rootView, downloadTagIv,
          eventDurationTv, eventIv, eventPlayIv, eventTimeTv, eventTypeTv);
    }
    // id still holds the value set just before the failed lookup, so the lookup order decides what
    // is reported. If eventIv and eventTimeTv are both absent, only eventIv is named.
    // getResourceName turns the int into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
