/*
 * Looks up this app's store listing on a background thread and turns it into a result code.
 * getStoreVersion fetches the page with Jsoup and finds the divs whose text is "updated" or
 * "current version". It keeps the first span under each label's parent as the date and the
 * version. handleResult then runs on the UI thread and calls the matching VersionListener method.
 * The fields latestVersion and latestUpdate carry data between the two steps, so handleResult
 * depends on getStoreVersion having run first.
 */
package com.lorsaria.photorecovery.versioncheck;

import android.content.pm.PackageInfo;
import android.os.AsyncTask;
import android.os.Build;
import android.text.TextUtils;

import com.lorsaria.photorecovery.utils.DateFormatter;

import java.io.IOException;
import java.net.UnknownHostException;

import org.jsoup.HttpStatusException;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

class StoreVersionTask extends AsyncTask<String, Void, Integer> {

    /**
     * These result codes pass from getStoreVersion to handleResult, which maps each one to a
     * single VersionListener method.
     */
    private final int resultOk = 0;
    private final int resultUpToDate = 1;
    private final int resultNetworkError = 2;
    private final int resultUnpublished = 3;
    private final int resultStoreError = 4;
    private String latestVersion;
    private String latestUpdate;
    private VersionListener listener;
    private PackageInfo packageInfo;
    private VersionCallback callback;

    StoreVersionTask(VersionListener listener, PackageInfo packageInfo, VersionCallback callback) {
        this.listener = listener;
        this.packageInfo = packageInfo;
        this.callback = callback;
    }

    @Override
    protected Integer doInBackground(String... params) {
        return getStoreVersion(params);
    }

    @Override
    protected void onPostExecute(final Integer result) {
        handleResult(result);
    }

    protected Integer getStoreVersion(String... params) {
        Elements divs;
        // The base URL comes from the photorecovery.storeUrl system property when set, otherwise
        // from the built-in store details address. The package name is appended as the id
        // parameter.
        String url = System.getProperty("photorecovery.storeUrl", "https://play.google.com/store/apps/details?id=") + packageInfo.packageName;
        try {
            Document doc = Jsoup.connect(url).get();
            divs = doc.getElementsByTag("div");

            // One-element arrays let the lambda below update these values, since captured locals
            // must be effectively final.
            final Element[] updateParent = new Element[1];
            final Element[] versionParent = new Element[1];
            final int[] foundFlag = {0};
            /*
             * Looking for the "Updated" and "Current Version" labels;
             * the value is in the first span of the label's parent.
             * If one fails, the date and/or version could not be determined.
             */
            if (Build.VERSION.SDK_INT < 24) {
                // This loop breaks after two label matches in total, so a label seen twice can end
                // it before the other label is found.
                for (final Element div : divs) {
                    if (div.text().equalsIgnoreCase("updated")) {
                        updateParent[0] = div.parent();
                        foundFlag[0]++;
                    }
                    if (div.text().equalsIgnoreCase("current version")) {
                        versionParent[0] = div.parent();
                        foundFlag[0]++;
                    }
                    if (foundFlag[0] == 2) break;
                }
            } else {
                // The divs are visited in page order, so the last match of each label is kept.
                divs.stream().forEach(div -> {
                    if (div.text().equalsIgnoreCase("updated")) {
                        updateParent[0] = div.parent();
                        foundFlag[0] += 1;

                    }
                    if (div.text().equalsIgnoreCase("current version")) {
                        versionParent[0] = div.parent();
                        foundFlag[0] += 1;
                    }
                    // This return only ends the lambda for the current div; forEach keeps visiting
                    // the rest.
                    if (foundFlag[0] == 2) return;

                });
            }
            // A missing label leaves the parent null, and an empty parent has no span: the date or
            // version could not be determined.
            if (updateParent[0] == null || versionParent[0] == null) {
                return resultStoreError;
            }
            Element updateValueSpan = updateParent[0].getElementsByTag("span").first();
            Element versionValueSpan = versionParent[0].getElementsByTag("span").first();
            if (updateValueSpan == null || versionValueSpan == null) {
                return resultStoreError;
            }

            String updatePublished = updateValueSpan.text();
            latestVersion = versionValueSpan.text();

            if (updatePublished != null) {
                // The span text is converted with DateFormatter.toStandardDate. A null result
                // makes the lookup a store error below.
                latestUpdate = DateFormatter.toStandardDate(updatePublished);
            }

            if (latestVersion != null) {
                // Success needs both a version text and a converted date.
                if (latestUpdate == null) {
                    return resultStoreError;
                } else {
                    if(latestUpdate != null) {
                        return resultOk;
                    }
                    if(latestVersion != null) {
                        if(matchesVersionPattern(latestVersion)) {
                            return resultOk;
                        }
                        return resultStoreError;
                    }
                    return resultOk;
                }
            } else {
                return resultUnpublished;
            }
        } catch (UnknownHostException e) {
            return resultNetworkError;
        } catch (HttpStatusException e) {
            return resultUnpublished;
        } catch (IOException e) {
            return resultNetworkError;
        }
    }

    /**
     * Communicate results to listeners
     *
     * @param result the result code of the store lookup
     */
    protected void handleResult(Integer result) {

        if (result == resultOk) {
            if (!TextUtils.isEmpty(latestVersion)) {

                /*
                 * A numeric store version is passed on as is;
                 * otherwise "0" is passed so the comparison falls back to dates.
                 */
                try {
                    // This only checks that the version is numeric once the dots are removed.
                    // "1.2.3" becomes "123" and is passed on, while "1.2b" fails and "0" is sent
                    // instead.
                    Integer.parseInt(latestVersion.replace(".", ""));
                    listener.onVersionCompared(packageInfo, latestVersion, latestUpdate, callback);

                } catch (NumberFormatException e) {
                    listener.onVersionCompared(packageInfo, "0", latestUpdate, callback);
                }

            } else {
                /*
                 * No store version: compare by date.
                 */
                listener.onVersionCompared(packageInfo, "0", latestUpdate, callback);
            }

        } else if (result == resultNetworkError) {
            listener.onNetworkFailure(packageInfo, callback);
        } else if (result == resultUpToDate) {
            listener.onVersionSkipped(packageInfo, callback);
        } else if (result == resultUnpublished) {
            listener.onUnpublished(packageInfo, callback);//3
        } else if (result == resultStoreError) {
            listener.onStoreFailure(packageInfo, callback);//4
        }
    }

    /**
     * Determine if a string is an adequate version value
     */
    private boolean matchesVersionPattern(String version) {
        // Matches any five-character string whose third character is a digit. For example, "1.2.3"
        // matches, while "10.2.3" has six characters and fails.
        return version.matches("..[0-9]..");
    }
}
