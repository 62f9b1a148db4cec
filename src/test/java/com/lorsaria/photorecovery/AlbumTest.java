/*
 * Robolectric tests of the album of restored photos. Before each test three noise images are
 * written into the restored-photos folder, with last-modified times one minute apart. Each test
 * opens the album, taps rows, checkboxes and toolbar buttons, and then checks the adapter's order
 * and selection, the intents it starts, its toasts and the files left on disk. The helpers reach
 * the adapter and the rows through the RecyclerView, and they read the send intent that is wrapped
 * inside the started one.
 */
package com.lorsaria.photorecovery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.CheckBox;

import androidx.recyclerview.widget.RecyclerView;

import com.lorsaria.photorecovery.activities.AlbumActivity;
import com.lorsaria.photorecovery.activities.DisplaySingleImageActivity;
import com.lorsaria.photorecovery.activities.RecoverPhotosActivity;
import com.lorsaria.photorecovery.adapter.ImageSelectAdapter;
import com.lorsaria.photorecovery.utils.AppConstants;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

public class AlbumTest extends AppTest {

    private File folder;
    private File oldest;
    private File middle;
    private File newest;

    @Before
    public void fillRestoreFolder() {
        // The files are written out of time order (middle, newest, oldest), so neither write order
        // nor name order gives the newest-first order that the first test expects.
        folder = new File(AppConstants.restoredPhotosDir);
        // The offsets are 120000 ms for oldest, 60000 ms for middle and 0 ms for newest, so
        // sorting by last-modified time, descending, gives newest, middle, oldest.
        long now = System.currentTimeMillis();
        middle = Images.write(folder, "middle.jpg", 30, 30, now - 60_000);
        newest = Images.write(folder, "newest.png", 30, 30, now);
        oldest = Images.write(folder, "oldest.jpg", 30, 30, now - 120_000);
    }

    private AlbumActivity openAlbum() {
        AlbumActivity album = launch(AlbumActivity.class);
        // Waits for either the list or the empty title. This lets the same helper serve the
        // filled-folder tests and the empty-folder test, because the rows may not be present right
        // after launch.
        TestEnvironment.waitUntil(() -> adapter(album).getItemCount() > 0 || album.findViewById(R.id.tvEmptyTitle).getVisibility() == View.VISIBLE);
        return album;
    }

    private static ImageSelectAdapter adapter(Activity album) {
        return (ImageSelectAdapter) ((RecyclerView) album.findViewById(R.id.rvAlbum)).getAdapter();
    }

