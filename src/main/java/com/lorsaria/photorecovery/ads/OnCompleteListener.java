package com.lorsaria.photorecovery.ads;

public interface OnCompleteListener {

    /**
     * Call when completed.
     */
    void onComplete();
}
