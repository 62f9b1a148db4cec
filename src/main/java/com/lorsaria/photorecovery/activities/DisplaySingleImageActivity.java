/*
 * After the base setup, onCreate hands the restored-photos folder from AppPref to
 * SortedFileListTask, which reports its list back through onFilesSelected. There, the intent's
 * index picks the file whose name goes in the toolbar and whose image Glide loads.
 */
package com.lorsaria.photorecovery.activities;

import android.os.Bundle;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.lorsaria.photorecovery.R;
import com.lorsaria.photorecovery.ads.FileListListener;
import com.lorsaria.photorecovery.ads.OnCompleteListener;
import com.lorsaria.photorecovery.datalayers.storage.AppPref;
import com.lorsaria.photorecovery.tasks.SortedFileListTask;
import com.lorsaria.photorecovery.utils.AppConstants;

import java.io.File;
import java.util.List;

/**
 * Shows one restored photo full screen: the one at "selected_image_index" in the album's folder, in
 * the album's newest-first order.
 */
public class DisplaySingleImageActivity extends BaseConsentActivity implements FileListListener {

    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.tvToolbarTitle)
    AppCompatTextView tvToolbarTitle;
    @BindView(R.id.ivDisplayImage)
    ImageView ivDisplayImage;

    @Override
    protected Integer getLayoutResId() {
        return R.layout.activity_display_single_image;
    }

    @Override
    protected OnCompleteListener getConsentCallback() {
        // No consent callback, so this screen never asks for consent.
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The folder path is read on each creation, so a changed storage path applies the next
        // time the screen opens.
        File folder = new File(AppPref.getInstance(this).getDefaultStorageFolderPath(AppConstants.restoredPhotosDir));
        new SortedFileListTask(this, this).execute(folder);
    }

    @Override
    public void onFilesSelected(List<File> files) {
        // A missing extra means the first file.
        int index = getIntent().getIntExtra("selected_image_index", 0);
        // An index past the end leaves the screen empty: with three files, index 3 shows nothing.
        if (index < files.size()) {
            tvToolbarTitle.setText(files.get(index).getName());
            Glide.with(this).load(files.get(index)).into(ivDisplayImage);
        }
    }

    @Override
    public void onFilesRecovered(List<File> files) {
    }

    @OnClick(R.id.ivBack)
    public void onViewClicked() {
        onBackPressed();
    }
}
