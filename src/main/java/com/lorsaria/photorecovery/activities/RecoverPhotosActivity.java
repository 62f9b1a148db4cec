/*
 * Lets the user set the filters a photo recovery run will use, then opens the restore screen.
 * Three filters live in AppPref and are reloaded in init: an optional start and end date, each
 * switched on by its check box; a minimum file size chosen from three radio rows; and the folder
 * for restored files. Date and size changes are written to preferences as soon as they are made.
 * Opening the restore or folder screens needs storage permission, and request codes tie each
 * permission answer or settings round trip back to the action that asked for it.
 */
package com.lorsaria.photorecovery.activities;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lorsaria.photorecovery.R;
import com.lorsaria.photorecovery.ads.OnCompleteListener;
import com.lorsaria.photorecovery.ads.RefreshListener;
import com.lorsaria.photorecovery.datalayers.serverad.OnAdLoaded;
import com.lorsaria.photorecovery.datalayers.storage.AppPref;
import com.lorsaria.photorecovery.utils.AdUtils;
import com.lorsaria.photorecovery.utils.AppConstants;
import com.lorsaria.photorecovery.utils.AppUtils;
import com.lorsaria.photorecovery.utils.DateFormatter;
import com.lorsaria.photorecovery.utils.DialogUtils;
import com.lorsaria.photorecovery.utils.MediaFileUtils;
import com.lorsaria.photorecovery.utils.PermissionUtils;
import com.lorsaria.photorecovery.utils.logger.AppLogger;

import java.util.Calendar;

public class RecoverPhotosActivity extends BaseConsentActivity implements OnCompleteListener, RefreshListener, OnAdLoaded {

    private static final String TAG = "com.lorsaria.photorecovery.activities.RecoverPhotosActivity";

    @BindView(R.id.rbSmall)
    RadioButton rbSmall;

    @BindView(R.id.llImageSize)
    LinearLayout llImageSize;

    @BindView(R.id.ivStoragePath)
    AppCompatImageView ivStoragePath;

    @BindView(R.id.tvFileLocation)
    AppCompatTextView tvFileLocation;

    @BindView(R.id.ivBackPress)
    AppCompatImageView ivBackPress;

    @BindView(R.id.rlToolBar)
    RelativeLayout rlToolBar;

    @BindView(R.id.btnRestorePhotos)
    LinearLayout btnRestorePhotos;

    @BindView(R.id.rlTopBg)
    RelativeLayout rlTopBg;

    @BindView(R.id.rbMedium)
    RadioButton rbMedium;

    @BindView(R.id.rbLarge)
    RadioButton rbLarge;

    @BindView(R.id.tvDescription)
    AppCompatTextView tvDescription;

    @BindView(R.id.llDateFilter)
    LinearLayout llDateFilter;

    @BindView(R.id.tvImageSize)
    AppCompatTextView tvImageSize;

    @BindView(R.id.cbStartDate)
    CheckBox cbStartDate;

    @BindView(R.id.tvStartDate)
    AppCompatTextView tvStartDate;

    @BindView(R.id.cbEndDate)
    CheckBox cbEndDate;

    @BindView(R.id.tvEndDate)
    AppCompatTextView tvEndDate;

    @BindView(R.id.rlLargeSize)
    RelativeLayout rlLargeSize;

    @BindView(R.id.rlMediumSize)
    RelativeLayout rlMediumSize;

    @BindView(R.id.rlSmallSize)
    RelativeLayout rlSmallSize;

    /**
     * Set in init before any filter is read; every restore and click handler depends on it.
     */
    AppPref prefs;
    /**
     * Working values of the date filters in epoch milliseconds. init replaces them with today's
     * bounds, and restoreStartDate or restoreEndDate overwrite them when a filter is saved. They
     * are kept while a check box is off, so turning it back on reuses the last date.
     */
    private long startDateMillis = Calendar.getInstance().getTimeInMillis();
    private long endDateMillis = Calendar.getInstance().getTimeInMillis();

