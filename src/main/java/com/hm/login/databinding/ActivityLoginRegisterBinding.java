/*
 * Binds the registration layout to nine typed child views and its ConstraintLayout root. The views
 * are two input boxes, a button, a title bar, a plain View, and two pairs of check image plus tip
 * text. Either inflate overload builds the tree from activityLoginRegisterLayout and hands the
 * root to bind. bind resolves the ids one at a time in field-name order, with each lookup nested
 * in the success branch of the one before. It throws a NullPointerException naming the first
 * missing id, so a returned instance never has a null field.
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
import com.hm.toolconfig.navigationBar.CustomTitleBar;
import com.hm.toolconfig.textview.AutoWrapTextView;

public final class ActivityLoginRegisterBinding implements ViewBinding {
    /**
     * Looked up first, so a layout lacking it fails before any other view is checked.
     */
    @NonNull
    public final HmButton loginButtonRegister;
    @NonNull
    public final FrameInputBox loginEmailInput;
    /**
     * Declared as plain View, so whatever widget the layout places under loginLineId is accepted
     * without a type mismatch.
     */
    @NonNull
    public final View loginLine;
    /**
     * Length and combination each get an image and a tip text. The reset binding repeats this
     * four-view pattern under its own loginReset ids.
     */
    @NonNull
    public final AppCompatImageView loginPasswordCombinationCheckIv;
    @NonNull
    public final AutoWrapTextView loginPasswordCombinationTipTv;
    /**
     * Uses the same loginPasswordInputId as both login bindings.
     */
    @NonNull
    public final FrameInputBox loginPasswordInput;
    @NonNull
    public final AppCompatImageView loginPasswordLengthCheckIv;
    @NonNull
    public final AutoWrapTextView loginPasswordLengthTipTv;
    /**
     * Uses the same loginTitleBarId as the reset binding.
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
    public static ActivityLoginRegisterBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attachment; the caller owns placing getRoot() in the
        // UI.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityLoginRegisterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches. A requested attachment is done by addView afterwards and
        // needs a non-null parent.
        View root = inflater.inflate(R.layout.activityLoginRegisterLayout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    private ActivityLoginRegisterBinding(@NonNull ConstraintLayout rootView, @NonNull HmButton loginButtonRegister, @NonNull FrameInputBox loginEmailInput, @NonNull View loginLine, @NonNull AppCompatImageView loginPasswordCombinationCheckIv, @NonNull AutoWrapTextView loginPasswordCombinationTipTv, @NonNull FrameInputBox loginPasswordInput, @NonNull AppCompatImageView loginPasswordLengthCheckIv, @NonNull AutoWrapTextView loginPasswordLengthTipTv, @NonNull CustomTitleBar loginTitleBar) {
        this.rootView = rootView;
        this.loginButtonRegister = loginButtonRegister;
        this.loginEmailInput = loginEmailInput;
        this.loginLine = loginLine;
        this.loginPasswordCombinationCheckIv = loginPasswordCombinationCheckIv;
        this.loginPasswordCombinationTipTv = loginPasswordCombinationTipTv;
        this.loginPasswordInput = loginPasswordInput;
        this.loginPasswordLengthCheckIv = loginPasswordLengthCheckIv;
        this.loginPasswordLengthTipTv = loginPasswordLengthTipTv;
        this.loginTitleBar = loginTitleBar;
    }

    @NonNull
    public static ActivityLoginRegisterBinding bind(@NonNull View rootView) {
        // Order is alphabetical by field: loginButtonRegister, loginEmailInput, loginLine, the
        // combination pair, loginPasswordInput, the length pair, loginTitleBar. For example, a
        // layout missing both loginEmailInput and loginTitleBar reports only the email id.
        int loginButtonRegisterId = R.id.loginButtonRegisterId;
        // If the view found under this id is not an HmButton, the assignment throws
        // ClassCastException rather than the missing-view exception. The same holds for every
        // typed lookup below.
        HmButton loginButtonRegister = ViewBindings.findChildViewById(rootView, loginButtonRegisterId);
        if (loginButtonRegister == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(loginButtonRegisterId)));
        } else {
            int loginEmailInputId = R.id.loginEmailInputId;
            FrameInputBox loginEmailInput = ViewBindings.findChildViewById(rootView, loginEmailInputId);
            if (loginEmailInput == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(loginEmailInputId)));
            } else {
                int loginLineId = R.id.loginLineId;
                View loginLine = ViewBindings.findChildViewById(rootView, loginLineId);
                // The found case is nested here and the throw sits in the else branch, but a
                // missing loginLine still ends binding with its resource name.
                if (loginLine != null) {
                    int loginPasswordCombinationCheckIvId = R.id.loginPasswordCombinationCheckIvId;
                    AppCompatImageView loginPasswordCombinationCheckIv = ViewBindings.findChildViewById(rootView, loginPasswordCombinationCheckIvId);
                    if (loginPasswordCombinationCheckIv == null) {
                        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(loginPasswordCombinationCheckIvId)));
                    } else {
                        int loginPasswordCombinationTipTvId = R.id.loginPasswordCombinationTipTvId;
                        AutoWrapTextView loginPasswordCombinationTipTv = ViewBindings.findChildViewById(rootView, loginPasswordCombinationTipTvId);
                        if (loginPasswordCombinationTipTv == null) {
                            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(loginPasswordCombinationTipTvId)));
                        } else {
                            int loginPasswordInputId = R.id.loginPasswordInputId;
                            FrameInputBox loginPasswordInput = ViewBindings.findChildViewById(rootView, loginPasswordInputId);
                            if (loginPasswordInput == null) {
                                throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(loginPasswordInputId)));
                            } else {
                                int loginPasswordLengthCheckIvId = R.id.loginPasswordLengthCheckIvId;
                                AppCompatImageView loginPasswordLengthCheckIv = ViewBindings.findChildViewById(rootView, loginPasswordLengthCheckIvId);
                                if (loginPasswordLengthCheckIv == null) {
                                    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(loginPasswordLengthCheckIvId)));
                                } else {
                                    int loginPasswordLengthTipTvId = R.id.loginPasswordLengthTipTvId;
                                    AutoWrapTextView loginPasswordLengthTipTv = ViewBindings.findChildViewById(rootView, loginPasswordLengthTipTvId);
                                    if (loginPasswordLengthTipTv == null) {
                                        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(loginPasswordLengthTipTvId)));
                                    } else {
                                        int loginTitleBarId = R.id.loginTitleBarId;
                                        CustomTitleBar loginTitleBar = ViewBindings.findChildViewById(rootView, loginTitleBarId);
                                        if (loginTitleBar != null) {
                                            // Reached only after all nine lookups succeed. The
                                            // root cast fails with ClassCastException unless
                                            // rootView is a ConstraintLayout.
                                            return new ActivityLoginRegisterBinding((ConstraintLayout) rootView, loginButtonRegister, loginEmailInput, loginLine, loginPasswordCombinationCheckIv, loginPasswordCombinationTipTv, loginPasswordInput, loginPasswordLengthCheckIv, loginPasswordLengthTipTv, loginTitleBar);
                                        }
                                        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(loginTitleBarId)));
                                    }
                                }
                            }
                        }
                    }
                } else {
                    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(loginLineId)));
                }
            }
        }
    }
}
