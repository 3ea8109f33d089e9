/*
 * Turns a refused media file's error into an analytics appear event when invoked as a suspend
 * function of a coroutine scope; the scope itself is not used.
 */
package app.postreview

import app.media2.MediaError
import jp.co.valvilio.travel.andro.analytics.core.AnalyticsManager
import jp.co.valvilio.travel.andro.analytics.core.AppearEvent
import kotlinx.coroutines.CoroutineScope

class InvalidFileErrorLogger(val errorType: MediaError?) : suspend (CoroutineScope) -> Unit {

    override suspend operator fun invoke(scope: CoroutineScope) {
        // Size and type errors each log their own event name, while null or any other error logs
        // nothing.
        when (errorType) {
            MediaError.SIZE_LIMITED -> AnalyticsManager.log(AppearEvent("error_invalid_file_size_app"))
            MediaError.NOT_SUPPORTED -> AnalyticsManager.log(AppearEvent("error_invalid_file_type_app"))
            else -> Unit
        }
    }
}

/** The name AddMediaUrisLambda reports a refused file's error by. */
typealias AddMediaUrisErrorLambda = InvalidFileErrorLogger
