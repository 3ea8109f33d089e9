package com.valvilio.tech.mobile.analytics

import analytics.Analytics
import analytics.Client
import analytics.DefaultLogger
import analytics.PersistentCookieStore
import analytics.TrackingCookieManager
import android.content.ContentProvider
import android.content.ContentValues
import android.content.pm.PackageManager
import android.database.Cursor
import android.net.Uri
import android.os.Build
import compat.ApplicationInfoFlagsFactory
import app.logging2.AppInfo
import app.logging2.TaggedLogger
import app.data.ServiceTask

/**
 * Init runs from a ContentProvider's onCreate during app startup. The data methods below hold no
 * data and return null or 0.
 */
class AnalyticsInitContentProvider : ContentProvider() {

    @JvmField
    val logger = DefaultLogger(0)

    override fun onCreate(): Boolean {
        val context = this.context
        val logger: TaggedLogger = this.logger
        // Without an app context nothing is set up.
        if (context == null) {
            logger.warning("Could not initialize: no app context found!")
            return false
        }

        AppInfo.instance = AppInfo(context)

        // TIRAMISU and later take a flags object; older releases take the int flag.
        val applicationInfo = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            context.packageManager.getApplicationInfo(context.packageName, ApplicationInfoFlagsFactory.metaDataFlags())
        } else {
            context.packageManager.getApplicationInfo(context.packageName, PackageManager.GET_META_DATA)
        }
        val metaData = applicationInfo.metaData
        // The same key sets both the shared debug flag and this provider's logger.
        DefaultLogger.debugEnabled = metaData.getBoolean("com.valvilio.tech.mobile.analytics.EnableDebugLog", false)

        logger.debugEnabled = metaData.getBoolean("com.valvilio.tech.mobile.analytics.EnableDebugLog", false)

        ServiceTask.instance = ServiceTask(context, 12)

        // Initialize excluded events list, if available
        val identifier = context.resources.getIdentifier("RATDisabledEventsList", "array", context.packageName)
        // getIdentifier returns 0 when the app defines no such array. A found list replaces the
        // ignored events rather than adding to them.
        if (identifier != 0) {
            val disabledEvents = context.resources.getStringArray(identifier).toList()
            Client.ignoredEvents.clear()
            Client.ignoredEvents.addAll(disabledEvents)
        }

        // Only this exact package name turns on testing mode.
        val isTesting: Boolean = context.packageName == "com.valvilio.tech.mobile.analytics.rat.test"
        Analytics.client = Client(context, isTesting)

        logger.info("Initialized")

        // These settings apply only once a client exists. Location and global cookies default on;
        // web tracking defaults off.
        val locationClient = Analytics.currentClient()
        if (locationClient != null) {
            (locationClient as Client).locationTrackingEnabled =
                metaData.getBoolean("com.valvilio.tech.mobile.analytics.EnableLocation", true)
        }

        val cookieClient = Analytics.currentClient()
        if (cookieClient != null) {
            val setGlobally = metaData.getBoolean("com.valvilio.tech.mobile.analytics.SetRatCookiesGlobally", true)
            // Assumes the client's cookie handler is a TrackingCookieManager backed by a
            // PersistentCookieStore; otherwise the casts throw.
            val cookieStore = ((cookieClient as Client).httpClient.cookieHandler as TrackingCookieManager).cookieStore
            (cookieStore as PersistentCookieStore).setCookiesGlobally = setGlobally
        }

        Analytics.currentClient()?.setWebTrackingEnabled(
                metaData.getBoolean("com.valvilio.tech.mobile.analytics.EnableWebTracking", false))

        if (Analytics.currentClient() == null) {
            return false
        }
        metaData.getBoolean("com.valvilio.tech.mobile.analytics.SetWebViewAppUserAgentEnabled", true)

        return false
    }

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
