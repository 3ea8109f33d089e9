/*
 * Static setters that write a configuration API and a session manager into an OpeningAppLink's
 * injected fields; each call replaces the field with the given object.
 */
package jp.co.valvilio.travel.andro.activity;


import jp.co.valvilio.travel.andro.api.ConfigurationApi;
import jp.co.valvilio.travel.andro.manager.SessionManager;

public final class OpeningAppLink_MembersInjector {
    public static void injectConfigurationApi(OpeningAppLink instance, ConfigurationApi configurationApi) {
        instance.configurationApi = configurationApi;
    }

    public static void injectSessionManager(OpeningAppLink instance, SessionManager sessionManager) {
        instance.sessionManager = sessionManager;
    }
}
