package app.player

import android.content.Context
import androidx.media3.common.MediaItem
import androidx.media3.exoplayer.ExoPlayer

/**
 * Builds the ExoPlayer used by the inline and full-screen players and the media items they play.
 */
object PlayerFactory {
    /**
     * A muted player starts at volume 0, otherwise at full volume.
     */
    fun createPlayer(context: Context, muted: Boolean): ExoPlayer =
        ExoPlayer.Builder(context).build().apply { volume = if (muted) 0f else 1f }

    fun createMediaItem(url: String): MediaItem = MediaItem.fromUri(url)
}

fun Context.createPlayer(muted: Boolean): ExoPlayer = PlayerFactory.createPlayer(this, muted)
