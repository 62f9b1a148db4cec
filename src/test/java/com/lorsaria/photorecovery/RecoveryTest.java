/*
 * Drives the photo recovery screens under Robolectric: the filter screen that saves size, date and
 * folder choices, the folder picker, and the scan screen that lists, restores and deletes found
 * images. Before each test, fillStorage writes a fixed set of files into external storage, so a
 * scan with the default filters should list exactly now, big and old. Tests reach the scan through
 * scan(), which waits on the toolbar title. They then read the adapter's list by reflection, click
 * rows by adapter position, and answer pickers and popup menus by invoking their listeners
 * directly.
 */
package com.lorsaria.photorecovery;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.provider.Settings;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.PopupMenu;
import android.widget.RadioButton;

import androidx.recyclerview.widget.RecyclerView;

import com.lorsaria.photorecovery.activities.AlbumActivity;
import com.lorsaria.photorecovery.activities.PathSelectionActivity;
import com.lorsaria.photorecovery.activities.PreviewActivity;
import com.lorsaria.photorecovery.activities.RecoverPhotosActivity;
import com.lorsaria.photorecovery.activities.RestorePhotosActivity;
import com.lorsaria.photorecovery.utils.AppConstants;
import com.lorsaria.photorecovery.utils.DateFormatter;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDatePickerDialog;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashSet;
import java.util.List;

public class RecoveryTest extends AppTest {

    /**
     * One day in milliseconds: 24 × 60 × 60 × 1000 = 86,400,000.
     */
    private static final long DAY = 24 * 60 * 60 * 1000L;
    /**
     * The storage root and the three files the default scan is expected to find, kept so tests can
     * compare, copy or delete them.
     */
    private File storage;
    private File now;
    private File big;
    private File old;

    @Before
    public void fillStorage() throws IOException {
        storage = Environment.getExternalStorageDirectory();
        long today = System.currentTimeMillis();
        // File times are relative to now: now is today, big one day back and old thirty days back,
        // which the date filters in later tests split apart.
        now = Images.write(new File(storage, "DCIM"), "now.jpg", 40, 40, today);
        // big lies in a folder whose name starts with a dot, and the scan is still expected to
        // find it.
        big = Images.write(new File(storage, "Pictures/.hidden"), "big.png", 160, 160, today - DAY);
        old = Images.write(new File(storage, "Download"), "old.png", 30, 30, today - 30 * DAY);
        // The default scan is expected to leave out this file in the storage root, the image
        // already in the restore folder and the text file below.
        Images.write(storage, "icon.png", 1, 1, today);
        Images.write(new File(AppConstants.restoredPhotosDir), "restored.jpg", 40, 40, today);
        // notes.txt holds 4000 zero bytes, so it is not an image at all.
        try (FileOutputStream notes = new FileOutputStream(new File(storage, "notes.txt"))) {
            notes.write(new byte[4000]);
        }
    }

    private void grantStorage() {
        // Grants both storage permissions to the application, so runtime permission checks succeed
        // from then on.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    private RestorePhotosActivity scan() {
        RestorePhotosActivity restore = launch(RestorePhotosActivity.class);
        // The scan runs in the background, so the activity is returned only once its toolbar reads
        // Scan completed; waitUntil throws an AssertionError if that never happens.
        TestEnvironment.waitUntil(() -> text(restore, R.id.tvToolbarTitle).equals("Scan completed"));
        return restore;
    }

    private static RecyclerView.Adapter<?> adapter(Activity activity) {
        return ((RecyclerView) activity.findViewById(R.id.rvScannedImages)).getAdapter();
    }

