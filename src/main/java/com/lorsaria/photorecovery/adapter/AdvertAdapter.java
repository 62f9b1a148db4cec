/*
 * A RecyclerView adapter that inflates item_advert for each entry of its ads list, fills in the
 * name and has Glide load the logo; setAds swaps the whole list and redraws. Each row's click
 * passes its current position and its ad to onAdClick.
 */
package com.lorsaria.photorecovery.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.lorsaria.photorecovery.R;
import com.lorsaria.photorecovery.datalayers.model.AdsOfThisCategory;

import java.util.List;

/**
 * List of server ads, each with its logo and name; a tap goes to onAdClick.
 */
public class AdvertAdapter extends RecyclerView.Adapter<AdvertAdapter.AdViewHolder> {

    private final Context context;
    /**
     * Must not be null, since getItemCount and binding read it directly.
     */
    private List<AdsOfThisCategory> ads;

    public AdvertAdapter(Context context, List<AdsOfThisCategory> ads) {
        this.context = context;
        this.ads = ads;
    }

    public void setAds(List<AdsOfThisCategory> ads) {
        this.ads = ads;
        notifyDataSetChanged();
    }

    /**
     * Empty here, so taps do nothing unless a subclass overrides it.
     */
    public void onAdClick(int position, AdsOfThisCategory ad) {
    }

    @NonNull
    @Override
    public AdViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new AdViewHolder(LayoutInflater.from(context).inflate(R.layout.item_advert, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull AdViewHolder holder, int position) {
        AdsOfThisCategory ad = ads.get(position);
        holder.tvAppName.setText(ad.getAppName());
        Glide.with(context).load(ad.getAppLogo()).into(holder.ivAppLogo);
        // The position is read when the tap happens, so it follows later moves, while the ad is
        // the one bound at this time.
        holder.itemView.setOnClickListener(view -> onAdClick(holder.getAdapterPosition(), ad));
    }

    @Override
    public int getItemCount() {
        return ads.size();
    }

    /**
     * Looks up the two views once per holder, so each bind avoids findViewById.
     */
    static class AdViewHolder extends RecyclerView.ViewHolder {
        final ImageView ivAppLogo;
        final TextView tvAppName;

        AdViewHolder(View itemView) {
            super(itemView);
            ivAppLogo = itemView.findViewById(R.id.ivAppLogo);
            tvAppName = itemView.findViewById(R.id.tvAppName);
        }
    }
}
