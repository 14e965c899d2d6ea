/*
 * Binds the password login layout's seven child views, from the back image to the password input
 * box, to typed public fields. Both inflate overloads build the tree from activityLoginLoginLayout
 * and delegate to bind. bind resolves every id under the given root in field-name order and throws
 * a NullPointerException naming the first id it cannot find. A binding is constructed only after
 * all seven lookups succeed, so every public field is non-null once an instance exists. The
 * instance holds view references only; the views stay owned by their hierarchy.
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

public final class ActivityLoginLoginBinding implements ViewBinding {
    @NonNull
    public final ImageView backBtn;
    @NonNull
    public final TextView loginAccountTv;
    /**
     * Typed only as View, so callers get no widget-specific methods through it. This layout binds
     * it, but the Glas variant does not.
     */
    @NonNull
    public final View loginBgRoot;
    @NonNull
    public final HmButton loginButtonLogin;
    @NonNull
    public final TextView loginForgotPassword;
    /**
     * Shares R.id.loginPasswordInputId with the Glas and register bindings, so renaming that id
     * changes the lookup in all three.
     */
    @NonNull
    public final FrameInputBox loginPasswordInput;
    @NonNull
    public final TextView loginTitleTv;
    @NonNull
    private final ConstraintLayout rootView;

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ActivityLoginLoginBinding inflate(@NonNull LayoutInflater inflater) {
        // Single-argument form: no parent, no attachment. The caller adds getRoot() to a window or
        // container afterwards.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityLoginLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is handled by hand after inflation, and it requires a non-null parent,
        // otherwise addView throws. The inflater itself never attaches.
        View root = inflater.inflate(R.layout.activityLoginLoginLayout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    private ActivityLoginLoginBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView backBtn, @NonNull TextView loginAccountTv, @NonNull View loginBgRoot, @NonNull HmButton loginButtonLogin, @NonNull TextView loginForgotPassword, @NonNull FrameInputBox loginPasswordInput, @NonNull TextView loginTitleTv) {
        this.rootView = rootView;
        this.backBtn = backBtn;
        this.loginAccountTv = loginAccountTv;
        this.loginBgRoot = loginBgRoot;
        this.loginButtonLogin = loginButtonLogin;
        this.loginForgotPassword = loginForgotPassword;
        this.loginPasswordInput = loginPasswordInput;
        this.loginTitleTv = loginTitleTv;
    }

    @NonNull
    public static ActivityLoginLoginBinding bind(@NonNull View rootView) {
        // Lookups run in field-name order, backBtn first and loginTitleTv last. If
        // loginForgotPassword and loginTitleTv are both absent, the exception names only the
        // forgot-password id, because the first throw ends the method.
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
                int loginBgRootId = R.id.loginBgRootId;
                View loginBgRoot = ViewBindings.findChildViewById(rootView, loginBgRootId);
                // This check nests the found case and puts the throw in the else branch, unlike
                // the checks around it. The outcome is the same: a missing background view aborts
                // binding with its id's name.
                if (loginBgRoot != null) {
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
                                int loginTitleTvId = R.id.loginTitleTvId;
                                TextView loginTitleTv = ViewBindings.findChildViewById(rootView, loginTitleTvId);
                                if (loginTitleTv != null) {
                                    // Reached only when all seven views exist. The cast succeeds
                                    // only if rootView itself is a ConstraintLayout; otherwise a
                                    // ClassCastException replaces the missing-view
                                    // NullPointerException.
                                    return new ActivityLoginLoginBinding((ConstraintLayout) rootView, backBtn, loginAccountTv, loginBgRoot, loginButtonLogin, loginForgotPassword, loginPasswordInput, loginTitleTv);
                                }
                                throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(loginTitleTvId)));
                            }
                        }
                    }
                } else {
                    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(loginBgRootId)));
                }
            }
        }
    }
}
