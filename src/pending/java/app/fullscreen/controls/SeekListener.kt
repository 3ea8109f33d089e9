package app.fullscreen.controls

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.media3.ui.DefaultTimeBar
import app.runner.TimeBarCallback
import options.PlayerViewEvent
import options.PlayerViewEventListener
import player.ui.VideoPlayerView
import player.ui.VpPlayerView
import s2.PlaybackPlayer

/**
 * Reports seek direction by comparing the player position at scrub start with the one at scrub
 * stop. In mode 0, source is a PlaybackPlayer. In mode 1 it is a VideoPlayerView, and in any other
 * mode a VpPlayerView.
 */
class SeekListener : TimeBarCallback {
    private val mode: Int
    private val source: Any?
    private var lastPosition: Long = 0L

    /**
     * layout must be a VideoPlayerView for mode 1 or a VpPlayerView for other non-zero modes,
     * since the callbacks cast source that way.
     */
    constructor(layout: ConstraintLayout, mode: Int) {
        this.mode = mode
        this.source = layout
    }

    /**
     * This constructor always uses mode 0.
     */
    constructor(player: PlaybackPlayer?, eventListener: PlayerViewEventListener) {
        this.mode = 0
        this.source = player
    }

    /**
     * Stores the player's current position, not the scrubbed position argument. A null player or
     * missing vpPlayer stores 0.
     */
    override fun onScrubStart(timeBar: DefaultTimeBar, position: Long) {
        lastPosition = when (mode) {
            0 -> (source as PlaybackPlayer?)?.currentPosition() ?: 0L
            1 -> VideoPlayerView.vpPlayerOf(source as VideoPlayerView).player!!.currentPosition()
            else -> (source as VpPlayerView).vpPlayer?.let { it.player!!.currentPosition() } ?: 0L
        }
    }

    override fun onScrubStop(timeBar: DefaultTimeBar, position: Long, canceled: Boolean) {
        when (mode) {
            0 -> {
                val cur = (source as PlaybackPlayer?)?.currentPosition() ?: 0L
                when {
                    cur > lastPosition -> PlayerViewEvent.SEEK_FORWARD
                    cur < lastPosition -> PlayerViewEvent.SEEK_BACKWARD
                }
            }
            1 -> {
                val videoPlayerView = source as VideoPlayerView
                val cur = VideoPlayerView.vpPlayerOf(videoPlayerView).player!!.currentPosition()
                // Equal positions report nothing. For example, 10000 at start and 25000 at stop
                // reports SEEK_FORWARD.
                when {
                    cur > lastPosition -> videoPlayerView.playerViewEventListener?.invoke(PlayerViewEvent.SEEK_FORWARD)
                    cur < lastPosition -> videoPlayerView.playerViewEventListener?.invoke(PlayerViewEvent.SEEK_BACKWARD)
                }
            }
            else -> {
                val controlsView = source as VpPlayerView
                val cur = controlsView.vpPlayer?.let { it.player!!.currentPosition() } ?: 0L
                when {
                    cur > lastPosition -> controlsView.playerViewEventListener?.invoke(PlayerViewEvent.SEEK_FORWARD)
                    cur < lastPosition -> controlsView.playerViewEventListener?.invoke(PlayerViewEvent.SEEK_BACKWARD)
                }
            }
        }
    }

    /**
     * Moves are ignored. Only start and stop positions matter.
     */
    override fun onScrubMove(timeBar: DefaultTimeBar, position: Long) = Unit
}
