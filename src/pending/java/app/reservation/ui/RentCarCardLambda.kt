/*
 * Wraps a RentCarCard for a rental car reservation, under the upcoming filter, in a themed Column.
 */
package app.reservation.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.lambdas.columnModifier
import app.review.ui2.DispatchFunction2
import app.reservation.data.RentalCarReservation
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme

fun rentCarCardLambda(
    rentCarData: RentalCarReservation,
): @Composable () -> Unit = {
    Column(columnModifier(TravelTheme, Modifier)) {
        // Wrapping the dispatch and both callback adapters in remember keeps the same instances
        // across recompositions instead of passing new objects to the card.
        val dispatch = remember { DispatchFunction2(20) }
        val firstCallback = remember { CallbackAdapter(19) }
        val secondCallback = remember { CallbackAdapter(20) }
        RentCarCard(FilterModel.UPCOMING, rentCarData, dispatch, firstCallback, secondCallback)
    }
}
