/*
 * Feeds each status from the activity's event handler to a PlayerEventCollector, and collectLatest
 * cancels an unfinished collect when a newer status arrives.
 */
package app.dispatch3

import jp.co.valvilio.rvideoplatform.FullscreenPlayerActivity
import kotlinx.coroutines.flow.collectLatest

class PlayerEventLauncher(
    private val activity: FullscreenPlayerActivity,
) {
    suspend fun launch() {
        activity.eventHandler.statusFlow.collectLatest(PlayerEventCollector(activity)::collect)
    }
}
