package main

import android.content.Context
import androidx.lifecycle.DefaultLifecycleObserver
import kotlinx.coroutines.CoroutineScope

/**
 * Observes the process lifecycle for the mobile cloud (binding 26), with the application context
 * and scope.
 */
class MobileCloudLifecycleObserver(
    val context: Context,
    val scope: CoroutineScope,
) : DefaultLifecycleObserver
