package jp.co.valvilio.sdtd.ping;

/**
 * Global switch for all ping debug logs; false by default.
 */
public class PingConfig {

    /**
     * Whether to show debug logs. Disabled unless this value is changed directly.
     */
    public static boolean logEnabled;
}
