/*
 * Finds DisplaySingleImageActivity's three views in the given root and stores them in its fields,
 * with a debounced click on the back image that calls onViewClicked; unbind nulls them and removes
 * that listener.
 */
package com.lorsaria.photorecovery.activities;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorsaria.photorecovery.R;

/**
 * Binds DisplaySingleImageActivity's views and routes the back click to onViewClicked.
 */
public class DisplaySingleImageActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is why a second unbind throws.
   */
  private DisplaySingleImageActivity target;

  /**
   * Held so unbind can detach the back listener after the activity's field is cleared.
   */
  private View ivBackView;

  public DisplaySingleImageActivity_ViewBinding(final DisplaySingleImageActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ivBack, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.ivBack, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is not passed on; onViewClicked takes no arguments.
        target.onViewClicked();
      }
    });
    // Title and image take no listener, so they are found and typed in one step.
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tvToolbarTitle, "field 'tvToolbarTitle'", AppCompatTextView.class);
    target.ivDisplayImage = Utils.findRequiredViewAsType(source, R.id.ivDisplayImage, "field 'ivDisplayImage'", ImageView.class);
  }

  @Override
  public void unbind() {
    DisplaySingleImageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvToolbarTitle = null;
    target.ivDisplayImage = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
