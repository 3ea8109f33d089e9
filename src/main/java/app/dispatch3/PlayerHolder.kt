package app.dispatch3

import android.content.Context
import androidx.media3.exoplayer.ExoPlayer
import app.playback.PlayerStatusBus
import app.player.PlayerFactory
import options.PlaybackListener
import options.OptionNearby

/**
 * Holds the current [ExoPlayer] and its playback listener.
 */
class PlayerHolder(
    applicationContext: Context,
    playerStateObserver: PlayerStatusBus,
    playerFirstRunCallback: (() -> Any?)?
) {
    /**
     * Kept so that releasePlayer can post PlayerReleased to it.
     */
    private val stateObserver: PlayerStatusBus = playerStateObserver

    private var attached: Boolean = false

    private var mediaPlayer: ExoPlayer? = null

    /** The current player; null after releasePlayer. */
    val player: ExoPlayer? get() = mediaPlayer

    /** Players are created muted. */
    var muted: Boolean = true

    private var listener: PlaybackListener? = null

    init {
        attached = true
        // mediaPlayer is still null here, so this only posts PlayerReleased before the first
        // player exists.
        releasePlayer()
        mediaPlayer = PlayerFactory.createPlayer(applicationContext, true)
        // Forward the new player's events to the state observer
        val playbackListener = PlaybackListener(mediaPlayer!!, playerStateObserver, playerFirstRunCallback)
        mediaPlayer!!.addListener(playbackListener)
        // Stored so that releasePlayer can detach this listener before releasing.
        listener = playbackListener
    }

    /** This pauses the currently active playback. */
    fun pausePlayer() {
        // Must not be called after releasePlayer: mediaPlayer is then null and the !! throws.
        mediaPlayer!!.pause()
    }

    /** Release the mediaPlayer. */
    fun releasePlayer() {
        // Report the release before the player is torn down
        stateObserver.post(OptionNearby.INSTANCE)
        // After a release, mediaPlayer is null, so repeated calls only post PlayerReleased again.
        listener?.let { mediaPlayer?.removeListener(it) }
        mediaPlayer?.release()
        mediaPlayer = null
    }
}
