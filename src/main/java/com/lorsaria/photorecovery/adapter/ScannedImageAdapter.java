/*
 * Backs a RecyclerView grid of image files and keeps a separate set of checked files. The list
 * decides positions, while the set only records membership, so getSelectedImages walks the list
 * again to return selections in display order. Each bind wires the check box to update the set and
 * call onSelectionChanged, and wires the image to onImageClick, which subclasses may override.
 * Every method that changes the list or the set ends with a RecyclerView notify call so the grid
 * redraws.
 */
package com.lorsaria.photorecovery.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.lorsaria.photorecovery.R;

import java.io.File;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Grid of image thumbnails, each with a check box that selects it. A tap on the image goes to the
 * click listener.
 */
public class ScannedImageAdapter extends RecyclerView.Adapter<ScannedImageAdapter.ImageViewHolder> {

    public interface ScannedImageClickListener {
        void onImageClick(View view, File file, int position);
    }

    private final Context context;
    private final ScannedImageClickListener listener;
    protected final List<File> images = new ArrayList<>();
    /**
     * Files are matched by File.equals, so two list entries with the same path share one selection
     * state.
     */
    protected final Set<File> selectedImages = new HashSet<>();

    public ScannedImageAdapter(Context context, ScannedImageClickListener listener) {
        this.context = context;
        this.listener = listener;
    }

    @NonNull
    @Override
    public ImageViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ImageViewHolder(LayoutInflater.from(context).inflate(R.layout.item_image, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ImageViewHolder holder, int position) {
        File file = images.get(position);
        Glide.with(context).load(file).into(holder.ivImage);
        // The old listener is removed before setChecked. A recycled holder still carries the
        // previous file's listener, which would otherwise add or remove the wrong file.
        holder.cbSelect.setOnCheckedChangeListener(null);
        holder.cbSelect.setChecked(selectedImages.contains(file));
        holder.cbSelect.setOnCheckedChangeListener((button, isChecked) -> {
            if (isChecked) {
                selectedImages.add(file);
            } else {
                selectedImages.remove(file);
            }
            // Passes true only when the set size equals the list size. For example, 3 of 3 checked
            // gives true, and 2 of 3 gives false.
            onSelectionChanged(selectedImages.size() == images.size());
        });
        // The position is read from the holder at tap time rather than captured at bind time, so
        // it stays correct after removeAt shifts later items.
        holder.ivImage.setOnClickListener(view -> onImageClick(view, file, holder.getAdapterPosition()));
    }

    @Override
    public int getItemCount() {
        return images.size();
    }

    protected void onImageClick(View view, File file, int position) {
        listener.onImageClick(view, file, position);
    }

    /**
     * Called after the user's selection changes, with whether every image is now selected.
     */
    public void onSelectionChanged(boolean selectAll) {
    }

    public void addImages(List<File> files) {
        // The old size is the first new position: 4 images plus 2 new files notifies a range
        // starting at 4 with a count of 2.
        int start = images.size();
        images.addAll(files);
        notifyItemRangeInserted(start, files.size());
    }

    public int getSelectedCount() {
        return selectedImages.size();
    }

    // Selected images in list order.
    public List<File> getSelectedImages() {
        List<File> selected = new ArrayList<>();
        for (File file : images) {
            if (selectedImages.contains(file)) {
                selected.add(file);
            }
        }
        return selected;
    }

    public int indexOfImage(File file) {
        return images.indexOf(file);
    }

    public void selectAll() {
        selectedImages.addAll(images);
        notifyDataSetChanged();
    }

    public void clearSelection() {
        selectedImages.clear();
        notifyDataSetChanged();
    }

    public void removeSelected() {
        images.removeAll(selectedImages);
        selectedImages.clear();
        notifyDataSetChanged();
    }

    public void removeAt(int position) {
        // List.remove(int) returns the removed file, which is then dropped from the selection as
        // well.
        selectedImages.remove(images.remove(position));
        notifyItemRemoved(position);
    }

    static class ImageViewHolder extends RecyclerView.ViewHolder {
        final ImageView ivImage;
        final CheckBox cbSelect;

        ImageViewHolder(View itemView) {
            super(itemView);
            ivImage = itemView.findViewById(R.id.ivImage);
            cbSelect = itemView.findViewById(R.id.cbSelect);
        }
    }
}
