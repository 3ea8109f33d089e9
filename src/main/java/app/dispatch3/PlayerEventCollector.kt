/*
 * Reacts to each playback state by reporting events to the activity and toggling player-screen
 * views. OptionNone reports buffering, OptionFavorite shows active and hides pending, OptionRecent
 * rewinds and reports the end of playback, and ErrorState runs FullscreenActions kind 4. After
 * that branch, every call recomputes the cache view and the previous, next and repeat buttons,
 * whatever the state was.
 */
package app.dispatch3

import android.view.View
import jp.co.valvilio.rvideoplatform.FullscreenPlayerActivity
import options.ErrorState
import options.OptionFavorite
import options.OptionNone
import options.OptionRecent
import options.PlaybackState
import options.PlayerViewEvent

class PlayerEventCollector(
    private val activity: FullscreenPlayerActivity,
) {
    suspend fun collect(event: PlaybackState) {
        val isNone = event is OptionNone
        when (event) {
            is OptionNone -> activity.onPlayerViewEvent(PlayerViewEvent.BUFFERING)
            is OptionFavorite -> {
                activity.binding?.active?.visibility = View.VISIBLE
                activity.binding?.pending?.visibility = View.GONE
            }
            is OptionRecent -> {
                activity.player.seekTo(0)
                activity.viewModel?.castButton?.visibility = View.VISIBLE
                activity.viewModel?.shuffleButton?.visibility = View.VISIBLE
                activity.binding?.handle?.setControllerHideOnTouch(false)
                activity.onPlayerViewEvent(PlayerViewEvent.PLAY_END)
            }
            is ErrorState -> FullscreenActions(activity, 4).invoke()
            else -> {}
        }

        // Cache stays visible for OptionNone, and for OptionFavorite while the player is not
        // playing. For example, OptionRecent or a playing OptionFavorite hides it.
        activity.binding?.cache?.visibility = if (!isNone && (event !is OptionFavorite || activity.player.isPlaying)) {
            View.INVISIBLE
        } else {
            View.VISIBLE
        }

        // Previous, next and repeat are shown exactly when shuffle is not visible, so after
        // OptionRecent makes shuffle visible, these three become invisible.
        activity.viewModel?.let { controls ->
            val visible = controls.shuffleButton.visibility == View.VISIBLE
            val visibility = if (visible) View.INVISIBLE else View.VISIBLE
            controls.previousButton.visibility = visibility
            controls.nextButton.visibility = visibility
            controls.repeatButton.visibility = visibility
        }
    }
}
