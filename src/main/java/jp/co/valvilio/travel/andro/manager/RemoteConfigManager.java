/*
 * Holds one shared FirebaseRemoteConfig instance. getConfig fetches it lazily on first use, while
 * initConfig fetches it again and applies a settings object built with no options set, so the
 * library defaults apply.
 */
package jp.co.valvilio.travel.andro.manager;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;

public class RemoteConfigManager {

    private static FirebaseRemoteConfig config;

    /**
     * Get FirebaseRemoteConfig
     * @return config
     */
    public static FirebaseRemoteConfig getConfig() {
        if (config == null) {
            config = FirebaseRemoteConfig.getInstance();
        }
        return config;
    }

    /**
     * Initializes FirebaseRemoteConfig
     */
    public static void initConfig() {
        config = FirebaseRemoteConfig.getInstance();
        FirebaseRemoteConfigSettings configSettings = new FirebaseRemoteConfigSettings.Builder()
                .build();
        config.setConfigSettingsAsync(configSettings);
    }
}
