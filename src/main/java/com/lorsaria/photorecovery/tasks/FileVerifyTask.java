/*
 * Copies each file of the first list into the recovery folder on a background thread. It reports
 * each file's index to a SettingChangeListener as progress and, once the loop ends, whether every
 * copy succeeded.
 */
package com.lorsaria.photorecovery.tasks;

import android.content.Context;
import android.os.AsyncTask;

import com.lorsaria.photorecovery.ads.SettingChangeListener;
import com.lorsaria.photorecovery.utils.MediaFileUtils;

import java.io.File;
import java.util.List;

public class FileVerifyTask extends AsyncTask<List<File>, Integer, Boolean> {

    private Context context;
    private SettingChangeListener listener;

    public FileVerifyTask(Context context, SettingChangeListener listener) {
        this.context = context;
        this.listener = listener;
    }

    @Override
    protected Boolean doInBackground(List<File>[] fileLists) {
        return verifyFiles(fileLists);
    }

    @SafeVarargs
    protected final Boolean verifyFiles(List<File>... fileLists) {

        if (null == fileLists || fileLists.length <= 0) {
            return false;
        }

        List<File> fileList = fileLists[0];
        // An empty or missing list ends the task with false without copying anything.
        if (null == fileList || fileList.size() <= 0) {
            return false;
        }

        boolean allCopied = true;
        for (File file : fileList) {
            if (isCancelled()) {
                // On cancel, AsyncTask calls onCancelled instead of onPostExecute, so this false
                // never reaches the listener.
                return false;
            }

            // indexOf returns the first match, so a file listed twice reports the same index both
            // times.
            int index = fileList.indexOf(file);

            // A failed copy is remembered, but it does not stop the loop.
            if (!MediaFileUtils.copyToRecoveryFolder(context, file)) {
                allCopied = false;
            }

            publishProgress(Integer.valueOf(index));
        }
        return allCopied;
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
