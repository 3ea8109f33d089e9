package app.dispatch3

import android.view.View
import jp.co.valvilio.rvideoplatform.FullscreenPlayerActivity

/**
 * Called by the activity's VolumeObserver with the new music stream volume (kind 0, the video
 * branch of the merged BranchingLambda).
 */
class ObserverCallback(
    private val activity: FullscreenPlayerActivity,
    private val kind: Int,
) : (Int) -> Unit {
    override fun invoke(volume: Int) {
        // Zero or negative counts as muted. The mute button becomes VISIBLE (0) and the
        // fullscreen button INVISIBLE (4); INVISIBLE keeps its layout space.
        if (volume <= 0) {
            val player = activity.player
            val binding = activity.viewModel
            binding?.muteButton?.visibility = View.VISIBLE
            binding?.fullscreenButton?.visibility = View.INVISIBLE
            player.volume = 0.0F
        } else {
            // Any positive volume swaps the two buttons back, whatever the size of the value.
            val player = activity.player
            val binding = activity.viewModel
            binding?.muteButton?.visibility = View.INVISIBLE
            binding?.fullscreenButton?.visibility = View.VISIBLE
            player.volume = 1.0F
        }
    }
}
