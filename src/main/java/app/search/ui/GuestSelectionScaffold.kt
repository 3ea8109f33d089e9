/*
 * Wraps the guest picker in a Material 3 Scaffold and forwards every argument unchanged, adding
 * only the Scaffold's inner padding.
 */
package app.search.ui

import androidx.compose.foundation.ScrollState
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import jp.co.valvilio.travel.andro.search.data.Guests

@Composable
fun GuestSelectionScaffold(
    scrollState: ScrollState,
    guests: MutableState<Guests>,
    onGuestsChanged: (Guests) -> Unit,
) {
    // This Scaffold has no bars, and the innerPadding it supplies is passed on for the content to
    // apply.
    Scaffold { innerPadding ->
        GuestSelectionContent(
            innerPadding = innerPadding,
            scrollState = scrollState,
            guests = guests,
            onGuestsChanged = onGuestsChanged,
        )
    }
}
