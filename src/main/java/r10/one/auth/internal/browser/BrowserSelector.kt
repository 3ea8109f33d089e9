package r10.one.auth.internal.browser

import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import androidx.browser.customtabs.CustomTabsService

/**
 * The browser that mediation opens: the installed web browsers (handlers of a web URL), preferring
 * one that offers Custom Tabs; null when none is installed or enabled.
 */
internal fun selectBrowser(packageManager: PackageManager): BrowserDescriptor? {
    val browsers = packageManager.queryIntentActivities(
        Intent(Intent.ACTION_VIEW, Uri.parse("https://")).addCategory(Intent.CATEGORY_BROWSABLE),
        PackageManager.MATCH_DEFAULT_ONLY
    ).mapNotNull { it.activityInfo?.packageName }.distinct().map { pkg ->
        val customTab = packageManager.resolveService(
            Intent(CustomTabsService.ACTION_CUSTOM_TABS_CONNECTION).setPackage(pkg), 0
        ) != null
        val version = runCatching { packageManager.getPackageInfo(pkg, 0).versionName }.getOrNull().orEmpty()
        BrowserDescriptor(pkg, version, customTab)
    }
    return browsers.firstOrNull { it.useCustomTab } ?: browsers.firstOrNull()
}
