/*
 * Wraps item_ai_album_not_activate so callers get its LinearLayout root and the emptyBtn text view
 * as typed fields. The inflate overloads inflate the layout and pass the root to bind. bind looks
 * up emptyBtn and then builds the instance, and it throws if the button is absent.
 */
package com.hm.hmsettingmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.hm.hmsettingmodule.R;

import androidx.viewbinding.ViewBindings;

/**
 * Binding for R.layout.item_ai_album_not_activate. Only emptyBtn is looked up, and the root itself serves as
 * itemAiAlbumNotActivate.
 */
public final class ItemAiAlbumNotActivateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView emptyBtn;

  @NonNull
  public final LinearLayout itemAiAlbumNotActivate;

  private ItemAiAlbumNotActivateBinding(@NonNull LinearLayout rootView, @NonNull TextView emptyBtn,
      @NonNull LinearLayout itemAiAlbumNotActivate) {
    this.rootView = rootView;
    this.emptyBtn = emptyBtn;
    this.itemAiAlbumNotActivate = itemAiAlbumNotActivate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAiAlbumNotActivateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAiAlbumNotActivateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false, so bind receives the layout root and not the parent; when attaching is
    // asked for, addView does it next and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_ai_album_not_activate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAiAlbumNotActivateBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.emptyBtn;
      // A view with this id that is not a TextView throws ClassCastException, not the missing-view
      // error.
      TextView emptyBtn = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (emptyBtn == null) {
        break missingId;
      }

      // No lookup happens here, so a root that is not a LinearLayout fails this cast with
      // ClassCastException.
      LinearLayout itemAiAlbumNotActivate = (LinearLayout) rootView;

      return new ItemAiAlbumNotActivateBinding((LinearLayout) rootView, emptyBtn,
          itemAiAlbumNotActivate);
    }
    // Reachable only when R.id.emptyBtn is absent, so the message always names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
