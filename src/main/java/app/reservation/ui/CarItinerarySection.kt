/*
 * Shows a car itinerary in a padded column whose content scrolls vertically. An instance is built
 * from the car and an optional carrier, then invoked with the inner padding to apply. On each
 * invocation it resolves two optional strings from the carrier and passes them to the car info
 * content alongside the car.
 */
package app.reservation.ui

import jp.co.valvilio.travel.andro.R

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import jp.co.valvilio.travel.andro.reservation.data.ItineraryCar
import app.reservation.data.Carrier

/**
 * Implementing the composable function type lets an instance be passed wherever content taking
 * PaddingValues is expected.
 */
class CarItinerarySection(private val car: ItineraryCar, private val airline: Carrier?) : @Composable (PaddingValues) -> Unit {
    @Composable
    override fun invoke(innerPadding: PaddingValues) {
        // The scroll position is remembered across recompositions and given to the content's
        // vertical scroll modifier.
        val scrollState = rememberScrollState()

        // ANA and JAL share one operated-flight label, while OTHER and a missing carrier give
        // null.
        val operatedFlightLabel =
            when (airline) {
                Carrier.ANA, Carrier.JAL ->
                    stringResource(R.string.str_reservation_airline_oper_flight)

                Carrier.OTHER ->
                    null

                null -> null
            }
        // ANA and JAL each get their own title string, so with OTHER or no carrier both values
        // passed below are null.
        val itineraryTitle =
            when (airline) {
                Carrier.ANA ->
                    stringResource(R.string.str_reservation_carorder_ana_itinerary_title_no_car)

                Carrier.JAL ->
                    stringResource(R.string.str_reservation_carorder_jal_itinerary_title_no_car)

                Carrier.OTHER -> null
                null -> null
            }
        Column(
            modifier = Modifier.padding(innerPadding),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // The flight label is passed as cdwLabel and the title as cdwLink, and scrolling is
            // applied to the content rather than to the padded Column.
            CarInfoContent(
                itineraryCar = car,
                cdwLabel = operatedFlightLabel,
                cdwLink = itineraryTitle,
                modifier = Modifier.verticalScroll(scrollState),
            )
        }
    }
}
