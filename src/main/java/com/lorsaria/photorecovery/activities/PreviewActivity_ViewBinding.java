/*
 * Connects the views of a preview screen's layout to the fields of a PreviewActivity and later
 * releases them. The constructor looks up each id inside the given root view and casts it to the
 * field's type, throwing at once, with the quoted field name in the message, if an id is missing.
 * unbind works only once. It drops the held target first, so a second call throws
 * IllegalStateException, and then nulls every view field so the activity stops holding its views.
 */
package com.lorsaria.photorecovery.activities;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorsaria.photorecovery.R;

public class PreviewActivity_ViewBinding implements Unbinder {
  /**
   * Set only between construction and unbind; null marks the bindings as already cleared.
   */
  private PreviewActivity target;

  public PreviewActivity_ViewBinding(PreviewActivity target, View source) {
    this.target = target;

    target.ivImageInfo = Utils.findRequiredViewAsType(source, R.id.ivImageInfo, "field 'ivImageInfo'", AppCompatImageView.class);
    target.icBack = Utils.findRequiredViewAsType(source, R.id.icBack, "field 'icBack'", AppCompatImageView.class);
    target.tvFilePathTitle = Utils.findRequiredViewAsType(source, R.id.tvFilePathTitle, "field 'tvFilePathTitle'", AppCompatTextView.class);
    target.tvFilePath = Utils.findRequiredViewAsType(source, R.id.tvFilePath, "field 'tvFilePath'", AppCompatTextView.class);
    target.tvFileSizeTitle = Utils.findRequiredViewAsType(source, R.id.tvFileSizeTitle, "field 'tvFileSizeTitle'", AppCompatTextView.class);
    target.tvFileSize = Utils.findRequiredViewAsType(source, R.id.tvFileSize, "field 'tvFileSize'", AppCompatTextView.class);
    target.tvFileDimensionTitle = Utils.findRequiredViewAsType(source, R.id.tvFileDimensionTitle, "field 'tvFileDimensionTitle'", AppCompatTextView.class);
    target.tvFileDimension = Utils.findRequiredViewAsType(source, R.id.tvFileDimension, "field 'tvFileDimension'", AppCompatTextView.class);
    target.rlToolBar = Utils.findRequiredViewAsType(source, R.id.rlToolBar, "field 'rlToolBar'", RelativeLayout.class);
    target.rlAds = Utils.findRequiredViewAsType(source, R.id.rlAds, "field 'rlAds'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    PreviewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivImageInfo = null;
    target.icBack = null;
    target.tvFilePathTitle = null;
    target.tvFilePath = null;
    target.tvFileSizeTitle = null;
    target.tvFileSize = null;
    target.tvFileDimensionTitle = null;
    target.tvFileDimension = null;
    target.rlToolBar = null;
    target.rlAds = null;
  }
}
