/*
 * Binds a web page screen whose ConstraintLayout root holds these children: a back button, a title
 * bar and title, and a right-hand text button; a WebView with a ProgressBar; and a loading-failure
 * area made of a Group, a root view, a description and a reload button. inflate inflates the
 * layout without attaching it, adds it to the parent if asked, and then calls bind. bind looks up
 * all ten children by id in a fixed order. The first child not found stops the lookup with a
 * NullPointerException naming that id, so a binding is built only when every child exists.
 */
package com.hm.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.hm.common.R;

import androidx.viewbinding.ViewBindings;

public final class ActivityCommonWebBinding implements ViewBinding {
    @NonNull
    public final ImageView backBtn;
    @NonNull
    public final TextView loadingDescTv;
    /**
     * This is a ConstraintLayout Group, so changing its visibility affects the widgets it
     * references in the layout rather than acting as a container of children.
     */
    @NonNull
    public final Group loadingFailGroup;
    /**
     * Typed only as View, like titleBar, so callers need a cast to use any subclass methods.
     */
    @NonNull
    public final View loadingFailRoot;
    @NonNull
    public final TextView reloadBtn;
    @NonNull
    public final TextView rightBtn;
    @NonNull
    public final View titleBar;
    @NonNull
    public final TextView titleTv;
    @NonNull
    public final WebView webView;
    @NonNull
    public final ProgressBar webViewPb;
    @NonNull
    private final ConstraintLayout rootView;

    private ActivityCommonWebBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView backBtn,
                                     @NonNull TextView loadingDescTv, @NonNull Group loadingFailGroup,
                                     @NonNull View loadingFailRoot, @NonNull TextView reloadBtn,
                                     @NonNull TextView rightBtn, @NonNull View titleBar, @NonNull TextView titleTv,
                                     @NonNull WebView webView, @NonNull ProgressBar webViewPb) {
        this.rootView = rootView;
        this.backBtn = backBtn;
        this.loadingDescTv = loadingDescTv;
        this.loadingFailGroup = loadingFailGroup;
        this.loadingFailRoot = loadingFailRoot;
        this.reloadBtn = reloadBtn;
        this.rightBtn = rightBtn;
        this.titleBar = titleBar;
        this.titleTv = titleTv;
        this.webView = webView;
        this.webViewPb = webViewPb;
    }

    @NonNull
    public static ActivityCommonWebBinding bind(@NonNull View rootView) {
        // The ten lookups are nested, so each runs only if the previous one succeeded, and id is
        // overwritten before each one. On failure id therefore holds the id of the first missing
        // view. For example, if backBtn and loadingDescTv exist but loadingFailGroup does not, the
        // exception names the loadingFailGroup id and the seven later lookups never run.
        int id = R.id.backBtnId;
        ImageView backBtn = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (backBtn != null) {
            id = R.id.loadingDescTvId;
            TextView loadingDescTv = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (loadingDescTv != null) {
                id = R.id.loadingFailGroupId;
                Group loadingFailGroup = (Group) ViewBindings.findChildViewById(rootView, id);
                if (loadingFailGroup != null) {
                    id = R.id.loadingFailRootId;
                    View loadingFailRoot = ViewBindings.findChildViewById(rootView, id);
                    if (loadingFailRoot != null) {
                        id = R.id.reloadBtnId;
                        TextView reloadBtn = (TextView) ViewBindings.findChildViewById(rootView, id);
                        if (reloadBtn != null) {
                            id = R.id.rightBtnId;
                            TextView rightBtn = (TextView) ViewBindings.findChildViewById(rootView, id);
                            if (rightBtn != null) {
                                id = R.id.titleBarId;
                                View titleBar = ViewBindings.findChildViewById(rootView, id);
                                if (titleBar != null) {
                                    id = R.id.titleTvId;
                                    TextView titleTv = (TextView) ViewBindings.findChildViewById(rootView, id);
                                    if (titleTv != null) {
                                        id = R.id.webViewId;
                                        WebView webView = (WebView) ViewBindings.findChildViewById(rootView, id);
                                        if (webView != null) {
                                            id = R.id.webViewPbId;
                                            ProgressBar webViewPb = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
                                            if (webViewPb != null) {
                                                // The root is cast to ConstraintLayout only here,
                                                // after all children are found. A root of another
                                                // type therefore fails with ClassCastException
                                                // rather than with the missing-view exception.
                                                return new ActivityCommonWebBinding((ConstraintLayout) rootView,
                                                        backBtn, loadingDescTv, loadingFailGroup, loadingFailRoot,
                                                        reloadBtn, rightBtn, titleBar,
                                                        titleTv, webView,
                                                        webViewPb);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null. getResourceName can itself throw if the id
        // is not a known resource.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @NonNull
    public static ActivityCommonWebBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCommonWebBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                   boolean attachToParent) {
        // parent goes to inflate only to supply layout parameters. When attachToParent is true,
        // parent must be non-null because addView is called on it; otherwise the root is returned
        // detached.
        View root = inflater.inflate(R.layout.activityCommonWebLayout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
