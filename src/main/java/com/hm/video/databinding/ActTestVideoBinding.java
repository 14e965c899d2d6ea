package com.hm.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hm.video.R;

/**
 * Typed handles to the test video layout. Every field is assigned once in the constructor and is
 * never null after a successful bind.
 */
public final class ActTestVideoBinding implements ViewBinding {

    @NonNull
    public final ImageView captureIv;

    @NonNull
    public final TextView muteBtn;

    @NonNull
    public final FrameLayout playerRoot;

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView startStreamBtn;

    @NonNull
    public final TextView stopStreamBtn;

    @NonNull
    public final TextView switchStreamBtn;

    @NonNull
    public final TextView talkBtn1;

    /**
     * Inflates with no parent and does not attach, so no parent layout params are applied.
     */
    @NonNull
    public static ActTestVideoBinding inflate(@NonNull final LayoutInflater layoutInflater) {
        return ActTestVideoBinding.inflate(layoutInflater, null, false);
    }

    /**
     * Passing attachToParent as true with a null viewGroup throws NullPointerException at addView.
     */
    @NonNull
    public static ActTestVideoBinding inflate(@NonNull final LayoutInflater layoutInflater,
            @Nullable final ViewGroup viewGroup, final boolean attachToParent) {
        // attachRoot is always false, so inflate returns the layout root itself rather than the
        // parent. The root is then added by hand, keeping the parent's layout params and still
        // letting bind() receive the layout root.
        final View inflate = layoutInflater.inflate(R.layout.actTestVideoLayout, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return ActTestVideoBinding.bind(inflate);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    /**
     * Several parameters share the TextView type, so swapping two arguments still compiles but
     * wires the wrong view to a field.
     */
    private ActTestVideoBinding(@NonNull final ConstraintLayout rootView,
                                @NonNull final ImageView captureIv, @NonNull final TextView muteBtn,
                                @NonNull final FrameLayout playerRoot,
            @NonNull final TextView startStreamBtn, @NonNull final TextView stopStreamBtn,
            @NonNull final TextView switchStreamBtn, @NonNull final TextView talkBtn1) {
        this.rootView = rootView;
        this.captureIv = captureIv;
        this.muteBtn = muteBtn;
        this.playerRoot = playerRoot;
        this.startStreamBtn = startStreamBtn;
        this.stopStreamBtn = stopStreamBtn;
        this.switchStreamBtn = switchStreamBtn;
        this.talkBtn1 = talkBtn1;
    }

    /**
     * Looks up the seven required children in a fixed order and stops at the first missing one.
     * The root must be a ConstraintLayout, or the cast throws ClassCastException.
     */
    @NonNull
    public static ActTestVideoBinding bind(@NonNull final View view) {
        // Holds the id of the view being looked up, so a failure reports the missing one
        int id = R.id.captureIvId;
        final ImageView imageView = ViewBindings.findChildViewById(view, id);
        if (imageView != null) {
            id = R.id.muteBtnId;
            final TextView textView = ViewBindings.findChildViewById(view, id);
            if (textView != null) {
                id = R.id.playerRootId;
                final FrameLayout frameLayout = ViewBindings.findChildViewById(view, id);
                if (frameLayout != null) {
                    id = R.id.startStreamBtnId;
                    final TextView textView2 = ViewBindings.findChildViewById(view, id);
                    if (textView2 != null) {
                        id = R.id.stopStreamBtnId;
                        final TextView textView3 = ViewBindings.findChildViewById(view, id);
                        if (textView3 != null) {
                            id = R.id.switchStreamBtnId;
                            final TextView textView4 = ViewBindings.findChildViewById(view, id);
                            if (textView4 != null) {
                                id = R.id.talkBtn1Id;
                                final TextView textView5 = ViewBindings.findChildViewById(view, id);
                                if (textView5 != null) {
                                    return new ActTestVideoBinding((ConstraintLayout) view, imageView, textView, frameLayout,
                                            textView2, textView3, textView4, textView5);
                                }
                            }
                        }
                    }
                }
            }
        }
        // id still holds the lookup that failed, so the message names the missing view.
        // getResourceName throws Resources.NotFoundException if the id is absent from the resource
        // table.
        final String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
