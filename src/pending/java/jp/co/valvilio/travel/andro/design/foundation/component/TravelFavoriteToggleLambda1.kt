/*
 * Shows favorite toggles side by side in a white Row. The left column lists TravelFavoriteToggle
 * in eight variants: selected true or false, with enabled and showBorder each left at its default
 * or set to false. The right column lists four TravelFavoriteLottieToggle variants. All toggles
 * but one get a no-op handler, so tapping them leaves their selected value unchanged. The second
 * Lottie toggle is bound to remembered state that updateFavorite writes, so it is the only one
 * whose selection follows taps.
 */
package jp.co.valvilio.travel.andro.design.foundation.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

@Suppress("ktlint:standard:function-naming")
internal object TravelFavoriteToggleLambda1 {
    @Composable
    fun Content() {
        Row(
            modifier =
                Modifier
                    .background(Color.White),
            verticalAlignment = Alignment.Top,
        ) {
            Column(
                modifier = Modifier.padding(16.dp),
                verticalArrangement = Arrangement.spacedBy(16.dp),
                horizontalAlignment = Alignment.Start,
            ) {
                // Each call gets its own no-op handler by function reference; since selected is a
                // constant here, this toggle always renders the value it is given.
                TravelFavoriteToggle(selected = true, onToggle = ::ignoreFavoriteToggle1)
                TravelFavoriteToggle(selected = false, onToggle = ::ignoreFavoriteToggle3)
                // These two differ from the first pair only in passing enabled = false.
                TravelFavoriteToggle(selected = true, onToggle = ::ignoreFavoriteToggle5, enabled = false)
                TravelFavoriteToggle(selected = false, onToggle = ::ignoreFavoriteToggle7, enabled = false)
                // These two differ from the first pair only in passing showBorder = false; the
                // next two set both enabled and showBorder to false.
                TravelFavoriteToggle(selected = true, onToggle = ::ignoreFavoriteToggle9, showBorder = false)
                TravelFavoriteToggle(selected = false, onToggle = ::ignoreFavoriteToggle11, showBorder = false)
                TravelFavoriteToggle(
                    selected = true,
                    onToggle = ::ignoreFavoriteToggle13,
                    enabled = false,
                    showBorder = false,
                )
                TravelFavoriteToggle(
                    selected = false,
                    onToggle = ::ignoreFavoriteToggle15,
                    enabled = false,
                    showBorder = false,
                )
            }
            // remember keeps this state across recompositions; without it the value would be
            // recreated as false on every recomposition and the second Lottie toggle could never
            // stay selected. It starts false, so that toggle first appears unselected.
            val isFavorite = remember { mutableStateOf(false) }
            Column(
                modifier = Modifier.padding(horizontal = 16.dp, vertical = 12.dp),
                verticalArrangement = Arrangement.spacedBy(8.dp),
                horizontalAlignment = Alignment.Start,
            ) {
                // Fixed at selected = true with a no-op handler, so this toggle stays selected
                // whatever the user does.
                TravelFavoriteLottieToggle(
                    selected = true,
                    onToggle = ::ignoreFavoriteToggle21,
                )
                // Reading isFavorite.value during composition makes Compose recompose this call
                // when updateFavorite writes a new value. For example, if the toggle passes true,
                // the state becomes true and the toggle is redrawn as selected.
                TravelFavoriteLottieToggle(
                    selected = isFavorite.value,
                    onToggle = { updateFavorite(isFavorite, it) },
                )
                // These last two are disabled and fixed, one selected and one not.
                TravelFavoriteLottieToggle(
                    selected = true,
                    onToggle = ::ignoreFavoriteToggle25,
                    enabled = false,
                )
                TravelFavoriteLottieToggle(
                    selected = false,
                    onToggle = ::ignoreFavoriteToggle27,
                    enabled = false,
                )
            }
        }
    }
}

/**
 * Lambda function to ignore the toggle state.
 */
private fun ignoreFavoriteToggle1(selected: Boolean) {}
/**
 * Like ignoreFavoriteToggle1, these discard the Boolean they receive; each is passed to exactly
 * one toggle above.
 */
private fun ignoreFavoriteToggle3(selected: Boolean) {}
private fun ignoreFavoriteToggle5(selected: Boolean) {}
private fun ignoreFavoriteToggle7(selected: Boolean) {}
private fun ignoreFavoriteToggle9(selected: Boolean) {}
private fun ignoreFavoriteToggle11(selected: Boolean) {}
private fun ignoreFavoriteToggle13(selected: Boolean) {}
private fun ignoreFavoriteToggle15(selected: Boolean) {}

/**
 * Lambda function to ignore the toggle state.
 */
private fun ignoreFavoriteToggle21(selected: Boolean) {}

/**
 * Stores the new toggle state in [favoriteState].
 */
private fun updateFavorite(
    favoriteState: MutableState<Boolean>,
    selected: Boolean,
) {
    // Writing the same value it already holds changes nothing, because mutableStateOf uses
    // structural equality by default; a new value recomposes readers such as the call that reads
    // isFavorite.value.
    favoriteState.value = selected
}

/**
 * Lambda function to ignore the toggle state.
 */
private fun ignoreFavoriteToggle25(selected: Boolean) {}

/**
 * Lambda function to ignore the toggle state.
 */
private fun ignoreFavoriteToggle27(selected: Boolean) {}
