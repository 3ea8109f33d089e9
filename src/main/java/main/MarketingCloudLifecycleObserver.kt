package main

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.lifecycle.DefaultLifecycleObserver
import kotlinx.coroutines.CoroutineScope

/**
 * Observes the process lifecycle for the marketing cloud (binding 25), with the shared
 * preferences store and the application scope.
 */
class MarketingCloudLifecycleObserver(
    val dataStore: DataStore<Preferences>,
    val scope: CoroutineScope,
) : DefaultLifecycleObserver
