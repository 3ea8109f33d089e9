package app.search.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import jp.co.valvilio.travel.andro.design.foundation.component.TravelFilledButton
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme
import jp.co.valvilio.travel.andro.search.data.Guests

/**
 * The guest selection's confirm button, written from its caller (GuestSelectionContent): it hands
 * the counts as they are when tapped to onGuestsChanged.
 */
@Composable
internal fun GuestConfirmButton(
    onGuestsChanged: (Guests) -> Unit,
    guests: MutableState<Guests>,
) {
    TravelFilledButton(
        stringResource(2131886276),
        { onGuestsChanged(guests.value) },
        Modifier
            .fillMaxWidth()
            .padding(horizontal = TravelTheme.spacing.medium2, vertical = TravelTheme.spacing.medium2),
    )
}
