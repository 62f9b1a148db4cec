/*
 * Builds every app dialog from one message layout through showDialog, varying only the title,
 * message, positive label and listener. Confirmation dialogs pass a listener and so show a cancel
 * button; information dialogs pass null and show only the positive button. The progress helpers
 * open a horizontal progress dialog that cannot be cancelled and hand a wrapping listener to a
 * background file task. That wrapper advances the bar on each onIntChanged and dismisses it on
 * onFlagChanged, forwarding each event to the caller.
 */
package com.lorsaria.photorecovery.utils;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.lorsaria.photorecovery.R;
import com.lorsaria.photorecovery.ads.SettingChangeListener;
import com.lorsaria.photorecovery.datalayers.model.AdsOfThisCategory;
import com.lorsaria.photorecovery.tasks.FileDeleteTask;
import com.lorsaria.photorecovery.tasks.FileVerifyTask;

import java.io.File;
import java.util.Calendar;
import java.util.List;

/**
 * The app's dialogs. A confirm dialog runs its listener after it closes; an information dialog only
 * has an OK button.
 */
public class DialogUtils {

    public static void showDeleteConfirmDialog(Activity activity, boolean single, View.OnClickListener listener) {
        // single picks the one-image message or the many-images message.
        showDialog(activity, activity.getString(R.string.delete), activity.getString(single ? R.string.delete_image_msg : R.string.delete_images_msg), activity.getString(R.string.delete), listener);
    }

    public static void showRestoredDeleteConfirmDialog(Activity activity, boolean single, View.OnClickListener listener) {
        showDialog(activity, activity.getString(R.string.delete), activity.getString(single ? R.string.delete_restored_image_msg : R.string.delete_restored_images_msg), activity.getString(R.string.delete), listener);
    }

    public static void showNoSelectionDialog(Activity activity, boolean forDelete) {
        // forDelete picks which action the message asks the user to select images for.
        showDialog(activity, activity.getString(R.string.no_selection), activity.getString(forDelete ? R.string.select_images_to_delete : R.string.select_images_to_restore), activity.getString(R.string.ok), null);
    }

    public static void showScanCompletedDialog(Activity activity, int count) {
        // Only a count of exactly 1 uses the singular text; 0 and 5 both use the plural, giving
        // for example "5 " plus the photos-found string.
        showDialog(activity, activity.getString(R.string.scan_completed), count + " " + activity.getString(count == 1 ? R.string.photo_found : R.string.photos_found), activity.getString(R.string.ok), null);
    }

    public static void showExitScanDialog(Activity activity, View.OnClickListener listener) {
        showDialog(activity, activity.getString(R.string.exit), activity.getString(R.string.exit_scan_msg), activity.getString(R.string.exit), listener);
    }

    public static void showPlaystoreNavigateDialog(Activity activity, AdsOfThisCategory ad, View.OnClickListener listener) {
        // Reuses the message dialog, then reveals its image view for the app logo. Glide loads the
        // logo from the ad's logo URL after the dialog is already showing.
        Dialog dialog = showDialog(activity, ad.getAppName(), activity.getString(R.string.open_in_store_msg), activity.getString(R.string.open), listener);
        ImageView ivDialogImage = dialog.findViewById(R.id.ivDialogImage);
        ivDialogImage.setVisibility(View.VISIBLE);
        Glide.with(activity).load(ad.getAppLogo()).into(ivDialogImage);
    }

    public static void showAdDialog(Activity activity, AdsOfThisCategory ad, View.OnClickListener listener) {
        showPlaystoreNavigateDialog(activity, ad, listener);
    }

    public static void showRateAppDialog(Activity activity, View.OnClickListener listener) {
        showDialog(activity, activity.getString(R.string.rate_app), activity.getString(R.string.rate_app_msg), activity.getString(R.string.rate), listener);
    }

    public static void showInAppPurchaseDialog(Activity activity, View.OnClickListener listener) {
        showDialog(activity, activity.getString(R.string.remove_ads), activity.getString(R.string.remove_ads_msg), activity.getString(R.string.buy), listener);
    }

