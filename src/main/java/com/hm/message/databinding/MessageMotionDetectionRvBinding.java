/*
 * Binds one motion-detection list item: a camera-name label, a rounded image, a time label and a
 * message label, all held as public final fields. inflate produces the view tree and passes it to
 * bind. bind resolves the four children by ID in a fixed order and only then calls the private
 * constructor; a missing child aborts with an exception that names it. getRoot returns the
 * ConstraintLayout at the top of the item.
 */
package com.hm.message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.hm.message.R;
import com.makeramen.roundedimageview.RoundedImageView;

import androidx.viewbinding.ViewBindings;

public final class MessageMotionDetectionRvBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView messageMotionDetectionCameraNameTv;

    /**
     * This field is a RoundedImageView; if the view under this ID is some other type, the typed
     * assignment in bind fails with a ClassCastException.
     */
    @NonNull
    public final RoundedImageView messageMotionDetectionIv;

    @NonNull
    public final TextView messageMotionDetectionTimeTv;

    @NonNull
    public final TextView messageMotionDetectionTv;

    private MessageMotionDetectionRvBinding(@NonNull ConstraintLayout rootView, @NonNull TextView messageMotionDetectionCameraNameTv,
                                            @NonNull RoundedImageView messageMotionDetectionIv, @NonNull TextView messageMotionDetectionTimeTv,
                                            @NonNull TextView messageMotionDetectionTv) {
        this.rootView = rootView;
        this.messageMotionDetectionCameraNameTv = messageMotionDetectionCameraNameTv;
        this.messageMotionDetectionIv = messageMotionDetectionIv;
        this.messageMotionDetectionTimeTv = messageMotionDetectionTimeTv;
        this.messageMotionDetectionTv = messageMotionDetectionTv;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MessageMotionDetectionRvBinding inflate(@NonNull LayoutInflater inflater) {
        // This is the convenience form for callers with no container: no parent and no attachment.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MessageMotionDetectionRvBinding inflate(@NonNull LayoutInflater inflater,
                                                          @Nullable ViewGroup parent, boolean attachToParent) {
        // The root is inflated detached even when attachToParent is true, so bind always runs on
        // the same unattached root. Attaching happens through addView, which needs a non-null
        // parent.
        View root = inflater.inflate(R.layout.message_motion_detection_rv, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MessageMotionDetectionRvBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing ID is reported.
        int id;
        // Control leaves this block either through the return, when all four lookups succeed, or
        // through a break that leaves id naming the failed lookup. For example, if only
        // messageMotionDetectionTimeTv is absent, the first two lookups pass and the error names
        // the time label's ID.
        missingId: {
            id = R.id.messageMotionDetectionCameraNameTv;
            TextView messageMotionDetectionCameraNameTv = ViewBindings.findChildViewById(rootView, id);
            if (messageMotionDetectionCameraNameTv == null) {
                break missingId;
            }

            id = R.id.messageMotionDetectionIv;
            RoundedImageView messageMotionDetectionIv = ViewBindings.findChildViewById(rootView, id);
            if (messageMotionDetectionIv == null) {
                break missingId;
            }

            id = R.id.messageMotionDetectionTimeTv;
            TextView messageMotionDetectionTimeTv = ViewBindings.findChildViewById(rootView, id);
            if (messageMotionDetectionTimeTv == null) {
                break missingId;
            }

            id = R.id.messageMotionDetectionTv;
            TextView messageMotionDetectionTv = ViewBindings.findChildViewById(rootView, id);
            if (messageMotionDetectionTv == null) {
                break missingId;
            }

            // The cast means the item layout must have a ConstraintLayout at its top.
            return new MessageMotionDetectionRvBinding((ConstraintLayout) rootView, messageMotionDetectionCameraNameTv,
                    messageMotionDetectionIv, messageMotionDetectionTimeTv, messageMotionDetectionTv);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
