/*
 * Binds PinLockActivity's four PIN boxes and fourteen clickable views: the delete key, the ten
 * digit keys, forgot-PIN, cancel and apply. Every clickable view sends its clicks to the
 * activity's single onClick. The clickable views are also kept in their own fields, so unbind can
 * detach their listeners after nulling the activity's fields. The constructor runs before any
 * unbind, and each binding can be unbound only once.
 */
package com.lorsaria.photorecovery.activities;

import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorsaria.photorecovery.R;

public class PinLockActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which then treats null as meaning the bindings are already cleared.
   */
  private PinLockActivity target;

  /**
   * This field and the view fields below exist only so unbind can remove the listeners set in the
   * constructor.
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

  private View tvForgotPinView;

  private View tvCancelView;

  private View tvApplyView;

  public PinLockActivity_ViewBinding(final PinLockActivity target, View source) {
    this.target = target;

    View view;
    // The boxes are only found and cast. No listener is attached to them here.
    target.edtPin1 = Utils.findRequiredViewAsType(source, R.id.edtPin1, "field 'edtPin1'", AppCompatEditText.class);
    target.edtPin2 = Utils.findRequiredViewAsType(source, R.id.edtPin2, "field 'edtPin2'", AppCompatEditText.class);
    target.edtPin3 = Utils.findRequiredViewAsType(source, R.id.edtPin3, "field 'edtPin3'", AppCompatEditText.class);
    target.edtPin4 = Utils.findRequiredViewAsType(source, R.id.edtPin4, "field 'edtPin4'", AppCompatEditText.class);
    // This throws IllegalStateException, naming 'ivBackStack' and 'onClick', if the layout lacks
    // the id. castView fails in the same way if the view is not an AppCompatImageView.
    view = Utils.findRequiredView(source, R.id.ivBackStack, "field 'ivBackStack' and method 'onClick'");
    target.ivBackStack = Utils.castView(view, R.id.ivBackStack, "field 'ivBackStack'", AppCompatImageView.class);
    ivBackStackView = view;
    // Every listener calls the same onClick with the clicked view, so the activity tells keys
    // apart by v.getId().
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The digit keys are bound one by one in the same pattern. Each one's field, stored view and
    // listener are independent of the others.
    view = Utils.findRequiredView(source, R.id.tv1, "field 'tv1' and method 'onClick'");
    target.tv1 = Utils.castView(view, R.id.tv1, "field 'tv1'", AppCompatTextView.class);
    tv1View = view;
    // Debounced: a tap that lands before the re-enable posted by the previous tap has run is
    // dropped, so a quick double tap on a key reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv2, "field 'tv2' and method 'onClick'");
    target.tv2 = Utils.castView(view, R.id.tv2, "field 'tv2'", AppCompatTextView.class);
    tv2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv3, "field 'tv3' and method 'onClick'");
    target.tv3 = Utils.castView(view, R.id.tv3, "field 'tv3'", AppCompatTextView.class);
    tv3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv4, "field 'tv4' and method 'onClick'");
    target.tv4 = Utils.castView(view, R.id.tv4, "field 'tv4'", AppCompatTextView.class);
    tv4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv5, "field 'tv5' and method 'onClick'");
    target.tv5 = Utils.castView(view, R.id.tv5, "field 'tv5'", AppCompatTextView.class);
    tv5View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv6, "field 'tv6' and method 'onClick'");
    target.tv6 = Utils.castView(view, R.id.tv6, "field 'tv6'", AppCompatTextView.class);
    tv6View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv7, "field 'tv7' and method 'onClick'");
    target.tv7 = Utils.castView(view, R.id.tv7, "field 'tv7'", AppCompatTextView.class);
    tv7View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv8, "field 'tv8' and method 'onClick'");
    target.tv8 = Utils.castView(view, R.id.tv8, "field 'tv8'", AppCompatTextView.class);
    tv8View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv9, "field 'tv9' and method 'onClick'");
    target.tv9 = Utils.castView(view, R.id.tv9, "field 'tv9'", AppCompatTextView.class);
    tv9View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv0, "field 'tv0' and method 'onClick'");
    target.tv0 = Utils.castView(view, R.id.tv0, "field 'tv0'", AppCompatTextView.class);
    tv0View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Forgot-PIN is wired like the other keys. What a tap does is decided entirely in onClick.
    view = Utils.findRequiredView(source, R.id.tvForgotPin, "field 'tvForgotPin' and method 'onClick'");
    target.tvForgotPin = Utils.castView(view, R.id.tvForgotPin, "field 'tvForgotPin'", AppCompatTextView.class);
    tvForgotPinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvCancel, "field 'tvCancel' and method 'onClick'");
    target.tvCancel = Utils.castView(view, R.id.tvCancel, "field 'tvCancel'", AppCompatTextView.class);
    tvCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Apply is bound last, and its clicks lead to the activity's four-digit check.
    view = Utils.findRequiredView(source, R.id.tvApply, "field 'tvApply' and method 'onClick'");
    target.tvApply = Utils.castView(view, R.id.tvApply, "field 'tvApply'", AppCompatTextView.class);
    tvApplyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    PinLockActivity target = this.target;
    // Guards against a second unbind, which would otherwise hit the already-nulled view fields
    // below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The activity's fields are nulled first, and then the listeners are removed from the stored
    // views.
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
    target.tvForgotPin = null;
    target.tvCancel = null;
    target.tvApply = null;

    // Each listener is removed before its view field is dropped, because that field is this
    // object's only handle on the view.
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
    tvForgotPinView.setOnClickListener(null);
    tvForgotPinView = null;
    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
    tvApplyView.setOnClickListener(null);
    tvApplyView = null;
  }
}
