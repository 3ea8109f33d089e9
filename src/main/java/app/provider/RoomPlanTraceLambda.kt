package app.provider

import app.info.AppInfo
import kotlinx.coroutines.CoroutineScope

class RoomPlanTraceLambda : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        val traceName = "ProviderDetailRoomPlanSectionUI"
        // Starts the screen trace only when Firebase Performance is available.
        AppInfo.performance?.let {
            val trace = it.newTrace(traceName)
            // Assigned even when newTrace returns null, replacing any earlier trace.
            AppInfo.trace = trace
            trace?.start()
        }
    }
}
