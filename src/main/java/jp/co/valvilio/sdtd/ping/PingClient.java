package jp.co.valvilio.sdtd.ping;

import android.content.Context;

import com.android.volley.RequestQueue;

import java.util.concurrent.Future;

import jp.co.valvilio.sdtd.ping.model.PingResponse;

/**
 * Delegate that is responsible for sending ping to the Ping-Proxy-Server
 */
public abstract class PingClient {

    /**
     * Builder to construct a Ping Client.
     */
    public static class Builder {
        /**
         * Fields are package-private so build() can pass them straight to PingClientImpl.
         */
        Context context;
        /**
         * No setter in this builder assigns queue, so it stays null and PingClientImpl creates its
         * own Volley queue.
         */
        RequestQueue queue;
        String url;
        String appId;
        String appVersion;

        /**
         * Create a new Builder instance. Defaults to the primary Ping server.
         *
         * @param context Android context
         */
        public Builder(Context context) {
            this.context = context;

            // Default Ping Url
            this.url = "https://ping-server.example/ping";
        }

        /**
         * Set the application ID to send to the Ping server.
         *
         * @param appId Application Id
         * @return self
         */
        public Builder setAppId(String appId) {
            this.appId = appId;
            return this;
        }

        /**
         * Set the version number to send to the Ping server.
         *
         * @param version Application version name
         * @return self
         */
        public Builder setAppVersion(String version) {
            this.appVersion = version;
            return this;
        }

        /**
         * Construct a new PingClient instance.
         * @return PingClient instance
         */
        public PingClient build() {
            // Validation happens here: PingClientImpl throws IllegalArgumentException when appId
            // is null or empty, so setAppId must be called before build().
            return new PingClientImpl(context, url, appId, appVersion, queue);
        }
    }

    /**
     * Delegate that listens to all successful result of ping.
     */
    @SuppressWarnings("UnusedDeclaration")
    public interface PingListener {

        /**
         * Notifies you when a (HTTP) response from the ping server is available
         *
         * @param response all ping results.
         */
        void onResponse(PingResponse response);
    }

    /**
     * Delegate that listens when any error occurs during ping request.
     */
    @SuppressWarnings("UnusedDeclaration")
    public interface PingErrorListener {

        /**
         * Notifies you when any error occurs.
         *
         * @param e Exception object describing the error
         */
        void onError(PingException e);
    }

    /**
     * Non-blocking call that sends a ping and returns immediately.
     *
     * @param listener Listener that notifies when a successfully ping response is received
     * @param errorListener Listener that notifies when a ping error occurred
     * @return Future containing a PingResponse object
     */
    public abstract Future<PingResponse> send(PingListener listener, PingErrorListener errorListener);
}
