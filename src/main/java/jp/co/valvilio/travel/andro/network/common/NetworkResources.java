/*
 * Holds named int values under a nested string class; both classes have private constructors, so
 * the values are only read statically.
 */
package jp.co.valvilio.travel.andro.network.common;

public final class NetworkResources {

    public static final class string {
        public static int app_name_webview = 2131888063;
        public static int applicationId = 2131888065;
        public static int versionName = 2131888484;

        private string() {
        }
    }

    private NetworkResources() {
    }
}
