package com.valvilio.tech.mobile.analytics.utils

import android.content.Context

/**
 * The app's id (package name) and version name, set by the SDK's init provider.
 */
internal class AppInfo(context: Context) {
    val appId: String? = context.packageName

    private val versionName: String? = try {
        context.packageManager.getPackageInfo(context.packageName, 0).versionName
    } catch (e: Exception) {
        null
    }

    fun getVersionName(): String? = versionName

    companion object {
        @JvmField
        var instance: AppInfo? = null

        fun getInstance(): AppInfo = instance ?: throw IllegalStateException("AppInfo was not set")

        fun getUtil(): AppInfo = getInstance()
    }
}
