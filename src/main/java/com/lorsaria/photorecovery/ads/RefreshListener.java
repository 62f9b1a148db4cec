package com.lorsaria.photorecovery.ads;

public interface RefreshListener {

    /**
     * check for purchase changes.
     */
    void checkPurchases();
}