    private static void select(Activity activity, int position) {
        RecyclerView list = activity.findViewById(R.id.rvScannedImages);
        // findViewHolderForAdapterPosition finds only rows that have been laid out, so a position
        // past the laid-out rows yields null.
        click(list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.cbSelect));
    }

    private static List<File> listed(Activity activity) {
        // Reads the adapter's private images field; renaming that field breaks every test that
        // inspects the list.
        return ReflectionHelpers.getField(adapter(activity), "images");
    }

    private static File[] scanned(RestorePhotosActivity restore) {
        // toArray gives a new array, so sorting it leaves the adapter's list in its own order
        // while comparisons ignore the scan's ordering.
        return sorted(listed(restore).toArray(new File[0]));
    }

    private static void pickDate(int year, int month, int day) {
        DatePickerDialog picker = (DatePickerDialog) latestDialog();
        ShadowDatePickerDialog shadow = shadowOf(picker);
        // Calls the picker's date-set listener directly; the month is zero-based, as
        // Calendar.JANUARY is 0.
        shadow.getOnDateSetListenerCallback().onDateSet(picker.getDatePicker(), year, month, day);
    }

    @Test
    public void filtersAreSavedAndShownOnTheNextVisit() {
        RecoverPhotosActivity recover = launch(RecoverPhotosActivity.class);
        // On a first visit the small size is checked and the location shows the default restore
        // folder.
        assertTrue(((RadioButton) recover.findViewById(R.id.rbSmall)).isChecked());
        assertEquals(AppConstants.restoredPhotosDir, text(recover, R.id.tvFileLocation));

        click(recover, R.id.rlMediumSize);
        click(recover, R.id.tvStartDate);
        pickDate(2026, Calendar.JANUARY, 10);

        // Choosing the medium size saves a minimum of 50000 bytes.
        assertEquals(50000, prefs.getMinFileSize(0));
        // A second launch must rebuild the controls from the saved values: medium checked, small
        // unchecked, only the start date enabled.
        RecoverPhotosActivity again = launch(RecoverPhotosActivity.class);
        assertTrue(((RadioButton) again.findViewById(R.id.rbMedium)).isChecked());
        assertFalse(((RadioButton) again.findViewById(R.id.rbSmall)).isChecked());
        assertTrue(((CheckBox) again.findViewById(R.id.cbStartDate)).isChecked());
        assertFalse(((CheckBox) again.findViewById(R.id.cbEndDate)).isChecked());
        Calendar january10 = Calendar.getInstance();
        // The expected text is January 10, 2026, formatted with the app's own DateFormatter so the
        // test fixes no format of its own.
        january10.set(2026, Calendar.JANUARY, 10, 0, 0, 0);
        assertEquals(DateFormatter.format(january10.getTimeInMillis()), text(again, R.id.tvStartDate));
    }

    @Test
    public void endDateBeforeStartDateIsRefused() {
        RecoverPhotosActivity recover = launch(RecoverPhotosActivity.class);
        click(recover, R.id.tvStartDate);
        pickDate(2026, Calendar.MARCH, 10);
        click(recover, R.id.tvEndDate);
        // Records the end date stored when the end picker opens, before any date is chosen in it.
        long savedEnd = prefs.getMaxDate(0);

        // March 9 lies before the start of March 10, so it is refused with a toast and the stored
        // end stays unchanged.
        pickDate(2026, Calendar.MARCH, 9);
        assertEquals("The end date must not be before the start date", ShadowToast.getTextOfLatestToast());
        assertEquals(savedEnd, prefs.getMaxDate(0));

        // Choosing the start day itself is accepted, and the stored end then lies after the stored
        // start.
        pickDate(2026, Calendar.MARCH, 10);
        assertTrue(prefs.getMaxDate(0) > prefs.getMinDate(0));
    }

    @Test
    public void restoreButtonOpensTheScanOnceStorageIsAllowed() {
        RecoverPhotosActivity recover = launch(RecoverPhotosActivity.class);
        click(recover, R.id.btnRestorePhotos);
        // Tapping restore without storage permission asks for it with request code 291.
        assertEquals(291, shadowOf(recover).getLastRequestedPermission().requestCode);

        // The denial is delivered by hand; it opens a dialog whose Allow button sends the user to
        // the app's details page in system settings.
        recover.onRequestPermissionsResult(291, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals("Allow storage access so that the app can look for your lost photos.", text(latestDialog().findViewById(R.id.tvPermissionMsg)));
        click(latestDialog().findViewById(R.id.tvAllow));
        Intent settings = nextStarted(recover);
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());

        grantStorage();
        // Even though settings returns RESULT_CANCELED, the scan opens once the permission has
        // been granted.
        shadowOf(recover).receiveResult(settings, Activity.RESULT_CANCELED, null);
        assertStarted(RestorePhotosActivity.class, nextStarted(recover));
    }

    @Test
    public void chosenFolderIsSavedAndShown() {
        grantStorage();
        RecoverPhotosActivity recover = launch(RecoverPhotosActivity.class);
        click(recover, R.id.ivStoragePath);
        Intent toPaths = nextStarted(recover);
        assertStarted(PathSelectionActivity.class, toPaths);

        PathSelectionActivity paths = launch(PathSelectionActivity.class, toPaths);
        // The folder list fills in the background, so the test waits until it has rows.
        TestEnvironment.waitUntil(() -> ((ListView) paths.findViewById(R.id.lvFolders)).getCount() > 0);
        ListView folders = paths.findViewById(R.id.lvFolders);
        List<Object> names = new ArrayList<>();
        for (int i = 0; i < folders.getCount(); i++) {
            names.add(folders.getItemAtPosition(i));
        }
        // The parent entry .. comes first; the rest is compared as a set, so its order is free,
        // and the root files icon.png and notes.txt must not appear.
        assertEquals("..", names.get(0));
        assertEquals(new HashSet<>(Arrays.asList("..", "DCIM", "Download", "Pictures", "Restored Photos")), new HashSet<>(names));
        int dcim = names.indexOf("DCIM");
        // Clicking DCIM opens that folder, which shows once the toolbar title ends with DCIM.
        folders.performItemClick(null, dcim, dcim);
        TestEnvironment.waitUntil(() -> text(paths, R.id.tvToolbarTitle).endsWith("DCIM"));
        click(paths, R.id.tvSelect);
        assertEquals(Activity.RESULT_OK, shadowOf(paths).getResultCode());

        // The result reaches the filter screen with no data, so the chosen folder cannot travel in
        // the result intent; the saved preference must hold it too.
        shadowOf(recover).receiveResult(toPaths, Activity.RESULT_OK, null);
        assertEquals(new File(storage, "DCIM").getAbsolutePath(), text(recover, R.id.tvFileLocation));
        assertEquals(new File(storage, "DCIM").getAbsolutePath(), prefs.getDefaultStorageFolderPath(null));
    }

    @Test
    public void scanListsTheImagesThatPassTheFilters() {
        RestorePhotosActivity restore = scan();
        // The count appears both on the screen and in the dialog shown when the scan ends.
        assertArrayEquals(sorted(now, big, old), scanned(restore));
        assertEquals("3 photos found", text(restore, R.id.tvRestorePhotosCount));
        assertEquals("3 photos found", text(latestDialog().findViewById(R.id.tvDialogMessage)));

        // With a 50000-byte minimum and a start date two days back, only big is expected: old is
        // thirty days old and now falls below the size minimum.
        prefs.setMinFileSize(50000);
        prefs.setMinDate(System.currentTimeMillis() - 2 * DAY);
        assertArrayEquals(new File[]{big}, scanned(scan()));
    }

    private static File[] sorted(File... files) {
        // Sorts in place by path and returns the same array, so callers can pass loose files or an
        // existing array.
        Arrays.sort(files);
        return files;
    }

    @Test
    public void scanWithNothingFoundShowsTheEmptyView() {
        // A start date one day ahead leaves out every file, since none is dated later than today.
        prefs.setMinDate(System.currentTimeMillis() + DAY);
        RestorePhotosActivity restore = scan();
        assertEquals(0, adapter(restore).getItemCount());
        assertEquals(View.VISIBLE, restore.findViewById(R.id.llEmptyViewMain).getVisibility());
        assertEquals("No photos found", text(restore, R.id.tvEmptyTitle));
    }

    @Test
    public void restoringSelectedImagesCopiesThemIntoTheChosenFolderAndOpensTheAlbum() {
        File chosen = new File(storage, "Recovered");
        // The folder Recovered does not exist before the restore.
        prefs.setDefaultStoragePath(chosen.getAbsolutePath());
        RestorePhotosActivity restore = scan();
        select(restore, 0);
        select(restore, 1);
        File first = listed(restore).get(0);
        File second = listed(restore).get(1);
        click(restore, R.id.llRestoreImages);
        // Restoring finishes the activity, and the snackbar is read while it is finishing.
        TestEnvironment.waitUntil(restore::isFinishing);
        assertEquals("Images restored to " + chosen.getAbsolutePath(), text(restore, com.google.android.material.R.id.snackbar_text));

        // The folder holds exactly the two selected names, and a copy has its source's length.
        assertEquals(new HashSet<>(Arrays.asList(first.getName(), second.getName())), new HashSet<>(Arrays.asList(chosen.list())));
        assertEquals(first.length(), new File(chosen, first.getName()).length());
        assertStarted(AlbumActivity.class, nextStarted(restore));
    }

    @Test
    public void restoringTwoPhotosWithOneNameKeepsBoth() {
        // A second now.jpg in another folder shares its name with the first.
        File twin = Images.write(new File(storage, "Pictures"), "now.jpg", 60, 60, System.currentTimeMillis());
        RestorePhotosActivity restore = scan();
        select(restore, listed(restore).indexOf(now));
        select(restore, listed(restore).indexOf(twin));
        click(restore, R.id.llRestoreImages);
        TestEnvironment.waitUntil(restore::isFinishing);

        File folder = new File(AppConstants.restoredPhotosDir);
        // The copies are named now.jpg and now (1).jpg; comparing sets of lengths accepts either
        // source under either name.
        assertEquals(new HashSet<>(Arrays.asList(now.length(), twin.length())),
                new HashSet<>(Arrays.asList(new File(folder, "now.jpg").length(), new File(folder, "now (1).jpg").length())));
    }

    @Test
    public void imagesThatCannotBeDeletedStayListed() {
        RestorePhotosActivity restore = scan();
        RecyclerView list = restore.findViewById(R.id.rvScannedImages);
        File stuck = listed(restore).get(0);
        File other = listed(restore).get(1);
        File third = listed(restore).get(2);
        // A folder that is not empty, standing where the photo was, cannot be deleted.
        stuck.delete();
        new File(stuck, "inside").mkdirs();

        // Deleting the stuck row through its popup menu fails with a toast and keeps all three
        // rows.
        click(list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ivImage));
        menuItem(R.id.item_delete_permanently);
        confirmDialog();
        assertEquals("The image could not be deleted", ShadowToast.getTextOfLatestToast());
        assertEquals(3, adapter(restore).getItemCount());

        // A bulk delete of rows 0 and 1 removes other but not stuck; the wait covers both the
        // file's removal and the snackbar appearing.
        select(restore, 0);
        select(restore, 1);
        click(restore, R.id.ivDelete);
        confirmDialog();
        TestEnvironment.waitUntil(() -> !other.exists() && restore.findViewById(com.google.android.material.R.id.snackbar_text) != null);
        assertEquals("Some images could not be deleted", text(restore, com.google.android.material.R.id.snackbar_text));
        // The remaining rows keep their former order: stuck before third.
        assertEquals(Arrays.asList(stuck, third), listed(restore));
    }

    @Test
    public void deletingSelectedImagesRemovesFilesAndRows() {
        RestorePhotosActivity restore = scan();
        File first = listed(restore).get(0);
        File second = listed(restore).get(1);
        select(restore, 0);
        select(restore, 1);
        click(restore, R.id.ivDelete);
        confirmDialog();
        // Deletion runs in the background, so the test waits for the adapter to drop to one row.
        TestEnvironment.waitUntil(() -> adapter(restore).getItemCount() == 1);

        assertFalse(first.exists());
        assertFalse(second.exists());
        // One remaining file gives the singular wording 1 photo found.
        assertEquals("1 photo found", text(restore, R.id.tvRestorePhotosCount));
    }

    @Test
    public void nothingSelectedIsToldForRestoreAndDelete() {
        RestorePhotosActivity restore = scan();
        // With nothing selected, restore and delete each answer with a dialog, and the screen
        // stays open.
        click(restore, R.id.llRestoreImages);
        assertEquals("Select the images you want to restore.", text(latestDialog().findViewById(R.id.tvDialogMessage)));
        click(restore, R.id.ivDelete);
        assertEquals("Select the images you want to delete.", text(latestDialog().findViewById(R.id.tvDialogMessage)));
        assertFalse(restore.isFinishing());
    }

    @Test
    public void imageMenuShowsDetailsRestoresAndDeletesOneImage() {
        RestorePhotosActivity restore = scan();
        RecyclerView list = restore.findViewById(R.id.rvScannedImages);
        File first = listed(restore).get(0);

        click(list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ivImage));
        menuItem(R.id.item_image_detail);
        // Details opens the preview screen, which is then launched with that same intent.
        Intent toPreview = nextStarted(restore);
        assertStarted(PreviewActivity.class, toPreview);
        PreviewActivity preview = launch(PreviewActivity.class, toPreview);
        assertEquals(first.getAbsolutePath(), text(preview, R.id.tvFilePath));
        // Sizes under 1024 bytes show in whole bytes, larger ones in KiB with one decimal: 2048
        // bytes gives 2.0 KiB.
        assertEquals(first.length() < 1024 ? first.length() + " B" : String.format("%.1f KiB", first.length() / 1024.0), text(preview, R.id.tvFileSize));
        assertEquals(dimensions(first), text(preview, R.id.tvFileDimension));

        click(list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ivImage));
        // Restoring from the menu copies the image under its own name into the default restore
        // folder.
        menuItem(R.id.item_restore_image);
        assertTrue(new File(AppConstants.restoredPhotosDir, first.getName()).exists());

        click(list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ivImage));
        menuItem(R.id.item_delete_permanently);
        confirmDialog();
        assertFalse(first.exists());
        // After the single delete its row is gone, leaving two of the three.
        assertEquals(2, adapter(restore).getItemCount());
        assertEquals("Image deleted", ShadowToast.getTextOfLatestToast());
    }

    private static String dimensions(File file) {
        try {
            // The dimensions are read with the desktop ImageIO library on the test JVM,
            // independently of the app's decoding, as width x height.
            java.awt.image.BufferedImage image = javax.imageio.ImageIO.read(file);
            return image.getWidth() + " x " + image.getHeight();
        } catch (IOException e) {
            throw new java.io.UncheckedIOException(e);
        }
    }

    private static void menuItem(int id) {
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        // Invokes the latest popup's click listener with the item found by id, rather than
        // clicking a shown menu.
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().findItem(id));
    }

    @Test
    public void backWithImagesListedAsksFirst() {
        RestorePhotosActivity restore = scan();
        // Back with images listed first asks for confirmation; only confirming finishes the
        // activity.
        restore.onBackPressed();
        assertFalse(restore.isFinishing());
        confirmDialog();
        assertTrue(restore.isFinishing());
    }
}
