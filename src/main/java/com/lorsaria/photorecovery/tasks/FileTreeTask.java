/*
 * Lists a folder's contents on a background thread behind a blocking progress dialog. onPreExecute
 * shows the dialog, and collectFiles builds the list from the first argument. deliverResult then
 * hands the list to the FileListListener and dismisses the dialog.
 */
package com.lorsaria.photorecovery.tasks;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;

import com.lorsaria.photorecovery.R;
import com.lorsaria.photorecovery.ads.FileListListener;
import com.lorsaria.photorecovery.utils.MediaFileUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class FileTreeTask extends AsyncTask<File, Void, List<File>> {

    private Context context;
    private ProgressDialog progressDialog;
    private FileListListener listener;

    public FileTreeTask(Context context, FileListListener listener) {
        this.context = context;
        this.progressDialog = new ProgressDialog(context);
        this.listener = listener;
    }


    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        this.progressDialog.setMessage(this.context.getString(R.string.loading));
        this.progressDialog.show();
        // The dialog is not cancelable, so it stays until deliverResult dismisses it.
        this.progressDialog.setCancelable(false);
    }

    @Override
    protected List<File> doInBackground(File[] files) {
        return collectFiles(files);
    }

    protected List<File> collectFiles(File... files) {

        List<File> fileList = new ArrayList<>();
        // With no argument or a missing root, the listener still receives an empty list.
        if (null != files && files.length > 0) {
            File rootFile = files[0];
            if (rootFile.exists()) {
                // The parent folder goes at index 0, before the entries from
                // MediaFileUtils.listFiles. For a root without a parent, this element is null.
                fileList.add(rootFile.getParentFile());
                fileList.addAll(MediaFileUtils.listFiles(rootFile));
            }
        }

        return fileList;
    }

    @Override
    protected void onPostExecute(List<File> fileList) {
        this.deliverResult(fileList);
    }

    protected void deliverResult(List<File> fileList) {
        super.onPostExecute(fileList);
        this.listener.onFilesSelected(fileList);
        this.progressDialog.dismiss();
    }
}
