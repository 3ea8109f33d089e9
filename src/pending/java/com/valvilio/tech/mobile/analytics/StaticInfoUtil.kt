package com.valvilio.tech.mobile.analytics

import android.content.Context

/**
 * Helper class for getting static info the device and application.
 */
object StaticInfoUtil {
    /**
     * Helper method to get the
     * app static info.
     */
    internal fun getStaticInfo(): String {
        // Both methods only delegate to RealStaticInfoUtil, so their results and failures are
        // whatever it produces.
        return RealStaticInfoUtil.getStaticInfo()
    }

    /**
     * General method to gather static device and app info
     * @param context of the calling method for accessing context methods.
     * @return the information in Map format
     */
    internal fun getInfoMap(context: Context): Map<String, Any?> {
        return RealStaticInfoUtil.getInfoMap(context)
    }
}
