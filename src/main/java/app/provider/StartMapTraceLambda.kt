/*
 * Creates and starts a trace named ProviderMapScreenUI when run.
 */
package app.provider

import app.info.AppInfo
import kotlinx.coroutines.CoroutineScope

internal class StartMapTraceLambda : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(coroutineScope: CoroutineScope) {
        // The trace is stored in AppInfo.trace before it starts; a null performance skips both.
        AppInfo.performance?.newTrace("ProviderMapScreenUI")
            ?.also { AppInfo.trace = it }?.start()
    }
}
