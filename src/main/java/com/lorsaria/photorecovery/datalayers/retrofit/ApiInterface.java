package com.lorsaria.photorecovery.datalayers.retrofit;

import com.lorsaria.photorecovery.datalayers.model.AdDataResponse;
import com.lorsaria.photorecovery.datalayers.model.Consent;
import com.lorsaria.photorecovery.datalayers.model.ConsentResponse;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

/**
 * Interface to make REST server request.
 */
public interface ApiInterface {

    /**
     * To get default ads info from server
     *
     * @param appKey - App Key
     * @return the default ads
     */
    @GET("/app/getAds")
    Call<AdDataResponse> getServerAdsUsingAppKey(@Query("appKey") String appKey);

    /**
     * To Send selection of privacy policy.
     *
     * @param map - map of parameters
     * @return the consent response
     */
    @POST("consent/policy-button")
    Call<ConsentResponse> postSelection(@Body HashMap<String, Object> map);

    @GET("/consent/privacy-policy")
    Call<Consent> getConsent(@QueryMap HashMap<String, Object> options);
}
