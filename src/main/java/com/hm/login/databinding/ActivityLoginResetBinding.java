/*
 * Binds the password reset layout to nine typed child views under a ConstraintLayout root. The
 * views are three input boxes, a button, a title bar and two check-image and tip-text pairs. The
 * inflate overloads build the tree from activityLoginResetLayout and pass its root to bind. bind
 * fetches each id under the root in field-name order and aborts with a NullPointerException naming
 * the first id it cannot find. A returned instance therefore has every field set and holds nothing
 * beyond those view references.
 */
package com.hm.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hm.login.R;
import com.hm.toolconfig.button.HmButton;
import com.hm.toolconfig.inputbox.FrameInputBox;
import com.hm.toolconfig.inputbox.FrameTextInputBox;
import com.hm.toolconfig.navigationBar.CustomTitleBar;
import com.hm.toolconfig.textview.AutoWrapTextView;

public final class ActivityLoginResetBinding implements ViewBinding {
    /**
     * Resolved through loginButtonLoginId, the same id both login bindings use, so renaming that
     * id affects this screen too.
     */
    @NonNull
    public final HmButton loginButtonLogin;
    /**
     * Shares loginEmailInputId with the register binding.
     */
    @NonNull
    public final FrameInputBox loginEmailInput;
    /**
     * The only FrameTextInputBox in these bindings; every other input is a FrameInputBox. Code
     * that treats all inputs alike must handle this type on its own.
     */
    @NonNull
    public final FrameTextInputBox loginResetCode;
    /**
     * Mirrors the register binding's check pairs through loginReset ids. The password field here
     * is loginResetPasswordInput, not loginPasswordInput.
     */
    @NonNull
    public final AppCompatImageView loginResetCombinationCheckIv;
    @NonNull
    public final AutoWrapTextView loginResetCombinationTipTv;
    @NonNull
    public final AppCompatImageView loginResetLengthCheckIv;
    @NonNull
    public final AutoWrapTextView loginResetLengthTipTv;
    @NonNull
    public final FrameInputBox loginResetPasswordInput;
    /**
     * Shares loginTitleBarId with the register binding.
     */
    @NonNull
    public final CustomTitleBar loginTitleBar;
    @NonNull
    private final ConstraintLayout rootView;

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ActivityLoginResetBinding inflate(@NonNull LayoutInflater inflater) {
        // Null parent, no attachment; the root comes back detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityLoginResetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // A non-null parent only supplies layout params here. attachToParent true with a null
        // parent fails at addView.
        View root = inflater.inflate(R.layout.activityLoginResetLayout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    private ActivityLoginResetBinding(@NonNull ConstraintLayout rootView, @NonNull HmButton loginButtonLogin, @NonNull FrameInputBox loginEmailInput, @NonNull FrameTextInputBox loginResetCode, @NonNull AppCompatImageView loginResetCombinationCheckIv, @NonNull AutoWrapTextView loginResetCombinationTipTv, @NonNull AppCompatImageView loginResetLengthCheckIv, @NonNull AutoWrapTextView loginResetLengthTipTv, @NonNull FrameInputBox loginResetPasswordInput, @NonNull CustomTitleBar loginTitleBar) {
        this.rootView = rootView;
        this.loginButtonLogin = loginButtonLogin;
        this.loginEmailInput = loginEmailInput;
        this.loginResetCode = loginResetCode;
        this.loginResetCombinationCheckIv = loginResetCombinationCheckIv;
        this.loginResetCombinationTipTv = loginResetCombinationTipTv;
        this.loginResetLengthCheckIv = loginResetLengthCheckIv;
        this.loginResetLengthTipTv = loginResetLengthTipTv;
        this.loginResetPasswordInput = loginResetPasswordInput;
        this.loginTitleBar = loginTitleBar;
    }

    @NonNull
    public static ActivityLoginResetBinding bind(@NonNull View rootView) {
        // loginButtonLogin is looked up first and loginTitleBar last. For instance, a layout
        // missing only loginResetCode passes the first two checks and then throws, naming the code
        // id.
        int loginButtonLoginId = R.id.loginButtonLoginId;
        HmButton loginButtonLogin = ViewBindings.findChildViewById(rootView, loginButtonLoginId);
        if (loginButtonLogin == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(loginButtonLoginId)));
        } else {
            int loginEmailInputId = R.id.loginEmailInputId;
            FrameInputBox loginEmailInput = ViewBindings.findChildViewById(rootView, loginEmailInputId);
            if (loginEmailInput == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(loginEmailInputId)));
            } else {
                int loginResetCodeId = R.id.loginResetCodeId;
                // A view of another type under this id makes the assignment throw
                // ClassCastException, not the missing-view NullPointerException.
                FrameTextInputBox loginResetCode = ViewBindings.findChildViewById(rootView, loginResetCodeId);
                if (loginResetCode == null) {
                    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(loginResetCodeId)));
                } else {
                    int loginResetCombinationCheckIvId = R.id.loginResetCombinationCheckIvId;
                    AppCompatImageView loginResetCombinationCheckIv = ViewBindings.findChildViewById(rootView, loginResetCombinationCheckIvId);
                    if (loginResetCombinationCheckIv == null) {
                        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(loginResetCombinationCheckIvId)));
                    } else {
                        int loginResetCombinationTipTvId = R.id.loginResetCombinationTipTvId;
                        AutoWrapTextView loginResetCombinationTipTv = ViewBindings.findChildViewById(rootView, loginResetCombinationTipTvId);
                        if (loginResetCombinationTipTv == null) {
                            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(loginResetCombinationTipTvId)));
                        } else {
                            int loginResetLengthCheckIvId = R.id.loginResetLengthCheckIvId;
                            AppCompatImageView loginResetLengthCheckIv = ViewBindings.findChildViewById(rootView, loginResetLengthCheckIvId);
                            if (loginResetLengthCheckIv == null) {
                                throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(loginResetLengthCheckIvId)));
                            } else {
                                int loginResetLengthTipTvId = R.id.loginResetLengthTipTvId;
                                AutoWrapTextView loginResetLengthTipTv = ViewBindings.findChildViewById(rootView, loginResetLengthTipTvId);
                                if (loginResetLengthTipTv == null) {
                                    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(loginResetLengthTipTvId)));
                                } else {
                                    // Eighth of nine lookups: reaching it means the button, email,
                                    // code and both check pairs were found.
                                    int loginResetPasswordInputId = R.id.loginResetPasswordInputId;
                                    FrameInputBox loginResetPasswordInput = ViewBindings.findChildViewById(rootView, loginResetPasswordInputId);
                                    if (loginResetPasswordInput == null) {
                                        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(loginResetPasswordInputId)));
                                    } else {
                                        int loginTitleBarId = R.id.loginTitleBarId;
                                        CustomTitleBar loginTitleBar = ViewBindings.findChildViewById(rootView, loginTitleBarId);
                                        if (loginTitleBar != null) {
                                            // Constructed only when all nine views exist. The root
                                            // cast throws ClassCastException unless rootView
                                            // itself is a ConstraintLayout.
                                            return new ActivityLoginResetBinding((ConstraintLayout) rootView, loginButtonLogin, loginEmailInput, loginResetCode, loginResetCombinationCheckIv, loginResetCombinationTipTv, loginResetLengthCheckIv, loginResetLengthTipTv, loginResetPasswordInput, loginTitleBar);
                                        }
                                        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(loginTitleBarId)));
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
