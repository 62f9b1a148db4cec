/*
 * Walks every storage volume on a background thread, collecting files that pass the MediaFileUtils
 * checks. scanStorage visits each existing root returned by AppUtils and descends with
 * scanDirectory, skipping the restored photos folder. Matches are published to the
 * FileListListener in batches of 500 through onFilesRecovered, and whatever remains after the walk
 * is delivered through onFilesSelected.
 */
package com.lorsaria.photorecovery.tasks;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.os.AsyncTask;
import android.text.TextUtils;

import com.lorsaria.photorecovery.ads.FileListListener;
import com.lorsaria.photorecovery.datalayers.storage.AppPref;
import com.lorsaria.photorecovery.utils.AppConstants;
import com.lorsaria.photorecovery.utils.AppUtils;
import com.lorsaria.photorecovery.utils.MediaFileUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * The progress type is a batch of found files; the result is only the remainder left after the
 * last batch.
 */
public class StorageScanTask extends AsyncTask<Void, List<File>, List<File>> {

    private Context context;
    private FileListListener listener;

    public StorageScanTask(Activity activity, FileListListener listener) {
        this.context = activity;
        this.listener = listener;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
    }

    @Override
    protected List<File> doInBackground(Void[] voids) {
        return scanStorage(voids);
    }

    protected List<File> scanStorage(Void... voids) {

        List<String> rootPaths = AppUtils.getStorageVolumePaths(context);
        ArrayList<File> fileList = new ArrayList<>();
        AppPref appPref = AppPref.getInstance(context);
        File rootFile;
        for (String path : rootPaths) {

            if (TextUtils.isEmpty(path)) {
                continue;
            }

            rootFile = new File(path);
            if (!rootFile.exists()) {
                continue;
            }

            if (isCancelled()) {
                // A cancelled task returns null, but AsyncTask then calls onCancelled rather than
                // onPostExecute, so the listener never receives it.
                return null;
            }

            // The excluded folder path is read from AppPref for each root. Any subdirectory with
            // that absolute path, compared case-insensitively, is not scanned.
            StorageScanTask.scanDirectory(this, context, rootFile, fileList, appPref.getDefaultStorageFolderPath(AppConstants.restoredPhotosDir));
        }
        // Files already published in batches are no longer in this list. For example, 1,234
        // matches arrive as two batches of 500 and a final result of 234.
        return fileList;
    }

    @Override
    protected void onProgressUpdate(List<File>[] listArray) {
        this.reportProgress(listArray);
    }

    @SafeVarargs
    protected final void reportProgress(List<File>... listArray) {
        super.onProgressUpdate(listArray);
        if (null != listArray && listArray.length > 0) {
            this.listener.onFilesRecovered(listArray[0]);
        }
    }

    @Override
    protected void onPostExecute(List<File> mediaList) {
        this.deliverResult(mediaList);
    }

    protected void deliverResult(List<File> fileList) {
        super.onPostExecute(fileList);
        this.listener.onFilesSelected(fileList);
    }

    private static void scanDirectory(StorageScanTask task, Context context, File file, ArrayList<File> fileList, String rejectPath) {

        if (file.isDirectory()) {

            // file.list() returns null for an unreadable folder, which is then skipped.
            String[] arrayOfFile = file.list();

            if (task.isCancelled()) {
                return;
            }

            File tempFile;
            if (arrayOfFile != null) {

                for (String str : arrayOfFile) {

                    if (task.isCancelled()) {
                        return;
                    }

                    tempFile = new File(file, str);

                    if (tempFile.isDirectory()) {

                        if (!tempFile.getAbsolutePath().equalsIgnoreCase(rejectPath)) {
                            // The recursion shares fileList, so a batch can fill up across folder
                            // boundaries.
                            scanDirectory(task, context, tempFile, fileList, rejectPath);
                        }

                    } else {

                        //------Get valid image------------------
                        if (!MediaFileUtils.matchesFilter(context, tempFile)) {
                            continue;
                        }

                        // The checks run in order, and the first that passes keeps the file. First
                        // comes an image extension with hasExifRotation, then isImageName. Last,
                        // for a name that isRecoverableType rejects, comes hasExifRotation or
                        // isDecodableImage.
                        if (MediaFileUtils.isImageExtension(tempFile.getAbsolutePath()) && MediaFileUtils.hasExifRotation(context, Uri.fromFile(tempFile))) {
                            fileList.add(tempFile);
                        } else if (MediaFileUtils.isImageName(tempFile.getAbsolutePath())) {
                            fileList.add(tempFile);
                        } else if (!MediaFileUtils.isRecoverableType(tempFile.getAbsolutePath().toLowerCase())) {

                            if (MediaFileUtils.hasExifRotation(context, Uri.fromFile(tempFile))) {
                                fileList.add(tempFile);
                            } else if (MediaFileUtils.isDecodableImage(tempFile)) {
                                fileList.add(tempFile);
                            }
                        }
                    }

                    // Publish found files in batches while the task is running
                    if (fileList.size() >= 500 && task.getStatus() == Status.RUNNING) {
                        // A copy is published because fileList is cleared right after, while
                        // onProgressUpdate runs later on the UI thread.
                        List<File> newList = new ArrayList<>();
                        newList.addAll(fileList);
                        task.publishProgress(newList);
                        fileList.clear();
                    }

                }
            }
        }
    }
}
