/*
 * Holds typed references to the views of the alarm_time_setting_layout resource: a CustomTitleBar,
 * four HMWheelView pickers (startHour, startMin, endHour, endMin), and the text, image and layout
 * views around them. Both inflate overloads load the layout and pass its root to bind(). bind()
 * looks up every child by id in a fixed order and only then calls the private constructor, so an
 * instance exists only when all eighteen children were found. A missing child stops bind() at once
 * with a NullPointerException naming that id, and the root must be a LinearLayout because bind()
 * casts it to one.
 */
package com.hm.hmsettingmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.hm.hmsettingmodule.R;
import com.hm.toolconfig.navigationBar.CustomTitleBar;
import com.hm.toolconfig.view.HMWheelView;

import androidx.viewbinding.ViewBindings;

public final class AlarmTimeSettingLayoutBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot(); it is the same object bind() received, and
   * every public field below was found under it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomTitleBar albumTimePickerTitle;

  @NonNull
  public final ImageView arrow1;

  @NonNull
  public final ImageView arrow2;

  @NonNull
  public final RelativeLayout beginTimeLayout;

  @NonNull
  public final TextView beginTimeText;

  @NonNull
  public final TextView crossDayText;

  @NonNull
  public final ImageView dateArrow1;

  @NonNull
  public final TextView dateLabel1;

  @NonNull
  public final RelativeLayout dateLayout;

  @NonNull
  public final TextView dateText;

  /**
   * The four wheel fields are set only by the private constructor, which bind() reaches after each
   * lookup succeeded, so none of them is null in a built binding.
   */
  @NonNull
  public final HMWheelView endHour;

  @NonNull
  public final LinearLayout endLayout;

  @NonNull
  public final HMWheelView endMin;

  @NonNull
  public final RelativeLayout endTimeLayout;

  @NonNull
  public final TextView endTimeText;

  @NonNull
  public final HMWheelView startHour;

  @NonNull
  public final LinearLayout startLayout;

  @NonNull
  public final HMWheelView startMin;

  /**
   * Private so that bind() is the only way to build a binding; it stores each view as given,
   * relying on bind() having rejected nulls first.
   */
  private AlarmTimeSettingLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull CustomTitleBar albumTimePickerTitle, @NonNull ImageView arrow1,
      @NonNull ImageView arrow2, @NonNull RelativeLayout beginTimeLayout,
      @NonNull TextView beginTimeText, @NonNull TextView crossDayText,
      @NonNull ImageView dateArrow1, @NonNull TextView dateLabel1,
      @NonNull RelativeLayout dateLayout, @NonNull TextView dateText, @NonNull HMWheelView endHour,
      @NonNull LinearLayout endLayout, @NonNull HMWheelView endMin,
      @NonNull RelativeLayout endTimeLayout, @NonNull TextView endTimeText,
      @NonNull HMWheelView startHour, @NonNull LinearLayout startLayout,
      @NonNull HMWheelView startMin) {
    this.rootView = rootView;
    this.albumTimePickerTitle = albumTimePickerTitle;
    this.arrow1 = arrow1;
    this.arrow2 = arrow2;
    this.beginTimeLayout = beginTimeLayout;
    this.beginTimeText = beginTimeText;
    this.crossDayText = crossDayText;
    this.dateArrow1 = dateArrow1;
    this.dateLabel1 = dateLabel1;
    this.dateLayout = dateLayout;
    this.dateText = dateText;
    this.endHour = endHour;
    this.endLayout = endLayout;
    this.endMin = endMin;
    this.endTimeLayout = endTimeLayout;
    this.endTimeText = endTimeText;
    this.startHour = startHour;
    this.startLayout = startLayout;
    this.startMin = startMin;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): with no parent the root gets no container to build its
   * layout params from, and it is left detached.
   */
  @NonNull
  public static AlarmTimeSettingLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlarmTimeSettingLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false, so the inflater returns the layout's own root rather than the parent;
    // parent is still used to build that root's layout params, and attaching is done by hand
    // below.
    View root = inflater.inflate(R.layout.alarm_time_setting_layout, parent, false);
    // attachToParent true needs a non-null parent, since addView is called on it directly; with a
    // null parent this throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlarmTimeSettingLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Each step sets id before its lookup, so when a break leaves the block, id still holds the
    // view that failed; the order of steps decides which id is reported when several are absent.
    missingId: {
      id = R.id.albumTimePickerTitle;
      // findChildViewById returns null rather than throwing when nothing matches, which the null
      // check after each lookup relies on.
      CustomTitleBar albumTimePickerTitle = ViewBindings.findChildViewById(rootView, id);
      if (albumTimePickerTitle == null) {
        break missingId;
      }

      id = R.id.arrow_1;
      ImageView arrow1 = ViewBindings.findChildViewById(rootView, id);
      if (arrow1 == null) {
        break missingId;
      }

      id = R.id.arrow_2;
      ImageView arrow2 = ViewBindings.findChildViewById(rootView, id);
      if (arrow2 == null) {
        break missingId;
      }

      id = R.id.beginTimeLayout;
      RelativeLayout beginTimeLayout = ViewBindings.findChildViewById(rootView, id);
      if (beginTimeLayout == null) {
        break missingId;
      }

      id = R.id.beginTimeText;
      TextView beginTimeText = ViewBindings.findChildViewById(rootView, id);
      if (beginTimeText == null) {
        break missingId;
      }

      id = R.id.crossDayText;
      TextView crossDayText = ViewBindings.findChildViewById(rootView, id);
      if (crossDayText == null) {
        break missingId;
      }

      id = R.id.dateArrow1;
      ImageView dateArrow1 = ViewBindings.findChildViewById(rootView, id);
      if (dateArrow1 == null) {
        break missingId;
      }

      id = R.id.dateLabel1;
      TextView dateLabel1 = ViewBindings.findChildViewById(rootView, id);
      if (dateLabel1 == null) {
        break missingId;
      }

      id = R.id.dateLayout;
      RelativeLayout dateLayout = ViewBindings.findChildViewById(rootView, id);
      if (dateLayout == null) {
        break missingId;
      }

      id = R.id.dateText;
      TextView dateText = ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      id = R.id.endHour;
      HMWheelView endHour = ViewBindings.findChildViewById(rootView, id);
      if (endHour == null) {
        break missingId;
      }

      id = R.id.endLayout;
      LinearLayout endLayout = ViewBindings.findChildViewById(rootView, id);
      if (endLayout == null) {
        break missingId;
      }

      id = R.id.endMin;
      HMWheelView endMin = ViewBindings.findChildViewById(rootView, id);
      if (endMin == null) {
        break missingId;
      }

      id = R.id.endTimeLayout;
      RelativeLayout endTimeLayout = ViewBindings.findChildViewById(rootView, id);
      if (endTimeLayout == null) {
        break missingId;
      }

      id = R.id.endTimeText;
      TextView endTimeText = ViewBindings.findChildViewById(rootView, id);
      if (endTimeText == null) {
        break missingId;
      }

      id = R.id.startHour;
      HMWheelView startHour = ViewBindings.findChildViewById(rootView, id);
      if (startHour == null) {
        break missingId;
      }

      id = R.id.startLayout;
      LinearLayout startLayout = ViewBindings.findChildViewById(rootView, id);
      if (startLayout == null) {
        break missingId;
      }

      id = R.id.startMin;
      HMWheelView startMin = ViewBindings.findChildViewById(rootView, id);
      if (startMin == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups returned views; the cast throws ClassCastException
      // if the inflated root is not a LinearLayout.
      return new AlarmTimeSettingLayoutBinding((LinearLayout) rootView, albumTimePickerTitle,
          arrow1, arrow2, beginTimeLayout, beginTimeText, crossDayText, dateArrow1, dateLabel1,
          dateLayout, dateText, endHour, endLayout, endMin, endTimeLayout, endTimeText, startHour,
          startLayout, startMin);
    }
    // Example: if albumTimePickerTitle and arrow_1 are found but arrow_2 is absent, the block is
    // left with id equal to R.id.arrow_2, getResourceName turns it into a package:id/arrow_2 style
    // name, and the exception message ends with that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
