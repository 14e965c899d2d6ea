/*
 * Binds a toast layout whose root is a LinearLayout holding one required TextView. The inflate
 * methods inflate the layout without attaching it, add it to the parent when asked, and then pass
 * the root to bind. bind looks up the text view by id and throws a NullPointerException naming the
 * id if the view is missing. The root LinearLayout is stored twice: as the private root and as the
 * public motionToastView field, so both refer to the same view.
 */
package com.hm.basecommon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.hm.basecommon.R;

import androidx.viewbinding.ViewBindings;

public final class BaseToastBinding implements ViewBinding {
    @NonNull
    public final TextView customToastDescription;
    @NonNull
    public final LinearLayout motionToastView;
    @NonNull
    private final LinearLayout rootView;

    private BaseToastBinding(@NonNull LinearLayout rootView, @NonNull TextView customToastDescription,
                             @NonNull LinearLayout motionToastView) {
        this.rootView = rootView;
        this.customToastDescription = customToastDescription;
        this.motionToastView = motionToastView;
    }

    @NonNull
    public static BaseToastBinding bind(@NonNull View rootView) {
        int id = R.id.customToastDescriptionId;
        TextView customToastDescription = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (customToastDescription != null) {
            LinearLayout motionToastView = (LinearLayout) rootView;
            return new BaseToastBinding((LinearLayout) rootView, customToastDescription, motionToastView);
        } else {
            String resourceName = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
    }

    @NonNull
    public static BaseToastBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BaseToastBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is still passed to inflate so it can supply layout parameters, but attaching is
        // done by hand. When attachToParent is true, parent must be non-null because addView is
        // called on it directly.
        View root = inflater.inflate(R.layout.baseToastLayout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
