// Stand-in for Adobe Experience Platform Mobile Core (com.adobe.marketing.mobile:core), which no registry
// serves. setApplication only remembers the application: no lifecycle tracking, events or network calls.
package com.adobe.marketing.mobile;

import android.app.Application;
import java.lang.ref.WeakReference;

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
}
