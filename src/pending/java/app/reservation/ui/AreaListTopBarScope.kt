/*
 * Composable lambda that fills the available space with a Column and shows
 * MemberDetailsSheets.BottomViewDefault with fixed sample seats and the JAL carrier. It builds a
 * two-seat array, one Route and one Return, passes it through g2_2.O, and hands the result over
 * next to a separate single seat.
 */
package app.reservation.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import app.reservation.data.Carrier
import app.reservation.data.FreeInfantType
import app.reservation.data.RouteType
import app.reservation.data.Seat

val AreaListTopBarScope: @Composable () -> Unit = {
    Column(modifier = Modifier.fillMaxSize()) {
        val data = com.google.android.gms.internal.measurement.g2_2.O(
            arrayOf(
                Seat(" 023", FreeInfantType.FREE, RouteType.Route, "未指定", "152"),
                Seat(" 026", FreeInfantType.FREE, RouteType.Return, "未指定", "253"),
            )
        )

        // The current composer is passed explicitly, with the literal 456 as the trailing integer
        // argument.
        MemberDetailsSheets.BottomViewDefault(
            Seat(" 023", FreeInfantType.FREE, RouteType.Route, "456", "jta"),
            data,
            Carrier.JAL,
            currentComposer,
            456,
        )
    }
}
