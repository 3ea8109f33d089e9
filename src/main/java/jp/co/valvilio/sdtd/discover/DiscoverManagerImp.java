/*
 * Fetches the app list for one category, section and resource on a background task and delivers it
 * to listeners, with fallbacks when the fetch fails. discoverApps builds a DiscoverAppListRequest
 * from the current base URL and subscription key, queues it and waits up to ten seconds on a
 * RequestFuture. A success writes the list to the cache and sets the IS_OFFLINE system property to
 * 0; a failure delivers the cached list if one exists, otherwise the list bundled in the assets,
 * and reports the error only when neither is available. The base URL and key are read when each
 * fetch task runs.
 */
package jp.co.valvilio.sdtd.discover;

import android.content.Context;
import android.text.Html;
import android.util.Log;

import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.RequestFuture;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Type;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.Callable;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

import jp.co.valvilio.sdtd.discover.analytics.AnalyticsTracker;
import jp.co.valvilio.sdtd.discover.models.DiscoverApp;
import jp.co.valvilio.sdtd.discover.models.DiscoverAppList;

class DiscoverManagerImp extends DiscoverManager {

    private static final String TAG = "DiscoverManagerImp";

    private Context context;
    private String category;
    private String section;
    private String resource;
    private RequestQueue requestQueue;
    private ImageLoader imageLoader;

    private String baseUrl;
    private String subscriptionKey;

    public DiscoverManagerImp(Context context, String category, String section, String resource, RequestQueue requestQueue, ImageLoader imageLoader) {
        this.context = context;
        this.category = category;
        this.section = section;
        this.resource = resource;
        this.requestQueue = requestQueue;
        this.imageLoader = imageLoader;

        // The production URL and an empty key remain in effect until setStaging, setBaseUrl or
        // setSubscriptionKey change them.
        baseUrl = "https://api.discover-apps.example/discover/";
        subscriptionKey = "";

        trackInitialization();
    }

    private void trackInitialization() {
        AnalyticsTracker.Builder builder = new AnalyticsTracker.Builder(context);
        // The built tracker is not kept; construction runs the builder once per manager.
        builder.build();
    }

    private void ensureInitialized() {
        // initializeWithDependencies always supplies a queue, so this check only fails for a
        // manager constructed directly with a null queue.
        if (requestQueue == null) {
            throw new IllegalStateException("DiscoverManager isn't initialized.");
        }
    }

    @Override
    public ImageLoader getImageLoader() {
        ensureInitialized();

        ImageLoader imageLoader = this.imageLoader;
        // Likewise initializeWithDependencies creates a loader when given none, so this only
        // triggers for direct construction with a null loader.
        if (imageLoader == null) {
            throw new IllegalStateException("ImageLoader wasn't set when DiscoverManager.INSTANCE.initialize() was called.");
        }

        return imageLoader;
    }

    @Override
    public void setStaging(boolean staging) {
        if (staging) {
            setBaseUrl("https://api.discover-apps.example/stg/discover/");
        } else {
            setBaseUrl("https://api.discover-apps.example/discover/");
        }
    }

    @Override
    public void setSubscriptionKey(String ocpApimSubscriptionKey) {
        this.subscriptionKey = ocpApimSubscriptionKey;
    }

    /**
     * Allows setting a custom URL for loading app lists.
     */
    public void setBaseUrl(String baseUrl) {
        this.baseUrl = baseUrl;
    }