    public static void showNoInternetDialog(Activity activity) {
        showDialog(activity, activity.getString(R.string.no_internet), activity.getString(R.string.no_internet_msg), activity.getString(R.string.ok), null);
    }

    // Opens on today's date.
    public static void showDatePickerDialog(Activity activity, DatePickerDialog.OnDateSetListener listener) {
        Calendar today = Calendar.getInstance();
        // Calendar months are zero-based, which is what DatePickerDialog expects, so no adjustment
        // is needed.
        new DatePickerDialog(activity, listener, today.get(Calendar.YEAR), today.get(Calendar.MONTH), today.get(Calendar.DAY_OF_MONTH)).show();
    }

    public static void showScannedImageMenu(Activity activity, View anchor, PopupMenu.OnMenuItemClickListener listener) {
        PopupMenu popupMenu = new PopupMenu(activity, anchor);
        popupMenu.inflate(R.menu.menu_scanned_image);
        popupMenu.setOnMenuItemClickListener(listener);
        popupMenu.show();
    }

    // Deletes the files in the background behind a progress dialog.
    public static void showDeleteProgressDialog(Activity activity, List<File> files, SettingChangeListener listener) {
        // The dialog is shown before the task starts, with its maximum set to the number of files.
        new FileDeleteTask(activity, showProgress(activity, R.string.deleting, files.size(), listener)).execute(files);
    }

    // Copies the files to the restore folder in the background behind a progress dialog.
    public static void showRestoreProgressDialog(Activity activity, List<File> files, SettingChangeListener listener) {
        new FileVerifyTask(activity, showProgress(activity, R.string.restoring, files.size(), listener)).execute(files);
    }

    /**
     * Returns a listener that drives the progress dialog and then forwards to the caller's
     * listener. Both callbacks call that listener, so it must not be null.
     */
    private static SettingChangeListener showProgress(Activity activity, int messageId, int max, SettingChangeListener listener) {
        ProgressDialog progressDialog = new ProgressDialog(activity);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        progressDialog.setMessage(activity.getString(messageId));
        progressDialog.setMax(max);
        // Cannot be cancelled, so the user cannot hide the progress while files are still being
        // processed.
        progressDialog.setCancelable(false);
        progressDialog.show();
        return new SettingChangeListener() {
            @Override
            public void onIntChanged(int index) {
                // The index is zero-based, so adding 1 turns it into a count of files done. With 3
                // files, index 2 fills the bar to 3 of 3.
                progressDialog.setProgress(index + 1);
                listener.onIntChanged(index);
            }

            @Override
            public void onFlagChanged(boolean success) {
                // The dialog is dismissed before forwarding, so it is gone even if the caller's
                // listener throws.
                progressDialog.dismiss();
                listener.onFlagChanged(success);
            }
        };
    }

    // With no listener, only the OK button shows.
    private static Dialog showDialog(Activity activity, String title, String message, String positive, View.OnClickListener listener) {
        // The title bar is suppressed because the layout carries its own title text.
        Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_message);
        ((TextView) dialog.findViewById(R.id.tvDialogTitle)).setText(title);
        ((TextView) dialog.findViewById(R.id.tvDialogMessage)).setText(message);
        TextView tvDialogYes = dialog.findViewById(R.id.tvDialogYes);
        tvDialogYes.setText(positive);
        // The dialog closes before the listener runs, in both the confirmation and information
        // cases.
        tvDialogYes.setOnClickListener(view -> {
            dialog.dismiss();
            if (listener != null) {
                listener.onClick(view);
            }
        });
        View tvDialogNo = dialog.findViewById(R.id.tvDialogNo);
        tvDialogNo.setVisibility(listener == null ? View.GONE : View.VISIBLE);
        // Cancel only closes the dialog; the listener is never called for it.
        tvDialogNo.setOnClickListener(view -> dialog.dismiss());
        dialog.show();
        // Returned so that callers such as showPlaystoreNavigateDialog can reach extra views in
        // the layout.
        return dialog;
    }
}
