/*
 * Sets up the analytics library when Android creates this provider, before the app's own code
 * runs. onCreate reads the app's manifest metadata, switches debug logging, builds the shared
 * AppInfo and a RealAnalyticsManager, and then applies the location, cookie and web-tracking flags
 * to that manager. The order matters: AppInfo.instance and the allowed-events list are set before
 * the manager is built, and each later flag goes through AnalyticsManager.getInstance(), so it
 * only takes effect after setInstance has run. The provider serves no data.
 */
package com.valvilio.tech.mobile.analytics

import android.content.ContentProvider
import android.content.ContentValues
import android.content.pm.PackageManager
import android.database.Cursor
import android.net.Uri
import android.os.Build
import android.os.Bundle
import com.valvilio.tech.mobile.analytics.utils.AppInfo

class AnalyticsInitContentProvider : ContentProvider() {

    @JvmField
    internal val logger = AnalyticsLogger()

    /**
     * Returns false if there is no context or if no manager is registered at the end, and true
     * otherwise.
     */
    override fun onCreate(): Boolean {
        val context = this.context
        if (context == null) {
            logger.warn("Could not initialize: no app context found!")
            return false
        }

        AppInfo.instance = AppInfo(context)

        // API 33 replaced the int-flag overload with ApplicationInfoFlags, and both branches ask
        // for GET_META_DATA so that metaData is filled in.
        val applicationInfo = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            context.packageManager.getApplicationInfo(context.packageName, PackageManager.ApplicationInfoFlags.of(PackageManager.GET_META_DATA.toLong()))
        } else {
            context.packageManager.getApplicationInfo(context.packageName, PackageManager.GET_META_DATA)
        }
        // metaData is null when the manifest declares no meta-data, and the empty Bundle makes
        // every getBoolean below return its default.
        val metaData = applicationInfo.metaData ?: Bundle()
        AnalyticsLogger.setEnabled(metaData.getBoolean("com.valvilio.tech.mobile.analytics.EnableDebugLog", false))

        logger.setEnabled(metaData.getBoolean("com.valvilio.tech.mobile.analytics.EnableDebugLog", false))

        Ckp.init(context)

        // Initialize excluded events list, if available
        val identifier = context.resources.getIdentifier("RATDisabledEventsList", "array", context.packageName)
        // getIdentifier returns 0 when the app defines no string-array with this name, and in that
        // case the list is left unset.
        if (identifier != 0) {
            val disabledEvents = context.resources.getStringArray(identifier).toList()
            RealAnalyticsManager.setAllowedEvents(disabledEvents)
        }

        // isTesting is true only for this exact package name.
        val isTesting: Boolean = context.packageName == "com.valvilio.tech.mobile.analytics.rat.test"
        AnalyticsManager.setInstance(RealAnalyticsManager(context, isTesting))

        logger.debug("Initialized")

        val locationClient = AnalyticsManager.getInstance()
        // Location is on when the key is absent.
        if (locationClient != null) {
            (locationClient as RealAnalyticsManager).setLocationEnabled(
                metaData.getBoolean("com.valvilio.tech.mobile.analytics.EnableLocation", true))
        }

        val cookieClient = AnalyticsManager.getInstance()
        if (cookieClient != null) {
            // Defaults to true when the key is absent.
            val setGlobally = metaData.getBoolean("com.valvilio.tech.mobile.analytics.SetRatCookiesGlobally", true)
            // The rp cookie store hands the rp cookies to every host while its filter flag is on.
            (cookieClient as RealAnalyticsManager).setCollectionEnabled(setGlobally)
        }

        // Web tracking defaults to off, and the safe call skips it when no instance is set.
        AnalyticsManager.getInstance()?.setDebugMode(
                metaData.getBoolean("com.valvilio.tech.mobile.analytics.EnableWebTracking", false))

        if (AnalyticsManager.getInstance() == null) {
            return false
        }
        metaData.getBoolean("com.valvilio.tech.mobile.analytics.SetWebViewAppUserAgentEnabled", true)

        return true
    }

    /**
     * Every query, insert, update, delete and getType call returns null or 0.
     */
    override fun query(
        uri: Uri, projection: Array<out String>?, selection: String?,
        selectionArgs: Array<out String>?, sortOrder: String?
    ): Cursor? {
        return null
    }

    override fun getType(uri: Uri): String? {
        return null
    }

    override fun insert(uri: Uri, values: ContentValues?): Uri? {
        return null
    }

    override fun update(
        uri: Uri, values: ContentValues?, selection: String?,
        selectionArgs: Array<out String>?
    ): Int {
        return 0
    }

    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<out String>?): Int {
        return 0
    }
}
