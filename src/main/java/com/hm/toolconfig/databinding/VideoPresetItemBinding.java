/*
 * Binds one preset item layout: its root, which is also exposed as the item container, plus five
 * required child views. The inflate methods inflate without attaching, add the root to the parent
 * only when asked, and then call bind. bind casts the root first, then searches each child id in
 * turn and throws a NullPointerException with the resource name of the first id not found, so a
 * returned binding has every field set.
 */
package com.hm.toolconfig.databinding;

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

import com.hm.toolconfig.R;
import com.makeramen.roundedimageview.RoundedImageView;

/**
 * Binds R.layout.video_preset_item, whose root doubles as the item container. bind requires all five child ids
 * below.
 */
public final class VideoPresetItemBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Same object as rootView, taken from the cast of the root rather than found by id.
     */
    @NonNull
    public final ConstraintLayout clPresetItem;

    @NonNull
    public final RoundedImageView ivPresetIcon;

    @NonNull
    public final ImageView tvPresetAdd;

    @NonNull
    public final TextView tvPresetName;

    @NonNull
    public final View vPresetBg;

    @NonNull
    public final ImageView vPresetSelected;

    @NonNull
    public static VideoPresetItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static VideoPresetItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is done by addView rather than by the inflater, so with attachToParent true
        // the parent must be non-null.
        View root = inflater.inflate(R.layout.video_preset_item, parent, false);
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

    private VideoPresetItemBinding(@NonNull ConstraintLayout rootView,
                                   @NonNull ConstraintLayout clPresetItem, @NonNull RoundedImageView ivPresetIcon,
                                   @NonNull ImageView tvPresetAdd, @NonNull TextView tvPresetName, @NonNull View vPresetBg,
                                   @NonNull ImageView vPresetSelected) {
        this.rootView = rootView;
        this.clPresetItem = clPresetItem;
        this.ivPresetIcon = ivPresetIcon;
        this.tvPresetAdd = tvPresetAdd;
        this.tvPresetName = tvPresetName;
        this.vPresetBg = vPresetBg;
        this.vPresetSelected = vPresetSelected;
    }

    @NonNull
    public static VideoPresetItemBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // This cast runs before any child lookup, so a root that is not a ConstraintLayout
            // throws ClassCastException even when children are also missing.
            ConstraintLayout clPresetItem = (ConstraintLayout) rootView;

            // Lookups run in field order and id is updated before each one, so the failure message
            // names the first absent view. If vPresetBg is missing, the later vPresetSelected
            // lookup is skipped.
            id = R.id.ivPresetIcon;
            RoundedImageView ivPresetIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivPresetIcon == null) {
                break missingId;
            }

            id = R.id.tvPresetAdd;
            ImageView tvPresetAdd = ViewBindings.findChildViewById(rootView, id);
            if (tvPresetAdd == null) {
                break missingId;
            }

            id = R.id.tvPresetName;
            TextView tvPresetName = ViewBindings.findChildViewById(rootView, id);
            if (tvPresetName == null) {
                break missingId;
            }

            id = R.id.vPresetBg;
            View vPresetBg = ViewBindings.findChildViewById(rootView, id);
            if (vPresetBg == null) {
                break missingId;
            }

            id = R.id.vPresetSelected;
            ImageView vPresetSelected = ViewBindings.findChildViewById(rootView, id);
            if (vPresetSelected == null) {
                break missingId;
            }

            // The root is cast again here and is the same instance already held in clPresetItem.
            return new VideoPresetItemBinding((ConstraintLayout) rootView, clPresetItem, ivPresetIcon,
                    tvPresetAdd, tvPresetName, vPresetBg, vPresetSelected);
        }
        // Reached only through a break, with id holding the id whose lookup returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
