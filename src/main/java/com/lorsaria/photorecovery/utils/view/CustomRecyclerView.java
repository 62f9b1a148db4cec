/*
 * Keeps an empty view in step with the adapter by registering an observer on whichever adapter is
 * set. On every change, insertion or removal, and on each setter, updateEmptyView swaps visibility
 * between this list and the empty view and refreshes the empty title and image. Nothing happens
 * until setEmptyView supplies a view.
 */
package com.lorsaria.photorecovery.utils.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.lorsaria.photorecovery.R;

/**
 * A RecyclerView that shows its empty view, with a message, while its adapter holds no items.
 */
public class CustomRecyclerView extends RecyclerView {

    private View emptyView;
    private String emptyMessage;
    private boolean showEmptyImage;

    /**
     * Covers full refresh, insertion and removal. Range-changed and moved events do not alter the
     * item count, so they are not observed.
     */
    private final AdapterDataObserver observer = new AdapterDataObserver() {
        @Override
        public void onChanged() {
            updateEmptyView();
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            updateEmptyView();
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            updateEmptyView();
        }
    };

    public CustomRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setAdapter(@Nullable Adapter adapter) {
        // The old adapter is detached first so that it no longer drives this view after being
        // replaced.
        if (getAdapter() != null) {
            getAdapter().unregisterAdapterDataObserver(observer);
        }
        super.setAdapter(adapter);
        if (adapter != null) {
            adapter.registerAdapterDataObserver(observer);
        }
        updateEmptyView();
    }

    public void setEmptyView(View emptyView) {
        this.emptyView = emptyView;
        updateEmptyView();
    }

    /**
     * Message of the empty view's title, and whether its image shows.
     */
    public void setEmptyMessage(String message, boolean showImage) {
        this.emptyMessage = message;
        this.showEmptyImage = showImage;
        updateEmptyView();
    }

    public void setEmptyData(String message, boolean showImage) {
        setEmptyMessage(message, showImage);
    }

    private void updateEmptyView() {
        if (emptyView == null) {
            return;
        }
        // A null adapter counts as empty.
        boolean empty = getAdapter() == null || getAdapter().getItemCount() == 0;
        emptyView.setVisibility(empty ? VISIBLE : GONE);
        setVisibility(empty ? GONE : VISIBLE);
        TextView tvEmptyTitle = emptyView.findViewById(R.id.tvEmptyTitle);
        // A null message leaves the layout's own title text in place.
        if (tvEmptyTitle != null && emptyMessage != null) {
            tvEmptyTitle.setText(emptyMessage);
        }
        View ivEmptyImage = emptyView.findViewById(R.id.ivEmptyImage);
        // showEmptyImage defaults to false, so the image stays hidden until setEmptyMessage asks
        // for it.
        if (ivEmptyImage != null) {
            ivEmptyImage.setVisibility(showEmptyImage ? VISIBLE : GONE);
        }
    }
}