    @Override
    protected Integer getLayoutResId() {
        return R.layout.activity_recover_photos;
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        init();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Sets up preferences, ads, default dates and the saved filters.
     */
    private void init() {
        prefs = AppPref.getInstance(getApplicationContext());
        AdUtils.loadAds(this);
        // Defaults must be set before restoreFilters, because a saved date falls back to them and
        // an unset filter displays them.
        initDefaultDates();
        restoreFilters();
        AppLogger.debug("Test", "Test");
    }

    /**
     * Sets the default start date to the beginning and the end date to the end of today.
     */
    private void initDefaultDates() {
        Calendar cal = Calendar.getInstance();
        // Covers the whole current day: whatever the time now, start becomes today at 00:00:00 and
        // end today at 23:59:59.
        cal.set(Calendar.HOUR_OF_DAY, 0);
        cal.set(Calendar.MINUTE, 0);
        cal.set(Calendar.SECOND, 0);
        startDateMillis = cal.getTimeInMillis();

        Calendar calEnd = Calendar.getInstance();
        calEnd.set(Calendar.HOUR_OF_DAY, 23);
        calEnd.set(Calendar.MINUTE, 59);
        calEnd.set(Calendar.SECOND, 59);
        endDateMillis = calEnd.getTimeInMillis();
    }

    /**
     * Opens the privacy policy screen.
     */
    private void openPrivacyPolicy() {
        Intent intent = new Intent(this, PrivacyPolicyActivity.class);
        // Chained getters on the shared consent data, so that data must already hold an account
        // before this runs, or the call throws.
        intent.putExtra("url", AppConstants.consent.getData().getAccount().getUrlPp());
        startActivity(intent);
    }

    /**
     * Restores the saved date, size and storage path filters.
     */
    private void restoreFilters() {
        restoreStartDate();
        restoreEndDate();
        restoreImageSize();
        restoreStoragePath();
    }

    /**
     * Restore start date
     */
    private void restoreStartDate() {
        // A stored 0 marks the start filter as off; applyStartDate writes it when the box is
        // cleared. Otherwise the saved value is read, with today's start only as fallback, and the
        // date text is enabled. In both cases the current value is shown, so an off filter still
        // displays a date.
        if (prefs.getMinDate(0) == 0) {
            cbStartDate.setChecked(false);
        } else {
            startDateMillis = prefs.getMinDate(startDateMillis);
            cbStartDate.setChecked(true);
            setViewEnabled(tvStartDate, true);
        }

        showStartDate(startDateMillis);
    }

    /**
     * Show selected start date
     */
    private void showStartDate(long startDate) {
        tvStartDate.setText(DateFormatter.format(startDate));
    }

    /**
     * Restore end date
     */
    private void restoreEndDate() {
        // Same rule as the start date: 0 means off, and any other stored value becomes the end
        // date and enables its text.
        if (prefs.getMaxDate(0) == 0) {
            cbEndDate.setChecked(false);
        } else {
            endDateMillis = prefs.getMaxDate(endDateMillis);
            cbEndDate.setChecked(true);
            setViewEnabled(tvEndDate, true);
        }

        showEndDate(endDateMillis);
    }

    /**
     * Show selected end date
     */
    private void showEndDate(long endDate) {
        tvEndDate.setText(DateFormatter.format(endDate));
    }

    /**
     * Restore image size
     */
    private void restoreImageSize() {
        // 500 is both the default and the small size, so with nothing stored Small is checked. A
        // stored value other than 500, 50000 or 100000 leaves all three buttons unchecked.
        int imageSize = prefs.getMinFileSize(500);

        if (imageSize == 500) {
            rbSmall.setChecked(true);
        } else if (imageSize == 50000) {
            rbMedium.setChecked(true);
        } else if (imageSize == 100000) {
            rbLarge.setChecked(true);
        }
    }

    /**
     * Restore Storage path
     */
    private void restoreStoragePath() {
        // Creates the stored folder, or the default restored-photos folder when none is stored. A
        // failure is only printed, and the path is still shown.
        try {
            MediaFileUtils.ensureDirectory(prefs.getDefaultStorageFolderPath(AppConstants.restoredPhotosDir));
        } catch (Exception e) {
            e.printStackTrace();
        }

        tvFileLocation.setText(prefs.getDefaultStorageFolderPath(AppConstants.restoredPhotosDir));
    }

    /**
     * Click Listeners
     */
    @OnClick({R.id.rlSmallSize, R.id.rlLargeSize, R.id.rlMediumSize, R.id.rbSmall, R.id.rbMedium, R.id.rbLarge, R.id.tvStartDate, R.id.tvEndDate, R.id.cbEndDate, R.id.cbStartDate, R.id.tvFileLocation, R.id.ivStoragePath, R.id.ivBackPress, R.id.btnRestorePhotos})
    public void onClick(View view) {
        // A row and its radio button share a case, so tapping either does the same thing. The
        // other two buttons are cleared by hand, which keeps exactly one size checked before the
        // select method saves its threshold.
        switch (view.getId()) {
            case R.id.rlSmallSize:
            case R.id.rbSmall:
                rbSmall.setChecked(true);
                rbMedium.setChecked(false);
                rbLarge.setChecked(false);
                selectSmallSize();
                break;

            case R.id.rbMedium:
            case R.id.rlMediumSize:
                rbSmall.setChecked(false);
                rbMedium.setChecked(true);
                rbLarge.setChecked(false);
                selectMediumSize();
                break;

            case R.id.rbLarge:
            case R.id.rlLargeSize:
                rbSmall.setChecked(false);
                rbMedium.setChecked(false);
                rbLarge.setChecked(true);
                selectLargeSize();
                break;

            case R.id.tvStartDate:
                pickStartDate();
                break;

            case R.id.tvEndDate:
                pickEndDate();
                break;

            // A check box has already toggled when its click arrives, so the apply methods read
            // the new state.
            case R.id.cbEndDate:
                applyEndDate();
                break;

            case R.id.cbStartDate:
                applyStartDate();
                break;

            case R.id.tvFileLocation:
            case R.id.ivStoragePath:
                // Choose path.
                chooseStoragePath();
                break;

            case R.id.btnRestorePhotos:
                // Restore photos click.
                onRestoreClick();
                break;

            case R.id.ivBackPress:
                onBackPressed();
                break;
        }
    }


    /**
     * Selection controller for start date checkBox
     */
    private boolean applyStartDate() {
        // Returns true only when the start filter ends up on and saved. Checking the box validates
        // the current start against the end date, and on failure the box is turned back off with
        // nothing stored. Clearing the box stores 0, which restoreStartDate reads as no filter.
        if (cbStartDate.isChecked()) {
            if (isValidStartDate(startDateMillis)) {
                prefs.setMinDate(startDateMillis);
                setViewEnabled(tvStartDate, true);
                return true;
            } else {
                cbStartDate.setChecked(false);
            }
        } else {
            prefs.setMinDate(0);
        }
        return false;
    }

    /**
     * Picker for start date
     */
    private void pickStartDate() {
        // Tapping the date while its filter is off first turns the filter on with the current
        // start date, and opens the picker only if that date passes validation.
        if (!cbStartDate.isChecked()) {
            cbStartDate.setChecked(true);
            if (applyStartDate()) {
                DialogUtils.showDatePickerDialog(this, startDateListener);
            }
        } else {
            DialogUtils.showDatePickerDialog(this, startDateListener);
        }
    }

    /**
     * Validator for start date
     */
    private boolean isValidStartDate(long startDate) {
        // Order is checked only while the end filter is on. Example: a start at 00:00:00 on day 10
        // against an end at 23:59:59 on day 5 fails with a toast, while any start passes when the
        // end box is off.
        if (cbEndDate.isChecked() && startDate > endDateMillis) {
            showToast(getString(R.string.start_date_less_than_max_date_msg));
            return false;
        }
        return true;
    }

    /**
     * Selection controller for end date checkBox
     */
    private boolean applyEndDate() {
        // Mirror of applyStartDate: true only when the box is on and the end date, checked against
        // an active start date, is saved; clearing the box stores 0.
        if (cbEndDate.isChecked()) {
            if (isValidEndDate(endDateMillis)) {
                prefs.setMaxDate(endDateMillis);
                setViewEnabled(tvEndDate, true);
                return true;
            } else {
                cbEndDate.setChecked(false);
            }
        } else {
            prefs.setMaxDate(0);
        }
        return false;
    }

    /**
     * Picker for end date
     */
    private void pickEndDate() {
        if (!cbEndDate.isChecked()) {
            cbEndDate.setChecked(true);
            if (applyEndDate()) {
                DialogUtils.showDatePickerDialog(this, endDateListener);
            }
        } else {
            DialogUtils.showDatePickerDialog(this, endDateListener);
        }
    }

    /**
     * Validator for Max date
     */
    private boolean isValidEndDate(long endDate) {
        // Checked only while the start filter is on. The test is strict, so an end equal to the
        // start passes.
        if (cbStartDate.isChecked() && startDateMillis > endDate) {
            showToast(getString(R.string.end_date_less_than_min_date_msg));
            return false;
        }
        return true;
    }

    /**
     * Listener for the start date picker
     */
    DatePickerDialog.OnDateSetListener startDateListener = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker view, int year, int month, int day) {
            Calendar calendar = Calendar.getInstance();
            calendar.set(Calendar.YEAR, year);
            calendar.set(Calendar.MONTH, month);
            calendar.set(Calendar.DAY_OF_MONTH, day);
            calendar.set(Calendar.HOUR_OF_DAY, 0);
            calendar.set(Calendar.MINUTE, 0);
            calendar.set(Calendar.SECOND, 0);

            if (isValidStartDate(calendar.getTimeInMillis())) {
                prefs.setMinDate(calendar.getTimeInMillis());
                startDateMillis = calendar.getTimeInMillis();
                showStartDate(startDateMillis);
            }
        }
    };

    /**
     * The picked day becomes its 23:59:59, so picking the same day for start and end gives a full
     * range from 00:00:00 to 23:59:59.
     */
    DatePickerDialog.OnDateSetListener endDateListener = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker view, int year, int month, int day) {
            Calendar calendar = Calendar.getInstance();
            calendar.set(Calendar.YEAR, year);
            calendar.set(Calendar.MONTH, month);
            calendar.set(Calendar.DAY_OF_MONTH, day);
            calendar.set(Calendar.HOUR_OF_DAY, 23);
            calendar.set(Calendar.MINUTE, 59);
            calendar.set(Calendar.SECOND, 59);

            if (isValidEndDate(calendar.getTimeInMillis())) {
                prefs.setMaxDate(calendar.getTimeInMillis());
                endDateMillis = calendar.getTimeInMillis();
                showEndDate(endDateMillis);
            }
        }
    };

    /**
     * Enable or disable view
     */
    private void setViewEnabled(View view, boolean isEnabled) {
        view.setEnabled(isEnabled);
    }

    /**
     * It will select small size filter.
     */
    private void selectSmallSize() {
        // onClick checks this button just before calling, so the threshold is written on every
        // tap.
        if (rbSmall.isChecked()) {
            prefs.setMinFileSize(500);
        }
    }

    /**
     * It will select medium size filter.
     */
    private void selectMediumSize() {
        if (rbMedium.isChecked()) {
            prefs.setMinFileSize(50000);
        }
    }

    /**
     * It will select large size filter.
     */
    private void selectLargeSize() {
        if (rbLarge.isChecked()) {
            prefs.setMinFileSize(100000);
        }
    }

    /**
     * It will check storage permission granted or not.
     * if not, ask for permission.
     * if granted, open path selection screen.
     */
    private void chooseStoragePath() {
        // Request code 1210 lets onRequestPermissionsResult resume folder selection once the user
        // answers.
        if (PermissionUtils.hasPermissions(this, storagePermissions)) {
            openPathSelection(true);
        } else {
            PermissionUtils.requestPermissions(this, storagePermissions, 1210);
        }
    }

    /**
     * It will check storage permission granted or not.
     * if granted, open restored screen.
     * if not, ask for permission.
     */
    private void onRestoreClick() {
        // Request code 291 ties the user's answer back to the restore action.
        if (PermissionUtils.hasPermissions(this, storagePermissions)) {
            openRestoreScreen(true);
        } else {
            PermissionUtils.requestPermissions(this, storagePermissions, 291);
        }
    }

    /**
     * Opens restore screen
     *
     * @param openAd whether to show an interstitial ad as well
     */
    private void openRestoreScreen(boolean openAd) {
        // The interstitial appears only when the user came here directly, not on return from the
        // settings screen.
        Intent intentRestorePhotos = new Intent(this, RestorePhotosActivity.class);
        launchIntent(intentRestorePhotos);
        if (openAd) {
            AdUtils.showInterstitialAd(this);
        }
    }

    /**
     * Open path selection screen
     *
     * @param openAd whether to show an interstitial ad as well
     */
    private void openPathSelection(boolean openAd) {
        Intent intentPathSelection = new Intent(this, PathSelectionActivity.class);
        // Code 191 lets onActivityResult refresh the shown folder when this screen returns
        // RESULT_OK.
        startActivityForResult(intentPathSelection, 191);
        if (openAd) {
            AdUtils.showInterstitialAd(this);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Checking whether user granted the permission or not.
        switch (requestCode) {
            // Restore request answered. If still denied and the system would show no rationale, a
            // dialog explains the need and carries code 1991, whose settings round trip
            // onActivityResult handles; otherwise a toast is enough.
            case 291:
                if (PermissionUtils.hasPermissions(this, storagePermissions)) {
                    openRestoreScreen(true);
                } else {
                    if (!PermissionUtils.shouldShowPermissionRationale(this, storagePermissions)) {
                        showPermissionRationale(getString(R.string.storage_permission_msg_for_scan_photos), 1991, getString(R.string.denied_permission_msg));
                    } else {
                        showToast(getString(R.string.denied_permission_msg));
                    }
                }
                break;

            // Folder request answered the same way. The dialog reuses 1210, which also serves as
            // the activity result code on return from the app settings.
            case 1210:
                if (PermissionUtils.hasPermissions(this, storagePermissions)) {
                    openPathSelection(true);
                } else {
                    if (!PermissionUtils.shouldShowPermissionRationale(this, storagePermissions)) {
                        showPermissionRationale(getString(R.string.storage_permission_msg_for_path_selection), 1210, getString(R.string.allow_permissions_to_use_feature_for_path_selection));
                    } else {
                        showToast(getString(R.string.allow_permissions_to_use_feature_for_path_selection));
                    }
                }
                break;
        }
    }

    /**
     * It will show dialog box to ask for permission
     *
     * @param message     message shown in the dialog
     * @param requestCode code used when asking again
     * @param showMessage message shown when the dialog is declined
     */
    private void showPermissionRationale(String message, int requestCode, String showMessage) {
        // The positive action retries under the given code; the negative one shows showMessage as
        // a toast.
        PermissionUtils.showPermissionDialog(
                this,
                message,
                view -> retryPermission(requestCode, view),
                view -> showMessage(showMessage, view));
    }

    /**
     * Asks for the permission again, or opens the app settings when it can no longer be asked.
     */
    private void retryPermission(int requestCode, View view) {
        // While the system still allows asking, the request is repeated. Otherwise only the app
        // settings screen can grant it, and its return arrives in onActivityResult under the same
        // code.
        if (PermissionUtils.shouldShowPermissionRationale(this, storagePermissions)) {
            PermissionUtils.requestPermissions(this, storagePermissions, requestCode);
        } else {
            // Move user to app info screen
            AppUtils.openAppSettings(this, requestCode);
        }
    }

    /**
     * It will show error message
     */
    private void showMessage(String messageToShow, View view) {
        showToast(messageToShow);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        switch (requestCode) {
            // Back from app settings after the restore dialog: the restore screen opens, with no
            // interstitial, only if the permission is now granted.
            case 1991:
                if (PermissionUtils.hasPermissions(this, storagePermissions)) {
                    openRestoreScreen(false);
                }
                break;

            // Back from app settings after the folder dialog, handled the same way for folder
            // selection.
            case 1210:
                if (PermissionUtils.hasPermissions(this, storagePermissions)) {
                    openPathSelection(false);
                }
                break;

            case 191:
                if (resultCode == RESULT_OK) {
                    // A new storage folder was chosen, show it.
                    restoreStoragePath();
                }
                break;
        }
    }

    @Override
    protected OnCompleteListener getConsentCallback() {
        return this;
    }

    @Override
    public void onComplete() {
    }

    /**
     * The checkPurchases callback is answered by opening the privacy policy page.
     */
    @Override
    public void checkPurchases() {
        openPrivacyPolicy();
    }

    @Override
    public void adLoad(boolean isLoaded) {

    }
    @Override
    public void onBackPressed() {
        // The interstitial is requested before the screen closes; the toolbar back arrow also
        // comes through here.
        AdUtils.showInterstitialAd(this);
        super.onBackPressed();
    }

}
