/*
 * Starts a new performance trace on the shared AppInfo holder, but only when a performance
 * instance is available.
 */
package app.provider

import app.info.AppInfo

class TraceStartAction {
    suspend operator fun invoke() {
        AppInfo.performance?.let {
            AppInfo.trace = it.newTrace("ProviderDetailGallerySectionUI")
            AppInfo.trace?.start()
        }
    }
}