    /**
     * Offline view support: loads the app list bundled in the assets.
     */
    private DiscoverAppList loadOfflineApps() {

        String jsonString = "";
        try {
            InputStream stream = null;
            // Japanese locales get the Japanese asset; every other language, English included,
            // uses the English asset.
            if (Locale.getDefault().getLanguage().equals("ja")) {
                stream = context.getAssets().open("json/discover_offline_apps_ja.json");
            } else {
                stream = context.getAssets().open("json/discover_offline_apps_en.json");
            }
            // The buffer is sized from available() and filled by one read call; an asset that
            // cannot be opened or read makes the method return null rather than an empty list.
            int size = stream.available();
            byte[] buffer = new byte[size];
            stream.read(buffer); // read all of the file in one go
            stream.close();
            jsonString = new String(buffer, "UTF-8");
        } catch (IOException ex) {
            Log.w(TAG, "Error during reading JSON from assets" + ex.getMessage());
            return null;
        }

        GsonBuilder gsonBuilder = new GsonBuilder();
        gsonBuilder.registerTypeAdapter(Date.class, new DiscoverUtil.DateDeserializer());
        Gson gson = gsonBuilder.create();
        List<DiscoverApp> discoverApps = null;
        Type type = new TypeToken<List<DiscoverApp>>() {}.getType();
        try {
            // Parsing mirrors DiscoverAppListRequest.parseDecoded: entities are unescaped, then
            // Gson reads a DiscoverApp array with the shared Date adapter; a parse failure is
            // logged and treated as no list.
            discoverApps = gson.fromJson(Html.fromHtml(jsonString).toString(), type);
        } catch (Exception ex) {
            Log.w(TAG, "Error while parsing JSON" + ex.getMessage());
        }
        if (discoverApps == null) {
            return null;
        }

        //the offline JSON might contain the current app
        //we have to remove it from the result
        for (Iterator<DiscoverApp> iterator = discoverApps.iterator(); iterator.hasNext(); ) {
            DiscoverApp app = iterator.next();
            // Matching is on the running app's package name; for example, five bundled apps with
            // one matching leave four in the returned list.
            if (app.getAppId().equals(context.getApplicationContext().getPackageName())) {
                iterator.remove();
            }
        }

        return DiscoverAppList.of(discoverApps);
    }


    @Override
    public Future<DiscoverAppList> discoverApps(final DiscoverManager.DiscoverListener successListener, final DiscoverManager.DiscoverErrorListener errorListener) {
        ensureInitialized();

        return DiscoverUtil.executeAsync(new Callable<DiscoverAppList>() {
            @Override
            public DiscoverAppList call() throws Exception {
                // Wait for the response through a RequestFuture.
                RequestFuture<DiscoverAppList> future = RequestFuture.newFuture();

                DiscoverAppListRequest.Builder builder = new DiscoverAppListRequest.Builder(category, section, resource);
                builder.setBaseUrl(baseUrl);
                builder.setSubscriptionKey(subscriptionKey);
                // The same RequestFuture serves as success and error listener, so get either
                // returns the parsed list or throws with the request's error.
                DiscoverAppListRequest request = builder.build(future, future);
                request.addToQueue(requestQueue);

                // Blocks only this background task, for at most 10 seconds; a timeout or request
                // error throws from get and ends the task with that exception.
                return future.get(10L, TimeUnit.SECONDS);
            }
        }, new Response.Listener<DiscoverAppList>() {
            @Override
            public void onResponse(DiscoverAppList result) {
                if (DiscoverManager.debugEnabled) {
                    Log.d(TAG, "Check result: " + result);
                }
                // The fresh list is cached before listeners run, so a later failed fetch can fall
                // back to it.
                DiscoverUtil.writeCache(context, result);

                // IS_OFFLINE is a JVM-wide system property, so any code in the process can see
                // whether the last delivered list came from the network or cache (0) or needed the
                // bundled fallback (1).
                System.setProperty("IS_OFFLINE", "0");
                if (successListener != null) {
                    successListener.onSuccess(result);
                }
            }
        }, new Response.Listener<Exception>() {
            @Override
            public void onResponse(Exception error) {
                // Deliver the cached list if there is one, else fall back to the bundled offline list.
                if (DiscoverUtil.readCache(context) == null) {
                    // With no cache the flag becomes 1 even when the bundled list then fails to
                    // load and the error listener is called instead.
                    System.setProperty("IS_OFFLINE", "1");
                    DiscoverAppList appList = loadOfflineApps();
                    if (appList != null) {
                        if (successListener != null) {
                            successListener.onSuccess(appList);
                        }
                    } else if (errorListener != null) {
                        errorListener.onError(error);
                    }
                } else {
                    System.setProperty("IS_OFFLINE", "0");
                    if (successListener != null) {
                        successListener.onSuccess(DiscoverUtil.readCache(context));
                    }
                }
            }
        });
    }

}
