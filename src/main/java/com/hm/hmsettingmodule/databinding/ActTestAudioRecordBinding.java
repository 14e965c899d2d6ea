/*
 * Connects the audio record test screen's layout to eight typed TextView fields plus the root.
 * inflate builds the view tree and hands it to bind. bind looks up the children in a fixed order
 * and either returns a complete binding or throws, so no binding ever holds some of the views
 * while missing others.
 */
package com.hm.hmsettingmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.hm.hmsettingmodule.R;

import androidx.viewbinding.ViewBindings;

/**
 * View binding for R.layout.act_test_audio_record: a ConstraintLayout root and eight TextViews, all required. Removing
 * any of their ids from the layout makes bind throw.
 */
public final class ActTestAudioRecordBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final TextView audioCopyWavBtn;
    @NonNull
    public final TextView audioDetailTv;
    @NonNull
    public final TextView audioRecordDurationTv;
    @NonNull
    public final TextView audioToG711Btn;
    @NonNull
    public final TextView deleteAudioSliceBtn;
    @NonNull
    public final TextView progressTv;
    @NonNull
    public final TextView startRecordBtn;
    @NonNull
    public final TextView stopRecordBtn;

    @NonNull
    public static ActTestAudioRecordBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Delegates with no parent and no attach. The returned view has no parent layout params
        // until it is added somewhere.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ActTestAudioRecordBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Inflates against viewGroup only for layout params and adds the view itself when
        // attachToParent is true. That path needs a non-null viewGroup, or addView throws
        // NullPointerException.
        View view = layoutInflater.inflate(R.layout.act_test_audio_record, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(view);
        }
        return bind(view);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    private ActTestAudioRecordBinding(@NonNull ConstraintLayout rootView, @NonNull TextView audioCopyWavBtn, @NonNull TextView audioDetailTv, @NonNull TextView audioRecordDurationTv, @NonNull TextView audioToG711Btn, @NonNull TextView deleteAudioSliceBtn, @NonNull TextView progressTv, @NonNull TextView startRecordBtn, @NonNull TextView stopRecordBtn) {
        this.rootView = rootView;
        this.audioCopyWavBtn = audioCopyWavBtn;
        this.audioDetailTv = audioDetailTv;
        this.audioRecordDurationTv = audioRecordDurationTv;
        this.audioToG711Btn = audioToG711Btn;
        this.deleteAudioSliceBtn = deleteAudioSliceBtn;
        this.progressTv = progressTv;
        this.startRecordBtn = startRecordBtn;
        this.stopRecordBtn = stopRecordBtn;
    }

    @NonNull
    public static ActTestAudioRecordBinding bind(@NonNull View rootView) {
        // Checks ids in the order audioCopyWavBtn, audioDetailTv, audioRecordDurationTv,
        // audioToG711Btn, deleteAudioSliceBtn, progressTv, startRecordBtn, stopRecordBtn, updating
        // missingId before each lookup. For example, if progressTv is absent, the first five are
        // found, missingId is set to R.id.progressTv, that lookup returns null, and control falls
        // through to the throw. startRecordBtn and stopRecordBtn are never looked up.
        int missingId = R.id.audioCopyWavBtn;
        TextView audioCopyWavBtn = (TextView) ViewBindings.findChildViewById(rootView, missingId);
        if (audioCopyWavBtn != null) {
            missingId = R.id.audioDetailTv;
            TextView audioDetailTv = (TextView) ViewBindings.findChildViewById(rootView, missingId);
            if (audioDetailTv != null) {
                missingId = R.id.audioRecordDurationTv;
                TextView audioRecordDurationTv = (TextView) ViewBindings.findChildViewById(rootView, missingId);
                if (audioRecordDurationTv != null) {
                    missingId = R.id.audioToG711Btn;
                    TextView audioToG711Btn = (TextView) ViewBindings.findChildViewById(rootView, missingId);
                    if (audioToG711Btn != null) {
                        missingId = R.id.deleteAudioSliceBtn;
                        TextView deleteAudioSliceBtn = (TextView) ViewBindings.findChildViewById(rootView, missingId);
                        if (deleteAudioSliceBtn != null) {
                            missingId = R.id.progressTv;
                            TextView progressTv = (TextView) ViewBindings.findChildViewById(rootView, missingId);
                            if (progressTv != null) {
                                missingId = R.id.startRecordBtn;
                                TextView startRecordBtn = (TextView) ViewBindings.findChildViewById(rootView, missingId);
                                if (startRecordBtn != null) {
                                    missingId = R.id.stopRecordBtn;
                                    TextView stopRecordBtn = (TextView) ViewBindings.findChildViewById(rootView, missingId);
                                    if (stopRecordBtn != null) {
                                        // Reached only when all eight lookups succeed. The root is
                                        // cast to ConstraintLayout, which throws
                                        // ClassCastException for any other root type.
                                        return new ActTestAudioRecordBinding((ConstraintLayout) rootView, audioCopyWavBtn, audioDetailTv, audioRecordDurationTv, audioToG711Btn, deleteAudioSliceBtn, progressTv, startRecordBtn, stopRecordBtn);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Resolves missingId to its full resource name for the message. The exception is a
        // NullPointerException rather than a custom type.
        String resourceName = rootView.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
