/*
 * Builds a typed holder for the purchase_main view tree with an inflate-then-bind flow: inflate
 * creates the tree under an optional parent, and bind resolves the required children in a fixed
 * order before the private constructor stores them with the root.
 */
package com.evlevio.smarthome.viewer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evlevio.smarthome.viewer.R;

import androidx.viewbinding.ViewBindings;

/**
 * Binds the four child views of R.layout.purchase_main under a RelativeLayout root. All fields are final and
 * non-null after bind.
 */
public final class PurchaseMainBinding implements ViewBinding {
  /**
   * getRoot returns this as a RelativeLayout, so callers get the root without a cast.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout loadFailLayout;

  @NonNull
  public final ImageView titleLine;

  @NonNull
  public final WebView webview;

  @NonNull
  public final ProgressBar webviewPb;

  private PurchaseMainBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout loadFailLayout, @NonNull ImageView titleLine, @NonNull WebView webview,
      @NonNull ProgressBar webviewPb) {
    this.rootView = rootView;
    this.loadFailLayout = loadFailLayout;
    this.titleLine = titleLine;
    this.webview = webview;
    this.webviewPb = webviewPb;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PurchaseMainBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root gets no parent layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PurchaseMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps inflate returning the new root rather than parent; attaching happens separately
    // through addView, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.purchase_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PurchaseMainBinding bind(@NonNull View rootView) {
    // After a break, id holds the id whose findChildViewById result was null, which is the one used in the
    // error message.
    int id;
    missingId: {
      id = R.id.loadFailLayout;
      LinearLayout loadFailLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (loadFailLayout == null) {
        break missingId;
      }

      id = R.id.titleLine;
      ImageView titleLine = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (titleLine == null) {
        break missingId;
      }

      id = R.id.webview;
      // The cast throws ClassCastException, not the NullPointerException below, if the view under
      // R.id.webview exists but is not a WebView.
      WebView webview = (WebView) ViewBindings.findChildViewById(rootView, id);
      if (webview == null) {
        break missingId;
      }

      id = R.id.webviewPb;
      ProgressBar webviewPb = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (webviewPb == null) {
        break missingId;
      }

      // Reached only when all four lookups returned non-null; the root cast requires the passed
      // view to be a RelativeLayout.
      return new PurchaseMainBinding((RelativeLayout) rootView, loadFailLayout, titleLine, webview,
          webviewPb);
    }
    // Names the first missing view in the order R.id.loadFailLayout, c3, w3, x3.
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName gives the id in the form package:type/entry, so the message shows a readable
    // name instead of an int.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
