/*
 * Stand-in for the AVLoadingIndicatorView library view (com.wang.avi), which no registry serves: a
 * plain indeterminate progress spinner with the hide() the app calls.
 */
package com.wang.avi;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

public class AVLoadingIndicatorView extends ProgressBar {

    public AVLoadingIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setIndeterminate(true);
    }

    public void hide() {
        setVisibility(GONE);
    }
}
