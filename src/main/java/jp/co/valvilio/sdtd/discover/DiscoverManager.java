/*
 * Holds the process-wide discover manager in a volatile static field that starts as an object
 * rejecting every call and is replaced by initialize. initializeWithDependencies fills in a Volley
 * queue and a disk-backed image loader when the caller passes none, then builds the real manager
 * around them. Callers reach the manager through instance and receive results via the listener
 * interfaces or the returned Future.
 */
package jp.co.valvilio.sdtd.discover;

import android.content.Context;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.Volley;

import java.io.File;
import java.util.concurrent.Future;

import jp.co.valvilio.sdtd.discover.models.DiscoverAppList;

public abstract class DiscoverManager {

    public static volatile DiscoverManager instance = new DiscoverManagerNotInitialized();
    /**
     * When true, the implementation logs each successfully fetched list.
     */
    protected static boolean debugEnabled;

    public DiscoverManager() {}


    public static DiscoverManager initialize(
            Context context,
            String category,
            String section,
            String resource) {
        return initializeWithDependencies(context, category, section, resource, null, null);
    }

    public static DiscoverManager initializeWithDependencies(
            Context context,
            String category,
            String section,
            String resource,
            RequestQueue requestQueue,
            ImageLoader imageLoader) {

        RequestQueue queue = requestQueue;
        if (queue == null) {
            // Only a queue created here is started; a caller-supplied queue is used as given, so
            // the caller is responsible for starting it.
            queue = Volley.newRequestQueue(context);  // create and start a queue.
            queue.start();
        }

        ImageLoader loader = imageLoader;
        if (loader == null) {
            // Icons are cached in a sdk_discover_icons folder under the app cache directory, with
            // a limit argument of 5 * 1024 * 1024 = 5,242,880.
            DiskImageCache imageCache = new DiskImageCache(
                    new File(context.getCacheDir().getPath() + "/sdk_discover_icons"),
                    5 * 1024 * 1024
            );

            imageCache.initialize();

            loader = new ImageLoader(queue, imageCache);
        }

        // Each call replaces the shared instance; earlier managers keep their own queue and
        // cache.
        instance = new DiscoverManagerImp(context, category, section, resource, queue, loader);
        return instance;
    }

    public abstract void setStaging(boolean staging);

    public abstract void setSubscriptionKey(String ocpApimSubscriptionKey);

    public abstract ImageLoader getImageLoader();

    public abstract Future<DiscoverAppList> discoverApps(DiscoverListener successListener, DiscoverErrorListener errorListener);

    public interface DiscoverListener {
        void onSuccess(DiscoverAppList appList);
    }

    public interface DiscoverErrorListener {
        void onError(Exception e);
    }

}
