/*
 * Wires SecurityQuestionActivity's annotated fields to the views in its layout and routes clicks
 * on the back icon and the OK text to its onClick, with ButterKnife's debouncing listener dropping
 * rapid repeat taps. The constructor fills every field from the source view and fails if a
 * required view is missing or has the wrong type. unbind later clears those fields and the two
 * click listeners, and it may run only once.
 */
package com.lorsaria.photorecovery.activities;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorsaria.photorecovery.R;
import com.google.android.material.appbar.AppBarLayout;
import com.weiwangcn.betterspinner.library.material.MaterialBetterSpinner;

public class SecurityQuestionActivity_ViewBinding implements Unbinder {
  private SecurityQuestionActivity target;

  /**
   * Both clickable views are kept so that unbind can detach their listeners after the target's
   * fields are nulled.
   */
  private View ivBackView;

  private View tvOkView;

  public SecurityQuestionActivity_ViewBinding(final SecurityQuestionActivity target, View source) {
    this.target = target;

    View view;
    // The description string names both the field and the method, so a missing view reports every
    // binding that depends on it.
    view = Utils.findRequiredView(source, R.id.ivBack, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.ivBack, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tvToolbarTitle, "field 'tvToolbarTitle'", AppCompatTextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", AppBarLayout.class);
    target.spSecType = Utils.findRequiredViewAsType(source, R.id.spSecType, "field 'spSecType'", MaterialBetterSpinner.class);
    target.edtOther = Utils.findRequiredViewAsType(source, R.id.edtOther, "field 'edtOther'", AppCompatEditText.class);
    target.edtAnswer = Utils.findRequiredViewAsType(source, R.id.edtAnswer, "field 'edtAnswer'", AppCompatEditText.class);
    view = Utils.findRequiredView(source, R.id.tvOk, "field 'tvOk' and method 'onClick'");
    target.tvOk = Utils.castView(view, R.id.tvOk, "field 'tvOk'", AppCompatTextView.class);
    tvOkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rlAds = Utils.findRequiredViewAsType(source, R.id.rlAds, "field 'rlAds'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    SecurityQuestionActivity target = this.target;
    // Nulling target before clearing the fields makes a second unbind throw instead of clearing
    // the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvToolbarTitle = null;
    target.toolbar = null;
    target.spSecType = null;
    target.edtOther = null;
    target.edtAnswer = null;
    target.tvOk = null;
    target.rlAds = null;

    // Detaching the listeners stops the views from calling back into an activity whose fields are
    // already null.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvOkView.setOnClickListener(null);
    tvOkView = null;
  }
}
