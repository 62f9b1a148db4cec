/*
 * Binds AlbumActivity's view fields from the inflated layout and routes clicks on ivBack,
 * iBtnShareImages, iBtnDeleteImages and cbSelectAll to the single onClick method, which tells them
 * apart by view id. Every lookup is required, so a missing id or a view of the wrong type fails at
 * construction with a message naming the field. The four clickable views are also kept here so
 * unbind can detach their listeners after clearing the activity's fields.
 */
package com.lorsaria.photorecovery.activities;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorsaria.photorecovery.R;
import com.lorsaria.photorecovery.utils.view.CustomRecyclerView;
import com.google.android.material.appbar.AppBarLayout;
import com.tuyenmonkey.mkloader.MKLoader;

public class AlbumActivity_ViewBinding implements Unbinder {
  private AlbumActivity target;

  /**
   * backView, shareView, deleteView and selectAllView hold the clickable views only so unbind can
   * remove their listeners.
   */
  private View backView;

  private View shareView;

  private View deleteView;

  private View selectAllView;

  public AlbumActivity_ViewBinding(final AlbumActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ivBack, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.ivBack, "field 'ivBack'", ImageView.class);
    backView = view;
    // The clicked view is passed through because AlbumActivity.onClick switches on its id; any
    // other view would reach no case.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tvToolbarTitle, "field 'tvToolbarTitle'", AppCompatTextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", AppBarLayout.class);
    target.rvAlbum = Utils.findRequiredViewAsType(source, R.id.rvAlbum, "field 'rvAlbum'", CustomRecyclerView.class);
    target.rlAds = Utils.findRequiredViewAsType(source, R.id.rlAds, "field 'rlAds'", RelativeLayout.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", MKLoader.class);
    // The share and delete buttons use the same forwarding pattern, each with its own debounced
    // listener so rapid repeat taps are dropped.
    view = Utils.findRequiredView(source, R.id.iBtnShareImages, "field 'iBtnShareImages' and method 'onClick'");
    target.iBtnShareImages = Utils.castView(view, R.id.iBtnShareImages, "field 'iBtnShareImages'", AppCompatImageButton.class);
    shareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iBtnDeleteImages, "field 'iBtnDeleteImages' and method 'onClick'");
    target.iBtnDeleteImages = Utils.castView(view, R.id.iBtnDeleteImages, "field 'iBtnDeleteImages'", AppCompatImageButton.class);
    deleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvEmptyTitle = Utils.findRequiredViewAsType(source, R.id.tvEmptyTitle, "field 'tvEmptyTitle'", AppCompatTextView.class);
    target.ivEmptyImage = Utils.findRequiredViewAsType(source, R.id.ivEmptyImage, "field 'ivEmptyImage'", AppCompatImageView.class);
    target.tvEmptyDescription = Utils.findRequiredViewAsType(source, R.id.tvEmptyDescription, "field 'tvEmptyDescription'", AppCompatTextView.class);
    target.llEmptyViewMain = Utils.findRequiredViewAsType(source, R.id.llEmptyViewMain, "field 'llEmptyViewMain'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.cbSelectAll, "field 'cbSelectAll' and method 'onClick'");
    target.cbSelectAll = Utils.castView(view, R.id.cbSelectAll, "field 'cbSelectAll'", AppCompatCheckBox.class);
    selectAllView = view;
    // By the time this listener runs the checkbox has already toggled, which AlbumActivity relies
    // on when it reads isChecked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AlbumActivity target = this.target;
    // Unbinding twice throws. The target reference is cleared before the fields so the binding
    // cannot be reused.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, the view fields in AlbumActivity are null, so code that runs later, such as a
    // load result, finds them unset.
    target.ivBack = null;
    target.tvToolbarTitle = null;
    target.toolbar = null;
    target.rvAlbum = null;
    target.rlAds = null;
    target.progressBar = null;
    target.iBtnShareImages = null;
    target.iBtnDeleteImages = null;
    target.tvEmptyTitle = null;
    target.ivEmptyImage = null;
    target.tvEmptyDescription = null;
    target.llEmptyViewMain = null;
    target.cbSelectAll = null;

    // Listeners are removed so the views no longer hold references back to the activity.
    backView.setOnClickListener(null);
    backView = null;
    shareView.setOnClickListener(null);
    shareView = null;
    deleteView.setOnClickListener(null);
    deleteView = null;
    selectAllView.setOnClickListener(null);
    selectAllView = null;
  }
}
