/*
 * Runs a Callable off the main thread and hands its value to onSuccess or its Exception to
 * onError, both posted to the main looper. The returned Future carries the same outcome for
 * callers that wait or cancel; a task cancelled before it starts calls neither listener.
 */
package jp.co.valvilio.sdtd.ping;

import android.os.Handler;
import android.os.Looper;

import com.android.volley.Response;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.FutureTask;

/**
 * Runs ping tasks off the main thread and delivers their result or failure on the main thread.
 */
final class PingUtil {

    /**
     * One thread serves every caller, so submitted tasks run one at a time in submission order.
     */
    private static final ExecutorService executor = Executors.newSingleThreadExecutor();
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    private PingUtil() {
    }

    static <T> Future<T> submitTask(final Callable<T> task, final Response.Listener<T> onSuccess,
            final Response.Listener<Exception> onError) {
        FutureTask<T> future = new FutureTask<>(new Callable<T>() {
            @Override
            public T call() throws Exception {
                try {
                    final T result = task.call();
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            onSuccess.onResponse(result);
                        }
                    });
                    return result;
                } catch (final Exception e) {
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            onError.onResponse(e);
                        }
                    });
                    // Rethrown after posting onError so that Future.get also fails, with this
                    // exception as the ExecutionException's cause.
                    throw e;
                }
            }
        });
        executor.execute(future);
        return future;
    }
}
