/*
 * Binds the views of StartActivity's layout to the activity's fields, and routes clicks on nine of
 * those views to the activity's single onViewClicked method through debounced listeners. The
 * constructor looks up every view in the given source view and assigns it to a field. It keeps its
 * own references to each clickable view. unbind() reverses all of this in a fixed order and can
 * run only once, because the cleared target field is what marks the binding as released.
 */
package com.lorsaria.photorecovery.activities;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorsaria.photorecovery.R;

public class StartActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind(); unbind() reads a null here as a sign that the
     * bindings are already cleared.
     */
    private StartActivity target;

    /**
     * References to the nine views that received click listeners, so unbind() can detach them.
     * This works even after the activity's fields are nulled, and for the two restore views that
     * have no activity field at all.
     */
    private View rlPolicyView;
    private View llAds1View;
    private View llAds2View;
    private View llAds3View;
    private View llAds4View;
    private View ivInAppView;
    private View ivRateAppView;
    private View llRestoreNowView;
    private View llRestorePhotoView;

    /**
     * Precondition: source must contain every referenced id with a compatible view type, otherwise
     * the lookup throws IllegalStateException with the quoted description in its message. Lookups
     * run top to bottom, so a failure partway leaves the earlier activity fields already assigned.
     */
    public StartActivity_ViewBinding(StartActivity target, View source) {
        this.target = target;

        target.tvtittle = Utils.findRequiredViewAsType(source, R.id.tvtittle, "field 'tvtittle'", AppCompatTextView.class);
        target.rlToolBar = Utils.findRequiredViewAsType(source, R.id.rlToolBar, "field 'rlToolBar'", RelativeLayout.class);
        target.flNativeAd = Utils.findRequiredViewAsType(source, R.id.flNativeAd, "field 'flNativeAd'", FrameLayout.class);
        target.tvRestoreNow = Utils.findRequiredViewAsType(source, R.id.tvRestoreNow, "field 'tvRestoreNow'", AppCompatTextView.class);
        target.tvRestorePhoto = Utils.findRequiredViewAsType(source, R.id.tvRestorePhoto, "field 'tvRestorePhoto'", AppCompatTextView.class);
        target.tvInfoText = Utils.findRequiredViewAsType(source, R.id.tvInfoText, "field 'tvInfoText'", AppCompatTextView.class);
        target.textView = Utils.findRequiredViewAsType(source, R.id.textView, "field 'textView'", TextView.class);
        target.addPrivacy = Utils.findRequiredViewAsType(source, R.id.addPrivacy, "field 'addPrivacy'", ImageView.class);
        // The view is found once as a plain View so that the same instance serves both the typed
        // field and the listener registration; the description names both uses so a missing view
        // reports both.
        View view = Utils.findRequiredView(source, R.id.rlPolicy, "field 'rlPolicy' and method 'onViewClicked'");
        target.rlPolicy = Utils.castView(view, R.id.rlPolicy, "field 'rlPolicy'", RelativeLayout.class);
        rlPolicyView = view;
        // DebouncingOnClickListener drops a click that arrives before the previous one has been
        // handled, so rapid taps yield one call. Every listener here forwards to the same
        // onViewClicked, so the activity must tell the views apart by the clicked view, for
        // example its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.ivAds1 = Utils.findRequiredViewAsType(source, R.id.ivAds1, "field 'ivAds1'", ImageView.class);
        target.tvAds1 = Utils.findRequiredViewAsType(source, R.id.tvAds1, "field 'tvAds1'", TextView.class);
        // Same lookup, cast, remember and listen sequence as rlPolicy; a view that is not a
        // LinearLayout fails the cast with an exception naming llAds1.
        view = Utils.findRequiredView(source, R.id.llAds1, "field 'llAds1' and method 'onViewClicked'");
        target.llAds1 = Utils.castView(view, R.id.llAds1, "field 'llAds1'", LinearLayout.class);
        llAds1View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.ivAds2 = Utils.findRequiredViewAsType(source, R.id.ivAds2, "field 'ivAds2'", ImageView.class);
        target.tvAds2 = Utils.findRequiredViewAsType(source, R.id.tvAds2, "field 'tvAds2'", TextView.class);
        view = Utils.findRequiredView(source, R.id.llAds2, "field 'llAds2' and method 'onViewClicked'");
        target.llAds2 = Utils.castView(view, R.id.llAds2, "field 'llAds2'", LinearLayout.class);
        llAds2View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.llHorizontal1 = Utils.findRequiredViewAsType(source, R.id.llHorizontal1, "field 'llHorizontal1'", LinearLayout.class);
        target.ivAds3 = Utils.findRequiredViewAsType(source, R.id.ivAds3, "field 'ivAds3'", ImageView.class);
        target.tvAds3 = Utils.findRequiredViewAsType(source, R.id.tvAds3, "field 'tvAds3'", TextView.class);
        view = Utils.findRequiredView(source, R.id.llAds3, "field 'llAds3' and method 'onViewClicked'");
        target.llAds3 = Utils.castView(view, R.id.llAds3, "field 'llAds3'", LinearLayout.class);
        llAds3View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.ivAds4 = Utils.findRequiredViewAsType(source, R.id.ivAds4, "field 'ivAds4'", ImageView.class);
        target.tvAds4 = Utils.findRequiredViewAsType(source, R.id.tvAds4, "field 'tvAds4'", TextView.class);
        view = Utils.findRequiredView(source, R.id.llAds4, "field 'llAds4' and method 'onViewClicked'");
        target.llAds4 = Utils.castView(view, R.id.llAds4, "field 'llAds4'", LinearLayout.class);
        llAds4View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // ivInApp is cast only to ImageView, while ivRateApp below is cast to AppCompatImageView;
        // each cast must match the activity field's declared type.
        view = Utils.findRequiredView(source, R.id.ivInApp, "field 'ivInApp' and method 'onViewClicked'");
        target.ivInApp = Utils.castView(view, R.id.ivInApp, "field 'ivInApp'", ImageView.class);
        ivInAppView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.llHorizontal2 = Utils.findRequiredViewAsType(source, R.id.llHorizontal2, "field 'llHorizontal2'", LinearLayout.class);
        target.rlAdLayout = Utils.findRequiredViewAsType(source, R.id.rlAdLayout, "field 'rlAdLayout'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.ivRateApp, "field 'ivRateApp' and method 'onViewClicked'");
        target.ivRateApp = Utils.castView(view, R.id.ivRateApp, "field 'ivRateApp'", AppCompatImageView.class);
        ivRateAppView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.rlServerAdvertise = Utils.findRequiredViewAsType(source, R.id.rlServerAdvertise, "field 'rlServerAdvertise'", RelativeLayout.class);
        target.rlAds = Utils.findRequiredViewAsType(source, R.id.rlAds, "field 'rlAds'", RelativeLayout.class);
        // No activity field exists for this view, so the description names only the method;
        // llRestoreNowView is the sole reference used later to remove its listener.
        view = Utils.findRequiredView(source, R.id.llRestoreNow, "method 'onViewClicked'");
        llRestoreNowView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // Like llRestoreNow, this view is reachable only through llRestorePhotoView after
        // construction.
        view = Utils.findRequiredView(source, R.id.llRestorePhoto, "method 'onViewClicked'");
        llRestorePhotoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        // A local copy is taken because this.target is cleared before the activity's fields are
        // nulled through it.
        StartActivity target = this.target;
        // A second unbind() call fails here, so callers must unbind exactly once per binding.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing the target first means a failure in the steps below still leaves the binding
        // marked as released.
        this.target = null;

        // After this point any activity code that reads these fields sees null, so it must not
        // touch them once unbinding has happened.
        target.tvtittle = null;
        target.rlToolBar = null;
        target.flNativeAd = null;
        target.tvRestoreNow = null;
        target.tvRestorePhoto = null;
        target.tvInfoText = null;
        target.textView = null;
        target.addPrivacy = null;
        target.rlPolicy = null;
        target.ivAds1 = null;
        target.tvAds1 = null;
        target.llAds1 = null;
        target.ivAds2 = null;
        target.tvAds2 = null;
        target.llAds2 = null;
        target.llHorizontal1 = null;
        target.ivAds3 = null;
        target.tvAds3 = null;
        target.llAds3 = null;
        target.ivAds4 = null;
        target.tvAds4 = null;
        target.llAds4 = null;
        target.ivInApp = null;
        target.llHorizontal2 = null;
        target.rlAdLayout = null;
        target.ivRateApp = null;
        target.rlServerAdvertise = null;
        target.rlAds = null;

        // Listeners are detached through the stored references because the activity fields are
        // already null. Each anonymous listener captures the activity, so removing it stops the
        // views from keeping the activity reachable.
        rlPolicyView.setOnClickListener(null);
        rlPolicyView = null;
        llAds1View.setOnClickListener(null);
        llAds1View = null;
        llAds2View.setOnClickListener(null);
        llAds2View = null;
        llAds3View.setOnClickListener(null);
        llAds3View = null;
        llAds4View.setOnClickListener(null);
        llAds4View = null;
        ivInAppView.setOnClickListener(null);
        ivInAppView = null;
        ivRateAppView.setOnClickListener(null);
        ivRateAppView = null;
        // Both restore views are detached here as well, though the activity never held them in a
        // field.
        llRestoreNowView.setOnClickListener(null);
        llRestoreNowView = null;
        llRestorePhotoView.setOnClickListener(null);
        llRestorePhotoView = null;
    }
}
