package app.di

import android.app.Application
import app.marketing.MarketingCloudOptions

/**
 * The push-notification handler of the singleton component (binding 29). The tap intent it builds
 * reads [appStatus].
 */
class AppNotificationHandler(
    val application: Application,
    val options: MarketingCloudOptions,
) {
    var appStatus: AppStatus = AppStatus.CLOSED
}
