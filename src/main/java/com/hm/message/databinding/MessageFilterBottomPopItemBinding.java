/*
 * Gives typed access to the three children of one filter item row: a check box, a single-choice
 * image and a name label. The inflate overloads create the row and delegate to bind. bind finds
 * each child by ID and builds the binding only when all three are present; otherwise it throws,
 * naming the first missing ID.
 */
package com.hm.message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.hm.message.R;

import androidx.viewbinding.ViewBindings;

public final class MessageFilterBottomPopItemBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final CheckBox messageFilterIvCheckbox;

    @NonNull
    public final ImageView messageFilterIvSingleChoice;

    @NonNull
    public final TextView messageFilterTvFilterName;

    /**
     * Only bind calls this, after confirming that all three children exist.
     */
    private MessageFilterBottomPopItemBinding(@NonNull ConstraintLayout rootView,
                                              @NonNull CheckBox messageFilterIvCheckbox,
                                              @NonNull ImageView messageFilterIvSingleChoice,
                                              @NonNull TextView messageFilterTvFilterName) {
        this.rootView = rootView;
        this.messageFilterIvCheckbox = messageFilterIvCheckbox;
        this.messageFilterIvSingleChoice = messageFilterIvSingleChoice;
        this.messageFilterTvFilterName = messageFilterTvFilterName;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MessageFilterBottomPopItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root's layout_* attributes have no container to resolve
        // against, and the row stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MessageFilterBottomPopItemBinding inflate(@NonNull LayoutInflater inflater,
                                                            @Nullable ViewGroup parent,
                                                            boolean attachToParent) {
        // Passing parent lets its layout params apply to the row's root, while false keeps inflate
        // from adding it. The explicit addView below does the adding and needs a non-null parent.
        View root = inflater.inflate(R.layout.message_filter_bottom_pop_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MessageFilterBottomPopItemBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing ID is reported.
        int id;
        // The checks run in order: checkbox, single-choice image, name label. On the first null
        // the break leaves id at that child's ID; for example, a row lacking only the label
        // reports messageFilterTvFilterName.
        missingId: {
            id = R.id.messageFilterIvCheckbox;
            CheckBox messageFilterIvCheckbox = ViewBindings.findChildViewById(rootView, id);
            if (messageFilterIvCheckbox == null) {
                break missingId;
            }

            id = R.id.messageFilterIvSingleChoice;
            ImageView messageFilterIvSingleChoice = ViewBindings.findChildViewById(rootView, id);
            if (messageFilterIvSingleChoice == null) {
                break missingId;
            }

            id = R.id.messageFilterTvFilterName;
            TextView messageFilterTvFilterName = ViewBindings.findChildViewById(rootView, id);
            if (messageFilterTvFilterName == null) {
                break missingId;
            }

            // The layout root must be a ConstraintLayout, otherwise this cast throws.
            return new MessageFilterBottomPopItemBinding((ConstraintLayout) rootView, messageFilterIvCheckbox,
                    messageFilterIvSingleChoice, messageFilterTvFilterName);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // A missing child is reported as a NullPointerException whose message is the resource name
        // looked up from id.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
