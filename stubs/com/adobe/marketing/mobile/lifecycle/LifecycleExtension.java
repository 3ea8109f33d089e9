// Stand-in for the Adobe Experience Platform lifecycle extension (com.adobe.marketing.mobile:lifecycle), which no
// registry serves: only the class the app registers with MobileCore; it does nothing.
package com.adobe.marketing.mobile.lifecycle;

import com.adobe.marketing.mobile.Extension;

public final class LifecycleExtension extends Extension {
}
