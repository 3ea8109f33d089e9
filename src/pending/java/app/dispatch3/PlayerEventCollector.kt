package app.dispatch3

import android.view.View
import jp.co.valvilio.rvideoplatform.FullscreenPlayerActivity
import options.ErrorState
import options.OptionFavorite
import options.OptionNone
import options.OptionRecent
import options.PlaybackState
import options.PlayerViewEvent
import s2.g_2

class PlayerEventCollector(
    private val activity: FullscreenPlayerActivity,
) {
    suspend fun collect(event: PlaybackState) {
        val isNone = event is OptionNone
        when (event) {
            is OptionNone -> activity.onPlayerViewEvent(PlayerViewEvent.BUFFERING)
            is OptionFavorite -> {
                activity.menuHelper?.active?.visibility = View.VISIBLE
                activity.menuHelper?.pending?.visibility = View.GONE
            }
            is OptionRecent -> {
                (activity.player as g_2).h()
                activity.controlsBinding()?.castButton?.visibility = View.VISIBLE
                activity.controlsBinding()?.shuffleButton?.visibility = View.VISIBLE
                activity.menuHelper?.handle?.setControllerHideOnTouch(false)
                activity.onPlayerViewEvent(PlayerViewEvent.PLAY_END)
            }
            is ErrorState -> activity.postAction(FullscreenActions(activity, 4))
            else -> {}
        }

        // The cache view is visible for OptionNone, and for OptionFavorite when g() returns false;
        // every other state hides it.
        activity.menuHelper?.cache?.visibility = if (!isNone && (event !is OptionFavorite || (activity.player as g_2).g())) {
            View.INVISIBLE
        } else {
            View.VISIBLE
        }

        activity.controlsBinding()?.let { controls ->
            val visible = controls.shuffleButton.visibility == View.VISIBLE
            // Previous, next and repeat always take the opposite of shuffle; INVISIBLE keeps their
            // layout space.
            val visibility = if (visible) View.INVISIBLE else View.VISIBLE
            controls.previousButton.visibility = visibility
            controls.nextButton.visibility = visibility
            controls.repeatButton.visibility = visibility
        }
    }
}
