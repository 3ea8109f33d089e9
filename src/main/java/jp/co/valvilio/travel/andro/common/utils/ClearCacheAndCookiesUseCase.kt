/*
 * Wipes all WebView cookies and web storage data, then flushes the cookie store so the removal is
 * persisted.
 */
package jp.co.valvilio.travel.andro.common.utils

import android.webkit.CookieManager
import android.webkit.WebStorage

import jp.co.valvilio.travel.andro.common.utils.annotations.kover.KoverExclude

@KoverExclude
class ClearCacheAndCookiesUseCase {
    operator fun invoke() {
        CookieManager.getInstance().apply {
            // A null callback means no completion notice.
            removeAllCookies(null)
            WebStorage.getInstance().deleteAllData()
            flush()
        }
    }
}
