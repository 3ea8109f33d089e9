// Stand-in for the Adobe Experience Platform identity extension (com.adobe.marketing.mobile:identity), which no
// registry serves: only the class the app registers with MobileCore; it does nothing.
package com.adobe.marketing.mobile.identity;

import com.adobe.marketing.mobile.Extension;

public final class IdentityExtension extends Extension {
}
