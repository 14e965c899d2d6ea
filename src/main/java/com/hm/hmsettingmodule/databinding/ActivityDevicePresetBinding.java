/*
 * Binds the views of the activity_device_preset layout into one object that holds typed, non-null
 * references to them. inflate() builds the view tree from the layout and hands its root to bind().
 * bind() looks up eleven child views by id and passes them, together with the root cast to
 * ConstraintLayout, to the private constructor. A binding exists only when every lookup succeeded;
 * otherwise bind() throws. The object holds no other state and its fields never change after
 * construction.
 */
package com.hm.hmsettingmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hm.hmsettingmodule.R;
import com.hm.mine.ui.HMSimplePlayer;
import com.hm.toolconfig.navigationBar.CustomTitleBar;
import com.hm.toolconfig.rocker.RockerView;

public final class ActivityDevicePresetBinding implements ViewBinding {
    /**
     * Top view of the inflated tree, reachable only through getRoot(); this is the view to hand to
     * setContentView or to add to a container.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Typed as plain View, so bind() accepts whatever view class the layout declares under this id
     * without a narrowing cast.
     */
    @NonNull
    public final View presetBtn;

    @NonNull
    public final TextView presetBtnText;

    @NonNull
    public final RockerView presetRockerView;

    @NonNull
    public final RecyclerView presetRv;

    @NonNull
    public final TextView presetTv;

    @NonNull
    public final CustomTitleBar settingDeviceTitleBar;

    @NonNull
    public final HMSimplePlayer videoRenderRoot;

    /**
     * The four direction images are separate required views, so removing any one of them from the
     * layout makes bind() throw.
     */
    @NonNull
    public final ImageView videoRockerDown;

    @NonNull
    public final ImageView videoRockerLeft;

    @NonNull
    public final ImageView videoRockerRight;

    @NonNull
    public final ImageView videoRockerUp;

    /**
     * Private, so instances come only from bind(), which has already checked every argument for
     * null.
     */
    private ActivityDevicePresetBinding(@NonNull ConstraintLayout rootView, @NonNull View presetBtn,
            @NonNull TextView presetBtnText, @NonNull RockerView presetRockerView,
            @NonNull RecyclerView presetRv, @NonNull TextView presetTv,
            @NonNull CustomTitleBar settingDeviceTitleBar, @NonNull HMSimplePlayer videoRenderRoot,
            @NonNull ImageView videoRockerDown, @NonNull ImageView videoRockerLeft,
            @NonNull ImageView videoRockerRight, @NonNull ImageView videoRockerUp) {
        this.rootView = rootView;
        this.presetBtn = presetBtn;
        this.presetBtnText = presetBtnText;
        this.presetRockerView = presetRockerView;
        this.presetRv = presetRv;
        this.presetTv = presetTv;
        this.settingDeviceTitleBar = settingDeviceTitleBar;
        this.videoRenderRoot = videoRenderRoot;
        this.videoRockerDown = videoRockerDown;
        this.videoRockerLeft = videoRockerLeft;
        this.videoRockerRight = videoRockerRight;
        this.videoRockerUp = videoRockerUp;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Passes no parent, so the layout root's layout_* attributes have no parent to build
     * LayoutParams from, and the caller must attach the returned root itself.
     */
    @NonNull
    public static ActivityDevicePresetBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityDevicePresetBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here because with true the inflater would return parent
        // instead of the layout's own root, which bind() needs; a non-null parent still supplies
        // matching LayoutParams.
        View root = inflater.inflate(R.layout.activity_device_preset, parent, false);
        if (attachToParent) {
            // Attaching by hand after inflation keeps root pointing at the layout's top view.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Also works on a tree that is already inflated, such as one set through setContentView.
     * findChildViewById searches the children of rootView, not rootView itself, so every id here
     * must belong to a descendant.
     */
    @NonNull
    public static ActivityDevicePresetBinding bind(@NonNull View rootView) {
        // Leaves the block at the first missing view so its id can be reported.
        int id;
        missingId: {
            // Each id is stored before its lookup, so a failure leaves id naming that view. For
            // example, if presetRv and presetTv are both absent, the block is left at presetRv and
            // only presetRv is reported.
            id = R.id.presetBtn;
            View presetBtn = ViewBindings.findChildViewById(rootView, id);
            if (presetBtn == null) {
                break missingId;
            }

            id = R.id.presetBtnText;
            TextView presetBtnText = ViewBindings.findChildViewById(rootView, id);
            if (presetBtnText == null) {
                break missingId;
            }

            id = R.id.presetRockerView;
            RockerView presetRockerView = ViewBindings.findChildViewById(rootView, id);
            if (presetRockerView == null) {
                break missingId;
            }

            id = R.id.presetRv;
            RecyclerView presetRv = ViewBindings.findChildViewById(rootView, id);
            if (presetRv == null) {
                break missingId;
            }

            id = R.id.presetTv;
            TextView presetTv = ViewBindings.findChildViewById(rootView, id);
            if (presetTv == null) {
                break missingId;
            }

            id = R.id.settingDeviceTitleBar;
            CustomTitleBar settingDeviceTitleBar = ViewBindings.findChildViewById(rootView, id);
            if (settingDeviceTitleBar == null) {
                break missingId;
            }

            id = R.id.videoRenderRoot;
            HMSimplePlayer videoRenderRoot = ViewBindings.findChildViewById(rootView, id);
            if (videoRenderRoot == null) {
                break missingId;
            }

            id = R.id.videoRockerDown;
            ImageView videoRockerDown = ViewBindings.findChildViewById(rootView, id);
            if (videoRockerDown == null) {
                break missingId;
            }

            id = R.id.videoRockerLeft;
            ImageView videoRockerLeft = ViewBindings.findChildViewById(rootView, id);
            if (videoRockerLeft == null) {
                break missingId;
            }

            id = R.id.videoRockerRight;
            ImageView videoRockerRight = ViewBindings.findChildViewById(rootView, id);
            if (videoRockerRight == null) {
                break missingId;
            }

            id = R.id.videoRockerUp;
            ImageView videoRockerUp = ViewBindings.findChildViewById(rootView, id);
            if (videoRockerUp == null) {
                break missingId;
            }

            // The cast throws ClassCastException when the layout's top view is not a
            // ConstraintLayout.
            return new ActivityDevicePresetBinding((ConstraintLayout) rootView, presetBtn,
                    presetBtnText, presetRockerView, presetRv, presetTv, settingDeviceTitleBar,
                    videoRenderRoot, videoRockerDown, videoRockerLeft, videoRockerRight,
                    videoRockerUp);
        }
        // getResourceName yields a name of the form package:type/entry, so the message ends in
        // something like id/presetRv.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
