/*
 * Binds the views of the activity_ap_add_device_select_wifi layout, including two EditText inputs
 * for a name and a password and their underline views, to typed final fields. inflate builds the
 * tree and passes it to bind. bind looks up each child ID in a fixed order, stops with a
 * NullPointerException naming the first one missing, and otherwise builds one instance holding
 * those views and the root, which getRoot returns.
 */
package com.hm.addequipment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.hm.addequipment.R;

import androidx.viewbinding.ViewBindings;

public final class ActivityApAddDeviceSelectWifiBinding implements ViewBinding {
    @NonNull
    public final ImageView apWifiPasswordClearIv;
    @NonNull
    public final ImageView apWifiPasswordHideIv;
    @NonNull
    public final ImageView backBtn;
    @NonNull
    public final TextView changeWifiBtn;
    @NonNull
    public final TextView nextBtn;
    @NonNull
    public final TextView selectWifiContentTv;
    @NonNull
    public final ImageView selectWifiIv;
    @NonNull
    public final TextView titleTv;
    @NonNull
    public final View topTitleBar;
    /**
     * An EditText, so callers read and set its text through this field; wifiPasswordEt is typed
     * the same way.
     */
    @NonNull
    public final EditText wifiNameEt;
    @NonNull
    public final View wifiNameLine;
    @NonNull
    public final EditText wifiPasswordEt;
    @NonNull
    public final View wifiPasswordLine;
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public static ActivityApAddDeviceSelectWifiBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ActivityApAddDeviceSelectWifiBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // attachToRoot is false so that inflate returns the layout root for bind rather than the
        // parent; attaching happens below if requested.
        View inflate = layoutInflater.inflate(R.layout.activity_ap_add_device_select_wifi, viewGroup, false);
        if (attachToParent) {
            // A non-null viewGroup is needed when attachToParent is true, since addView is called
            // on it directly.
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    private ActivityApAddDeviceSelectWifiBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView apWifiPasswordClearIv, @NonNull ImageView apWifiPasswordHideIv, @NonNull ImageView backBtn, @NonNull TextView changeWifiBtn, @NonNull TextView nextBtn, @NonNull TextView selectWifiContentTv, @NonNull ImageView selectWifiIv, @NonNull TextView titleTv, @NonNull View topTitleBar, @NonNull EditText wifiNameEt, @NonNull View wifiNameLine, @NonNull EditText wifiPasswordEt, @NonNull View wifiPasswordLine) {
        this.rootView = rootView;
        this.apWifiPasswordClearIv = apWifiPasswordClearIv;
        this.apWifiPasswordHideIv = apWifiPasswordHideIv;
        this.backBtn = backBtn;
        this.changeWifiBtn = changeWifiBtn;
        this.nextBtn = nextBtn;
        this.selectWifiContentTv = selectWifiContentTv;
        this.selectWifiIv = selectWifiIv;
        this.titleTv = titleTv;
        this.topTitleBar = topTitleBar;
        this.wifiNameEt = wifiNameEt;
        this.wifiNameLine = wifiNameLine;
        this.wifiPasswordEt = wifiPasswordEt;
        this.wifiPasswordLine = wifiPasswordLine;
    }

    @NonNull
    public static ActivityApAddDeviceSelectWifiBinding bind(@NonNull View view) {
        // These three are declared up front because each is assigned inside a condition below and
        // then passed to the constructor.
        View topTitleBarView;
        View wifiNameLineView;
        View wifiPasswordLineView;
        int i = R.id.apWifiPasswordClearIv;
        ImageView apWifiPasswordClearIv = ViewBindings.findChildViewById(view, i);
        if (apWifiPasswordClearIv != null) {
            i = R.id.apWifiPasswordHideIv;
            ImageView apWifiPasswordHideIv = ViewBindings.findChildViewById(view, i);
            if (apWifiPasswordHideIv != null) {
                i = R.id.backBtn;
                ImageView backBtn = ViewBindings.findChildViewById(view, i);
                if (backBtn != null) {
                    i = R.id.changeWifiBtn;
                    TextView changeWifiBtn = ViewBindings.findChildViewById(view, i);
                    if (changeWifiBtn != null) {
                        i = R.id.nextBtn;
                        TextView nextBtn = ViewBindings.findChildViewById(view, i);
                        if (nextBtn != null) {
                            i = R.id.selectWifiContentTv;
                            TextView selectWifiContentTv = ViewBindings.findChildViewById(view, i);
                            if (selectWifiContentTv != null) {
                                i = R.id.selectWifiIv;
                                ImageView selectWifiIv = ViewBindings.findChildViewById(view, i);
                                if (selectWifiIv != null) {
                                    i = R.id.titleTv;
                                    TextView textView4 = ViewBindings.findChildViewById(view, i);
                                    // If titleTv is missing, && skips the topTitleBar lookup and i
                                    // still names titleTv; otherwise i is set to R.id.topTitleBar
                                    // before that lookup, so a null result there is reported under
                                    // topTitleBar.
                                    if (textView4 != null && (topTitleBarView = ViewBindings.findChildViewById(view, (i = R.id.topTitleBar))) != null) {
                                        i = R.id.wifiNameEt;
                                        EditText editText = ViewBindings.findChildViewById(view, i);
                                        // Same pairing for the name input: i becomes
                                        // R.id.wifiNameLine only after wifiNameEt was found.
                                        if (editText != null && (wifiNameLineView = ViewBindings.findChildViewById(view, (i = R.id.wifiNameLine))) != null) {
                                            i = R.id.wifiPasswordEt;
                                            EditText editText2 = ViewBindings.findChildViewById(view, i);
                                            // Same pairing for the password input and its line;
                                            // all three paired conditions keep i equal to the ID
                                            // whose lookup failed.
                                            if (editText2 != null && (wifiPasswordLineView = ViewBindings.findChildViewById(view, (i = R.id.wifiPasswordLine))) != null) {
                                                // Arguments go to fields by position; editText and
                                                // editText2 are both EditText and the two line views
                                                // are both View, so swapping either pair would
                                                // compile and bind the name and password fields the
                                                // wrong way round.
                                                return new ActivityApAddDeviceSelectWifiBinding((ConstraintLayout) view, apWifiPasswordClearIv, apWifiPasswordHideIv, backBtn, changeWifiBtn, nextBtn, selectWifiContentTv, selectWifiIv, textView4, topTitleBarView, editText, wifiNameLineView, editText2, wifiPasswordLineView);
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
        // Reached only after a null lookup; for example a layout without wifiPasswordLine ends
        // here with i set to R.id.wifiPasswordLine.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
