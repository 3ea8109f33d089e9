package app.provider

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.runtime.Composable

/**
 * The results list's map button (source form of the compiled AnimatedFilterVisibility): shown only for a loaded
 * state with no error, at least one accommodation and not [expanded]; it then slides in or out as [count] is above
 * zero or not. Its content is the first commit's MapFloatingButton, whose tap calls [content].
 */
internal class AnimatedFilterVisibility(
    private val state: RoomMarker,
    private val expanded: Boolean,
    private val count: Int,
    private val content: (Unit) -> Unit,
) {
    @Composable
    operator fun invoke() {
        // Loading and an empty result render nothing.
        if (state is LoadedRoomList && state.error == null && state.providers.isNotEmpty() && !expanded) {
            // Both offsets are half the button's height (the exit's PlanCallbackFactory(0); the enter's
            // IndexedCallback(29) is declared nowhere and chosen the same), with the slides' default spring.
            AnimatedVisibility(
                visible = count > 0,
                enter = slideInVertically { it / 2 },
                exit = slideOutVertically { it / 2 },
            ) { MapFloatingButton(content)(this) }
        }
    }
}
