/*
 * Static setters that assign the configuration API and session manager fields of an Opening
 * instance, overwriting any value already held.
 */
package jp.co.valvilio.travel.andro.activity;


import jp.co.valvilio.travel.andro.api.ConfigurationApi;
import jp.co.valvilio.travel.andro.manager.SessionManager;

public final class Opening_MembersInjector {
    public static void injectConfigurationApi(Opening instance, ConfigurationApi configurationApi) {
        instance.configurationApi = configurationApi;
    }

    public static void injectSessionManager(Opening instance, SessionManager sessionManager) {
        instance.sessionManager = sessionManager;
    }

}
