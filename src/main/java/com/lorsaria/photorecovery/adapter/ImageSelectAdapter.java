/*
 * Reuses the scanned-image grid without an outside listener. Image taps go to an overridable
 * onImageClick(File, int), and setImages replaces the whole list and drops every selection.
 */
package com.lorsaria.photorecovery.adapter;

import android.content.Context;
import android.view.View;

import java.io.File;
import java.util.List;

/**
 * The album's grid: the scanned-image grid whose image taps go to onImageClick(File, int).
 */
public class ImageSelectAdapter extends ScannedImageAdapter {

    public ImageSelectAdapter(Context context) {
        // No listener is passed, because the override below never reaches the base class's
        // listener call.
        super(context, null);
    }

    public void setImages(List<File> files) {
        images.clear();
        selectedImages.clear();
        images.addAll(files);
        notifyDataSetChanged();
    }

    public void onImageClick(File imageFile, int position) {
    }

    @Override
    protected void onImageClick(View view, File file, int position) {
        onImageClick(file, position);
    }
}
