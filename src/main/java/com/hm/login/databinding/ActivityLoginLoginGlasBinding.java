/*
 * Binds the alternate login layout activityLoginLoginGlasLayout to six typed child views plus its
 * ConstraintLayout root. It follows the same shape as the password login binding, but it has no
 * background view and reads its heading through titleTvId instead of loginTitleTvId. Both inflate
 * overloads lead into bind, which looks up each view under the root. bind stops at the first
 * missing view and throws a NullPointerException carrying that id's resource name.
 */
package com.hm.login.databinding;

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

import com.hm.login.R;
import com.hm.toolconfig.button.HmButton;
import com.hm.toolconfig.inputbox.FrameInputBox;

public final class ActivityLoginLoginGlasBinding implements ViewBinding {
    @NonNull
    public final ImageView backBtn;
    @NonNull
    public final TextView loginAccountTv;
    @NonNull
    public final HmButton loginButtonLogin;
    @NonNull
    public final TextView loginForgotPassword;
    @NonNull
    public final FrameInputBox loginPasswordInput;
    /**
     * Comes from R.id.titleTvId, not loginTitleTvId. Code shared between the two login bindings
     * must switch between the titleTv and loginTitleTv field names.
     */
    @NonNull
    public final TextView titleTv;
    @NonNull
    private final ConstraintLayout rootView;

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ActivityLoginLoginGlasBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attachment; the returned root is still detached and must be added by
        // the caller.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityLoginLoginGlasBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent, when given, only shapes the root's layout params here. Attaching is done
        // explicitly below, and requesting it with a null parent throws from addView.
        View root = inflater.inflate(R.layout.activityLoginLoginGlasLayout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    private ActivityLoginLoginGlasBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView backBtn, @NonNull TextView loginAccountTv, @NonNull HmButton loginButtonLogin, @NonNull TextView loginForgotPassword, @NonNull FrameInputBox loginPasswordInput, @NonNull TextView titleTv) {
        this.rootView = rootView;
        this.backBtn = backBtn;
        this.loginAccountTv = loginAccountTv;
        this.loginButtonLogin = loginButtonLogin;
        this.loginForgotPassword = loginForgotPassword;
        this.loginPasswordInput = loginPasswordInput;
        this.titleTv = titleTv;
    }

    @NonNull
    public static ActivityLoginLoginGlasBinding bind(@NonNull View rootView) {
        // Checks follow field-name order. backBtnId, loginAccountTvId, loginButtonLoginId,
        // loginForgotPasswordId and loginPasswordInputId are also resolved by the other login
        // binding, so renaming one in R.id changes both lookups.
        int backBtnId = R.id.backBtnId;
        ImageView backBtn = ViewBindings.findChildViewById(rootView, backBtnId);
        if (backBtn == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(backBtnId)));
        } else {
            int loginAccountTvId = R.id.loginAccountTvId;
            TextView loginAccountTv = ViewBindings.findChildViewById(rootView, loginAccountTvId);
            if (loginAccountTv == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(loginAccountTvId)));
            } else {
                int loginButtonLoginId = R.id.loginButtonLoginId;
                HmButton loginButtonLogin = ViewBindings.findChildViewById(rootView, loginButtonLoginId);
                if (loginButtonLogin == null) {
                    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(loginButtonLoginId)));
                } else {
                    int loginForgotPasswordId = R.id.loginForgotPasswordId;
                    TextView loginForgotPassword = ViewBindings.findChildViewById(rootView, loginForgotPasswordId);
                    if (loginForgotPassword == null) {
                        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(loginForgotPasswordId)));
                    } else {
                        int loginPasswordInputId = R.id.loginPasswordInputId;
                        FrameInputBox loginPasswordInput = ViewBindings.findChildViewById(rootView, loginPasswordInputId);
                        if (loginPasswordInput == null) {
                            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(loginPasswordInputId)));
                        } else {
                            // Checked last, so a missing title is reported only when all five
                            // earlier views were found.
                            int titleTvId = R.id.titleTvId;
                            TextView titleTv = ViewBindings.findChildViewById(rootView, titleTvId);
                            if (titleTv != null) {
                                // Throws ClassCastException instead of returning if the root
                                // passed to bind is not a ConstraintLayout.
                                return new ActivityLoginLoginGlasBinding((ConstraintLayout) rootView, backBtn, loginAccountTv, loginButtonLogin, loginForgotPassword, loginPasswordInput, titleTv);
                            }
                            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(titleTvId)));
                        }
                    }
                }
            }
        }
    }
}
