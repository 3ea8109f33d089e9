/*
 * Reports whether a scrub on a TimeBar moved playback forward or backward by comparing the
 * player's position at scrub start and at scrub stop. mode picks where the player and listener
 * come from: 0 is a Player with a listener passed in, 1 is a VideoPlayerView, and anything else is
 * an ExpandedPlayerView, each cast from source. A stop position equal to the start sends no event.
 */
package app.fullscreen.controls

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.media3.ui.TimeBar
import options.PlayerViewEvent
import options.PlayerViewEventListener
import player.ui.VideoPlayerView
import player.ui.ExpandedPlayerView
import androidx.media3.common.Player

class SeekListener : TimeBar.OnScrubListener {
    private val mode: Int
    private val source: Any?
    private var lastPosition: Long = 0L
    /**
     * Set only by the player constructor; the other modes use the listener held by the view.
     */
    private var eventListener: PlayerViewEventListener? = null

    constructor(layout: ConstraintLayout, mode: Int) {
        this.mode = mode
        this.source = layout
    }

    constructor(player: Player?, eventListener: PlayerViewEventListener) {
        this.mode = 0
        this.source = player
        this.eventListener = eventListener
    }

    override fun onScrubStart(timeBar: TimeBar, position: Long) {
        // Stores the start position from the player and ignores the time bar's position argument.
        // A null player, or a null vpPlayer in the last mode, counts as 0.
        lastPosition = when (mode) {
            0 -> (source as Player?)?.currentPosition ?: 0L
            // Mode 1 asserts a non-null player and throws otherwise.
            1 -> (source as VideoPlayerView).vpPlayer.player!!.currentPosition
            else -> (source as ExpandedPlayerView).vpPlayer?.let { it.player!!.currentPosition } ?: 0L
        }
    }

    override fun onScrubStop(timeBar: TimeBar, position: Long, canceled: Boolean) {
        // Only the player's current position is compared, not position or canceled. For example,
        // start 5000 ms and stop 12000 ms gives SEEK_FORWARD, and the reverse gives SEEK_BACKWARD.
        when (mode) {
            0 -> {
                val cur = (source as Player?)?.currentPosition ?: 0L
                when {
                    cur > lastPosition -> eventListener?.invoke(PlayerViewEvent.SEEK_FORWARD)
                    cur < lastPosition -> eventListener?.invoke(PlayerViewEvent.SEEK_BACKWARD)
                }
            }
            1 -> {
                val videoPlayerView = source as VideoPlayerView
                val cur = videoPlayerView.vpPlayer.player!!.currentPosition
                when {
                    cur > lastPosition -> videoPlayerView.playerViewEventListener?.invoke(PlayerViewEvent.SEEK_FORWARD)
                    cur < lastPosition -> videoPlayerView.playerViewEventListener?.invoke(PlayerViewEvent.SEEK_BACKWARD)
                }
            }
            else -> {
                val controlsView = source as ExpandedPlayerView
                val cur = controlsView.vpPlayer?.let { it.player!!.currentPosition } ?: 0L
                when {
                    cur > lastPosition -> controlsView.playerViewEventListener?.invoke(PlayerViewEvent.SEEK_FORWARD)
                    cur < lastPosition -> controlsView.playerViewEventListener?.invoke(PlayerViewEvent.SEEK_BACKWARD)
                }
            }
        }
    }

    /**
     * Moves during a scrub report nothing; only start and stop count.
     */
    override fun onScrubMove(timeBar: TimeBar, position: Long) = Unit
}
