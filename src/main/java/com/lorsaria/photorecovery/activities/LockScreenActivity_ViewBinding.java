/*
 * Wires LockScreenActivity's view fields to views found under a given root and routes the fourteen
 * clickable views to its onClick, then undoes all of this in unbind. The constructor looks up each
 * id with ButterKnife's Utils helpers, which throw IllegalStateException, naming the field in the
 * description string, when a required view is absent or of the wrong type. For every clickable
 * view it keeps a private reference so unbind can later remove the listener. unbind nulls the
 * activity's fields and this binding's references; it may run only once per binding, since a
 * second call throws.
 */
package com.lorsaria.photorecovery.activities;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amnix.materiallockview.MaterialLockView;
import com.lorsaria.photorecovery.R;

public class LockScreenActivity_ViewBinding implements Unbinder {
    /**
     * The bound activity; set to null by unbind, which is how a repeated unbind is detected.
     */
    private LockScreenActivity target;
    /**
     * Each of these fourteen fields holds a clickable view found in the constructor; unbind needs
     * them to remove listeners after the activity's own fields are nulled.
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

    public LockScreenActivity_ViewBinding(LockScreenActivity target, View source) {
        this.target = target;
        // Reused for each clickable view: it is looked up as a plain View first, then cast into
        // the activity field and kept in its private field.
        View view;
        // Views with no click handling are looked up and cast in one step.
        target.ivAlertActivityBg = Utils.findRequiredViewAsType(source, R.id.ivAlertActivityBg, "field 'ivAlertActivityBg'", AppCompatImageView.class);
        target.tvLockScreenActivity = Utils.findRequiredViewAsType(source, R.id.tvLockScreenActivity, "field 'tvLockScreenActivity'", AppCompatTextView.class);
        target.mlvConfirmPattern = Utils.findRequiredViewAsType(source, R.id.mlvConfirmPattern, "field 'mlvConfirmPattern'", MaterialLockView.class);
        target.rlPatternView = Utils.findRequiredViewAsType(source, R.id.rlPatternView, "field 'rlPatternView'", RelativeLayout.class);
        target.edtPin1 = Utils.findRequiredViewAsType(source, R.id.edtPin1, "field 'edtPin1'", AppCompatEditText.class);
        target.edtPin2 = Utils.findRequiredViewAsType(source, R.id.edtPin2, "field 'edtPin2'", AppCompatEditText.class);
        target.edtPin3 = Utils.findRequiredViewAsType(source, R.id.edtPin3, "field 'edtPin3'", AppCompatEditText.class);
        target.edtPin4 = Utils.findRequiredViewAsType(source, R.id.edtPin4, "field 'edtPin4'", AppCompatEditText.class);
        // The description names both the field and onClick, so a missing view reports both uses in
        // the exception message.
        view = Utils.findRequiredView(source, R.id.ivBackStack, "field 'ivBackStack' and method 'onClick'");
        target.ivBackStack = Utils.castView(view, R.id.ivBackStack, "field 'ivBackStack'", AppCompatImageView.class);
        this.ivBackStackView = view;
        // ButterKnife's debouncing listener drops rapid repeat clicks before calling doClick,
        // which forwards the view to the activity's single onClick switch.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        // The ten digit keys each follow the same find, cast, store and listen steps, all ending
        // in the same onClick, which tells them apart by id.
        view = Utils.findRequiredView(source, R.id.tv1, "field 'tv1' and method 'onClick'");
        target.tv1 = Utils.castView(view, R.id.tv1, "field 'tv1'", AppCompatTextView.class);
        this.tv1View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv2, "field 'tv2' and method 'onClick'");
        target.tv2 = Utils.castView(view, R.id.tv2, "field 'tv2'", AppCompatTextView.class);
        this.tv2View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv3, "field 'tv3' and method 'onClick'");
        target.tv3 = Utils.castView(view, R.id.tv3, "field 'tv3'", AppCompatTextView.class);
        this.tv3View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv4, "field 'tv4' and method 'onClick'");
        target.tv4 = Utils.castView(view, R.id.tv4, "field 'tv4'", AppCompatTextView.class);
        this.tv4View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv5, "field 'tv5' and method 'onClick'");
        target.tv5 = Utils.castView(view, R.id.tv5, "field 'tv5'", AppCompatTextView.class);
        this.tv5View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv6, "field 'tv6' and method 'onClick'");
        target.tv6 = Utils.castView(view, R.id.tv6, "field 'tv6'", AppCompatTextView.class);
        this.tv6View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv7, "field 'tv7' and method 'onClick'");
        target.tv7 = Utils.castView(view, R.id.tv7, "field 'tv7'", AppCompatTextView.class);
        this.tv7View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv8, "field 'tv8' and method 'onClick'");
        target.tv8 = Utils.castView(view, R.id.tv8, "field 'tv8'", AppCompatTextView.class);
        this.tv8View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv9, "field 'tv9' and method 'onClick'");
        target.tv9 = Utils.castView(view, R.id.tv9, "field 'tv9'", AppCompatTextView.class);
        this.tv9View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv0, "field 'tv0' and method 'onClick'");
        target.tv0 = Utils.castView(view, R.id.tv0, "field 'tv0'", AppCompatTextView.class);
        this.tv0View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        // The PIN panel is looked up between the keypad and the forgot-password link; each lookup
        // is independent, so this order has no effect on the result.
        target.rlPinView = Utils.findRequiredViewAsType(source, R.id.rlPinView, "field 'rlPinView'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.llForgotPassword, "field 'llForgotPassword' and method 'onClick'");
        target.llForgotPassword = Utils.castView(view, R.id.llForgotPassword, "field 'llForgotPassword'", LinearLayout.class);
        this.llForgotPasswordView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        // The container holding the normal unlock inputs, which the forgot-password handlers hide
        // and show.
        target.rlUnlockView = Utils.findRequiredViewAsType(source, R.id.rlUnlockView, "field 'rlUnlockView'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.ivBackForgotPwd, "field 'ivBackForgotPwd' and method 'onClick'");
        target.ivBackForgotPwd = Utils.castView(view, R.id.ivBackForgotPwd, "field 'ivBackForgotPwd'", AppCompatImageView.class);
        this.ivBackForgotPwdView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        target.tvSecQuestion = Utils.findRequiredViewAsType(source, R.id.tvSecQuestion, "field 'tvSecQuestion'", AppCompatTextView.class);
        target.edtAnswer = Utils.findRequiredViewAsType(source, R.id.edtAnswer, "field 'edtAnswer'", AppCompatEditText.class);
        // The OK button of the forgot-password panel, forwarded to onClick like the others so the
        // answer check runs there.
        view = Utils.findRequiredView(source, R.id.tvOkForgotPwdUnlock, "field 'tvOkForgotPwdUnlock' and method 'onClick'");
        target.tvOkForgotPwdUnlock = Utils.castView(view, R.id.tvOkForgotPwdUnlock, "field 'tvOkForgotPwdUnlock'", AppCompatTextView.class);
        this.tvOkForgotPwdUnlockView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        // The forgot-password panel itself, bound last; it is shown and hidden by the activity's
        // handlers.
        target.llForgotPwdUnlock = Utils.findRequiredViewAsType(source, R.id.llForgotPwdUnlock, "field 'llForgotPwdUnlock'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        // Reading target into a local lets the field be nulled first, so any later unbind call
        // takes the throwing path.
        LockScreenActivity target = this.target;
        if (target != null) {
            this.target = null;
            // Nulling these fields drops the activity's references to the views; later use of them
            // in the activity would meet null.
            target.ivAlertActivityBg = null;
            target.tvLockScreenActivity = null;
            target.mlvConfirmPattern = null;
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
            target.rlPinView = null;
            target.llForgotPassword = null;
            target.rlUnlockView = null;
            target.ivBackForgotPwd = null;
            target.tvSecQuestion = null;
            target.edtAnswer = null;
            target.tvOkForgotPwdUnlock = null;
            target.llForgotPwdUnlock = null;
            // Listeners are removed through this binding's own references, because the activity's
            // fields were already set to null above.
            this.ivBackStackView.setOnClickListener(null);
            this.ivBackStackView = null;
            this.tv1View.setOnClickListener(null);
            this.tv1View = null;
            this.tv2View.setOnClickListener(null);
            this.tv2View = null;
            this.tv3View.setOnClickListener(null);
            this.tv3View = null;
            this.tv4View.setOnClickListener(null);
            this.tv4View = null;
            this.tv5View.setOnClickListener(null);
            this.tv5View = null;
            this.tv6View.setOnClickListener(null);
            this.tv6View = null;
            this.tv7View.setOnClickListener(null);
            this.tv7View = null;
            this.tv8View.setOnClickListener(null);
            this.tv8View = null;
            this.tv9View.setOnClickListener(null);
            this.tv9View = null;
            this.tv0View.setOnClickListener(null);
            this.tv0View = null;
            this.llForgotPasswordView.setOnClickListener(null);
            this.llForgotPasswordView = null;
            this.ivBackForgotPwdView.setOnClickListener(null);
            this.ivBackForgotPwdView = null;
            this.tvOkForgotPwdUnlockView.setOnClickListener(null);
            this.tvOkForgotPwdUnlockView = null;
            return;
        }
        // Reached when target is already null, that is, when unbind is called a second time on the
        // same binding.
        throw new IllegalStateException("Bindings already cleared.");
    }
}
