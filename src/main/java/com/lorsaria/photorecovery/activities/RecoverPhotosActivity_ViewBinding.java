/*
 * Copies views from an inflated layout into RecoverPhotosActivity's fields and sends clicks on
 * fourteen of them to the activity's single onClick(View) method. The constructor looks up each
 * view by id and casts it to the field's type, failing at once if a view is absent or of the wrong
 * class. Clickable views are also kept in this class's own fields so that unbind can detach their
 * listeners after the activity's fields are cleared. Construction must come first, and unbind may
 * run only once afterwards.
 */
package com.lorsaria.photorecovery.activities;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorsaria.photorecovery.R;

public class RecoverPhotosActivity_ViewBinding implements Unbinder {
    /**
     * Activity whose fields are filled in; it becomes null in unbind, and that null is how a
     * second unbind call is detected.
     */
    private RecoverPhotosActivity target;

    /**
     * These keep the clickable views apart from the activity's fields, so unbind can still reach
     * them after those fields are nulled.
     */
    private View viewIvBackPress;
    private View viewTvFileLocation;
    private View viewIvStoragePath;
    private View viewCbStartDate;
    private View viewTvStartDate;
    private View viewCbEndDate;
    private View viewTvEndDate;
    private View viewRbSmall;
    private View viewRlSmallSize;
    private View viewRbMedium;
    private View viewRlMediumSize;
    private View viewRbLarge;
    private View viewRlLargeSize;
    private View viewBtnRestorePhotos;

