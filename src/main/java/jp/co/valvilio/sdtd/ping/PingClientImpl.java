/*
 * Sends one ping per send call and reports the result to a pair of listeners. The constructor
 * checks its arguments and creates a Volley queue when none is given. Each send builds a
 * PingRequest and queues it, then waits on a RequestFuture inside a task submitted through
 * PingUtil. An HTTP error response that has a body is still parsed into a PingResponse and carries
 * its status code. Failures are turned into PingException types before they reach the error
 * listener, and neither listener is called once shutDown is true.
 */
package jp.co.valvilio.sdtd.ping;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.RequestFuture;
import com.android.volley.toolbox.Volley;
import com.google.gson.JsonParseException;
import com.google.gson.JsonSyntaxException;

import java.io.UnsupportedEncodingException;
import java.util.Locale;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

import jp.co.valvilio.sdtd.ping.io.PingRequest;
import jp.co.valvilio.sdtd.ping.model.PingResponse;

/**
 * Built by PingClient.Builder, which passes its URL, app id, version and optional queue.
 */
class PingClientImpl extends PingClient {
    private static final String TAG = "PingClientImpl";

    private RequestQueue requestQueue;
    private final Context context;
    private final String appId;
    private final String appVersion;
    private String pingUrl;
    /**
     * When true, send throws and the listeners of sends already running are skipped.
     */
    private boolean shutDown;

    /**
     * Creates a new Ping Client.
     *
     * @param context Android context
     * @param pingUrl URL of your Ping Proxy server
     * @param appId Application Id
     * @param appVersion Version name, this may be null
     * @param queue Volley RequestQueue
     */
    public PingClientImpl(Context context, String pingUrl, String appId,
                          String appVersion, RequestQueue queue) {

        // Context, URL and app id are required; the version may be null and is passed on as is.
        if (context == null) {
            throw new IllegalArgumentException("Context cannot be null");
        }
        if (TextUtils.isEmpty(pingUrl)) {
            throw new IllegalArgumentException("Ping-Url cannot be null");
        }
        if (TextUtils.isEmpty(appId)) {
            throw new IllegalArgumentException("Application-Id not set");
        }

        // No queue given: a new Volley queue is created for this client.
        if (queue == null) {
            queue = Volley.newRequestQueue(context);
        }

        this.appId = appId;
        this.appVersion = appVersion;
        // Only the application context is kept, so the client does not hold a reference to an
        // activity.
        this.context = context.getApplicationContext();
        requestQueue = queue;
        shutDown = false;

        this.pingUrl = pingUrl;
    }

    @Override
    public Future<PingResponse> send(final PingListener pingListener, final PingErrorListener errorListener) {
        if (shutDown) {
            throw new IllegalStateException("Ping client already shut down");
        }

        // future.get() below blocks the thread that runs this task until Volley delivers a
        // response or an error.
        final Callable<PingResponse> task = new Callable<PingResponse>() {
            @Override
            public PingResponse call() throws UnsupportedEncodingException, ExecutionException, InterruptedException {
                if (PingConfig.logEnabled) {
                    Log.d(TAG, String.format(Locale.ENGLISH, "Send Ping, url=%s, uid=%s, version=%s", pingUrl, appId, appVersion));
                }

                RequestFuture<PingResponse> future = RequestFuture.newFuture();
                PingRequest.Builder builder = new PingRequest.Builder(context);
                builder.setUrl(pingUrl);
                builder.setAppId(appId);
                builder.setVersion(appVersion);

                // The same RequestFuture serves as success and error listener, so get() returns
                // the response or throws ExecutionException.
                PingRequest request = builder.build(future, future);
                requestQueue.add(request);
                PingResponse response;
                try {
                    response = future.get();
                } catch (ExecutionException e) {
                    // The cause is cast to VolleyError. Without a network response there was no
                    // HTTP answer, so the exception goes up unchanged and the wrapper reports it
                    // as NETWORK_ERROR.
                    VolleyError error = (VolleyError) e.getCause();
                    if (error.networkResponse == null) {
                        throw e;
                    }

                    // the server answered with an error status, its body still holds a ping response
                    String json = new String(error.networkResponse.data, "UTF-8");
                    try {
                        response = request.parseDecoded(json);
                    } catch (JsonParseException jpe) {
                        // Wrapping keeps the parse error as the cause, so the wrapper maps it to
                        // MALFORMED_RESPONSE.
                        throw new ExecutionException(jpe);
                    }
                    response.setStatusCode(PingStatusCode.parse(error.networkResponse.statusCode));
                }
                // Every response returned from this task, successful or parsed from an error, gets
                // id 1.
                response.setId(1);
                return response;
            }
        };

        // The wrapper translates ExecutionException causes. Gson errors become MALFORMED_RESPONSE,
        // and a VolleyError with no network response becomes NETWORK_ERROR. Anything else is
        // rethrown and classified again by the error listener below.
        final Future<PingResponse> taskFuture = PingUtil.submitTask(new Callable<PingResponse>() {
            @Override
            public PingResponse call() throws Exception {

                try {
                    return task.call();

                } catch (ExecutionException e) {

                    Throwable cause = e.getCause();

                    // Gson exceptions
                    if (cause instanceof JsonSyntaxException || cause instanceof JsonParseException) {
                        throw new PingException(PingFailureType.MALFORMED_RESPONSE, cause,
                                null, PingStatusCode.UNKNOWN);
                    }

                    // Volley Network exception
                    if (cause instanceof VolleyError) {
                        VolleyError error = (VolleyError) cause;
                        if (error.networkResponse == null) {
                            throw new PingException(PingFailureType.NETWORK_ERROR, cause,
                                    null, PingStatusCode.UNKNOWN);
                        }
                    }

                    // Such an exception is not a PingException, so the error listener wraps it as
                    // NETWORK_ERROR with status UNKNOWN.
                    throw e;
                }
            }
            },
            new Response.Listener<PingResponse>() {
                @Override
                public void onResponse(PingResponse response) {
                    if (PingConfig.logEnabled) {
                        Log.d(TAG, "Ping success: " + response.getStatusCode());
                    }
                    // shutDown is checked at delivery time, not at send time.
                    if (!shutDown && pingListener != null) {
                        pingListener.onResponse(response);
                    }
                }
            }, new Response.Listener<Exception>() {
                @Override
                public void onResponse(Exception e) {
                    Log.w(TAG, "Ping error: " + e.getClass().getSimpleName()
                            + ", " + e.getMessage());
                    // Any other exception, for example InterruptedException, is wrapped, so the
                    // error listener always receives a PingException.
                    if (!(e instanceof PingException)) {
                        e = new PingException(PingFailureType.NETWORK_ERROR, e,
                                null, PingStatusCode.UNKNOWN);
                    }

                    PingException pe = (PingException) e;
                    if (!shutDown && errorListener != null) {
                        errorListener.onError(pe);
                    }
                }
            });

        return taskFuture;
    }
}
