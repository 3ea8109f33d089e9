/*
 * Static helpers for the discover feature: they save and load the app list as one Java-serialized
 * object in the app's cache directory, parse GMT timestamps for Gson, load bundled icon images,
 * rewrite image URLs for a target width and send in-process broadcasts. writeCache and readCache
 * meet only through the file path that getCacheFilePath builds. executeAsync runs work on the one
 * shared background thread and hands results back through runOnMainThread, so callbacks reach
 * callers on the UI thread.
 */
package jp.co.valvilio.sdtd.discover;

import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.widget.ImageView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.android.volley.Response;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.lang.reflect.Type;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.FutureTask;

import jp.co.valvilio.sdtd.discover.models.DiscoverApp;
import jp.co.valvilio.sdtd.discover.models.DiscoverAppList;

/**
 * Bunch of utility methods for internal use
 *
 */

public class DiscoverUtil {

    private static final String TAG = "DiscoverUtil";
    /**
     * A single worker thread means queued tasks never overlap and run in the order they were
     * submitted.
     */
    private static final ExecutorService executor = Executors.newSingleThreadExecutor();
    /**
     * Bound to the main looper, so anything posted here runs on the UI thread.
     */
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * Converts date strings with or without milliseconds to java date
     */
    /* package */ static class DateDeserializer implements JsonDeserializer<Date> {

        /**
         * Tried first; a string with a fractional-seconds part fails here at the literal Z and
         * falls through to millisFormat.
         */
        private final DateFormat secondsFormat =
                new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.ENGLISH);

