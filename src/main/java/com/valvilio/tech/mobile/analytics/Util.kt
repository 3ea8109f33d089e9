/*
 * Finds tracker factories at runtime and provides a few small Android helpers. loadFactories reads
 * a comma-separated class list from the analytics.properties resource on the given class loader.
 * It creates an instance of each listed class by reflection and keeps only TrackerFactory
 * instances, so a failure means fewer factories rather than an exception. The other helpers read
 * application meta-data on old and new SDK levels, get a component class name from an Intent, and
 * register a local broadcast receiver.
 */
package com.valvilio.tech.mobile.analytics

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.os.Build
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import java.io.IOException
import java.util.HashSet
import java.util.Properties

internal object Util {
    /**
     * Tries to load the class by name. Only ClassNotFoundException gives false; other loading
     * errors still propagate.
     */
    private fun isClassAvailable(clazz: String): Boolean =
        try {
            Class.forName(clazz)
            true
        } catch(e: ClassNotFoundException) {
            false
        }

    /**
     * Returns null when a class is not found, cannot be created through its no-argument
     * constructor, or is not a TrackerFactory, so one bad entry never blocks the others.
     */
    private fun createFactory(loader: ClassLoader, clazz: String): TrackerFactory? {
        try {
            val tclazz = loader.loadClass(clazz)
            val obj = tclazz.newInstance()
            if (obj is TrackerFactory) {
                return obj
            }
        } catch (ignored: ClassNotFoundException) {
        } catch (ignored: ClassCastException) {
        } catch (ignored: java.lang.IllegalAccessException) {
        } catch (ignored: java.lang.InstantiationException) {
        }

        return null
    }

    private fun loadFactoryNames(loader: ClassLoader): List<String> {
        return try {
            // A missing resource gives a null stream, and the empty Properties then falls through
            // to the empty default.
            loader.getResourceAsStream("analytics.properties").run {
                val properties = Properties()

                if (this != null) {
                    properties.load(this)
                    close()
                }

                properties.getProperty("factories", "").let {
                    // Each piece is used verbatim as a class name, e.g. "a.B,c.D" gives two names.
                    // An absent or empty property gives an empty list.
                    if (it.isNullOrEmpty()) listOf() else it.split(",")
                }
            }
        } catch (e: IOException) {
            // A read failure is logged, passed to the manager's error callback if one is set, and
            // treated as no factories.
            AnalyticsLogger().error(e, "Failed to load factory names")
            RealAnalyticsManager.errorCallback?.invoke(AnalyticsException("Failed to load factory names", e))
            listOf()
        }
    }

    internal fun getApplicationInfoWithMetaData(context: Context): ApplicationInfo =
        when {
            // API 33 and later take flags as ApplicationInfoFlags; older levels use the int
            // overload.
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU ->
                context.packageManager.getApplicationInfo(
                    context.packageName,
                    PackageManager.ApplicationInfoFlags.of(
                        PackageManager.GET_META_DATA.toLong()
                    )
                )
            else ->
                context.packageManager.getApplicationInfo(
                    context.packageName,
                    PackageManager.GET_META_DATA
                )
        }

    fun loadFactories(loader: ClassLoader): Collection<TrackerFactory> {
        // Factories are held in a set, so instances that compare equal are kept only once.
        val factories = HashSet<TrackerFactory>()
        loadFactoryNames(loader).forEach{ clazz ->
            val factory = createFactory(loader, clazz)
            if (factory != null) {
                factories.add(factory)
            }
        }
        return factories
    }

    /**
     * Returns an empty string when the intent has no explicit component.
     */
    fun getComponentClassName(intent: Intent): String = intent.component?.className ?: ""

    fun registerLocalReceiver(context: Context, receiver: BroadcastReceiver, filter: IntentFilter) {
        if (isClassAvailable("androidx.localbroadcastmanager.content.LocalBroadcastManager")) {
            LocalBroadcastManager.getInstance(context).registerReceiver(receiver, filter)
        } else if (isClassAvailable("androidx.localbroadcastmanager.content.LocalBroadcastManager")) {
            LocalBroadcastManager.getInstance(context).registerReceiver(receiver, filter)
        }
    }
}
