// Stand-in for Adobe Experience Platform Mobile Core (com.adobe.marketing.mobile:core), which no registry
// serves. setApplication only remembers the application; configuration and listeners are kept in memory,
// registerExtensions calls its callback at once, trackState remembers the last state: no lifecycle
// tracking, events or network calls.
package com.adobe.marketing.mobile;

import android.app.Application;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class MobileCore {
    private static WeakReference<Application> application = new WeakReference<>(null);

    private MobileCore() {
    }

    public static void setApplication(Application app) {
        application = new WeakReference<>(app);
    }

    public static Application getApplication() {
        return application.get();
    }

    private static final Map<String, Object> configuration = new HashMap<>();
    private static final List<Object[]> listeners = new ArrayList<>();
    private static String lastState;

    public static void configureWithAppID(String appId) {
        configuration.put("appId", appId);
    }

    public static void updateConfiguration(Map<String, Object> configMap) {
        configuration.putAll(configMap);
    }

    public static void registerExtensions(List<Class<? extends Extension>> extensions, AdobeCallback<?> completionCallback) {
        if (completionCallback != null) {
            completionCallback.call(null);
        }
    }

    public static void registerEventListener(String eventType, String eventSource, AdobeCallback<Event> callback) {
        listeners.add(new Object[] {eventType, eventSource, callback});
    }

    public static void trackState(String state, Map<String, String> contextData) {
        lastState = state;
    }
}
