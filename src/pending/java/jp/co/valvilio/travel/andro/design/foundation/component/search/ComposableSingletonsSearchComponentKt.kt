/*
 * Renders four search layouts with fixed sample data: SearchComponent, ResearchShortComponent, and
 * SearchDateRoomGuestComponent shown twice, once filled and once empty. Every callback is a no-op
 * lambda. Each even lambda passes the lambda before it to TravelSurface as content.
 */
package jp.co.valvilio.travel.andro.design.foundation.component.search

import androidx.compose.runtime.Composable
import java.time.LocalDate
import jp.co.valvilio.travel.andro.design.foundation.component.TravelSurface

public object `ComposableSingletons$SearchComponentKt` {
    internal val lambda_1: @Composable () -> Unit = {
        SearchComponent(
            isResearch = true,
            onDestinationClick = {},
            onDateClicked = {},
            onRoomGuestClick = {},
        )
    }

    internal val lambda_2: @Composable () -> Unit = {
        TravelSurface(content = lambda_1)
    }

    /**
     * Both dates come from LocalDate.now(), so check-in and check-out fall on the same day and the
     * range spans zero nights.
     */
    internal val lambda_3: @Composable () -> Unit = {
        val currentDate = LocalDate.now()
        val endDate = LocalDate.now()
        ResearchShortComponent(
            onDateClicked = {},
            researchText = "TOKYO Minato kuchuo",
            checkInDate = currentDate,
            checkOutDate = endDate,
        )
    }

    internal val lambda_4: @Composable () -> Unit = {
        TravelSurface(content = lambda_3)
    }

    /**
     * Check-out is one day after check-in, which gives a one-night stay for one adult, one child
     * and one room.
     */
    internal val lambda_5: @Composable () -> Unit = {
        val currentDate = LocalDate.now()
        val endDate = LocalDate.now().plusDays(1)
        SearchDateRoomGuestComponent(
            numberOfAdults = 1,
            numberOfChildren = 1,
            numberOfRooms = 1,
            checkInDate = currentDate,
            checkOutDate = endDate,
            onDateClicked = {},
            onRoomGuestClick = {},
        )
    }

    internal val lambda_6: @Composable () -> Unit = {
        TravelSurface(content = lambda_5)
    }

    /**
     * This shows the unfilled state, with zero rooms and null dates. Passing null means
     * SearchDateRoomGuestComponent must accept nullable check-in and check-out dates.
     */
    internal val lambda_7: @Composable () -> Unit = {
        SearchDateRoomGuestComponent(
            numberOfAdults = 1,
            numberOfChildren = 1,
            numberOfRooms = 0,
            checkInDate = null,
            checkOutDate = null,
            onDateClicked = {},
            onRoomGuestClick = {},
        )
    }

    internal val lambda_8: @Composable () -> Unit = {
        TravelSurface(content = lambda_7)
    }
}
