/*
 * Scans storage in the background for image files, lists them, and lets the user select, delete,
 * restore or preview them. onCreate builds the adapter and starts a StorageScanTask on the
 * thread-pool executor. Batches reported during the scan go into the adapter, and the final list
 * fills it when the scan ends and sets the count text. Selection lives in the adapter: single and
 * bulk deletes run through DialogUtils dialogs and then refresh the count and empty view, while a
 * bulk restore reports its result and then moves on to AlbumActivity. Destroying the activity
 * cancels an unfinished scan.
 */
package com.lorsaria.photorecovery.activities;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lorsaria.photorecovery.R;
import com.lorsaria.photorecovery.adapter.ScannedImageAdapter;
import com.lorsaria.photorecovery.tasks.StorageScanTask;
import com.lorsaria.photorecovery.ads.SettingChangeListener;
import com.lorsaria.photorecovery.ads.FileListListener;
import com.lorsaria.photorecovery.ads.OnCompleteListener;
import com.lorsaria.photorecovery.datalayers.storage.AppPref;
import com.lorsaria.photorecovery.utils.AppConstants;
import com.lorsaria.photorecovery.utils.DialogUtils;
import com.lorsaria.photorecovery.utils.MediaFileUtils;
import com.lorsaria.photorecovery.utils.view.CustomRecyclerView;
import com.wang.avi.AVLoadingIndicatorView;

import java.io.File;
import java.util.List;

