package r10.one.auth

import android.content.Context
import android.content.pm.PackageManager

/**
 * The `max_age` (seconds) sent with an authorization request: the app's manifest meta-data
 * `r10.one.auth.max_age`, or 0 (authenticate now) without it.
 */
internal fun getMaxAge(context: Context): Int = try {
    context.packageManager.getApplicationInfo(context.packageName, PackageManager.GET_META_DATA)
        .metaData?.getInt("r10.one.auth.max_age", 0) ?: 0
} catch (e: PackageManager.NameNotFoundException) {
    0
}
