/*
 * Holds mutable logging settings: the level starts at HEADERS, the hook and header lists start
 * empty, and the client configuration stays null until it is assigned.
 */
package app.http;

import jp.co.valvilio.travel.andro.network.core.NetworkModule$provideAPIKtorClientConfig$1$2$1;

/** Configuration for logging. */
@SuppressWarnings("all")
public final class LogConfig {
    public LogLevel level;
    public final java.util.ArrayList hooks;
    public final java.util.ArrayList headers;
    public NetworkModule$provideAPIKtorClientConfig$1$2$1 clientConfig;

    public LogConfig() {
        this.level = LogLevel.HEADERS;
        this.hooks = new java.util.ArrayList();
        this.headers = new java.util.ArrayList();
        this.clientConfig = null;
    }
}
