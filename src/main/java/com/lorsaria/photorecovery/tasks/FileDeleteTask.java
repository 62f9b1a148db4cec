package com.lorsaria.photorecovery.tasks;

import android.content.Context;
import android.os.AsyncTask;

import com.lorsaria.photorecovery.ads.SettingChangeListener;

import java.io.File;
import java.util.List;

/**
 * Deletes each file of the first list in the background, reporting the index after each one and,
 * once the loop completes, whether every file was deleted.
 */
public class FileDeleteTask extends AsyncTask<List<File>, Integer, Boolean> {

    private Context context;
    private SettingChangeListener listener;

    public FileDeleteTask(Context context, SettingChangeListener listener) {
        this.context = context;
        this.listener = listener;
    }

    @Override
    protected Boolean doInBackground(List<File>[] fileLists) {

        // A missing or empty list reports false without any progress updates.
        if (null == fileLists || fileLists.length <= 0) {
            return false;
        }

        List<File> fileList = fileLists[0];
        if (null == fileList || fileList.size() <= 0) {
            return false;
        }

        boolean allDeleted = true;
        for (File file : fileList) {
            // Cancellation stops the loop at once, so files after this point stay in place.
            if (isCancelled()) {
                return false;
            }

            // indexOf finds the first equal entry, so a duplicate file reports the index of its
            // first occurrence.
            int index = fileList.indexOf(file);

            try {
                // A file that could not be removed still counts as processed, and the task then
                // reports false.
                if (!file.delete()) {
                    allDeleted = false;
                }

            } catch (Exception e) {
                e.printStackTrace();
                allDeleted = false;
            }

            publishProgress(Integer.valueOf(index));
        }

        return allDeleted;
    }

    @Override
    protected void onProgressUpdate(Integer... values) {
        this.reportProgress(values);
    }

    protected void reportProgress(Integer... values) {
        super.onProgressUpdate(values);
        this.listener.onIntChanged(values[0]);
    }

    @Override
    protected void onPostExecute(Boolean result) {
        this.reportResult(result);
    }

    protected void reportResult(Boolean result) {
        super.onPostExecute(result);
        this.listener.onFlagChanged(result);
    }

}
