/*
 * Renders the two room-and-guest inputs, RoomGuestInput and MinimizedRoomGuestInput. Each is shown
 * once with isResearch left at its default and once with it set to true. Odd lambdas make the call
 * with one room and one-person guest counts, and each even lambda passes the lambda before it to
 * TravelSurface.
 */
package jp.co.valvilio.travel.andro.design.foundation.component.search

import androidx.compose.runtime.Composable
import jp.co.valvilio.travel.andro.design.foundation.component.TravelSurface

public object `ComposableSingletons$RoomGuestInputKt` {
    internal val lambda_1: @Composable () -> Unit = {
        RoomGuestInput(
            onDoneClick = {},
            numberOfRooms = 1,
            numberOfAdults = 1,
        )
    }

    internal val lambda_2: @Composable () -> Unit = {
        TravelSurface(content = lambda_1)
    }

    /**
     * This call matches lambda_1 except for isResearch = true, so any visual difference between
     * the two comes from that flag alone.
     */
    internal val lambda_3: @Composable () -> Unit = {
        RoomGuestInput(
            onDoneClick = {},
            numberOfRooms = 1,
            numberOfAdults = 1,
            isResearch = true,
        )
    }

    internal val lambda_4: @Composable () -> Unit = {
        TravelSurface(content = lambda_3)
    }

    /**
     * Unlike RoomGuestInput, this takes numberOfChildren and uses onClick in place of onDoneClick.
     */
    internal val lambda_5: @Composable () -> Unit = {
        MinimizedRoomGuestInput(
            numberOfAdults = 1,
            numberOfChildren = 1,
            numberOfRooms = 1,
            onClick = {},
        )
    }

    internal val lambda_6: @Composable () -> Unit = {
        TravelSurface(content = lambda_5)
    }

    internal val lambda_7: @Composable () -> Unit = {
        MinimizedRoomGuestInput(
            numberOfAdults = 1,
            numberOfChildren = 1,
            numberOfRooms = 1,
            onClick = {},
            isResearch = true,
        )
    }

    internal val lambda_8: @Composable () -> Unit = {
        TravelSurface(content = lambda_7)
    }
}
