/*
 * Draws the guest part of the booking form: a room and guest count input, an optional line saying
 * how prices are charged, and a search button. Unlike the calendar section, it takes plain values
 * rather than State, so a change in guests, chargeBy or enabled only appears when the caller
 * builds a new instance. Tapping the input calls onRoomsClick and tapping the button calls
 * onSubmit; the class itself stores nothing.
 */
package app.booking.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.R
import jp.co.valvilio.travel.andro.design.foundation.component.ButtonSize
import jp.co.valvilio.travel.andro.design.foundation.component.TravelFilledButton
import jp.co.valvilio.travel.andro.design.foundation.component.TravelText
import jp.co.valvilio.travel.andro.design.foundation.component.search.RoomGuestInput
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme
import jp.co.valvilio.travel.andro.search.data.ChargeBy
import jp.co.valvilio.travel.andro.search.data.Guests
import jp.co.valvilio.travel.andro.search.data.kidsCount

/**
 * enabled reaches only the RoomGuestInput; the search button is built without it.
 */
internal class GuestsSectionContent(
    val onRoomsClick: () -> Unit,
    val guests: Guests,
    val enabled: Boolean,
    val chargeBy: ChargeBy?,
    val onSubmit: () -> Unit,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        Column(
            modifier = Modifier.fillMaxWidth(1f),
        ) {
            // This inner column holds the input and the disclaimer on the canvas background, with
            // small2 spacing between its children and its own padding on all sides.
            Column(
                modifier =
                    Modifier
                        .background(TravelTheme.colors.canvas)
                        .padding(horizontal = TravelTheme.spacing.medium2)
                        .padding(
                            top = TravelTheme.spacing.medium1,
                            bottom = TravelTheme.spacing.small2,
                        ),
                verticalArrangement = Arrangement.spacedBy(TravelTheme.spacing.small2),
            ) {
                // The room and adult counts are read directly from Guests, while the child count
                // comes from the kidsCount extension.
                RoomGuestInput(
                    modifier = Modifier.background(TravelTheme.colors.canvasLow),
                    countRoom = guests.nRooms,
                    countAdult = guests.nAdults,
                    countChild = guests.kidsCount,
                    enabled = enabled,
                    onClick = onRoomsClick,
                )
                // ChargeBy.ROOM maps to the per-room string and ChargeBy.PERSON to the per-guest
                // string. A null chargeBy gives a null id. Because this when is used as an
                // expression over the enum, it must stay exhaustive, so any new ChargeBy value
                // needs a branch here.
                val disclaimerText =
                    chargeBy?.let {
                        when (it) {
                            ChargeBy.ROOM -> {
                                R.string.vacancy_form_charge_by_room
                            }

                            ChargeBy.PERSON -> {
                                R.string.vacancy_form_charge_by_guest
                            }
                        }
                    }
                // The disclaimer is composed only when a resource id was chosen, so with a null
                // chargeBy no text element is added and the column holds just the input.
                disclaimerText?.let {
                    TravelText(
                        text = stringResource(it),
                        style = TravelTheme.typography.labelMedium,
                        color = TravelTheme.colors.onCanvasSecondary,
                    )
                }
            }

            // The button column sits outside the canvas-colored column, so it does not get that
            // background, and it has its own medium1 top and medium3 bottom padding.
            Column(
                modifier =
                    Modifier
                        .padding(
                            top = TravelTheme.spacing.medium1,
                            bottom = TravelTheme.spacing.medium3,
                        )
                        .padding(
                            horizontal = TravelTheme.spacing.medium2,
                        ),
            ) {
                val searchText = stringResource(R.string.search_submit_button)
                TravelFilledButton(
                    textString = searchText,
                    onClick = onSubmit,
                    size = ButtonSize.Large,
                )
            }
        }
    }
}
