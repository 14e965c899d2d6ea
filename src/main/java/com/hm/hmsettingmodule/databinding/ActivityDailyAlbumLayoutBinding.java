/*
 * Binds the views of activity_daily_album_layout to typed fields so callers can reach the title
 * bar, the refresh layout, the album list and the delete, download, share and edit controls
 * without repeated lookups. Both inflate overloads end in bind. bind looks up all thirteen
 * children by resource id in a fixed order and builds an instance only when every lookup succeeds.
 * The object holds nothing but these final references, so it stays usable for as long as the
 * inflated tree does, and getRoot returns that tree's top view.
 */
package com.hm.hmsettingmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.hm.hmsettingmodule.R;
import com.hm.toolconfig.navigationBar.CustomTitleBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import androidx.viewbinding.ViewBindings;

public final class ActivityDailyAlbumLayoutBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot. It is typed as ConstraintLayout because bind casts
   * the root view to that type before passing it in.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CustomTitleBar albumTitle;

  @NonNull
  public final SmartRefreshLayout dailyAlbumSmartRefreshLayout;

  /**
   * The Cl, Iv and Tv fields form one group per action (delete, download, share): a container, its
   * icon and its label. The edit action has only a container.
   */
  @NonNull
  public final ConstraintLayout dayAlbumDeleteCl;

  @NonNull
  public final AppCompatImageView dayAlbumDeleteIv;

  @NonNull
  public final TextView dayAlbumDeleteTv;

  @NonNull
  public final ConstraintLayout dayAlbumDownloadCl;

  @NonNull
  public final AppCompatImageView dayAlbumDownloadIv;

  @NonNull
  public final TextView dayAlbumDownloadTv;

  @NonNull
  public final ConstraintLayout dayAlbumEditCl;

  @NonNull
  public final RecyclerView dayAlbumListRv;

  @NonNull
  public final ConstraintLayout dayAlbumShareCl;

  @NonNull
  public final AppCompatImageView dayAlbumShareIv;

  @NonNull
  public final TextView dayAlbumShareTv;

  /**
   * Private, so instances come only from bind, which has already rejected every null. The
   * constructor stores the references without checking them again.
   */
  private ActivityDailyAlbumLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomTitleBar albumTitle, @NonNull SmartRefreshLayout dailyAlbumSmartRefreshLayout,
      @NonNull ConstraintLayout dayAlbumDeleteCl, @NonNull AppCompatImageView dayAlbumDeleteIv,
      @NonNull TextView dayAlbumDeleteTv, @NonNull ConstraintLayout dayAlbumDownloadCl,
      @NonNull AppCompatImageView dayAlbumDownloadIv, @NonNull TextView dayAlbumDownloadTv,
      @NonNull ConstraintLayout dayAlbumEditCl, @NonNull RecyclerView dayAlbumListRv,
      @NonNull ConstraintLayout dayAlbumShareCl, @NonNull AppCompatImageView dayAlbumShareIv,
      @NonNull TextView dayAlbumShareTv) {
    this.rootView = rootView;
    this.albumTitle = albumTitle;
    this.dailyAlbumSmartRefreshLayout = dailyAlbumSmartRefreshLayout;
    this.dayAlbumDeleteCl = dayAlbumDeleteCl;
    this.dayAlbumDeleteIv = dayAlbumDeleteIv;
    this.dayAlbumDeleteTv = dayAlbumDeleteTv;
    this.dayAlbumDownloadCl = dayAlbumDownloadCl;
    this.dayAlbumDownloadIv = dayAlbumDownloadIv;
    this.dayAlbumDownloadTv = dayAlbumDownloadTv;
    this.dayAlbumEditCl = dayAlbumEditCl;
    this.dayAlbumListRv = dayAlbumListRv;
    this.dayAlbumShareCl = dayAlbumShareCl;
    this.dayAlbumShareIv = dayAlbumShareIv;
    this.dayAlbumShareTv = dayAlbumShareTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDailyAlbumLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root's XML layout params are not resolved against a container, and
    // the caller must attach the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDailyAlbumLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false and adds the view separately, so the call returns the
    // layout's own root rather than the parent. A given parent still supplies the layout params.
    View root = inflater.inflate(R.layout.activity_daily_album_layout, parent, false);
    // A true flag with a null parent throws a NullPointerException at addView, so callers that ask
    // to attach must pass a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDailyAlbumLayoutBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the id whose
    // lookup returned null.
    int id;
    // Each step either keeps a typed view or breaks out of this block. The first missing view ends
    // the scan, so later ids are never checked.
    missingId: {
      id = R.id.albumTitle;
      // findChildViewById searches the views below the root. The cast throws ClassCastException if
      // the id belongs to a view of another type.
      CustomTitleBar albumTitle = (CustomTitleBar) ViewBindings.findChildViewById(rootView, id);
      if (albumTitle == null) {
        break missingId;
      }

      id = R.id.dailyAlbumSmartRefreshLayout;
      SmartRefreshLayout dailyAlbumSmartRefreshLayout = (SmartRefreshLayout) ViewBindings.findChildViewById(rootView, id);
      if (dailyAlbumSmartRefreshLayout == null) {
        break missingId;
      }

      id = R.id.dayAlbumDeleteCl;
      ConstraintLayout dayAlbumDeleteCl = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (dayAlbumDeleteCl == null) {
        break missingId;
      }

      id = R.id.dayAlbumDeleteIv;
      AppCompatImageView dayAlbumDeleteIv = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (dayAlbumDeleteIv == null) {
        break missingId;
      }

      id = R.id.dayAlbumDeleteTv;
      TextView dayAlbumDeleteTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (dayAlbumDeleteTv == null) {
        break missingId;
      }

      id = R.id.dayAlbumDownloadCl;
      ConstraintLayout dayAlbumDownloadCl = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (dayAlbumDownloadCl == null) {
        break missingId;
      }

      id = R.id.dayAlbumDownloadIv;
      AppCompatImageView dayAlbumDownloadIv = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (dayAlbumDownloadIv == null) {
        break missingId;
      }

      id = R.id.dayAlbumDownloadTv;
      TextView dayAlbumDownloadTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (dayAlbumDownloadTv == null) {
        break missingId;
      }

      id = R.id.dayAlbumEditCl;
      ConstraintLayout dayAlbumEditCl = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (dayAlbumEditCl == null) {
        break missingId;
      }

      id = R.id.dayAlbumListRv;
      RecyclerView dayAlbumListRv = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (dayAlbumListRv == null) {
        break missingId;
      }

      id = R.id.dayAlbumShareCl;
      ConstraintLayout dayAlbumShareCl = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (dayAlbumShareCl == null) {
        break missingId;
      }

      id = R.id.dayAlbumShareIv;
      AppCompatImageView dayAlbumShareIv = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (dayAlbumShareIv == null) {
        break missingId;
      }

      id = R.id.dayAlbumShareTv;
      TextView dayAlbumShareTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (dayAlbumShareTv == null) {
        break missingId;
      }

      // The root cast requires the layout's top element to be a ConstraintLayout. Any other root
      // type makes bind throw even when every child was found.
      return new ActivityDailyAlbumLayoutBinding((ConstraintLayout) rootView, albumTitle,
          dailyAlbumSmartRefreshLayout, dayAlbumDeleteCl, dayAlbumDeleteIv, dayAlbumDeleteTv,
          dayAlbumDownloadCl, dayAlbumDownloadIv, dayAlbumDownloadTv, dayAlbumEditCl, dayAlbumListRv,
          dayAlbumShareCl, dayAlbumShareIv, dayAlbumShareTv);
    }
    // Reached only through a break. getResourceName turns the stored id into a package:type/entry
    // name. For example, if dayAlbumEditCl is absent, the first eight lookups pass, id is
    // R.id.dayAlbumEditCl, and the message names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