    /**
     * Returns null when the position has no laid-out holder, and the call then throws
     * NullPointerException. This works here because three small rows fit on screen.
     */
    private static View row(Activity album, int position) {
        return ((RecyclerView) album.findViewById(R.id.rvAlbum)).findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * The started intent carries the actual send intent under EXTRA_INTENT, as a chooser intent
     * does, so this unwraps it.
     */
    private static Intent shared(Activity album) {
        return nextStarted(album).getParcelableExtra(Intent.EXTRA_INTENT);
    }

    @Test
    public void albumListsRestoredPhotosNewestFirst() {
        AlbumActivity album = openAlbum();
        ImageSelectAdapter adapter = adapter(album);
        // Alphabetical order would be middle, newest, oldest. The expected order is newest,
        // middle, oldest, which only sorting by time yields.
        assertEquals(3, adapter.getItemCount());
        assertEquals(0, adapter.indexOfImage(newest));
        assertEquals(1, adapter.indexOfImage(middle));
        assertEquals(2, adapter.indexOfImage(oldest));
        assertEquals("Album", text(album, R.id.tvToolbarTitle));
    }

    @Test
    public void tappingAPhotoShowsItFullScreen() {
        AlbumActivity album = openAlbum();
        click(row(album, 1).findViewById(R.id.ivImage));
        Intent toImage = nextStarted(album);
        assertStarted(DisplaySingleImageActivity.class, toImage);
        // Index 1 is the second row, which is middle.jpg under the newest-first order.
        assertEquals(1, toImage.getIntExtra("selected_image_index", -1));

        // Robolectric records the start but does not run it, so the recorded intent is launched by
        // hand. The title is awaited because it fills in after launch.
        DisplaySingleImageActivity image = launch(DisplaySingleImageActivity.class, toImage);
        TestEnvironment.waitUntil(() -> text(image, R.id.tvToolbarTitle).length() > 0);
        assertEquals("middle.jpg", text(image, R.id.tvToolbarTitle));
    }

    @Test
    public void sharingSendsTheSelectedPhotosThroughTheFileProvider() {
        AlbumActivity album = openAlbum();
        // Selecting rows 0 and 2 picks newest and oldest.
        click(row(album, 0).findViewById(R.id.cbSelect));
        click(row(album, 2).findViewById(R.id.cbSelect));
        click(album, R.id.iBtnShareImages);
        Intent send = shared(album);
        assertEquals(Intent.ACTION_SEND_MULTIPLE, send.getAction());
        ArrayList<Uri> uris = send.getParcelableArrayListExtra(Intent.EXTRA_STREAM);
        // The URIs come in album order, not in tap order, and they are served under the app's
        // file-provider authority.
        assertEquals(2, uris.size());
        assertEquals("com.lorsaria.photorecovery.fileprovider", uris.get(0).getAuthority());
        assertTrue(uris.get(0).getPath().endsWith("newest.png"));
        assertTrue(uris.get(1).getPath().endsWith("oldest.jpg"));

        // Unchecking row 2 leaves one selection, which switches the share from
        // ACTION_SEND_MULTIPLE to ACTION_SEND with a single Uri as the stream.
        click(row(album, 2).findViewById(R.id.cbSelect));
        click(album, R.id.iBtnShareImages);
        send = shared(album);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertTrue(((Uri) send.getParcelableExtra(Intent.EXTRA_STREAM)).getPath().endsWith("newest.png"));
    }

    @Test
    public void deletingPhotosRemovesThemUntilTheEmptyViewLeadsToRecovery() {
        AlbumActivity album = openAlbum();
        // Deleting only happens after the dialog's confirm button is tapped.
        click(row(album, 1).findViewById(R.id.cbSelect));
        click(album, R.id.iBtnDeleteImages);
        confirmDialog();
        assertFalse(middle.exists());
        // The deleted row leaves the adapter at once, and the file is gone from disk.
        assertEquals(2, adapter(album).getItemCount());

        click(album, R.id.cbSelectAll);
        click(album, R.id.iBtnDeleteImages);
        confirmDialog();
        // Once the last two photos are deleted, the test expects the adapter to reach zero rows
        // and the empty view to replace the list.
        TestEnvironment.waitUntil(() -> adapter(album).getItemCount() == 0);
        assertFalse(newest.exists());
        assertFalse(oldest.exists());
        assertEquals(View.VISIBLE, album.findViewById(R.id.ivEmptyImage).getVisibility());
        assertEquals("No restored photos yet", text(album, R.id.tvEmptyTitle));

        // The empty image leads to recovery and also finishes the album.
        click(album, R.id.ivEmptyImage);
        assertStarted(RecoverPhotosActivity.class, nextStarted(album));
        assertTrue(album.isFinishing());
    }

    @Test
    public void aPhotoThatCannotBeDeletedStaysInTheAlbum() {
        AlbumActivity album = openAlbum();
        // A folder that is not empty, standing where the photo was, cannot be deleted.
        middle.delete();
        new File(middle, "inside").mkdirs();
        // The adapter still lists the original path at row 1, so the failed delete is reported by
        // a toast, and the row stays at the same index.
        click(row(album, 1).findViewById(R.id.cbSelect));
        click(album, R.id.iBtnDeleteImages);
        confirmDialog();
        assertEquals("The image could not be deleted", ShadowToast.getTextOfLatestToast());
        assertEquals(1, adapter(album).indexOfImage(middle));
    }

    @Test
    public void selectAllBoxSelectsAndClearsAll() {
        AlbumActivity album = openAlbum();
        CheckBox selectAll = album.findViewById(R.id.cbSelectAll);
        click(selectAll);
        // Select-all returns the selection in album order.
        assertEquals(Arrays.asList(newest, middle, oldest), adapter(album).getSelectedImages());
        click(selectAll);
        assertEquals(0, adapter(album).getSelectedImages().size());

        click(row(album, 0).findViewById(R.id.cbSelect));
        click(row(album, 1).findViewById(R.id.cbSelect));
        // Two of three checked leaves select-all unchecked. Checking the third turns it on, so the
        // box follows the row boxes.
        assertFalse(selectAll.isChecked());
        click(row(album, 2).findViewById(R.id.cbSelect));
        assertTrue(selectAll.isChecked());
    }

    @Test
    public void nothingSelectedIsToldForShareAndDelete() {
        AlbumActivity album = openAlbum();
        // With nothing selected, share and delete each show the same toast, and no file is
        // removed.
        click(album, R.id.iBtnShareImages);
        assertEquals("No files are selected", ShadowToast.getTextOfLatestToast());
        click(album, R.id.iBtnDeleteImages);
        assertEquals("No files are selected", ShadowToast.getTextOfLatestToast());
        assertTrue(newest.exists());
    }

    @Test
    public void emptyRestoreFolderShowsTheEmptyView() {
        // The setup created the folder, so listFiles returns an array here. Emptying the folder
        // before launch makes the album open straight into its empty state.
        for (File file : folder.listFiles()) {
            file.delete();
        }
        AlbumActivity album = openAlbum();
        // In the empty state the list is hidden with GONE, not left as an empty list.
        assertEquals(View.GONE, album.findViewById(R.id.rvAlbum).getVisibility());
        assertEquals("No restored photos yet", text(album, R.id.tvEmptyTitle));
        assertEquals(View.VISIBLE, album.findViewById(R.id.ivEmptyImage).getVisibility());
    }
}
