/*
 * Butter Knife binding for ChoiceActivity. The constructor finds each view by id under the source
 * view and stores it in the activity's fields. It also wires the back, PIN and pattern views to
 * ChoiceActivity.onClick through debouncing listeners. unbind reverses all of this, and it can run
 * only once.
 */
package com.lorsaria.photorecovery.activities;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorsaria.photorecovery.R;
import com.google.android.material.appbar.AppBarLayout;

public class ChoiceActivity_ViewBinding implements Unbinder {
  private ChoiceActivity target;

  /**
   * The clickable views are kept here so that unbind can still remove their listeners after the
   * activity's fields have been nulled.
   */
  private View viewIvBack;

  private View viewTvPin;

  private View viewTvPattern;

  public ChoiceActivity_ViewBinding(final ChoiceActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with this description when the layout has no such id, so every bound
    // id must exist in activity_choice.
    view = Utils.findRequiredView(source, R.id.ivBack, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.ivBack, "field 'ivBack'", ImageView.class);
    viewIvBack = view;
    // The debouncing listener drops extra clicks that arrive before the first one is handled. It
    // then passes the clicked view on, so that onClick can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Views without a click handler only need a typed lookup and are not kept in this class.
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tvToolbarTitle, "field 'tvToolbarTitle'", AppCompatTextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", AppBarLayout.class);
    view = Utils.findRequiredView(source, R.id.tvPin, "field 'tvPin' and method 'onClick'");
    target.tvPin = Utils.castView(view, R.id.tvPin, "field 'tvPin'", AppCompatTextView.class);
    viewTvPin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvPattern, "field 'tvPattern' and method 'onClick'");
    target.tvPattern = Utils.castView(view, R.id.tvPattern, "field 'tvPattern'", AppCompatTextView.class);
    viewTvPattern = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.flNativeAd = Utils.findRequiredViewAsType(source, R.id.flNativeAd, "field 'flNativeAd'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    ChoiceActivity target = this.target;
    // A second call is rejected, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvToolbarTitle = null;
    target.toolbar = null;
    target.tvPin = null;
    target.tvPattern = null;
    target.flNativeAd = null;

    // Removing the listeners drops the anonymous classes that hold the activity, so these views no
    // longer refer to it.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewTvPin.setOnClickListener(null);
    viewTvPin = null;
    viewTvPattern.setOnClickListener(null);
    viewTvPattern = null;
  }
}
