/*
 * Shows an image file named by the "File" extra. It loads the image into the image view with Glide
 * and fills in the file's absolute path, formatted size and pixel dimensions. It loads an
 * interstitial and a banner ad on creation and again in onComplete, and shows the interstitial
 * when the user leaves. If the extra or the file is missing, the text fields are not filled.
 */
package com.lorsaria.photorecovery.activities;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.lorsaria.photorecovery.R;
import com.lorsaria.photorecovery.ads.OnCompleteListener;
import com.lorsaria.photorecovery.utils.AdUtils;
import com.lorsaria.photorecovery.utils.MediaFileUtils;

import java.io.File;

/**
 * Screen to show the details of an image file.
 */
public class PreviewActivity extends BaseConsentActivity implements OnCompleteListener {

    @BindView(R.id.ivImageInfo)
    AppCompatImageView ivImageInfo;
    @BindView(R.id.tvFilePath)
    AppCompatTextView tvFilePath;
    @BindView(R.id.tvFilePathTitle)
    AppCompatTextView tvFilePathTitle;
    @BindView(R.id.tvFileSizeTitle)
    AppCompatTextView tvFileSizeTitle;
    @BindView(R.id.tvFileSize)
    AppCompatTextView tvFileSize;
    @BindView(R.id.tvFileDimensionTitle)
    AppCompatTextView tvFileDimensionTitle;
    @BindView(R.id.tvFileDimension)
    AppCompatTextView tvFileDimension;
    @BindView(R.id.rlAds)
    RelativeLayout rlAds;
    @BindView(R.id.rlToolBar)
    RelativeLayout rlToolBar;

    @BindView(R.id.icBack)
    AppCompatImageView icBack;

    /**
     * Null when there is no "File" extra, and set before the existence check.
     */
    File file;

    @Override
    protected Integer getLayoutResId() {
        return R.layout.activity_preview;
    }

    @Override
    protected OnCompleteListener getConsentCallback() {
        // The returned callback reloads both ads through onComplete.
        return this::onComplete;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // rlAds is a bound view, so it must already be set when super.onCreate returns.
        AdUtils.loadInterstitialAd(this);
        AdUtils.loadBannerAd(rlAds, this);
        showDetails();
    }

    private void showDetails() {
        String filepath = "";
        if (getIntent() != null && getIntent().hasExtra("File")) {
            filepath = getIntent().getStringExtra("File");
            // Creating the File does not check that it exists. exists() below does that.
            file = new File(filepath);
        }

        if (file != null && file.exists()) {
            // Glide loads the image in the background, while the size and dimensions below are
            // computed right away.
            Glide.with(this).load(file.getAbsolutePath()).into(ivImageInfo);
            tvFilePath.setText(file.getAbsolutePath());
            tvFileSize.setText(MediaFileUtils.formatFileSize(file.length()));
            // decodeFile decodes the whole bitmap, and only its width and height are used.
            Bitmap bmp = BitmapFactory.decodeFile(file.getAbsolutePath());
            // Undecodable files have no dimensions to show
            if (bmp != null) {
                // For example, a width of 1080 and a height of 1920 give "1080 x 1920".
                tvFileDimension.setText(String.valueOf(bmp.getWidth()).concat(" x ").concat(String.valueOf(bmp.getHeight())));
            }
        }

        // The listener is set even when the file is missing, so the back arrow always works.
        icBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
    }

    @Override
    public void onBackPressed() {
        // The interstitial is requested before super.onBackPressed closes the screen.
        AdUtils.showInterstitialAd(this);
        super.onBackPressed();
    }

    @Override
    public void onComplete() {
        AdUtils.loadInterstitialAd(this);
        AdUtils.loadBannerAd(rlAds, this);
    }
}
