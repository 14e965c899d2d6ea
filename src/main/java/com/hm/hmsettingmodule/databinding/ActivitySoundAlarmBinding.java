/*
 * Binds the activity_sound_alarm layout's CustomTitleBar and RecyclerView to final fields next to
 * its root ConstraintLayout. Either inflate overload inflates the layout detached, attaches it to
 * the parent only on request, and hands the root to bind. bind finds both views beneath the root
 * and passes them to the private constructor, or throws naming the first missing id.
 */
package com.hm.hmsettingmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.hm.hmsettingmodule.R;
import com.hm.toolconfig.navigationBar.CustomTitleBar;

import androidx.viewbinding.ViewBindings;

public final class ActivitySoundAlarmBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CustomTitleBar deviceNotifyTitleBar;

  @NonNull
  public final RecyclerView soundAlarmRv;

  private ActivitySoundAlarmBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomTitleBar deviceNotifyTitleBar, @NonNull RecyclerView soundAlarmRv) {
    this.rootView = rootView;
    this.deviceNotifyTitleBar = deviceNotifyTitleBar;
    this.soundAlarmRv = soundAlarmRv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySoundAlarmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySoundAlarmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the returned view is this layout's root, not the parent;
    // when attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.activity_sound_alarm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySoundAlarmBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first view that is missing.
    int id;
    // deviceNotifyTitleBar is checked first, so if both views are absent the exception names
    // deviceNotifyTitleBar.
    missingId: {
      id = R.id.deviceNotifyTitleBar;
      CustomTitleBar deviceNotifyTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (deviceNotifyTitleBar == null) {
        break missingId;
      }

      id = R.id.soundAlarmRv;
      RecyclerView soundAlarmRv = ViewBindings.findChildViewById(rootView, id);
      if (soundAlarmRv == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only once both lookups have succeeded.
      return new ActivitySoundAlarmBinding((ConstraintLayout) rootView, deviceNotifyTitleBar,
          soundAlarmRv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