public class RestorePhotosActivity extends BaseConsentActivity
        implements OnCompleteListener {

    @BindView(R.id.aviLoadingIndicatorView)
    AVLoadingIndicatorView aviLoadingIndicatorView;
    @BindView(R.id.btnEmpty)
    AppCompatButton btnEmpty;
    @BindView(R.id.ivBack)
    AppCompatImageView ivBack;
    @BindView(R.id.ivDelete)
    AppCompatImageView ivDelete;
    @BindView(R.id.ivEmptyImage)
    AppCompatImageView ivEmptyImage;
    @BindView(R.id.ivSelection)
    AppCompatImageView ivSelection;
    @BindView(R.id.llEmptyViewMain)
    LinearLayout llEmptyViewMain;
    @BindView(R.id.llPhotosCount)
    LinearLayout llPhotosCount;
    @BindView(R.id.llRestoreImages)
    LinearLayout llRestoreImages;
    @BindView(R.id.pbLoader)
    ProgressBar pbLoader;
    @BindView(R.id.rlToolBar)
    RelativeLayout rlToolBar;
    @BindView(R.id.rlTopBg)
    RelativeLayout rlTopBg;
    @BindView(R.id.rvScannedImages)
    CustomRecyclerView rvScannedImages;
    @BindView(R.id.tvEmptyDescription)
    AppCompatTextView tvEmptyDescription;
    @BindView(R.id.tvEmptyTitle)
    AppCompatTextView tvEmptyTitle;
    @BindView(R.id.tvRestorePhotosCount)
    AppCompatTextView tvRestorePhotosCount;
    @BindView(R.id.tvToolbarTitle)
    AppCompatTextView tvToolbarTitle;
    @BindView(R.id.llMoreOptions)
    LinearLayout llMoreOptions;

    AppPref appPref;
    ScannedImageAdapter imageAdapter;
    StorageScanTask scanTask;

    /**
     * Decides what the next ivSelection tap does, either select all or clear all. Only that tap
     * changes it, so it is not updated when items are picked one by one in the adapter.
     */
    boolean selectionMode = false;

    @Override
    protected Integer getLayoutResId() {
        return R.layout.activity_restore_photos;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupAndScan();
    }

    private void setupAndScan() {
        appPref = AppPref.getInstance(getApplicationContext());
        setupRecyclerView();
        startScan();

    }

    @OnClick({R.id.ivBack, R.id.ivDelete, R.id.ivSelection, R.id.llRestoreImages})
    public void onViewClicked(View view) {
        // One handler serves all four toolbar and footer ids listed in @OnClick.
        switch (view.getId()) {
            case R.id.ivBack:
                onBackPressed();
                break;
            case R.id.ivDelete:
                confirmDeleteSelected();
                break;
            case R.id.ivSelection:


                if (!selectionMode) {
                    selectAll();
                    selectionMode = true;

                } else {
                    deselectAll();
                    selectionMode = false;

                }
                break;
            case R.id.llRestoreImages:
                restoreSelectedImages();
                break;
        }
    }

    private void confirmDeleteSelected() {

        // With nothing selected a notice is shown. One selected file is deleted directly on
        // confirm, and two or more go through the progress dialog.
        if (imageAdapter.getSelectedCount() > 0) {
            if (imageAdapter.getSelectedCount() == 1) {
                DialogUtils.showDeleteConfirmDialog(this, false, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        deleteSingleSelected();

                    }
                });
            } else
                DialogUtils.showDeleteConfirmDialog(this, false, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        deleteSelectedImages();
                    }
                });
        } else {
            DialogUtils.showNoSelectionDialog(this, true);
        }
    }

    private void deleteSingleSelected() {

        // With exactly one selection, the file's list position is looked up by identity so
        // deleteFile removes the matching row.
        File file = imageAdapter.getSelectedImages().get(0);

        deleteFile(file, imageAdapter.indexOfImage(file));
    }

    private void deleteSelectedImages() {


        // The list and its size are captured before the dialog runs, so the result message matches
        // the number the user chose to delete.
        final List<File> selectedImages = imageAdapter.getSelectedImages();
        final int count = selectedImages.size();

        if (count > 0) {

            DialogUtils.showDeleteProgressDialog(this, selectedImages, new SettingChangeListener() {
                @Override
                public void onFlagChanged(boolean success) {

                    // The message is chosen from the count taken beforehand, for example 1 gives
                    // the single-image text and 3 gives the multi-image text.
                    showDeleteResult(success, count);
                    // When the dialog reports failure, only the files that are gone leave the list.
                    if (success) {
                        imageAdapter.removeSelected();
                    } else {
                        // For example, with 3 selected and 2 actually removed from disk, only
                        // those 2 rows go and the survivor stays listed.
                        for (File file : selectedImages) {
                            if (!file.exists()) imageAdapter.removeAt(imageAdapter.indexOfImage(file));
                        }
                    }


                    // The count label and the empty view are refreshed after either branch,
                    // because the adapter may now be empty.
                    updateCountAndEmptyState();
                }

                @Override
                public void onIntChanged(int count) {

                }
            });
        }

    }

    /**
     * Does nothing until the adapter exists. A non-empty list shows a label built from the count,
     * such as "1 " plus the singular string or "4 " plus the plural one. An empty list shows the
     * empty message and hides the footer plus the delete and selection icons, and the non-empty
     * branch does not show those icons again.
     */
    private void updateCountAndEmptyState() {
        if (imageAdapter != null) {
            if (imageAdapter.getItemCount() > 0) {
                llPhotosCount.setVisibility(View.VISIBLE);
                llRestoreImages.setVisibility(View.VISIBLE);
                tvRestorePhotosCount.setVisibility(View.VISIBLE);
                if (imageAdapter.getItemCount() == 1) {
                    tvRestorePhotosCount.setText(String.valueOf(imageAdapter
                            .getItemCount())
                            .concat(" ")
                            .concat(getString(R.string.photo_found)));
                } else {
                    tvRestorePhotosCount.setText(String.valueOf(imageAdapter
                            .getItemCount())
                            .concat(" ")
                            .concat(getString(R.string.photos_found)));
                }
                tvEmptyTitle.setVisibility(View.GONE);
                llEmptyViewMain.setVisibility(View.GONE);
            } else {
                tvRestorePhotosCount.setVisibility(View.GONE);
                llPhotosCount.setVisibility(View.GONE);

                llRestoreImages.setVisibility(View.GONE);
                tvEmptyTitle.setText(R.string.empty_recyclerview_msg);
                tvEmptyTitle.setVisibility(View.VISIBLE);
                llEmptyViewMain.setVisibility(View.VISIBLE);
                ivDelete.setVisibility(View.GONE);
                ivSelection.setVisibility(View.GONE);
            }
        }
    }

    private void showDeleteResult(boolean success, int count) {
        if (success) {
            // One image chooses the single-delete text; any other count chooses the multi-delete
            // text.
            String message = getString(count == 1 ? R.string.image_delete_msg : R.string.multi_image_delete_success_msg);
            showSnackbar(rvScannedImages, message);

        } else {
            String message = count == 1 ? getString(R.string.single_image_delete_failure_msg) : getString(R.string.multi_image_delete_failure_msg);
            showSnackbar(rvScannedImages, message);

        }
    }

    /**
     * Restoring needs a selection. The false flag passed to the no-selection dialog here differs
     * from the true flag passed in the delete path.
     */
    private void restoreSelectedImages() {

        if (imageAdapter.getSelectedCount() > 0) {

            startRestore();

        } else {
            DialogUtils.showNoSelectionDialog(this, false);
        }
    }

    private void startRestore() {

        // The selection is captured before the dialog starts, and its size picks the singular or
        // plural result text.
        final List<File> selectedImages = imageAdapter.getSelectedImages();
        final int count = selectedImages.size();


        DialogUtils.showRestoreProgressDialog(this, selectedImages, new SettingChangeListener() {
            @Override
            public void onFlagChanged(boolean success) {

                // The result is reported and then the album screen opens and this activity
                // finishes, whether or not the restore succeeded.
                showRestoreResult(success, count);
                openAlbum();


            }

            @Override
            public void onIntChanged(int count) {

            }
        });


    }

    private void openAlbum() {

        // finish() removes this screen from the back stack, so going back from AlbumActivity does
        // not return to the scan results.
        startActivity(new Intent(this, AlbumActivity.class));
        finish();

    }


    private void showRestoreResult(boolean success, int count) {
        if (success) {
            String message = getString(count == 1 ? R.string.image_restore_msg : R.string.multi_image_restore_success_msg);
            // On success the restore folder path, resolved through AppPref, is appended to the
            // message.
            showSnackbar(rvScannedImages, message.concat(appPref.getDefaultStorageFolderPath(AppConstants.restoredPhotosDir)));

        } else {
            // On failure the folder path is appended only for several files; the single-file
            // failure text has no path.
            String message = count == 1 ? getString(R.string.single_image_restore_failure_msg) : getString(R.string.multi_image_restore_failure_msg).concat(appPref.getDefaultStorageFolderPath(AppConstants.restoredPhotosDir));

            showSnackbar(rvScannedImages, message);

        }
    }


    /**
     * Selection state is held by the adapter; these two methods only forward to it.
     */
    private void selectAll() {
        imageAdapter.selectAll();
    }

    private void deselectAll() {
        imageAdapter.clearSelection();
    }

    private void setupRecyclerView() {
        // Fixed size is off because the scan keeps adding items after the adapter is attached.
        rvScannedImages.setHasFixedSize(false);
        // The adapter is created before it is attached, since createAdapter is what assigns
        // imageAdapter.
        createAdapter();
        rvScannedImages.setAdapter(imageAdapter);
        rvScannedImages.setEmptyData(getString(R.string.empty_recyclerview_msg), true);
        setupLayoutAnimation();
    }

    private void createAdapter() {
        // Each tap opens a popup menu for that image. The restore item copies the file into the
        // recovery folder.
        imageAdapter = new ScannedImageAdapter(this, new ScannedImageAdapter.ScannedImageClickListener() {
            @Override
            public void onImageClick(View view, File file, int position) {
                DialogUtils.showScannedImageMenu(RestorePhotosActivity.this, view, new PopupMenu.OnMenuItemClickListener() {
                    @Override
                    public boolean onMenuItemClick(MenuItem item) {
                        switch (item.getItemId()) {
                            case R.id.item_image_detail:
                                openPreview(file);
                                break;
                            case R.id.item_restore_image:
                                restoreFile(file);
                                break;
                            // Deleting from the menu asks for confirmation, then removes the row
                            // at the position captured when the image was tapped.
                            case R.id.item_delete_permanently:
                                confirmDelete(file, position);
                                break;
                        }
                        // Returns true for every item, including ids not matched above, so the
                        // menu treats each tap as handled.
                        return true;
                    }
                });
            }
        });
    }

    private void confirmDelete(final File file, final int position) {

        DialogUtils.showDeleteConfirmDialog(this, true, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                deleteFile(file, position);
            }
        });
    }

    /**
     * The row is removed and a success toast is shown once the file is deleted. A file that
     * failed to delete stays in the list, and the failure is told.
     */
    private void deleteFile(File file, int position) {

        boolean deleted = false;
        try {
            // File.delete reports most failures by returning false; the catch covers thrown errors
            // such as a SecurityException.
            deleted = file.delete();

        } catch (Exception e) {
            e.printStackTrace();
        }
        // On failure the early return leaves the list and the count label as they were.
        if (!deleted) {
            showToast(getString(R.string.single_image_delete_failure_msg));
            return;
        }
        // The row is removed by the position the caller passed, either from the tap or from
        // indexOfImage.
        imageAdapter.removeAt(position);
        Toast toast = Toast.makeText(this, getString(R.string.image_delete_success_msg), Toast.LENGTH_SHORT);

        toast.setGravity(Gravity.CENTER, 0, 0);

        toast.show();

        updateCountAndEmptyState();
    }

    /**
     * The image is copied into the recovery folder and stays in this list.
     */
    private void restoreFile(File file) {
        MediaFileUtils.copyToRecoveryFolder(this, file);
    }

    private void openPreview(File file) {
        Intent intent = new Intent(RestorePhotosActivity.this, PreviewActivity.class);
        // Passes the absolute path under the key "File", the extra PreviewActivity must read.
        intent.putExtra("File", file.getAbsolutePath());
        startActivity(intent);
    }

    private void startScan() {
        // The listener's two callbacks feed the list: onFilesRecovered delivers batches during the
        // scan and onFilesSelected delivers the final list.
        scanTask = new StorageScanTask(this,
                new FileListListener() {
                    @Override
                    public void onFilesRecovered(List<File> files) {
                        onScanProgress(files);
                    }

                    @Override
                    public void onFilesSelected(List<File> files) {
                        onScanFinished(files);
                    }
                });
        // The thread-pool executor lets this scan run in parallel instead of queuing behind other
        // AsyncTasks on the serial default.
        scanTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    private void onScanFinished(List<File> list) {
        aviLoadingIndicatorView.hide();
        tvToolbarTitle.setText(R.string.scan_completed);

        // The scan-completed dialog appears only when something was found. An empty result shows
        // the empty view instead and keeps the count label's space as INVISIBLE.
        if (list.size() > 0) {
            llEmptyViewMain.setVisibility(View.GONE);
            llPhotosCount.setVisibility(View.VISIBLE);
            llRestoreImages.setVisibility(View.VISIBLE);
            rvScannedImages.setVisibility(View.VISIBLE);
            imageAdapter.addImages(list);
            tvRestorePhotosCount.setVisibility(View.VISIBLE);
            if (imageAdapter.getItemCount() == 1) {
                tvRestorePhotosCount.setText(String.valueOf(imageAdapter
                        .getItemCount())
                        .concat(" ")
                        .concat(getString(R.string.photo_found)));
            } else {
                tvRestorePhotosCount.setText(String.valueOf(imageAdapter
                        .getItemCount())
                        .concat(" ")
                        .concat(getString(R.string.photos_found)));
            }
            // The dialog is given the adapter's total after adding, not the size of this last
            // list.
            DialogUtils.showScanCompletedDialog(this, imageAdapter.getItemCount());
        } else {
            tvRestorePhotosCount.setVisibility(View.INVISIBLE);
            llPhotosCount.setVisibility(View.GONE);
            llRestoreImages.setVisibility(View.GONE);

            llEmptyViewMain.setVisibility(View.VISIBLE);
            rvScannedImages.setVisibility(View.GONE);
            tvEmptyTitle.setVisibility(View.VISIBLE);
            tvEmptyTitle.setText(R.string.empty_recyclerview_msg);
        }
    }

    /**
     * Each batch is appended and the label is redrawn with the plural string for any count.
     */
    private void onScanProgress(List<File> list) {
        imageAdapter.addImages(list);
        tvRestorePhotosCount.setText(String.valueOf(imageAdapter
                .getItemCount())
                .concat(" ")
                .concat(getString(R.string.photos_found)));
    }

    /**
     * The fall-down animation is attached to the list; it is only set when the view is bound.
     */
    private void setupLayoutAnimation() {
        LayoutAnimationController controller =
                AnimationUtils.loadLayoutAnimation(this, R.anim.layout_animation_fall_down);
        if (rvScannedImages != null) {
            rvScannedImages.setLayoutAnimation(controller);
        }

        rvScannedImages.setVerticalScrollBarEnabled(true);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // cancel(true) also interrupts the worker thread, so a scan does not keep running after
        // the screen is gone.
        cancelScan();
    }

    private void cancelScan() {
        if (scanTask != null) {
            // A finished task is skipped; cancelling is only needed while the task is pending or
            // running.
            if (scanTask.getStatus() != AsyncTask.Status.FINISHED) {
                scanTask.cancel(true);
            }
        }
    }

    @Override
    public void onBackPressed() {
        // With results on screen, back asks for confirmation before leaving. With no adapter or an
        // empty list it acts as the normal back.
        if (imageAdapter != null)
            if (imageAdapter.getItemCount() > 0) {
                confirmExit();
            } else {
                super.onBackPressed();
            }
        else
            super.onBackPressed();
    }

    private void confirmExit() {
        DialogUtils.showExitScanDialog(this, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Confirming ends the activity, and onDestroy then cancels any scan still running.
                finish();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    /**
     * Registers this activity as the consent callback; onComplete is empty, so finishing consent
     * triggers nothing on this screen.
     */
    @Override
    protected OnCompleteListener getConsentCallback() {
        return this;
    }

    @Override
    public void onComplete() {

    }
}
