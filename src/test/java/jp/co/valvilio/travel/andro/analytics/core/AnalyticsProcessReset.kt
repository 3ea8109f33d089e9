package jp.co.valvilio.travel.andro.analytics.core

import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin

/**
 * Robolectric creates the manifest's Application again for every test in one JVM, where a device starts a new
 * process. AnalyticsManager is process-wide and refuses services once initialised, so before each Application
 * it is emptied as a new process would find it, and OneAppApplication.initAnalytics adds its services again.
 */
class AnalyticsProcessReset : TestEnvironmentLifecyclePlugin {
    override fun onSetupApplicationState() {
        val manager = Class.forName(AnalyticsManager::class.java.name, true, Thread.currentThread().contextClassLoader)
        manager.getDeclaredField("initialized").apply { isAccessible = true }.setBoolean(null, false)
        listOf("services", "queuedEvents").forEach { (manager.getDeclaredField(it).apply { isAccessible = true }.get(null) as MutableCollection<*>).clear() }
    }
}