        private final DateFormat millisFormat =
                new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.ENGLISH);

        public DateDeserializer() {
            // Both patterns end in a quoted literal Z, so the zone must be fixed to GMT here or
            // parsed instants would shift by the device's offset.
            secondsFormat.setTimeZone(TimeZone.getTimeZone("GMT"));
            millisFormat.setTimeZone(TimeZone.getTimeZone("GMT"));
        }

        @Override
        public Date deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {

            String dateString = json.getAsString();
            long date = 0;

            try {
                date = secondsFormat.parse(dateString).getTime();
            } catch (ParseException e) {

                try {
                    date = millisFormat.parse(dateString).getTime();
                } catch (ParseException e2) {
                    Log.w(TAG, "Unable to parse date: " + e2.getMessage());
                    // Returning null makes Gson leave this date field null instead of failing the
                    // whole document.
                    return null;
                }
            }

            return new Date(date);
        }
    }

    /**
     * Writes Cache to disk
     * @param context - Application context
     * @param discoverAppList - Application list
     */
    /* package */ static void writeCache(Context context, DiscoverAppList discoverAppList) {

        ObjectOutputStream oos = null;

        try {
            // Opening the output stream replaces any existing cache file. Failures are only
            // logged, so callers cannot tell whether the write succeeded.
            oos = new ObjectOutputStream(new FileOutputStream(getCacheFilePath(context)));

            // Needs the whole object graph to be Serializable; DiscoverApp, MarkNewInfo and Date
            // all are.
            oos.writeObject(discoverAppList);

        } catch (Exception e) {
            Log.w(TAG, "Caching app list failed: " + e.getMessage());

        } finally {
            try {
                if (oos != null) {
                    oos.close();
                }
            } catch (Exception e) {
                Log.w(TAG, "Error during closing cache stream: " + e.getMessage());
            }
        }
    }

    /**
     * Read cache from disk and return app list
     * @param context Application Context
     * @return app list or null
     */
    public static DiscoverAppList readCache(Context context) {

        ObjectInputStream ois = null;
        FileInputStream fis = null;
        // Stays null for a missing file, a read error or a wrong object type, so null means no
        // usable cache.
        DiscoverAppList applist = null;

        try {
            fis = new FileInputStream(getCacheFilePath(context));
            // If the stream header cannot be read, ois stays null and only fis needs closing in
            // the finally block.
            ois = new ObjectInputStream(fis);

            Object object = ois.readObject();

            if (object instanceof DiscoverAppList) {
                applist = (DiscoverAppList) object;

            } else {
                // A file holding some other type is deleted, so later reads do not hit it again.
                Log.w(TAG, "Reading app list form cache failed: Wrong object type!");
                ois.close();
                File f = new File(getCacheFilePath(context));
                f.delete();
            }

        } catch (Exception e) {
            Log.w(TAG, "Reading app list form cache failed: " + e.getMessage());

        } finally {
            try {
                // Closing the object stream also closes the file stream beneath it, hence else-if.
                if (ois != null) {
                    ois.close();
                } else if (fis != null) {
                    fis.close();
                }
            } catch (Exception e) {
                Log.w(TAG, "Error during closing cache stream: " + e.getMessage());
            }
        }

        return applist;
    }

    private static String getCacheFilePath(Context context) {
        return context.getCacheDir() + "/discoverapplist";
    }

    /**
     * Reads icon image of a DiscoverApp from assets folder and loads it into ImageView
     * @param context Application Context
     * @param app DiscoverApp from which the icon shall be loaded
     * @param imageView ImageView in which the icon shall be loaded
     */
    public static void loadAssetImage(Context context, DiscoverApp app, ImageView imageView) {
        // Without an alternative icon URL the ImageView is left unchanged.
        if (app.getAlternativeIconUrl() != null) {
            String[] splittedPath = app.getAlternativeIconUrl().split("/");
            // Only the last path segment is used, so a/b/icon.png is looked up as images/icon.png
            // in the assets.
            String imageFilename = splittedPath[splittedPath.length - 1];

            InputStream inputStream = null;
            try {
                inputStream = context.getAssets().open("images/" + imageFilename);
                // decodeStream returns null for undecodable data, which clears the view's image.
                imageView.setImageBitmap(BitmapFactory.decodeStream(inputStream));

            } catch (IOException e) {
                Log.w(TAG, "Error during opening image file from assets: " + e.getMessage());
            } finally {
                try {
                    if (inputStream != null) {
                        inputStream.close();
                    }
                } catch (IOException e) {
                    Log.w(TAG, "Error during closing image stream: " + e.getMessage());
                }
            }
        }
    }

    /**
     * Runs the callable on the background executor and delivers its result or error
     * on the main thread, unless the task was cancelled.
     */
    static <T> Future<T> executeAsync(Callable<T> callable,
                                      final Response.Listener<T> onSuccess,
                                      final Response.Listener<Exception> onError) {
        // The FutureTask is run inline on the worker thread, and it is the handle returned for
        // cancellation.
        final FutureTask<T> task = new FutureTask<T>(callable);

        executor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    // run() stores the callable's result or exception inside the task instead of
                    // throwing.
                    task.run();
                    // Returns at once because the task has already run. It rethrows a callable
                    // failure wrapped in ExecutionException, and it throws CancellationException
                    // if the task was cancelled first.
                    final T result = task.get();

                    // Cancellation is checked before posting and again on the main thread, because
                    // cancel() may happen in between.
                    if (onSuccess != null && ! task.isCancelled()) {
                        runOnMainThread(new Runnable() {
                            @Override
                            public void run() {
                                if (! task.isCancelled()) {
                                    onSuccess.onResponse(result);
                                }
                            }
                        });
                    }

                } catch (final Exception e) {
                    Exception cause;

                    // Unwraps the callable's own exception. If the cause is an Error and not an
                    // Exception, the wrapper itself is passed on.
                    if (e instanceof ExecutionException && e.getCause() instanceof Exception) {
                        cause = (Exception) e.getCause();
                    } else {
                        cause = e;
                    }

                    if (onError != null && ! task.isCancelled()) {
                        final Exception finalCause = cause;

                        runOnMainThread(new Runnable() {
                            @Override
                            public void run() {
                                if (! task.isCancelled()) {
                                    onError.onResponse(finalCause);
                                }
                            }
                        });
                    }
                }
            }
        });

        return task;
    }

    /**
     * Returns resized image URL
     * @param originalUrl original image URL
     * @param width expected image width
     * @return Updated image URL
     */
    public static String getResizedImageUrl(String originalUrl, int width) {

        // Null or empty input yields an empty string, never null.
        if (TextUtils.isEmpty(originalUrl)) {
            return "";
        }

        String host = Uri.parse(originalUrl).getHost();

        if (host.contains("ggpht.com") || host.contains("googleusercontent.com")) {
            // lastIndexOf cuts only the final size suffix: a URL ending abc=w100 with width 300
            // becomes abc=w300, and one without =w just gets =w300 appended.
            String url = originalUrl.contains("=w")
                    ? originalUrl.substring(0, originalUrl.lastIndexOf("=w"))
                    : originalUrl;

            return url + "=w" + String.valueOf(width);
        } else {
            // Other hosts get a width query parameter appended, alongside any query already
            // present.
            return Uri.parse(originalUrl).buildUpon().appendQueryParameter("width", String.valueOf(width)).toString();
        }
    }

    private static void runOnMainThread(Runnable runnable) {
        // Always posts, so the runnable runs later even when the caller is already on the main
        // thread.
        mainHandler.post(runnable);
    }

    /**
     * Sends an app specific local broadcast.
     * @param context Context
     * @param type Type of Intent
     * @param storeUrl Store Url for intent
     * @param appId optional intent extra prApp - some broadcast does not
     *              require extra
     */
    public static void sendAppBroadcast(Context context, String type, String storeUrl,
                                         String appId) {
        // The type string becomes the intent action, which receivers registered with
        // LocalBroadcastManager filter on. Both extras are optional and added only when non-null.
        Intent intent = new Intent(type);

        if (storeUrl != null) {
            intent.putExtra("prStoreUrl", storeUrl);
        }

        if (appId != null) {
            intent.putExtra("prApp", appId);
        }

        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
    }

}