    /**
     * Binding happens in the constructor, so the activity's fields are usable as soon as this
     * returns; any missing id throws and stops binding partway through.
     */
    public RecoverPhotosActivity_ViewBinding(final RecoverPhotosActivity target, View source) {
        this.target = target;

        View view;
        // The description string only feeds the exception message that names the missing field and
        // handler.
        view = Utils.findRequiredView(source, R.id.ivBackPress, "field 'ivBackPress' and method 'onClick'");
        target.ivBackPress = Utils.castView(view, R.id.ivBackPress, "field 'ivBackPress'", AppCompatImageView.class);
        viewIvBackPress = view;
        // Every clickable view gets its own debouncing listener, and all of them call the same
        // target.onClick, so that method must tell views apart by their id. The debouncer ignores
        // a click that comes too soon after an earlier one.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // This finds and casts in one step. No listener is attached, so no reference is kept for
        // unbind.
        target.rlToolBar = Utils.findRequiredViewAsType(source, R.id.rlToolBar, "field 'rlToolBar'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.tvFileLocation, "field 'tvFileLocation' and method 'onClick'");
        target.tvFileLocation = Utils.castView(view, R.id.tvFileLocation, "field 'tvFileLocation'", AppCompatTextView.class);
        viewTvFileLocation = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ivStoragePath, "field 'ivStoragePath' and method 'onClick'");
        target.ivStoragePath = Utils.castView(view, R.id.ivStoragePath, "field 'ivStoragePath'", AppCompatImageView.class);
        viewIvStoragePath = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.rlTopBg = Utils.findRequiredViewAsType(source, R.id.rlTopBg, "field 'rlTopBg'", RelativeLayout.class);
        target.tvDescription = Utils.findRequiredViewAsType(source, R.id.tvDescription, "field 'tvDescription'", AppCompatTextView.class);
        // A CheckBox still toggles itself before its OnClickListener runs, so target.onClick sees
        // the already changed checked state.
        view = Utils.findRequiredView(source, R.id.cbStartDate, "field 'cbStartDate' and method 'onClick'");
        target.cbStartDate = Utils.castView(view, R.id.cbStartDate, "field 'cbStartDate'", CheckBox.class);
        viewCbStartDate = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvStartDate, "field 'tvStartDate' and method 'onClick'");
        target.tvStartDate = Utils.castView(view, R.id.tvStartDate, "field 'tvStartDate'", AppCompatTextView.class);
        viewTvStartDate = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.cbEndDate, "field 'cbEndDate' and method 'onClick'");
        target.cbEndDate = Utils.castView(view, R.id.cbEndDate, "field 'cbEndDate'", CheckBox.class);
        viewCbEndDate = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvEndDate, "field 'tvEndDate' and method 'onClick'");
        target.tvEndDate = Utils.castView(view, R.id.tvEndDate, "field 'tvEndDate'", AppCompatTextView.class);
        viewTvEndDate = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.llDateFilter = Utils.findRequiredViewAsType(source, R.id.llDateFilter, "field 'llDateFilter'", LinearLayout.class);
        target.tvImageSize = Utils.findRequiredViewAsType(source, R.id.tvImageSize, "field 'tvImageSize'", AppCompatTextView.class);
        // Each size option binds both the radio button and the row that holds it to the same
        // handler, so onClick must accept rbSmall and rlSmallSize, and likewise for medium and
        // large.
        view = Utils.findRequiredView(source, R.id.rbSmall, "field 'rbSmall' and method 'onClick'");
        target.rbSmall = Utils.castView(view, R.id.rbSmall, "field 'rbSmall'", RadioButton.class);
        viewRbSmall = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rlSmallSize, "field 'rlSmallSize' and method 'onClick'");
        target.rlSmallSize = Utils.castView(view, R.id.rlSmallSize, "field 'rlSmallSize'", RelativeLayout.class);
        viewRlSmallSize = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rbMedium, "field 'rbMedium' and method 'onClick'");
        target.rbMedium = Utils.castView(view, R.id.rbMedium, "field 'rbMedium'", RadioButton.class);
        viewRbMedium = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rlMediumSize, "field 'rlMediumSize' and method 'onClick'");
        target.rlMediumSize = Utils.castView(view, R.id.rlMediumSize, "field 'rlMediumSize'", RelativeLayout.class);
        viewRlMediumSize = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rbLarge, "field 'rbLarge' and method 'onClick'");
        target.rbLarge = Utils.castView(view, R.id.rbLarge, "field 'rbLarge'", RadioButton.class);
        viewRbLarge = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rlLargeSize, "field 'rlLargeSize' and method 'onClick'");
        target.rlLargeSize = Utils.castView(view, R.id.rlLargeSize, "field 'rlLargeSize'", RelativeLayout.class);
        viewRlLargeSize = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.llImageSize = Utils.findRequiredViewAsType(source, R.id.llImageSize, "field 'llImageSize'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.btnRestorePhotos, "field 'btnRestorePhotos' and method 'onClick'");
        // The restore control is a LinearLayout, not a Button, so the click comes from a layout
        // view.
        target.btnRestorePhotos = Utils.castView(view, R.id.btnRestorePhotos, "field 'btnRestorePhotos'", LinearLayout.class);
        viewBtnRestorePhotos = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    /**
     * Clears every reference to the activity and its views so the layout and the activity can be
     * released together.
     */
    @Override
    public void unbind() {
        RecoverPhotosActivity target = this.target;
        // A second call finds target already null and throws instead of failing later on null
        // listener fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Target is cleared before anything else, so the state reads as unbound even if a later
        // step throws.
        this.target = null;

        // Nulls all twenty bound fields, including the six that have no click handler.
        target.ivBackPress = null;
        target.rlToolBar = null;
        target.tvFileLocation = null;
        target.ivStoragePath = null;
        target.rlTopBg = null;
        target.tvDescription = null;
        target.cbStartDate = null;
        target.tvStartDate = null;
        target.cbEndDate = null;
        target.tvEndDate = null;
        target.llDateFilter = null;
        target.tvImageSize = null;
        target.rbSmall = null;
        target.rlSmallSize = null;
        target.rbMedium = null;
        target.rlMediumSize = null;
        target.rbLarge = null;
        target.rlLargeSize = null;
        target.llImageSize = null;
        target.btnRestorePhotos = null;

        // The anonymous listeners capture the final target parameter, so the views would keep the
        // activity reachable until their listeners are removed.
        viewIvBackPress.setOnClickListener(null);
        viewIvBackPress = null;
        viewTvFileLocation.setOnClickListener(null);
        viewTvFileLocation = null;
        viewIvStoragePath.setOnClickListener(null);
        viewIvStoragePath = null;
        viewCbStartDate.setOnClickListener(null);
        viewCbStartDate = null;
        viewTvStartDate.setOnClickListener(null);
        viewTvStartDate = null;
        viewCbEndDate.setOnClickListener(null);
        viewCbEndDate = null;
        viewTvEndDate.setOnClickListener(null);
        viewTvEndDate = null;
        viewRbSmall.setOnClickListener(null);
        viewRbSmall = null;
        viewRlSmallSize.setOnClickListener(null);
        viewRlSmallSize = null;
        viewRbMedium.setOnClickListener(null);
        viewRbMedium = null;
        viewRlMediumSize.setOnClickListener(null);
        viewRlMediumSize = null;
        viewRbLarge.setOnClickListener(null);
        viewRbLarge = null;
        viewRlLargeSize.setOnClickListener(null);
        viewRlLargeSize = null;
        viewBtnRestorePhotos.setOnClickListener(null);
        viewBtnRestorePhotos = null;
    }
}
