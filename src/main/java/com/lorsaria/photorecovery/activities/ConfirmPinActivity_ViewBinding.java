/*
 * Connects ConfirmPinActivity's views in two steps. The constructor finds each required view in
 * the given root and stores it in the activity's field. For each clickable view it attaches a
 * debounced listener that forwards the clicked view to the activity's single onClick. Later,
 * unbind clears those fields and detaches the listeners. The four PIN boxes and contentConfirmPin
 * get fields only, with no listener. The binding keeps its own references to the clickable views
 * so unbind can reach them after the activity's fields are nulled.
 */
package com.lorsaria.photorecovery.activities;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorsaria.photorecovery.R;

/**
 * Binds the four PIN boxes of ConfirmPinActivity and routes clicks from the keypad, backspace,
 * Forgot PIN, Retry and Confirm to one onClick.
 */
public class ConfirmPinActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity; unbind sets it to null, which marks the binding as cleared.
   */
  private ConfirmPinActivity target;

  /**
   * Each clickable view is held here as well as in the activity, so unbind can still detach its
   * listener after nulling the activity's field.
   */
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

  private View ivBackSpaceView;

  private View tvForgotPinView;

  private View tvRetryView;

  private View tvConfirmView;

  /**
   * Each findRequired lookup throws if the id is missing from source, so the layout must contain
   * all nineteen views; the quoted strings only name the field in that error.
   */
  public ConfirmPinActivity_ViewBinding(final ConfirmPinActivity target, View source) {
    this.target = target;

    // Reused for each clickable view: found once, cast into the activity's field and kept in the
    // matching View field.
    View view;
    // The PIN boxes are found and typed in one step, since they take no click listener.
    target.edtPin1 = Utils.findRequiredViewAsType(source, R.id.edtPin1, "field 'edtPin1'", AppCompatEditText.class);
    target.edtPin2 = Utils.findRequiredViewAsType(source, R.id.edtPin2, "field 'edtPin2'", AppCompatEditText.class);
    target.edtPin3 = Utils.findRequiredViewAsType(source, R.id.edtPin3, "field 'edtPin3'", AppCompatEditText.class);
    target.edtPin4 = Utils.findRequiredViewAsType(source, R.id.edtPin4, "field 'edtPin4'", AppCompatEditText.class);
    view = Utils.findRequiredView(source, R.id.tv1, "field 'tv1' and method 'onClick'");
    target.tv1 = Utils.castView(view, R.id.tv1, "field 'tv1'", AppCompatTextView.class);
    tv1View = view;
    // DebouncingOnClickListener ignores a click that arrives before the previous debounced click
    // has been released on the main thread, across all such views, so two near-simultaneous taps
    // count once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Keys 2 to 9 repeat the pattern of key 1, each with its own id and saved view field.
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
    // The zero key comes last but routes to the same onClick as the others.
    view = Utils.findRequiredView(source, R.id.tv0, "field 'tv0' and method 'onClick'");
    target.tv0 = Utils.castView(view, R.id.tv0, "field 'tv0'", AppCompatTextView.class);
    tv0View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The backspace is an image view rather than a text view, yet it shares the same onClick.
    view = Utils.findRequiredView(source, R.id.ivBackSpace, "field 'ivBackSpace' and method 'onClick'");
    target.ivBackSpace = Utils.castView(view, R.id.ivBackSpace, "field 'ivBackSpace'", AppCompatImageView.class);
    ivBackSpaceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Forgot PIN, Retry and Confirm also reach the shared onClick, which has only the clicked view
    // to tell them apart.
    view = Utils.findRequiredView(source, R.id.tvForgotPin, "field 'tvForgotPin' and method 'onClick'");
    target.tvForgotPin = Utils.castView(view, R.id.tvForgotPin, "field 'tvForgotPin'", AppCompatTextView.class);
    tvForgotPinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvRetry, "field 'tvRetry' and method 'onClick'");
    target.tvRetry = Utils.castView(view, R.id.tvRetry, "field 'tvRetry'", AppCompatTextView.class);
    tvRetryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvConfirm, "field 'tvConfirm' and method 'onClick'");
    target.tvConfirm = Utils.castView(view, R.id.tvConfirm, "field 'tvConfirm'", AppCompatTextView.class);
    tvConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Found last and with no listener; it is only typed as RelativeLayout.
    target.contentConfirmPin = Utils.findRequiredViewAsType(source, R.id.contentConfirmPin, "field 'contentConfirmPin'", RelativeLayout.class);
  }

  /**
   * May run once: a second call finds target null and throws.
   */
  @Override
  public void unbind() {
    ConfirmPinActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so the binding counts as unbound before any field is touched.
    this.target = null;

    // Nulling the activity's fields keeps it from holding views after the layout is released.
    target.edtPin1 = null;
    target.edtPin2 = null;
    target.edtPin3 = null;
    target.edtPin4 = null;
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
    target.ivBackSpace = null;
    target.tvForgotPin = null;
    target.tvRetry = null;
    target.tvConfirm = null;
    target.contentConfirmPin = null;

    // Listeners are removed from the saved views because each listener refers back to the
    // activity.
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
    ivBackSpaceView.setOnClickListener(null);
    ivBackSpaceView = null;
    tvForgotPinView.setOnClickListener(null);
    tvForgotPinView = null;
    tvRetryView.setOnClickListener(null);
    tvRetryView = null;
    tvConfirmView.setOnClickListener(null);
    tvConfirmView = null;
  }
}
