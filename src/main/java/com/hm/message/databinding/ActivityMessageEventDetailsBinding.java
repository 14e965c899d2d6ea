/*
 * Binds the eight required views of layout activityMessageEventDetailsLayoutId to typed final
 * fields under a ConstraintLayout root. Both inflate overloads finish in bind, which can also be
 * called on a root inflated elsewhere. bind resolves views through a chain of nested null checks,
 * so the binding is built only after every ID is found. A missing view aborts with an exception
 * instead of leaving a null field.
 */
package com.hm.message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hm.message.R;
import com.hm.message.view.MessageDetailPlayer;
import com.hm.toolconfig.button.MineButton;
import com.hm.toolconfig.navigationBar.CustomTitleBar;
import com.hm.toolconfig.textview.AutoWrapTextView;
import com.makeramen.roundedimageview.RoundedImageView;

public final class ActivityMessageEventDetailsBinding implements ViewBinding {
  @NonNull
  public final MineButton deleteBtn;
  
  @NonNull
  public final RoundedImageView messageLargeIv;
  
  @NonNull
  public final AutoWrapTextView messageMotionDetectionAcTv;
  
  @NonNull
  public final RoundedImageView messageMotionDetectionImage;
  
  @NonNull
  public final AutoWrapTextView messageMotionDetectionTimeAcTv;
  
  @NonNull
  public final MessageDetailPlayer messagePlayer;
  
  @NonNull
  public final MineButton shareBtn;
  
  /**
   * Kept private and exposed through getRoot, while the other fields are public so callers can
   * reach child views directly.
   */
  @NonNull
  private final ConstraintLayout rootView;
  
  @NonNull
  public final CustomTitleBar titleBar;
  
  private ActivityMessageEventDetailsBinding(@NonNull ConstraintLayout rootView, @NonNull MineButton deleteBtn, @NonNull RoundedImageView messageLargeIv, @NonNull AutoWrapTextView messageMotionDetectionAcTv, @NonNull RoundedImageView messageMotionDetectionImage, @NonNull AutoWrapTextView messageMotionDetectionTimeAcTv, @NonNull MessageDetailPlayer messagePlayer, @NonNull MineButton shareBtn, @NonNull CustomTitleBar titleBar) {
    this.rootView = rootView;
    this.deleteBtn = deleteBtn;
    this.messageLargeIv = messageLargeIv;
    this.messageMotionDetectionAcTv = messageMotionDetectionAcTv;
    this.messageMotionDetectionImage = messageMotionDetectionImage;
    this.messageMotionDetectionTimeAcTv = messageMotionDetectionTimeAcTv;
    this.messagePlayer = messagePlayer;
    this.shareBtn = shareBtn;
    this.titleBar = titleBar;
  }
  
  /**
   * The lookup order is deleteBtn, messageLargeIv, messageMotionDetectionAcTv,
   * messageMotionDetectionImage, messageMotionDetectionTimeAcTv, messagePlayer, shareBtn,
   * titleBar, and only the first missing view is reported. findChildViewById returns a generic
   * type, so a view of another class under a correct ID fails with ClassCastException at the
   * assignment rather than with the missing-view exception.
   */
  @NonNull
  public static ActivityMessageEventDetailsBinding bind(@NonNull View view) {
    int id = R.id.deleteBtnId;
    MineButton deleteBtn = ViewBindings.findChildViewById(view, id);
    if (deleteBtn != null) {
      id = R.id.messageLargeIvId;
      RoundedImageView messageLargeIv = ViewBindings.findChildViewById(view, id);
      if (messageLargeIv != null) {
        id = R.id.messageMotionDetectionAcTvId;
        AutoWrapTextView messageMotionDetectionAcTv = ViewBindings.findChildViewById(view, id);
        if (messageMotionDetectionAcTv != null) {
          id = R.id.messageMotionDetectionImageId;
          RoundedImageView messageMotionDetectionImage = ViewBindings.findChildViewById(view, id);
          if (messageMotionDetectionImage != null) {
            id = R.id.messageMotionDetectionTimeAcTvId;
            AutoWrapTextView messageMotionDetectionTimeAcTv = ViewBindings.findChildViewById(view, id);
            if (messageMotionDetectionTimeAcTv != null) {
              id = R.id.messagePlayerId;
              // MessageDetailPlayer comes from this module's view package, so the layout element
              // under messagePlayerId must be that class or a subclass of it.
              MessageDetailPlayer messagePlayer = ViewBindings.findChildViewById(view, id);
              if (messagePlayer != null) {
                id = R.id.shareBtnId;
                MineButton shareBtn = ViewBindings.findChildViewById(view, id);
                if (shareBtn != null) {
                  id = R.id.titleBarId;
                  CustomTitleBar titleBar = ViewBindings.findChildViewById(view, id);
                  if (titleBar != null)
                    return new ActivityMessageEventDetailsBinding((ConstraintLayout) view, deleteBtn, messageLargeIv, messageMotionDetectionAcTv, messageMotionDetectionImage, messageMotionDetectionTimeAcTv, messagePlayer, shareBtn, titleBar); 
                } 
              } 
            } 
          } 
        } 
      } 
    } 
    // Control falls through to here from any level of nesting. id was overwritten just before the
    // failing lookup, so it names that view.
    String resourceName = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
  
  @NonNull
  public static ActivityMessageEventDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }
  
  /**
   * attachToRoot is false in the inflater call so that bind receives the layout root itself; with
   * it true, inflate would return parent instead.
   */
  @NonNull
  public static ActivityMessageEventDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activityMessageEventDetailsLayoutId, parent, false);
    if (attachToParent)
      parent.addView(root); 
    return bind(root);
  }
  
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return this.rootView;
  }
}
