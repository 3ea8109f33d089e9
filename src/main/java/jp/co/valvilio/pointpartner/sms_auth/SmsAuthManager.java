/*
 * Holds the process-wide SmsAuthManager in a static field that starts as a placeholder whose
 * operations throw IllegalStateException. Callers collect settings in a Configuration obtained
 * from newConfiguration, then call apply(). That swaps the placeholder for a SmsAuthManagerImpl
 * built from the configuration, and later calls through instance reach that implementation.
 */
package jp.co.valvilio.pointpartner.sms_auth;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.volley.RequestQueue;

import jp.co.valvilio.pointpartner.sms_auth.tracker.SmsAuthTracker;

/**
 * Entry point of the SMS authentication. It has to be set up through
 * {@link #newConfiguration(Context)} and {@link Configuration#apply()} before use.
 */
@SuppressWarnings("WeakerAccess")
public class SmsAuthManager {
    @NonNull
    public static Configuration newConfiguration(@NonNull final Context context) {
        return new Configuration(context);
    }

    // noinspection ConstantConditions
    @NonNull
    public static volatile SmsAuthManager instance = new SmsAuthManager();

    public void requestDao(@NonNull final ISmsAuthDao.ISmsAuthDaoCallback callback) {
        throwNotInitialized();
    }

    public void setUserId(@NonNull final String userId) {
        throwNotInitialized();
    }

    /**
     * Unlike the other accessors, this one does not throw before initialization; it returns null.
     */
    @Nullable
    String getHelpUrl() {
        return null;
    }

    @NonNull
    String getNoticeUrl() {
        throwNotInitialized();
        return "";
    }

    @NonNull
    ISmsAuthDao getDao() {
        throwNotInitialized();
        return null;
    }

    @NonNull
    SmsAuthTracker getTracker() {
        throwNotInitialized();
        return null;
    }

    boolean isEnabled() {
        throwNotInitialized();
        return false;
    }

    /**
     * Every placeholder accessor except getHelpUrl calls this, so use before apply() fails fast;
     * the return statements after it are never reached.
     */
    private static void throwNotInitialized() {
        throw new IllegalStateException("Not initialized! Forgot to call " + SmsAuthManager.class.getName() + ".initialize(...) and .apply()?");
    }

    @SuppressWarnings("UnusedReturnValue")
    public static class Configuration {
        @NonNull
        final Context context;
        @Nullable
        RequestQueue requestQueue;
        @Nullable
        String serviceId;
        @Nullable
        String clientId;
        @Nullable
        String clientSecret;
        boolean enabled;
        @Nullable
        String noticeUrl;
        @Nullable
        String helpUrl;
        @Nullable
        SmsAuthTracker tracker;
        @Nullable
        ISmsAuthDao dao;

        private Configuration(@NonNull final Context context) {
            // Keeps the application context so the configuration, and the manager built from it,
            // do not hold on to an Activity.
            this.context = context.getApplicationContext();
        }

        public Configuration setServiceId(@NonNull String serviceId) {
            this.serviceId = serviceId;
            return this;
        }

        /**
         * Sets the flag that the built manager reports from isEnabled.
         */
        public Configuration enableDebugMode() {
            enabled = true;
            return this;
        }

        public Configuration setClientCredentials(@NonNull String clientId, @NonNull String clientSecret) {
            this.clientId = clientId;
            this.clientSecret = clientSecret;
            return this;
        }

        public Configuration setRequestQueue(@NonNull RequestQueue queue) {
            this.requestQueue = queue;
            return this;
        }

        public Configuration setNoticeUrl(@NonNull String noticeUrl) {
            this.noticeUrl = noticeUrl;
            return this;
        }

        /**
         * Succeeds only once per process: once instance is an SmsAuthManagerImpl, a second apply()
         * throws IllegalStateException. Fields left null here get defaults in the implementation's
         * constructor.
         */
        public synchronized SmsAuthManager apply() {
            if (instance instanceof SmsAuthManagerImpl) {
                throw new IllegalStateException("SmsAuthManager already initialized!");
            }
            instance = new SmsAuthManagerImpl(this);
            return instance;
        }
    }
}
