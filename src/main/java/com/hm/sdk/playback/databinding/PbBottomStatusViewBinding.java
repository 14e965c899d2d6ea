/*
 * Binds the pb_bottom_status_view layout, a root holding six required children, to typed fields.
 * inflate builds the root and optionally attaches it before calling bind. bind looks the children
 * up by id in alphabetical order, throws naming the first id not found, and otherwise returns a
 * binding whose fields are all non-null.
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
import androidx.viewbinding.ViewBindings;

import com.hm.sdk.playback.R;

public final class PbBottomStatusViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * R.id values are shared by every layout in the module, so this and the noMsgIv field of
   * HmPlayBackTemplateViewBinding use the same integer id, each searched only below its own root.
   */
  @NonNull
  public final ImageView noMsgIv;

  @NonNull
  public final TextView noMsgTv;

  @NonNull
  public final TextView openImmediatelyBtn;

  @NonNull
  public final TextView statusDescTv;

  @NonNull
  public final ImageView statusIv;

  @NonNull
  public final TextView statusTitleTv;

  /**
   * Private; reached only from bind after all six lookups succeed.
   */
  private PbBottomStatusViewBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView noMsgIv,
      @NonNull TextView noMsgTv, @NonNull TextView openImmediatelyBtn,
      @NonNull TextView statusDescTv, @NonNull ImageView statusIv, @NonNull TextView statusTitleTv) {
    this.rootView = rootView;
    this.noMsgIv = noMsgIv;
    this.noMsgTv = noMsgTv;
    this.openImmediatelyBtn = openImmediatelyBtn;
    this.statusDescTv = statusDescTv;
    this.statusIv = statusIv;
    this.statusTitleTv = statusTitleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PbBottomStatusViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PbBottomStatusViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params without attaching; if attachToParent is true, the parent
    // must be non-null for the addView that follows.
    View root = inflater.inflate(R.layout.pb_bottom_status_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PbBottomStatusViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is not found.
    int id;
    // id always holds the id being looked up, so after a break it names the missing view; for
    // example, a missing statusIv yields a message ending in id/statusIv.
    missingId: {
      id = R.id.noMsgIv;
      ImageView noMsgIv = ViewBindings.findChildViewById(rootView, id);
      if (noMsgIv == null) {
        break missingId;
      }

      id = R.id.noMsgTv;
      TextView noMsgTv = ViewBindings.findChildViewById(rootView, id);
      if (noMsgTv == null) {
        break missingId;
      }

      id = R.id.openImmediatelyBtn;
      // Declared as TextView, so the view under this id must be a TextView or subclass, or the
      // implicit cast throws ClassCastException.
      TextView openImmediatelyBtn = ViewBindings.findChildViewById(rootView, id);
      if (openImmediatelyBtn == null) {
        break missingId;
      }

      id = R.id.statusDescTv;
      TextView statusDescTv = ViewBindings.findChildViewById(rootView, id);
      if (statusDescTv == null) {
        break missingId;
      }

      id = R.id.statusIv;
      ImageView statusIv = ViewBindings.findChildViewById(rootView, id);
      if (statusIv == null) {
        break missingId;
      }

      id = R.id.statusTitleTv;
      TextView statusTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (statusTitleTv == null) {
        break missingId;
      }

      // The root cast happens only after the six lookups; a root that is not a ConstraintLayout
      // fails here.
      return new PbBottomStatusViewBinding((ConstraintLayout) rootView, noMsgIv, noMsgTv,
          openImmediatelyBtn, statusDescTv, statusIv, statusTitleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
