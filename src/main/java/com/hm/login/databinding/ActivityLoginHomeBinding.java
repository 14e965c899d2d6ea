/*
 * Binds the home screen layout to typed fields: a ConstraintLayout root holding two
 * FragmentContainerView children. Callers either inflate the layout through an inflate overload or
 * pass an already inflated root to bind. Both paths end in bind, which looks up each child by id
 * and fails fast with a NullPointerException that names the missing id. The binding only keeps
 * references to the views and holds no other state.
 */
package com.hm.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hm.login.R;

public final class ActivityLoginHomeBinding implements ViewBinding {
    @NonNull
    public final FragmentContainerView loginHomeCard;
    @NonNull
    public final FragmentContainerView loginHomeLogin;
    @NonNull
    private final ConstraintLayout rootView;

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ActivityLoginHomeBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and never attaches, so the caller must put getRoot() into a view
        // tree itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityLoginHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is told never to attach. A non-null parent still supplies the layout
        // params, and attachment happens below only on request. Passing attachToParent true with a
        // null parent makes addView throw.
        View root = inflater.inflate(R.layout.activityLoginHomeLayout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    private ActivityLoginHomeBinding(@NonNull ConstraintLayout rootView, @NonNull FragmentContainerView loginHomeCard, @NonNull FragmentContainerView loginHomeLogin) {
        this.rootView = rootView;
        this.loginHomeCard = loginHomeCard;
        this.loginHomeLogin = loginHomeLogin;
    }

    @NonNull
    public static ActivityLoginHomeBinding bind(@NonNull View rootView) {
        // The card is checked before the login container, so when both are absent the exception
        // names the card id.
        int loginHomeCardId = R.id.loginHomeCardId;
        FragmentContainerView loginHomeCard = ViewBindings.findChildViewById(rootView, loginHomeCardId);
        if (loginHomeCard == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(loginHomeCardId)));
        } else {
            int loginHomeLoginId = R.id.loginHomeLoginId;
            FragmentContainerView loginHomeLogin = ViewBindings.findChildViewById(rootView, loginHomeLoginId);
            if (loginHomeLogin != null) {
                // The cast throws ClassCastException, not the missing-view exception, if the given
                // root is not itself a ConstraintLayout, for example when bind is handed a child
                // view.
                return new ActivityLoginHomeBinding((ConstraintLayout) rootView, loginHomeCard, loginHomeLogin);
            }
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(loginHomeLoginId)));
        }
    }
}
