/*
 * Browsing loops through openFolder, which records the folder, shows its path and starts
 * FileTreeTask. The task's result arrives in onFilesSelected, which rebuilds the folder list, and
 * a tap on an entry opens that folder in turn. Select writes currentFolder to AppPref as the
 * default storage path before returning RESULT_OK.
 */
package com.lorsaria.photorecovery.activities;

import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lorsaria.photorecovery.R;
import com.lorsaria.photorecovery.ads.FileListListener;
import com.lorsaria.photorecovery.ads.OnCompleteListener;
import com.lorsaria.photorecovery.datalayers.storage.AppPref;
import com.lorsaria.photorecovery.tasks.FileTreeTask;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Lets the user browse the storage folders and choose the one restored photos go to. "Select"
 * saves the open folder and returns RESULT_OK.
 */
public class PathSelectionActivity extends BaseConsentActivity implements FileListListener {

    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.tvToolbarTitle)
    AppCompatTextView tvToolbarTitle;
    @BindView(R.id.lvFolders)
    ListView lvFolders;
    @BindView(R.id.tvSelect)
    AppCompatTextView tvSelect;

    /**
     * Set as soon as a folder is opened, before its listing arrives, so Select saves the folder
     * named in the toolbar.
     */
    File currentFolder;
    /**
     * The listed folders, the parent first when there is one.
     */
    final List<File> folders = new ArrayList<>();

    @Override
    protected Integer getLayoutResId() {
        return R.layout.activity_path_selection;
    }

    @Override
    protected OnCompleteListener getConsentCallback() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Positions match because onFilesSelected fills folders and the adapter's names in the
        // same order; tapping the first entry opens the parent.
        lvFolders.setOnItemClickListener((parent, view, position, id) -> openFolder(folders.get(position)));
        // Browsing starts at the external storage root.
        openFolder(Environment.getExternalStorageDirectory());
    }

    private void openFolder(File folder) {
        currentFolder = folder;
        tvToolbarTitle.setText(folder.getAbsolutePath());
        new FileTreeTask(this, this).execute(folder);
    }

    /**
     * FileTreeTask gives the parent first, then the folder's files; the parent shows as "..", and
     * of the files only the folders are listed.
     */
    @Override
    public void onFilesSelected(List<File> files) {
        folders.clear();
        List<String> names = new ArrayList<>();
        for (int i = 0; i < files.size(); i++) {
            File file = files.get(i);
            // The first entry passes if it is non-null, the rest only if they are folders. For
            // files [parent, a.jpg, DCIM] the list shows .. and DCIM; a null first entry is left
            // out.
            if (i == 0 ? file != null : file.isDirectory()) {
                folders.add(file);
                names.add(i == 0 ? ".." : file.getName());
            }
        }
        lvFolders.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, names));
    }

    @Override
    public void onFilesRecovered(List<File> files) {
    }

    @OnClick({R.id.ivBack, R.id.tvSelect})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ivBack:
                onBackPressed();
                break;
            case R.id.tvSelect:
                // Saves the open folder's absolute path, then reports RESULT_OK to the caller.
                AppPref.getInstance(this).setDefaultStoragePath(currentFolder.getAbsolutePath());
                setResult(RESULT_OK);
                finish();
                break;
        }
    }
}
