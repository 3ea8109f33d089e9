/*
 * Reports the current music stream volume through a callback each time the observed content
 * changes, with dispatch on the given handler.
 */
package app.playback

import android.content.Context
import android.database.ContentObserver
import android.media.AudioManager
import android.os.Handler

class VolumeObserver(
    context: Context,
    handler: Handler,
    private val onVolumeChanged: (Int) -> Unit,
) : ContentObserver(handler) {

    private val audioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager

    /**
     * Ignores what changed and rereads the music stream volume, so each notification passes on the
     * present level.
     */
    override fun onChange(selfChange: Boolean) {
        super.onChange(selfChange)
        val currentVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC)
        onVolumeChanged(currentVolume)
    }
}
