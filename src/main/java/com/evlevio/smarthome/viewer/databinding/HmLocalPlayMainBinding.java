/*
 * Ties the views of the local playback screen layout to typed fields. inflate turns the layout
 * resource into a view tree and hands its root to bind. bind looks up each child id in a fixed
 * order and either builds the binding or throws, naming the first id it could not find. Callers
 * then read the public fields, and getRoot for the tree itself.
 */
package com.evlevio.smarthome.viewer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.evlevio.smarthome.viewer.R;
import com.evlevio.smarthome.viewer.api.ui.HMMediaRenderView;

import androidx.viewbinding.ViewBindings;

/**
 * Holds the views of R.layout.hm_local_play_main. The constructor is private and only bind reaches it, after all
 * nine lookups succeed, so every public field is non-null.
 */
public final class HmLocalPlayMainBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final RelativeLayout backRl;

    @NonNull
    public final Group controlGroup;

    @NonNull
    public final TextView curTimeTv;

    @NonNull
    public final ImageView playControlIv;

    @NonNull
    public final HMMediaRenderView renderView;

    @NonNull
    public final SeekBar seekBar;

    @NonNull
    public final ImageView speakerIv;

    @NonNull
    public final RelativeLayout speakerRl;

    @NonNull
    public final TextView totalDurationTv;

    private HmLocalPlayMainBinding(@NonNull ConstraintLayout rootView, @NonNull RelativeLayout backRl, @NonNull Group controlGroup, @NonNull TextView curTimeTv, @NonNull ImageView playControlIv, @NonNull HMMediaRenderView renderView, @NonNull SeekBar seekBar, @NonNull ImageView speakerIv, @NonNull RelativeLayout speakerRl, @NonNull TextView totalDurationTv) {
        this.rootView = rootView;
        this.backRl = backRl;
        this.controlGroup = controlGroup;
        this.curTimeTv = curTimeTv;
        this.playControlIv = playControlIv;
        this.renderView = renderView;
        this.seekBar = seekBar;
        this.speakerIv = speakerIv;
        this.speakerRl = speakerRl;
        this.totalDurationTv = totalDurationTv;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static HmLocalPlayMainBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, LayoutInflater has no container to build layout params from, so the root
        // has none until it is added somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HmLocalPlayMainBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false even when attaching, so the call returns this layout's own root,
        // which bind needs, while parent still supplies layout params. If attachToParent is true,
        // parent must be non-null, or addView throws NullPointerException.
        View root = inflater.inflate(R.layout.hm_local_play_main, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HmLocalPlayMainBinding bind(@NonNull View rootView) {
        // Holds the id of the lookup in progress, so after a break it names the first missing
        // view.
        int id;
        // Each failed lookup breaks out of this labeled block, skipping the return and falling
        // through to the throw. For example, if backRl and controlGroup exist but curTimeTv does
        // not, id is R.id.curTimeTv at the break and the message names it.
        missingId: {
            id = R.id.backRl;
            RelativeLayout backRl = ViewBindings.findChildViewById(rootView, id);
            if (backRl == null) {
                break missingId;
            }

            id = R.id.controlGroup;
            Group controlGroup = ViewBindings.findChildViewById(rootView, id);
            if (controlGroup == null) {
                break missingId;
            }

            id = R.id.curTimeTv;
            TextView curTimeTv = ViewBindings.findChildViewById(rootView, id);
            if (curTimeTv == null) {
                break missingId;
            }

            id = R.id.playControlIv;
            ImageView playControlIv = ViewBindings.findChildViewById(rootView, id);
            if (playControlIv == null) {
                break missingId;
            }

            id = R.id.renderView;
            HMMediaRenderView renderView = ViewBindings.findChildViewById(rootView, id);
            if (renderView == null) {
                break missingId;
            }

            id = R.id.seekBar;
            SeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
            if (seekBar == null) {
                break missingId;
            }

            id = R.id.speakerIv;
            ImageView speakerIv = ViewBindings.findChildViewById(rootView, id);
            if (speakerIv == null) {
                break missingId;
            }

            id = R.id.speakerRl;
            RelativeLayout speakerRl = ViewBindings.findChildViewById(rootView, id);
            if (speakerRl == null) {
                break missingId;
            }

            id = R.id.totalDurationTv;
            TextView totalDurationTv = ViewBindings.findChildViewById(rootView, id);
            if (totalDurationTv == null) {
                break missingId;
            }

            // The cast assumes the layout root is a ConstraintLayout. Any other root type throws
            // ClassCastException here, even after every lookup has passed.
            return new HmLocalPlayMainBinding((ConstraintLayout) rootView, backRl, controlGroup,
                    curTimeTv, playControlIv, renderView, seekBar, speakerIv, speakerRl,
                    totalDurationTv);
        }
        // getResourceName gives the full package:type/entry name of id for the message. It throws
        // Resources.NotFoundException instead if these resources do not know the id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
