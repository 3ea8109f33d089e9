/*
 * Runs Evneren setup when the app process starts, using only the app's own package data and
 * preferences. onCreate reads the app label, package name and version name, then the endpoint and
 * organization identifier from manifest meta-data, and opens a private preferences file. It then
 * picks the experiment status and builds the settings, storage and experiment manager. These share
 * one preferences helper, analytics services instance and status string, and setup receives three
 * of the built objects.
 */
package com.valvilio.evneren.domain

import android.content.ContentProvider
import android.content.ContentValues
import android.content.Context
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.database.Cursor
import android.net.Uri
import android.os.Build
import app.evneren.EvnerenManifestConfig
import app.evneren.EvnerenSettings
import app.evneren.EvnerenStorage
import app.evneren.ExperimentCallbacks
import app.evneren.PreferencesHelper
import app.evneren.RemoteApiClient
import app.experiment.ExperimentManager
import core.AnalyticsServices
import com.valvilio.evneren.presentation.Evneren

/**
 * Exists only to run Evneren setup when the app process starts; Android creates providers before
 * Application.onCreate. All data methods are no-ops.
 */
internal class EvnerenInitProvider : ContentProvider() {

    /**
     * Returns false only when no context is attached. In that case setup never runs and
     * Evneren.getInstance throws.
     */
    override fun onCreate(): Boolean {
        // apply returns its receiver, so the elvis below returns false only when context is null;
        // otherwise the block runs and onCreate returns true.
        context?.apply {
            val evnerenSubscription = describeApp(this)
            val appVersion = getPackageInfoWithMetaData(this).versionName
            // Renaming this file loses every stored Evneren preference, including the experiment
            // status.
            val evnerenSharedPrefs = getSharedPreferences("com.valvilio.evneren_3.1.0", Context.MODE_PRIVATE)
            val evnerenPrefsHelper = PreferencesHelper(evnerenSharedPrefs)
            // A missing meta-data bundle or key yields an empty string rather than null, so
            // EvnerenManifestConfig always receives a non-null endpoint and org id.
            val endPoint = getPackageInfoWithMetaData(this).applicationInfo?.metaData?.getString("com.valvilio.evneren.EvnerenEndPoint") ?: ""
            val orgId = getPackageInfoWithMetaData(this).applicationInfo?.metaData?.getString("com.valvilio.evneren.EvnerenOrgIdentifier") ?: ""
            val manifestConfig = EvnerenManifestConfig(
                evnerenPrefsHelper,
                orgId,
                endPoint
            )
            // A stored status wins; otherwise debuggable apps start in TESTING
            val experimentStatus =
                manifestConfig.preferencesHelper.getString("experiment_status")?.takeIf { it.isNotBlank() }
                    ?: if (this.applicationInfo.flags.and(ApplicationInfo.FLAG_DEBUGGABLE) != 0)
                        // A blank stored status counts as missing. For example, flags with
                        // FLAG_DEBUGGABLE set give "TESTING" and other builds give "RUNNING". The
                        // value is the enum name string, not the enum itself.
                        Evneren.ExperimentStatus.TESTING.name
                    else
                        Evneren.ExperimentStatus.RUNNING.name
            val analyticServices = AnalyticsServices()
            val applicationId = manifestConfig.getApplicationId()
            val organizationId = manifestConfig.getOrganizationId()
            val remoteApiClient = RemoteApiClient(evnerenSubscription, appVersion)
            val evnerenSettings = EvnerenSettings(
                applicationId,
                organizationId,
                experimentStatus,
                analyticServices,
                remoteApiClient
            )
            val evnerenStorage =
                EvnerenStorage(experimentStatus, evnerenPrefsHelper, filesDir, cacheDir)
            val evnerenConfiguration =
                ExperimentManager(evnerenStorage, evnerenSettings, ExperimentCallbacks(), analyticServices)
            // Positional mapping to setup: the manager is the FeatureService, manifestConfig the
            // ConfigSettings, evnerenSettings the RemoteExperimentDataSource.
            Evneren.setup(
                evnerenConfiguration,
                manifestConfig,
                evnerenSettings
            )
        } ?: return false
        return true
    }

    override fun query(
        uri: Uri,
        projection: Array<out String>?,
        selection: String?,
        selectionArgs: Array<out String>?,
        sortOrder: String?
    ): Cursor? = null

    override fun getType(uri: Uri): String? = null

    override fun insert(uri: Uri, values: ContentValues?): Uri? = null

    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<out String>?): Int = 0

    override fun update(
        uri: Uri,
        values: ContentValues?,
        selection: String?,
        selectionArgs: Array<out String>?
    ): Int = 0

    internal fun describeApp(context: Context): String {
        // The !! throws a NullPointerException if PackageInfo carries no applicationInfo; onCreate
        // calls this first, so that failure stops setup.
        val applicationInfo = getPackageInfoWithMetaData(context).applicationInfo!!
        val packageManager = context.packageManager
        // Produces the label followed by the package name in parentheses, e.g. "My
        // App(com.example.app)"; RemoteApiClient receives this string together with the version
        // name.
        return "${packageManager.getApplicationLabel(applicationInfo)}(${applicationInfo.packageName})"
    }

    /**
     * Utility function to support Android versions before Android T.
     */
    @Suppress("DEPRECATION")
    internal fun getPackageInfoWithMetaData(context: Context): PackageInfo {
        val pm: PackageManager = context.packageManager
        // PackageInfoFlags and the long-based overload exist only from API 33 (TIRAMISU); older
        // versions use the int-flag overload, which is deprecated on newer ones, hence the
        // suppression.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            pm.getPackageInfo(context.packageName, PackageManager.PackageInfoFlags.of(PackageManager.GET_META_DATA.toLong()))
        } else {
            pm.getPackageInfo(context.packageName, PackageManager.GET_META_DATA)
        }
    }
}
