/*
 * Single-method callback that hands its listener a boolean named isAdLoad.
 */
package com.lorsaria.photorecovery.datalayers.serverad;

public interface OnAdLoaded {
    void adLoad(boolean isAdLoad);
}
