/*
 * Gives typed access to the children of the filter bottom-pop layout: an indicator strip, a
 * ViewPager2, a divider view and a nested title binding. Both inflate overloads build the view
 * tree and hand it to bind. bind finds each child by ID, wraps the title child in a
 * BottomPopTitleBinding, and only then calls the private constructor. Because bind throws on any
 * missing child, an instance always holds non-null references in every field.
 */
package com.hm.message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.hm.message.R;
import com.hm.toolconfig.databinding.BottomPopTitleBinding;

import androidx.viewbinding.ViewBindings;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class MessageFilterBottomPopBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final MagicIndicator filterIndicator;

    @NonNull
    public final ViewPager2 filterVP2;

    @NonNull
    public final View messageFilterBottomPopLine;

    /**
     * This field holds a nested binding rather than a View; bind builds it by calling
     * BottomPopTitleBinding.bind on the child found under this ID.
     */
    @NonNull
    public final BottomPopTitleBinding messageFilterBottomPopTitle;

    /**
     * The constructor is private, so instances come only from bind, which has already null-checked
     * every argument.
     */
    private MessageFilterBottomPopBinding(@NonNull ConstraintLayout rootView, @NonNull MagicIndicator filterIndicator,
                                          @NonNull ViewPager2 filterVP2, @NonNull View messageFilterBottomPopLine,
                                          @NonNull BottomPopTitleBinding messageFilterBottomPopTitle) {
        this.rootView = rootView;
        this.filterIndicator = filterIndicator;
        this.filterVP2 = filterVP2;
        this.messageFilterBottomPopLine = messageFilterBottomPopLine;
        this.messageFilterBottomPopTitle = messageFilterBottomPopTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MessageFilterBottomPopBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MessageFilterBottomPopBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                        boolean attachToParent) {
        // The parent is passed so the root can take its layout params from it, but attaching is
        // left to the step below; a true attachToParent therefore needs a non-null parent.
        View root = inflater.inflate(R.layout.message_filter_bottom_pop, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MessageFilterBottomPopBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing ID is reported.
        int id;
        // A break out of this labelled block skips the return and lands on the error path with id
        // still set to the failed lookup. For example, if filterIndicator and filterVP2 are found
        // but messageFilterBottomPopLine is not, the message names messageFilterBottomPopLine.
        missingId: {
            id = R.id.filterIndicator;
            MagicIndicator filterIndicator = ViewBindings.findChildViewById(rootView, id);
            if (filterIndicator == null) {
                break missingId;
            }

            id = R.id.filterVP2;
            ViewPager2 filterVP2 = ViewBindings.findChildViewById(rootView, id);
            if (filterVP2 == null) {
                break missingId;
            }

            id = R.id.messageFilterBottomPopLine;
            View messageFilterBottomPopLine = ViewBindings.findChildViewById(rootView, id);
            if (messageFilterBottomPopLine == null) {
                break missingId;
            }

            id = R.id.messageFilterBottomPopTitle;
            View messageFilterBottomPopTitle = ViewBindings.findChildViewById(rootView, id);
            if (messageFilterBottomPopTitle == null) {
                break missingId;
            }
            // The title child becomes its own binding here; the constructor stores that binding,
            // not the raw View.
            BottomPopTitleBinding binding_messageFilterBottomPopTitle = BottomPopTitleBinding.bind(messageFilterBottomPopTitle);

            // The cast requires the layout root to be a ConstraintLayout; any other root type
            // fails here with a ClassCastException.
            return new MessageFilterBottomPopBinding((ConstraintLayout) rootView, filterIndicator, filterVP2, messageFilterBottomPopLine, binding_messageFilterBottomPopTitle);
        }
        // getResourceName turns the numeric id into its package:type/entry name, so the message is
        // readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
