/*
 * Finds PathSelectionActivity's four views in the given root and stores them in its fields. It
 * attaches debounced listeners to the back image and the Select text, and both forward the clicked
 * view to onClick, which tells them apart by id. unbind nulls the fields and detaches both
 * listeners, and may run only once.
 */
package com.lorsaria.photorecovery.activities;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorsaria.photorecovery.R;

/**
 * Binds PathSelectionActivity's views and routes the back and select clicks to onClick.
 */
public class PathSelectionActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind; a second unbind call throws on it.
   */
  private PathSelectionActivity target;

  /**
   * The two clickable views are kept here so unbind can still reach them after the activity's
   * fields are cleared.
   */
  private View ivBackView;

  private View tvSelectView;

  public PathSelectionActivity_ViewBinding(final PathSelectionActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ivBack, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.ivBack, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The title and list are found without listeners; the list's item clicks are set by the
    // activity itself.
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tvToolbarTitle, "field 'tvToolbarTitle'", AppCompatTextView.class);
    target.lvFolders = Utils.findRequiredViewAsType(source, R.id.lvFolders, "field 'lvFolders'", ListView.class);
    view = Utils.findRequiredView(source, R.id.tvSelect, "field 'tvSelect' and method 'onClick'");
    target.tvSelect = Utils.castView(view, R.id.tvSelect, "field 'tvSelect'", AppCompatTextView.class);
    tvSelectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    PathSelectionActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvToolbarTitle = null;
    target.lvFolders = null;
    target.tvSelect = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvSelectView.setOnClickListener(null);
    tvSelectView = null;
  }
}
