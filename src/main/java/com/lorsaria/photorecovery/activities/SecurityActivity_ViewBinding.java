/*
 * Connects SecurityActivity to its layout. The constructor looks up each required view by id,
 * casts it to the field's type and assigns it. For six views it also installs a debounced listener
 * that forwards to onClick, which tells them apart by view id. Those six views are kept in this
 * object too, so unbind can remove their listeners after the activity's fields are nulled. unbind
 * may be called only once, and a second call throws.
 */
package com.lorsaria.photorecovery.activities;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorsaria.photorecovery.R;
import com.google.android.material.appbar.AppBarLayout;

public class SecurityActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind. unbind uses null here to detect a repeated call.
   */
  private SecurityActivity target;

  private View ivBackView;

  private View iBtnServiceOnOffView;

  private View cvChangePasswordView;

  private View cvChangeSecurityQuestionView;

  private View iBtnChangePasswordView;

  private View iBtnChangeSecQueView;

  public SecurityActivity_ViewBinding(final SecurityActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is not in source. The description string appears in that
    // error message.
    view = Utils.findRequiredView(source, R.id.ivBack, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.ivBack, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // The debounced listener drops a click that arrives while an earlier debounced click is still
    // being handled, so a double tap runs onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Views without a click handler are found and type-checked in one call. A view of the wrong
    // class fails with an error naming the field.
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tvToolbarTitle, "field 'tvToolbarTitle'", AppCompatTextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", AppBarLayout.class);
    target.tvServiceOnOff = Utils.findRequiredViewAsType(source, R.id.tvServiceOnOff, "field 'tvServiceOnOff'", TextView.class);
    target.llShadowRed = Utils.findRequiredViewAsType(source, R.id.llShadowRed, "field 'llShadowRed'", LinearLayout.class);
    // The service switch, both change buttons and both cards follow the ivBack pattern and all
    // call the same onClick.
    view = Utils.findRequiredView(source, R.id.iBtnServiceOnOff, "field 'iBtnServiceOnOff' and method 'onClick'");
    target.iBtnServiceOnOff = Utils.castView(view, R.id.iBtnServiceOnOff, "field 'iBtnServiceOnOff'", AppCompatImageButton.class);
    iBtnServiceOnOffView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.rlAds = Utils.findRequiredViewAsType(source, R.id.rlAds, "field 'rlAds'", RelativeLayout.class);
    target.llShadowGreen = Utils.findRequiredViewAsType(source, R.id.llShadowGreen, "field 'llShadowGreen'", LinearLayout.class);
    target.llPasswordOptions = Utils.findRequiredViewAsType(source, R.id.llPasswordOptions, "field 'llPasswordOptions'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.cvChangePassword, "field 'cvChangePassword' and method 'onClick'");
    target.cvChangePassword = Utils.castView(view, R.id.cvChangePassword, "field 'cvChangePassword'", CardView.class);
    cvChangePasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cvChangeSecurityQuestion, "field 'cvChangeSecurityQuestion' and method 'onClick'");
    target.cvChangeSecurityQuestion = Utils.castView(view, R.id.cvChangeSecurityQuestion, "field 'cvChangeSecurityQuestion'", CardView.class);
    cvChangeSecurityQuestionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iBtnChangePassword, "field 'iBtnChangePassword' and method 'onClick'");
    target.iBtnChangePassword = Utils.castView(view, R.id.iBtnChangePassword, "field 'iBtnChangePassword'", AppCompatImageButton.class);
    iBtnChangePasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iBtnChangeSecQue, "field 'iBtnChangeSecQue' and method 'onClick'");
    target.iBtnChangeSecQue = Utils.castView(view, R.id.iBtnChangeSecQue, "field 'iBtnChangeSecQue'", AppCompatImageButton.class);
    iBtnChangeSecQueView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    // Copying target to a local and nulling the field first makes a repeated unbind throw before
    // anything is cleared twice.
    SecurityActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Any use of these activity fields after unbind sees null.
    target.ivBack = null;
    target.tvToolbarTitle = null;
    target.toolbar = null;
    target.tvServiceOnOff = null;
    target.llShadowRed = null;
    target.iBtnServiceOnOff = null;
    target.rlAds = null;
    target.llShadowGreen = null;
    target.llPasswordOptions = null;
    target.cvChangePassword = null;
    target.cvChangeSecurityQuestion = null;
    target.iBtnChangePassword = null;
    target.iBtnChangeSecQue = null;

    // The saved views are used here because the activity's fields are already null. Removing the
    // listeners drops their reference to the activity.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    iBtnServiceOnOffView.setOnClickListener(null);
    iBtnServiceOnOffView = null;
    cvChangePasswordView.setOnClickListener(null);
    cvChangePasswordView = null;
    cvChangeSecurityQuestionView.setOnClickListener(null);
    cvChangeSecurityQuestionView = null;
    iBtnChangePasswordView.setOnClickListener(null);
    iBtnChangePasswordView = null;
    iBtnChangeSecQueView.setOnClickListener(null);
    iBtnChangeSecQueView = null;
  }
}
