package app.logging2

import analytics.DefaultLogger
import android.content.Context
import android.content.pm.PackageManager

/**
 * Holds the package name and version name of an app.
 */
class AppInfo @Throws(PackageManager.NameNotFoundException::class) constructor(context: Context) {
    /**
     * The package name of the app.
     */
    @JvmField
    val packageName: String = context.packageName

    /**
     * The version name of the app, or null if it could not be read.
     */
    @JvmField
    val versionName: String? = try {
        // A missing package is caught, so construction still succeeds and the version is null,
        // with a warning logged.
        context.packageManager.getPackageInfo(context.packageName, 0).versionName
    } catch (e: PackageManager.NameNotFoundException) {
        DefaultLogger(0).warn(e, "Failed to load current app version")
        null
    }

    companion object {
        /**
         * Shared slot that this class never assigns.
         */
        @JvmField
        var instance: AppInfo? = null
    }

    /**
     * Two instances are equal when both the package name and the version name match.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AppInfo) return false
        if (packageName != other.packageName) return false
        if (versionName != other.versionName) return false
        return true
    }

    override fun hashCode(): Int {
        var result = packageName.hashCode()
        result = 31 * result + (versionName?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "RealAppInfo(name=$packageName, version=$versionName)"
    }
}
