/*
 * Binds the views of SplashActivity's layout to the activity's fields and sends clicks on 14 of
 * them to the activity's single onClick method. The constructor looks up each view by id from the
 * source view, casts it and stores it on the target. For clickable views it also keeps its own
 * reference and attaches a debouncing listener. unbind is the reverse step: it clears the target
 * reference, nulls all 35 bound fields and detaches every listener it attached, so it must run at
 * most once per binding.
 */
package com.lorsaria.photorecovery.activities;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amnix.materiallockview.MaterialLockView;
import com.lorsaria.photorecovery.R;
import com.skyfishjy.library.RippleBackground;

public class SplashActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses null to mean the bindings are already
   * cleared.
   */
  private SplashActivity target;

  /**
   * Each clickable view is also kept here, apart from the activity's field, so unbind can detach
   * its listener after the activity's fields have been nulled.
   */
  private View ivBackStackView;

  private View tv1View;

  private View tv2View;

  private View tv3View;

  private View tv4View;

  private View tv5View;

  private View tv6View;

  private View tv7View;

  private View tv8View;

  private View tv9View;

  private View tv0View;

  private View llForgotPasswordView;

  private View ivBackForgotPwdView;

  private View tvOkForgotPwdUnlockView;

  /**
   * source is the root searched for every id, and every lookup is required: a missing id throws
   * IllegalStateException, and the quoted description, such as "field 'tvAppVersion'", names what
   * failed in that message. A view whose type does not match its declared class fails the cast in
   * the same way.
   */
  public SplashActivity_ViewBinding(SplashActivity target, View source) {
    this.target = target;

    // Reused for each clickable view in turn; its value matters only between one find and the
    // following listener setup.
    View view;
    target.tvAppVersion = Utils.findRequiredViewAsType(source, R.id.tvAppVersion, "field 'tvAppVersion'", TextView.class);
    target.ripBgSplash = Utils.findRequiredViewAsType(source, R.id.ripBgSplash, "field 'ripBgSplash'", RippleBackground.class);
    target.ivSplash = Utils.findRequiredViewAsType(source, R.id.ivSplash, "field 'ivSplash'", ImageView.class);
    target.tvSplashName = Utils.findRequiredViewAsType(source, R.id.tvSplashName, "field 'tvSplashName'", TextView.class);
    target.rlSplash = Utils.findRequiredViewAsType(source, R.id.rlSplash, "field 'rlSplash'", RelativeLayout.class);
    target.ivAlertActivityBg = Utils.findRequiredViewAsType(source, R.id.ivAlertActivityBg, "field 'ivAlertActivityBg'", AppCompatImageView.class);
    target.tvLockScreenActivity = Utils.findRequiredViewAsType(source, R.id.tvLockScreenActivity, "field 'tvLockScreenActivity'", AppCompatTextView.class);
    target.mlvConfirmPattern = Utils.findRequiredViewAsType(source, R.id.mlvConfirmPattern, "field 'mlvConfirmPattern'", MaterialLockView.class);
    target.contentPatternLockScreen = Utils.findRequiredViewAsType(source, R.id.content_pattern_lock_screen, "field 'contentPatternLockScreen'", RelativeLayout.class);
    target.rlPatternView = Utils.findRequiredViewAsType(source, R.id.rlPatternView, "field 'rlPatternView'", RelativeLayout.class);
    target.edtPin1 = Utils.findRequiredViewAsType(source, R.id.edtPin1, "field 'edtPin1'", AppCompatEditText.class);
    target.edtPin2 = Utils.findRequiredViewAsType(source, R.id.edtPin2, "field 'edtPin2'", AppCompatEditText.class);
    target.edtPin3 = Utils.findRequiredViewAsType(source, R.id.edtPin3, "field 'edtPin3'", AppCompatEditText.class);
    target.edtPin4 = Utils.findRequiredViewAsType(source, R.id.edtPin4, "field 'edtPin4'", AppCompatEditText.class);
    // Clickable views are found as plain View first and then cast in a separate step, so the
    // description can name both the field and the onClick method. The uncast view is what gets
    // stored and receives the listener.
    view = Utils.findRequiredView(source, R.id.ivBackStack, "field 'ivBackStack' and method 'onClick'");
    target.ivBackStack = Utils.castView(view, R.id.ivBackStack, "field 'ivBackStack'", AppCompatImageView.class);
    ivBackStackView = view;
    // DebouncingOnClickListener drops a click that arrives while a previous click is still being
    // handled. Every listener here forwards to the same target.onClick, which has to tell the
    // sources apart by the clicked view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // The ten digit keys, tv1 to tv9 and then tv0, follow the same find, cast, store and listen
    // pattern. All of them report to target.onClick like the back button does.
    view = Utils.findRequiredView(source, R.id.tv1, "field 'tv1' and method 'onClick'");
    target.tv1 = Utils.castView(view, R.id.tv1, "field 'tv1'", AppCompatTextView.class);
    tv1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv2, "field 'tv2' and method 'onClick'");
    target.tv2 = Utils.castView(view, R.id.tv2, "field 'tv2'", AppCompatTextView.class);
    tv2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv3, "field 'tv3' and method 'onClick'");
    target.tv3 = Utils.castView(view, R.id.tv3, "field 'tv3'", AppCompatTextView.class);
    tv3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv4, "field 'tv4' and method 'onClick'");
    target.tv4 = Utils.castView(view, R.id.tv4, "field 'tv4'", AppCompatTextView.class);
    tv4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv5, "field 'tv5' and method 'onClick'");
    target.tv5 = Utils.castView(view, R.id.tv5, "field 'tv5'", AppCompatTextView.class);
    tv5View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv6, "field 'tv6' and method 'onClick'");
    target.tv6 = Utils.castView(view, R.id.tv6, "field 'tv6'", AppCompatTextView.class);
    tv6View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv7, "field 'tv7' and method 'onClick'");
    target.tv7 = Utils.castView(view, R.id.tv7, "field 'tv7'", AppCompatTextView.class);
    tv7View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv8, "field 'tv8' and method 'onClick'");
    target.tv8 = Utils.castView(view, R.id.tv8, "field 'tv8'", AppCompatTextView.class);
    tv8View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv9, "field 'tv9' and method 'onClick'");
    target.tv9 = Utils.castView(view, R.id.tv9, "field 'tv9'", AppCompatTextView.class);
    tv9View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv0, "field 'tv0' and method 'onClick'");
    target.tv0 = Utils.castView(view, R.id.tv0, "field 'tv0'", AppCompatTextView.class);
    tv0View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // Views that are not clickable use findRequiredViewAsType, which finds and casts in one call
    // and keeps no extra reference here.
    target.contentPinLockScreen = Utils.findRequiredViewAsType(source, R.id.content_pin_lock_screen, "field 'contentPinLockScreen'", RelativeLayout.class);
    target.rlPinView = Utils.findRequiredViewAsType(source, R.id.rlPinView, "field 'rlPinView'", RelativeLayout.class);
    // The forgot-password entry, its back arrow and its OK button are clickable. Each is kept in a
    // private field so its listener can be removed in unbind.
    view = Utils.findRequiredView(source, R.id.llForgotPassword, "field 'llForgotPassword' and method 'onClick'");
    target.llForgotPassword = Utils.castView(view, R.id.llForgotPassword, "field 'llForgotPassword'", LinearLayout.class);
    llForgotPasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.rlUnlockView = Utils.findRequiredViewAsType(source, R.id.rlUnlockView, "field 'rlUnlockView'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.ivBackForgotPwd, "field 'ivBackForgotPwd' and method 'onClick'");
    target.ivBackForgotPwd = Utils.castView(view, R.id.ivBackForgotPwd, "field 'ivBackForgotPwd'", AppCompatImageView.class);
    ivBackForgotPwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // tvSecQuestion and edtAnswer are only bound here. Reading or checking the answer is left to
    // the activity.
    target.tvSecQuestion = Utils.findRequiredViewAsType(source, R.id.tvSecQuestion, "field 'tvSecQuestion'", AppCompatTextView.class);
    target.edtAnswer = Utils.findRequiredViewAsType(source, R.id.edtAnswer, "field 'edtAnswer'", AppCompatEditText.class);
    view = Utils.findRequiredView(source, R.id.tvOkForgotPwdUnlock, "field 'tvOkForgotPwdUnlock' and method 'onClick'");
    target.tvOkForgotPwdUnlock = Utils.castView(view, R.id.tvOkForgotPwdUnlock, "field 'tvOkForgotPwdUnlock'", AppCompatTextView.class);
    tvOkForgotPwdUnlockView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.llForgotPwdUnlock = Utils.findRequiredViewAsType(source, R.id.llForgotPwdUnlock, "field 'llForgotPwdUnlock'", LinearLayout.class);
    target.rlLockView = Utils.findRequiredViewAsType(source, R.id.rlLockView, "field 'rlLockView'", RelativeLayout.class);
  }

  /**
   * Must run at most once. A second call finds target null and throws IllegalStateException
   * instead of nulling fields twice.
   */
  @Override
  public void unbind() {
    SplashActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields are nulled, so a second call fails at the check
    // above even if this call is interrupted by an exception part way through.
    this.target = null;

    // Nulling the bound fields stops the activity from holding views after unbinding. Any use of
    // these fields after unbind gives a NullPointerException.
    target.tvAppVersion = null;
    target.ripBgSplash = null;
    target.ivSplash = null;
    target.tvSplashName = null;
    target.rlSplash = null;
    target.ivAlertActivityBg = null;
    target.tvLockScreenActivity = null;
    target.mlvConfirmPattern = null;
    target.contentPatternLockScreen = null;
    target.rlPatternView = null;
    target.edtPin1 = null;
    target.edtPin2 = null;
    target.edtPin3 = null;
    target.edtPin4 = null;
    target.ivBackStack = null;
    target.tv1 = null;
    target.tv2 = null;
    target.tv3 = null;
    target.tv4 = null;
    target.tv5 = null;
    target.tv6 = null;
    target.tv7 = null;
    target.tv8 = null;
    target.tv9 = null;
    target.tv0 = null;
    target.contentPinLockScreen = null;
    target.rlPinView = null;
    target.llForgotPassword = null;
    target.rlUnlockView = null;
    target.ivBackForgotPwd = null;
    target.tvSecQuestion = null;
    target.edtAnswer = null;
    target.tvOkForgotPwdUnlock = null;
    target.llForgotPwdUnlock = null;
    target.rlLockView = null;

    // Each anonymous listener captured the constructor's target parameter, so it still refers to
    // the activity. Removing the listeners releases that reference; nulling the stored views then
    // lets the binding drop the views as well.
    ivBackStackView.setOnClickListener(null);
    ivBackStackView = null;
    tv1View.setOnClickListener(null);
    tv1View = null;
    tv2View.setOnClickListener(null);
    tv2View = null;
    tv3View.setOnClickListener(null);
    tv3View = null;
    tv4View.setOnClickListener(null);
    tv4View = null;
    tv5View.setOnClickListener(null);
    tv5View = null;
    tv6View.setOnClickListener(null);
    tv6View = null;
    tv7View.setOnClickListener(null);
    tv7View = null;
    tv8View.setOnClickListener(null);
    tv8View = null;
    tv9View.setOnClickListener(null);
    tv9View = null;
    tv0View.setOnClickListener(null);
    tv0View = null;
    llForgotPasswordView.setOnClickListener(null);
    llForgotPasswordView = null;
    ivBackForgotPwdView.setOnClickListener(null);
    ivBackForgotPwdView = null;
    tvOkForgotPwdUnlockView.setOnClickListener(null);
    tvOkForgotPwdUnlockView = null;
  }
}
