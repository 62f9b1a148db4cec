package com.lorsaria.photorecovery.ads;

import java.io.File;
import java.util.List;

public interface FileListListener {

    /**
     * Get selected files list.
     */
    void onFilesSelected(List<File> selectionList);

    /**
     * Get recover files list.
     */
    void onFilesRecovered(List<File> recoverList);
}
