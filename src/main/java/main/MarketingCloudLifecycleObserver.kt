package main

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import app.di.AppStatus
import app.di.NotificationHandlerAdapter
import kotlinx.coroutines.CoroutineScope

/**
 * Observes the process lifecycle for the marketing cloud (binding 25), with the shared
 * preferences store and the application scope. It keeps the push handler's app status (read by
 * its tap intent, set nowhere else): foreground while the app shows, background after.
 */
class MarketingCloudLifecycleObserver(
    val dataStore: DataStore<Preferences>,
    val scope: CoroutineScope,
) : DefaultLifecycleObserver {
    override fun onStart(owner: LifecycleOwner) { NotificationHandlerAdapter.current?.appStatus = AppStatus.FOREGROUND }

    override fun onStop(owner: LifecycleOwner) { NotificationHandlerAdapter.current?.appStatus = AppStatus.BACKGROUND }
}
