package jp.co.valvilio.travel.andro.api.base;

import android.net.Uri;

/**
 * The old API clients' host setting: in the Local environment (system properties
 * travel.environment=Local in any case, travel.local.host, travel.local.port, the same ones
 * EnvironmentProvider reads) every request goes to that server over http, keeping its path and query; otherwise the
 * URL is used as written.
 */
public final class ApiHost {

    private ApiHost() {
    }

    public static String resolve(String url) {
        if (url == null || !"local".equalsIgnoreCase(System.getProperty("travel.environment"))) {
            return url;
        }
        final String host = System.getProperty("travel.local.host", "localhost");
        final String port = System.getProperty("travel.local.port", "8080");
        return Uri.parse(url).buildUpon().scheme("http").encodedAuthority(host + ":" + port).build().toString();
    }
}
