package app.dispatch3

import android.view.View
import jp.co.valvilio.rvideoplatform.FullscreenPlayerActivity
import options.PlayerViewEvent

/**
 * Called by the activity's VolumeObserver with the new music stream volume: raising the volume
 * of a muted player unmutes it.
 */
class ObserverCallback(
    private val activity: FullscreenPlayerActivity,
    private val kind: Int,
) : (Int) -> Unit {
    override fun invoke(volume: Int) {
        if (volume > 0 && activity.player.volume == 0f) {
            activity.player.volume = 1f
            activity.viewModel?.muteButton?.visibility = View.VISIBLE
            activity.viewModel?.fullscreenButton?.visibility = View.INVISIBLE
            activity.onPlayerViewEvent(PlayerViewEvent.UNMUTE)
        }
    }
}
