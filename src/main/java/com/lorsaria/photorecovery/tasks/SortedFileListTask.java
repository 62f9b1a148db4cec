/*
 * Lists a directory's direct entries on a background thread, newest first, behind a progress
 * dialog that cannot be cancelled. onPreExecute shows the dialog, and listSortedFiles reads and
 * sorts the first argument's entries. deliverResult passes the list to the FileListListener before
 * dismissing the dialog.
 */
package com.lorsaria.photorecovery.tasks;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;

import com.lorsaria.photorecovery.R;
import com.lorsaria.photorecovery.ads.FileListListener;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

public class SortedFileListTask extends AsyncTask<File, Void, List<File>> {

    private Context context;
    private ProgressDialog progressDialog;
    private FileListListener listener;

    public SortedFileListTask(Context context, FileListListener listener) {
        this.context = context;
        this.progressDialog = new ProgressDialog(context);
        this.listener = listener;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        this.progressDialog.setMessage(this.context.getString(R.string.loading));
        this.progressDialog.show();
        this.progressDialog.setCancelable(false);
    }

    @Override
    protected List<File> doInBackground(File[] files) {
        return listSortedFiles(files);
    }

    protected List<File> listSortedFiles(File... files) {

        List<File> fileList = new ArrayList<>();

        if (null != files && files.length > 0) {
            File file = files[0];
            // A missing path or a plain file gives an empty list.
            if (file.exists() && file.isDirectory()) {

                // listFiles returns null when the directory cannot be read, which also yields an
                // empty list.
                File[] fileArray = file.listFiles();
                if (null != fileArray && fileArray.length > 0) {
                    Arrays.sort(fileArray, new Comparator<File>() {
                        @Override
                        public int compare(File file1, File file2) {
                            // Sorts by descending lastModified: entries stamped 2000 and 1000 come
                            // out as 2000 then 1000. Arrays.sort on objects is stable, so entries
                            // with equal stamps keep their listing order.
                            if (file1.lastModified() > file2.lastModified()) {
                                return -1;
                            } else if (file1.lastModified() < file2.lastModified()) {
                                return +1;
                            } else {
                                return 0;
                            }
                        }
                    });

                    fileList.addAll(Arrays.asList(fileArray));
                }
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
        // The listener receives the list before the dialog is dismissed.
        this.listener.onFilesSelected(fileList);
        this.progressDialog.dismiss();
    }
}
