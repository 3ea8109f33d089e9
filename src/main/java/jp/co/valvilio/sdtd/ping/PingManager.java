package jp.co.valvilio.sdtd.ping;

import android.content.Context;

/**
 * Starts and stops on-going ping requests to the server on behalf of your application.
 * <p/>
 * This Manager is responsible for listening to your app Activity's lifecycle and
 * scheduling ping requests.
 * <p/>
 * To initialize this manager, use {@link #initialize(android.content.Context)}
 */
@SuppressWarnings("unused")
public abstract class PingManager {

    /**
     * Our singleton instance
     */
    public static volatile PingManager instance = new PingManagerNotInitialized();

    /**
     * Initialize the Ping Manager with minimum parameters. After this call, you must set the
     * PingClient in order to use the API.
     *
     * @param context Android context
     */
    public static PingManager initialize(Context context) {
        // Each call builds a fresh manager with no client and replaces instance, so setPingClient
        // must follow before autoConnect.
        PingManager manager = new PingManagerImpl(context);
        instance = manager;
        return manager;
    }

    /**
     * Enable ping functionality for the entire application. After enabling, whenever an Activity
     * of your app is resumed, it will begin sending pings to the server. Calling this method
     * multiple times has no effect.
     */
    public abstract void autoConnect();

    /**
     * Set the "PingClient" to use with PingManager. This is responsible for sending ping
     * to the server.
     *
     * @param client Ping client
     */
    public abstract void setPingClient(PingClient client);

}
