/*
 * Butter Knife binding for ConfirmPatternActivity. The constructor looks up the toolbar, lock view
 * and buttons under the source view and assigns them to the activity. It routes clicks on back,
 * retry and confirm to the activity's onClick through debouncing listeners. unbind clears those
 * fields and listeners, and it may run only once.
 */
package com.lorsaria.photorecovery.activities;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amnix.materiallockview.MaterialLockView;
import com.lorsaria.photorecovery.R;
import com.google.android.material.appbar.AppBarLayout;

public class ConfirmPatternActivity_ViewBinding implements Unbinder {
  private ConfirmPatternActivity target;

  /**
   * Only views that have click listeners are held, so that unbind can detach those listeners
   * later.
   */
  private View viewIvBack;

  private View viewTvRetry;

  private View viewTvConfirm;

  public ConfirmPatternActivity_ViewBinding(final ConfirmPatternActivity target, View source) {
    this.target = target;

    View view;
    // If the layout lacks this id, the lookup fails with the given description instead of
    // returning null.
    view = Utils.findRequiredView(source, R.id.ivBack, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.ivBack, "field 'ivBack'", ImageView.class);
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tvToolbarTitle, "field 'tvToolbarTitle'", AppCompatTextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", AppBarLayout.class);
    // The lock view gets no click listener here; ConfirmPatternActivity.listenForPattern sets its
    // pattern listener.
    target.mlvConfirmPattern = Utils.findRequiredViewAsType(source, R.id.mlvConfirmPattern, "field 'mlvConfirmPattern'", MaterialLockView.class);
    view = Utils.findRequiredView(source, R.id.tvRetry, "field 'tvRetry' and method 'onClick'");
    target.tvRetry = Utils.castView(view, R.id.tvRetry, "field 'tvRetry'", AppCompatTextView.class);
    viewTvRetry = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvConfirm, "field 'tvConfirm' and method 'onClick'");
    target.tvConfirm = Utils.castView(view, R.id.tvConfirm, "field 'tvConfirm'", AppCompatTextView.class);
    viewTvConfirm = view;
    // Each debouncing listener hands the clicked view to onClick, which tells retry, confirm and
    // back apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    ConfirmPatternActivity target = this.target;
    // A second call throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvToolbarTitle = null;
    target.toolbar = null;
    target.mlvConfirmPattern = null;
    target.tvRetry = null;
    target.tvConfirm = null;

    // Detaching the listeners removes the activity references that the anonymous listener classes
    // hold.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewTvRetry.setOnClickListener(null);
    viewTvRetry = null;
    viewTvConfirm.setOnClickListener(null);
    viewTvConfirm = null;
  }
}
