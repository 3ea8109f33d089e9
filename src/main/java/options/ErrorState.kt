/*
 * Wraps a media playback failure as a playback state with readable text.
 */
package options

import androidx.media3.common.PlaybackException


data class ErrorState(val error: PlaybackException) : PlaybackState() {
    override fun toString(): String = "Error(error=$error)"
}
