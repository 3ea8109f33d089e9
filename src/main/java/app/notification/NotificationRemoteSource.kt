package app.notification

import app.flow3.Notifications
import app.result.ApiResults
import jp.co.valvilio.travel.andro.common.error.TravelError
import jp.co.valvilio.travel.andro.network.core.NotificationApiClientService

/**
 * The notices' remote source (binding 59): reads the notice list from the static host. The
 * component sets the service before handing the source to NotificationRepository. Written from
 * its callers; the path is the stand-in's (the app's own is not in the tree).
 */
class NotificationRemoteSource {
    lateinit var apiClientService: NotificationApiClientService

    suspend fun fetchNotifications(): ApiResults<Notifications, TravelError> =
        apiClientService.getEither<String, Notifications>("/share/app/json/notifications.json", queryParameters = mapOf("target" to "android"))

    companion object
}
