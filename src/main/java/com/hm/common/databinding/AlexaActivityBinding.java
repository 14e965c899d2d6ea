/*
 * Binds a prompt screen: a ConstraintLayout root with a prompt text, confirm and refuse text
 * buttons, an icon, and two AppCompatTextView texts. inflate inflates the layout unattached,
 * optionally adds the root to parent, and calls bind. bind finds the six children by id in a fixed
 * order. The first missing child stops the lookup and throws a NullPointerException with that id's
 * resource name.
 */
package com.hm.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.hm.common.R;

import androidx.viewbinding.ViewBindings;

public final class AlexaActivityBinding implements ViewBinding {
    @NonNull
    public final TextView accountBindPromptTv;
    @NonNull
    public final TextView confirmBtn;
    @NonNull
    public final ImageView iconIv;
    /**
     * Declared as AppCompatTextView, so bind casts the found view to that type, as it does for
     * obtainSkillsTv. A plain TextView carrying this id would fail with ClassCastException.
     */
    @NonNull
    public final AppCompatTextView obtainSkillsPermissionTv;
    @NonNull
    public final AppCompatTextView obtainSkillsTv;
    @NonNull
    public final TextView refusalBtn;
    @NonNull
    private final ConstraintLayout rootView;

    private AlexaActivityBinding(@NonNull ConstraintLayout rootView, @NonNull TextView accountBindPromptTv,
                                 @NonNull TextView confirmBtn, @NonNull ImageView iconIv,
                                 @NonNull AppCompatTextView obtainSkillsPermissionTv,
                                 @NonNull AppCompatTextView obtainSkillsTv, @NonNull TextView refusalBtn) {
        this.rootView = rootView;
        this.accountBindPromptTv = accountBindPromptTv;
        this.confirmBtn = confirmBtn;
        this.iconIv = iconIv;
        this.obtainSkillsPermissionTv = obtainSkillsPermissionTv;
        this.obtainSkillsTv = obtainSkillsTv;
        this.refusalBtn = refusalBtn;
    }

    @NonNull
    public static AlexaActivityBinding bind(@NonNull View rootView) {
        // Each lookup runs only after the one before it succeeded, with id updated each time. If
        // the icon is missing, for example, the message names the resource for iconIvId, and the
        // permission and skills texts are never looked up.
        int id = R.id.accountBindPromptTvId;
        TextView accountBindPromptTv = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (accountBindPromptTv != null) {
            id = R.id.confirmBtnId;
            TextView confirmBtn = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (confirmBtn != null) {
                id = R.id.iconIvId;
                ImageView iconIv = (ImageView) ViewBindings.findChildViewById(rootView, id);
                if (iconIv != null) {
                    id = R.id.obtainSkillsPermissionTvId;
                    AppCompatTextView obtainSkillsPermissionTv = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                    if (obtainSkillsPermissionTv != null) {
                        id = R.id.obtainSkillsTvId;
                        AppCompatTextView obtainSkillsTv = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                        if (obtainSkillsTv != null) {
                            id = R.id.refusalBtnId;
                            TextView refusalBtn = (TextView) ViewBindings.findChildViewById(rootView, id);
                            if (refusalBtn != null) {
                                // The root cast to ConstraintLayout happens only after all six
                                // children are found.
                                return new AlexaActivityBinding((ConstraintLayout) rootView, accountBindPromptTv,
                                        confirmBtn, iconIv, obtainSkillsPermissionTv, obtainSkillsTv, refusalBtn);
                            }
                        }
                    }
                }
            }
        }
        // Reached only after a lookup returned null, with id still set to the view that was not
        // found.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @NonNull
    public static AlexaActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AlexaActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                               boolean attachToParent) {
        // When attachToParent is true, parent must be non-null since addView is called on it;
        // otherwise the root is returned detached.
        View root = inflater.inflate(R.layout.alexaActivityLayout, parent, false);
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
