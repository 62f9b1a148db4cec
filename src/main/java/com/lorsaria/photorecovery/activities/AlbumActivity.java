/*
 * Lists photos in the restored-photos folder and lets the user open, share, select all or delete
 * them, with banner and interstitial ads. onCreate sets the title, then creates and attaches the
 * ImageSelectAdapter. Each onResume cancels any running SortedFileListTask and starts a new one on
 * the folder; its result either fills the adapter or shows an empty state that leads to
 * RecoverPhotosActivity. Share and delete act on the adapter's current selection, and after each
 * removal updateEmptyState brings the toolbar buttons back in line with the item count. The
 * select-all checkbox and the adapter keep each other in step through onClick and
 * onSelectionChanged.
 */
package com.lorsaria.photorecovery.activities;

import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.FileProvider;

import butterknife.BindView;
import butterknife.OnClick;

import com.lorsaria.photorecovery.R;
import com.lorsaria.photorecovery.adapter.ImageSelectAdapter;
import com.lorsaria.photorecovery.ads.FileListListener;
import com.lorsaria.photorecovery.ads.OnCompleteListener;
import com.lorsaria.photorecovery.ads.SettingChangeListener;
import com.lorsaria.photorecovery.datalayers.storage.AppPref;
import com.lorsaria.photorecovery.tasks.SortedFileListTask;
import com.lorsaria.photorecovery.utils.AdUtils;
import com.lorsaria.photorecovery.utils.AppConstants;
import com.lorsaria.photorecovery.utils.DialogUtils;
import com.lorsaria.photorecovery.utils.MediaFileUtils;
import com.lorsaria.photorecovery.utils.view.CustomRecyclerView;
import com.google.android.material.appbar.AppBarLayout;
import com.tuyenmonkey.mkloader.MKLoader;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class AlbumActivity extends BaseConsentActivity implements OnCompleteListener {

    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.tvToolbarTitle)
    AppCompatTextView tvToolbarTitle;
    @BindView(R.id.toolbar)
    AppBarLayout toolbar;
    @BindView(R.id.rvAlbum)
    CustomRecyclerView rvAlbum;
    @BindView(R.id.rlAds)
    RelativeLayout rlAds;
    @BindView(R.id.progressBar)
    MKLoader progressBar;
    @BindView(R.id.iBtnShareImages)
    AppCompatImageButton iBtnShareImages;
    @BindView(R.id.iBtnDeleteImages)
    AppCompatImageButton iBtnDeleteImages;
    @BindView(R.id.tvEmptyTitle)
    AppCompatTextView tvEmptyTitle;
    @BindView(R.id.ivEmptyImage)
    AppCompatImageView ivEmptyImage;
    @BindView(R.id.tvEmptyDescription)
    AppCompatTextView tvEmptyDescription;
    @BindView(R.id.llEmptyViewMain)
    LinearLayout llEmptyViewMain;
    @BindView(R.id.cbSelectAll)
    AppCompatCheckBox cbSelectAll;
    /**
     * Set in onCreate, which always runs before the onResume that reads it.
     */
    AppPref prefs;

    ImageSelectAdapter adapter;
    /**
     * The folder load in flight, kept so onResume and onDestroy can cancel it.
     */
    private SortedFileListTask loadTask;

    @Override
    protected Integer getLayoutResId() {
        return R.layout.activity_album;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Hidden until a load returns at least one file.
        cbSelectAll.setVisibility(View.GONE);
        iBtnDeleteImages.setVisibility(View.GONE);
        init();
    }

    private void init() {
        // Order matters: setupRecyclerView creates the adapter through createAdapter and then
        // attaches it.
        prefs = AppPref.getInstance(this);
        showTitle();
        setupRecyclerView();
    }

    private void showTitle() {
        tvToolbarTitle.setText(R.string.album_activity_title);
    }

    private void setupRecyclerView() {
        rvAlbum.setHasFixedSize(true);
        // Creates the adapter before setAdapter; swapping these two lines would attach null.
        createAdapter();
        rvAlbum.setAdapter(adapter);
    }

    private void createAdapter() {
        adapter = new ImageSelectAdapter(this) {
            @Override
            public void onImageClick(File imageFile, int position) {
                openSingleImage(position);
            }

            @Override
            public void onSelectionChanged(boolean selectAll) {
                if (selectAll) {
                    // setChecked does not fire the click listener, so syncing the box here does
                    // not call back into selectAll or clearSelection.
                    cbSelectAll.setChecked(true);
                } else {
                    cbSelectAll.setChecked(false);
                }
            }
        };
    }

    private void openSingleImage(int position) {
        Intent intent = new Intent(this, DisplaySingleImageActivity.class);
        // Passes the position in the adapter's list, not a file path.
        intent.putExtra("selected_image_index", position);
        startActivity(intent);
    }

    private void loadFiles(File folder) {
        // The task loads the files of the given folder in the background, and only onFilesSelected
        // is acted on here.
        loadTask = new SortedFileListTask(this, new FileListListener() {
            @Override
            public void onFilesSelected(List<File> files) {
                showFiles(files);
                // showFiles already handles the empty case; this shows the two controls only when
                // there is something to act on.
                if (!files.isEmpty()) {
                    cbSelectAll.setVisibility(View.VISIBLE);
                    iBtnDeleteImages.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFilesRecovered(List<File> files) {

            }
        });
        loadTask.execute(folder);
    }

    private void showFiles(List<File> files) {
        if (files.size() > 0) {
            tvEmptyTitle.setVisibility(View.INVISIBLE);
            rvAlbum.setVisibility(View.VISIBLE);
            if (adapter != null) {
                adapter.setImages(files);
            }
            cbSelectAll.setVisibility(View.VISIBLE);
            iBtnShareImages.setVisibility(View.VISIBLE);
            iBtnDeleteImages.setVisibility(View.VISIBLE);
        } else {
            rvAlbum.setVisibility(View.GONE);
            tvEmptyTitle.setVisibility(View.VISIBLE);
            tvEmptyTitle.setText(R.string.empty_restore_folder_msg);
            ivEmptyImage.setVisibility(View.VISIBLE);
            cbSelectAll.setVisibility(View.INVISIBLE);
            iBtnShareImages.setVisibility(View.INVISIBLE);
            iBtnDeleteImages.setVisibility(View.INVISIBLE);
            // In the empty state the image becomes a shortcut to the recovery screen. This
            // activity then closes, so back does not return to an empty album.
            ivEmptyImage.setOnClickListener(this::openRecover);
        }
    }

    private void openRecover(View view) {
        Intent intent = new Intent(this, RecoverPhotosActivity.class);
        startActivity(intent);
        finish();
    }

    @OnClick({R.id.ivBack, R.id.iBtnShareImages, R.id.iBtnDeleteImages, R.id.cbSelectAll})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ivBack:
                AlbumActivity.this.onBackPressed();
                break;
            case R.id.iBtnShareImages:
                shareSelected();
                break;
            case R.id.iBtnDeleteImages:
                deleteSelected();
                break;
            case R.id.cbSelectAll:
                // CompoundButton toggles its checked state before click listeners run, so
                // isChecked in the called method reads the new state.
                applySelectAll();
                break;
        }
    }

    private void applySelectAll() {
        if (cbSelectAll.isChecked()) {
            adapter.selectAll();
        } else {
            adapter.clearSelection();
        }
    }

    private void shareSelected() {
        try {
            List<File> selected = adapter.getSelectedImages();
            // With nothing selected, a toast tells apart no selection from an empty list. One file
            // uses a single-item share; two or more use a multi-item share.
            if (adapter.getSelectedImages().size() > 0) {
                if (selected.size() == 1) {
                    shareFile(selected.get(0));
                } else {
                    shareFiles(selected);
                }
            } else {
                if (adapter.getItemCount() > 0) {
                    showToast(getString(R.string.no_files_are_selected));
                } else {
                    showToast(getString(R.string.no_image_to_share));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void shareFile(File imageFile) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("*/*");
        Uri fileUri;
        if (Build.VERSION.SDK_INT >= 24) {
            fileUri = FileProvider.getUriForFile(getApplicationContext(), getApplicationContext().getPackageName() + ".fileprovider", imageFile);
        } else {
            fileUri = Uri.fromFile(imageFile);
        }
        intent.putExtra(Intent.EXTRA_STREAM, fileUri);
        startActivity(Intent.createChooser(intent, "Share"));
    }

    private void shareFiles(List<File> images) {
        Intent intent = new Intent(Intent.ACTION_SEND_MULTIPLE);
        intent.setType("image/*");
        ArrayList<Uri> files = new ArrayList<>();
        // On API 24+, files that no longer exist are skipped. Selecting 3 images where 1 was
        // deleted elsewhere therefore shares 2 URIs, while the older branch adds every file.
        if (Build.VERSION.SDK_INT >= 24) {
            for (File file : images) {
                if (file.exists()) {
                    Uri fileUri = FileProvider.getUriForFile(getApplicationContext(), getApplicationContext().getPackageName() + ".fileprovider", file);
                    files.add(fileUri);
                }
            }
        } else {
            for (File file : images) {
                Uri fileUri = Uri.fromFile(file);
                files.add(fileUri);
            }
        }
        intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, files);
        startActivity(Intent.createChooser(intent, "Share"));
    }

    private void deleteSelected() {
        try {
            List<File> selected = adapter.getSelectedImages();
            // One file is deleted directly after confirmation; several go through confirmDelete
            // and a progress dialog. The boolean tells the dialog which case it is.
            if (selected.size() > 0) {
                if (selected.size() == 1) {
                    DialogUtils.showRestoredDeleteConfirmDialog(this, true, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // selected is captured when the dialog opens, so the file deleted is
                            // the one selected at that moment.
                            deleteFile(selected.get(0));
                        }
                    });
                } else {
                    DialogUtils.showRestoredDeleteConfirmDialog(this, false, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            confirmDelete();
                        }
                    });
                }
            } else {
                if (adapter.getItemCount() > 0) {
                    showToast(getString(R.string.no_files_are_selected));
                } else {
                    showToast(getString(R.string.no_image_to_delete));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Called after every removal. Once the list is empty it hides the toolbar controls with GONE,
     * whereas showFiles uses INVISIBLE.
     */
    private void updateEmptyState() {
        if (adapter.getItemCount() > 0) {
            tvEmptyTitle.setVisibility(View.INVISIBLE);
            rvAlbum.setVisibility(View.VISIBLE);
        } else {
            rvAlbum.setVisibility(View.GONE);
            ivEmptyImage.setVisibility(View.VISIBLE);
            tvEmptyTitle.setVisibility(View.VISIBLE);
            tvEmptyTitle.setText(R.string.empty_restore_folder_msg);
            iBtnDeleteImages.setVisibility(View.GONE);
            cbSelectAll.setVisibility(View.GONE);
            iBtnShareImages.setVisibility(View.GONE);
            ivEmptyImage.setOnClickListener(this::openRecover);
        }
    }

    private void confirmDelete() {
        // Re-reads the selection at the moment the delete is confirmed.
        final List<File> selected = adapter.getSelectedImages();
        if (selected.size() > 0) {
            DialogUtils.showDeleteProgressDialog(this, selected, new SettingChangeListener() {
                @Override
                public void onFlagChanged(boolean success) {
                    // When the dialog reports failure, only the files that are gone leave the
                    // adapter.
                    showToast(getString(success ? R.string.images_are_deleted : R.string.multi_image_delete_failure_msg));
                    if (success) {
                        adapter.removeSelected();
                    } else {
                        for (File file : selected) {
                            if (!file.exists()) adapter.removeAt(adapter.indexOfImage(file));
                        }
                    }
                    updateEmptyState();
                }

                @Override
                public void onIntChanged(int count) {
                }
            });
        }
    }

    private void deleteFile(File imageFile) {
        // The index is looked up before deletion, so it points at this file's row in the adapter.
        int index = adapter.indexOfImage(imageFile);
        deleteFileAt(imageFile, index);
    }

    private void deleteFileAt(File imageFile, int index) {
        boolean deleted = false;
        try {
            // A file that could not be deleted keeps its row, and the failure is told.
            deleted = imageFile.delete();
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (!deleted) {
            showToast(getString(R.string.single_image_delete_failure_msg));
            return;
        }
        adapter.removeAt(index);
        showToast(getString(R.string.image_delete_success_msg));
        updateEmptyState();
    }

    @Override
    public void onBackPressed() {
        // The interstitial is shown only when the launching intent carried IS_FROM_START. It runs
        // before super so it appears as the activity is left.
        if (getIntent() != null && getIntent().hasExtra("IS_FROM_START")) {
            AdUtils.showInterstitialAd(AlbumActivity.this);
        }
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        // Cancels before super.onDestroy so a running load does not keep going after the activity
        // is torn down.
        cancelLoad();
        super.onDestroy();
    }

    private void cancelLoad() {
        // A pending or running task is cancelled with interruption; a finished one is left alone.
        if (loadTask != null && loadTask.getStatus() != AsyncTask.Status.FINISHED) {
            loadTask.cancel(true);
        }
    }

    @Override
    protected void onResume() {
        // Ads load here only once the consent flag in preferences is true. onComplete, the consent
        // callback returned below, also loads the banner.
        boolean isAdsVisible = AppPref.getInstance(this).getValue(AppPref.ADS_CONSENT_SET_KEY, false);
        if (isAdsVisible) {
            AdUtils.loadBannerAd(rlAds, AlbumActivity.this);
            AdUtils.loadInterstitialAd(this);
        }
        // Every resume reloads the folder, so files restored or deleted elsewhere appear on
        // return. Cancelling first keeps two loads from both filling the adapter.
        cancelLoad();
        File folder = new File(prefs.getDefaultStorageFolderPath(AppConstants.restoredPhotosDir));
        // Loads only when the folder exists or could be created.
        if (MediaFileUtils.ensureDirectory(folder.getAbsolutePath())) {
            loadFiles(folder);
        }
        super.onResume();
    }

    @Override
    public void onComplete() {
        AdUtils.loadBannerAd(rlAds, AlbumActivity.this);
    }

    @Override
    protected OnCompleteListener getConsentCallback() {
        return this;
    }
}
