package app.dispatch3

import androidx.media3.ui.PlayerView

/**
 * Holds the PlayerView that shows the player.
 */
interface PlayerHost {
    val playerView: PlayerView?
}
