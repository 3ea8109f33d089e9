// Stand-in for the Adobe Experience Platform analytics extension (com.adobe.marketing.mobile:analytics), which no
// registry serves: only the class the app registers with MobileCore; it does nothing.
package com.adobe.marketing.mobile.analytics.internal;

import com.adobe.marketing.mobile.Extension;

public final class AnalyticsExtension extends Extension {
}
