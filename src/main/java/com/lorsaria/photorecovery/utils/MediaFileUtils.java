/*
 * Static helpers for the recovery flow. They classify files by name or by whether they decode,
 * list directories, test files against the saved date and size limits, format sizes, and copy a
 * file into the restored-photos folder without overwriting. A separate trio saves, reads and
 * deletes one text file named by AppConstants.adDataFileKey in the app's data directory.
 * copyToRecoveryFolder depends on ensureDirectory and isImageName, and both it and matchesFilter
 * read their settings from AppPref.
 */
package com.lorsaria.photorecovery.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.exifinterface.media.ExifInterface;

import com.bumptech.glide.Glide;
import com.lorsaria.photorecovery.datalayers.storage.AppPref;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class MediaFileUtils {

    // Checks files if have image extension.
    public static boolean isImageExtension(String fileName) {
        // A null or empty name gives false; otherwise an extension can match anywhere in the name,
        // not only at the end, so "a.jpg.bak" counts as an image.
        return (!TextUtils.isEmpty(fileName) &&
                (fileName.toLowerCase().contains(".jpg") ||
                        fileName.toLowerCase().contains(".jpeg") ||
                        fileName.toLowerCase().contains(".png") ||
                        fileName.contains("gif")));
    }

    public static boolean isImageName(String fileName) {
        try {
            // The MIME type is guessed from the name's extension alone: "x.png" gives an "image/"
            // type and true, while an unknown extension gives null and false.
            String type = URLConnection.guessContentTypeFromName(fileName);
            return type != null && type.indexOf("image") == 0;
        } catch (Exception e) {
            return false;
        }
    }

    // Helper to load image from url and add title
    public static void showImageWithTitle(ImageView ivImage, String imagePath, String title, TextView tvTitle, Activity activity) {
        // Does nothing unless both views are given; Glide shows a thumbnail at 20% size while the
        // full image loads.
        if (tvTitle != null && ivImage != null) {
            tvTitle.setText(title);
            try {
                Glide.with(activity).load(imagePath).thumbnail(0.2f).into(ivImage);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    // Stores the given data into the app data file
    public static void saveToDataFile(Context context, String data) {
        try {
            // Replaces any earlier contents of the file in the app's data directory.
            FileWriter fileWriter = new FileWriter(context.getApplicationInfo().dataDir + "/" + AppConstants.adDataFileKey);
            fileWriter.write(data);
            fileWriter.flush();
            fileWriter.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    // Loads string from text file
    public static String readDataFile(Context context) {
        // Stays empty when the file is missing or unreadable, because the IOException is caught
        // and this value is returned.
        String data = "";
        try {
            File txtFile = new File(context.getApplicationInfo().dataDir + "/" + AppConstants.adDataFileKey);
            FileInputStream is = new FileInputStream(txtFile);
            // The whole file goes into one buffer sized by available(), and the bytes are decoded
            // with the default charset.
            int size = is.available();

            byte[] buffer = new byte[size];
            is.read(buffer);
            is.close();
            data = new String(buffer);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return data;
    }

    /**
     * This function will delete data file if exist
     *
     * @param context Activity Context
     */
    public static void deleteDataFile(Context context) {

        File dataFile = new File(context.getApplicationInfo().dataDir + "/" + AppConstants.adDataFileKey);

        if (dataFile.exists()) {
            dataFile.delete();
        }

    }

    // Method to fetch list of files from path offered areas.
    public static List<File> listFiles(File dir) {
        List<File> files = new ArrayList<>();
        File[] fileArray;

        // Returns an empty list for a non-directory, an empty directory or a failed listing; a
        // non-empty result is a fixed-size view of the array, so callers cannot add to it or
        // remove from it.
        if (dir.isDirectory()) {
            fileArray = dir.listFiles();
            if (fileArray != null && fileArray.length > 0) {
                files = Arrays.asList(fileArray);
            }
        }
        return files;
    }

    // Helper to create directory for the path.
    public static boolean ensureDirectory(String storeDir) {
        File file = new File(storeDir);
        // True if the path already exists, even as a plain file, or if mkdirs creates it along
        // with any missing parents.
        return file.exists() || file.mkdirs();
    }

    // Helper to check if rotation info is present in a file.
    public static boolean hasExifRotation(Context context, Uri uri) {
        InputStream inputStream = null;
        try {
            inputStream = context.getContentResolver().openInputStream(uri);

            ExifInterface exifInterface = new ExifInterface(inputStream);
            String rotation = exifInterface.getAttribute(ExifInterface.TAG_ORIENTATION);
            // Only the EXIF orientation tag is read; a missing tag or the undefined value (0)
            // counts as no rotation, and any IOException gives false.
            return rotation != null && !rotation.equalsIgnoreCase(String.valueOf(ExifInterface.ORIENTATION_UNDEFINED));
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    // Ignore error
                }
            }
        }
        return false;
    }

    public static boolean isRecoverableType(String name) {
        // Checks file type.
        String[] extensions =
                {
                        ".tif",
                        ".tiff",
                        ".3gp",
                        ".mp3",
                        ".wma",
                        ".mp4",
                        ".m4v",
                        ".mov",
                        ".avi",
                        ".wav",
                        ".flv",
                        ".f4v",
                        ".m4v",
                        ".ogg",
                        ".ogv",
                        ".mkv",
                        ".zip",
                        ".zim",
                        ".csv",
                        ".xls",
                        ".vcf",
                        ".txt",
                        ".apk",
                        ".3ga",
                        ".m4a",
                        ".aac",
                        ".html",
                        ".pdf"
                };

        boolean isKnownType = false;
        int i = 0;
        int len = extensions.length;
        // The loop stops at the first matching suffix.
        while (i < len && !isKnownType) {
            if (name.endsWith(extensions[i])) {
                isKnownType = true;
            }
            i++;
        }
        return isKnownType;
    }

    // Filtering Data Base on Date & size
    public static boolean matchesFilter(Context context, File file) {
        AppPref appPref = AppPref.getInstance(context);

        // A stored minimum or maximum date of 0 means no limit on that side. A file passes only if
        // its last-modified time lies within the limits that are set and its length is at least
        // getMinFileSize(500); e.g. if that yields 500, a 400-byte file is rejected.
        if (appPref.getMinDate(0) != 0)
            if (file.lastModified() < appPref.getMinDate(System.currentTimeMillis()))
                return false;

        if (appPref.getMaxDate(0) != 0)
            if (file.lastModified() > appPref.getMaxDate(0))
                return false;

        if (file.length() < appPref.getMinFileSize(500))
            return false;

        return true;
    }

    // Checks if image can be decoded.
    public static boolean isDecodableImage(File imageFile) {
        try {
            Bitmap bitmap = BitmapFactory.decodeFile(imageFile.getAbsolutePath());
            // Decodes the full bitmap only to test it; a null result or a zero dimension means the
            // file is not a usable image.
            return bitmap != null && bitmap.getWidth() != 0 && bitmap.getHeight() != 0;
        } catch (Exception e) {
           e.printStackTrace();
        }
        return false;
    }

    // Helper function to format readable size string.
    public static String formatFileSize(long size) {
        if (size < 1024) {
            return String.valueOf(size) + " B";
        }
        double d = (double) size;
        // exp is the largest power of 1024 not above the size, from 1 (K) up to 6 (E) for a long.
        // For example, 1536 gives exp 1 and 1536 / 1024 = 1.5, so the result is "1.5 KiB"; sizes
        // under 1024 print plain bytes, such as "512 B".
        int exp = (int) (Math.log(d) / Math.log(1024));
        return String.format("%.1f %sB", d / Math.pow(1024.0d, (double) exp), ("KMGTPE").charAt(exp - 1) + "i");
    }


    // copy file to storage
    public static boolean copyToRecoveryFolder(Context context, File file) {
        AppPref appPref = AppPref.getInstance(context);
        if (!file.exists())
            return false;

        // Returns false early if the source is gone or the restored-photos folder cannot be
        // created.
        if (!MediaFileUtils.ensureDirectory(appPref.
                getDefaultStorageFolderPath(AppConstants.restoredPhotosDir)))
            return false;

        File out;

        // Names whose guessed type is not an image get ".jpg" appended, so "IMG_12" is saved as
        // "IMG_12.jpg".
        if (!MediaFileUtils.isImageName(file.getAbsolutePath())) {
            out = new File(appPref.getDefaultStorageFolderPath(AppConstants.restoredPhotosDir),
                    file.getName().concat(".jpg"));
        } else {
            out = new File(appPref.getDefaultStorageFolderPath(AppConstants.restoredPhotosDir),
                    file.getName());
        }

        if (null != out) {
            // An earlier file with the same name is kept: the copy takes the first free
            // "name (n)" instead.
            String name = out.getName();
            // Example: if "a.jpg" is taken, the loop tries "a (1).jpg", then "a (2).jpg", and so
            // on. Each try is built from the first name, so the numbers replace one another
            // instead of stacking up.
            int dot = name.lastIndexOf('.');
            for (int n = 1; out.exists(); n++) {
                out = new File(out.getParentFile(), name.substring(0, dot) + " (" + n + ")" + name.substring(dot));
            }
        }

        try (InputStream fis = new FileInputStream(file); OutputStream fos = new FileOutputStream(out)) {
            // The copy runs in 1 KB chunks until read returns -1.
            byte[] buf = new byte[1024];
            int len;
            // The streams are closed on success and when an exception midway returns false.
            while ((len = fis.read(buf)) != -1) {
                fos.write(buf, 0, len);
            }
            fis.close();
            fos.flush();
            fos.close();

            // Asks the media scanner to add the new file to the media store.
            Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
            intent.setData(Uri.fromFile(out));
            context.sendBroadcast(intent);
            return true;

        } catch (Exception e) {
            // Any failure while opening or copying ends here and the method returns false.
            e.printStackTrace();
        }
        return false;
    }

}
