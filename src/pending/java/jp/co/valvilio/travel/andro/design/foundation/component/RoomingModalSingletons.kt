/*
 * Holds sample composable content for two room cards and two rooming summary footers, each stored
 * as a field holding a lambda with no arguments. Each odd-numbered lambda builds fixed RoomState
 * data and draws one component, passing no-op callbacks. Each even-numbered lambda draws the
 * lambda just before it inside TravelSurface. The two room cards differ in room number, guest mix,
 * child availability and the boolean third argument. The footers show one room or three rooms.
 */
package jp.co.valvilio.travel.andro.design.foundation.component

import kotlinx.collections.immutable.persistentListOf
import androidx.compose.foundation.layout.a_2
import androidx.compose.runtime.Composable
import com.google.android.gms.internal.measurement.g2_2
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme
import m0.p_2

internal object RoomingModalSingletons {

    // Editable room card for room 1.
    @JvmField
    val lambda1: @Composable () -> Unit = {
        val cfg = ChildGuestAvailability(true)
        val roomState = RoomState(
            1,
            1,
            3,
            mapOf(GuestType.ADULT to 2, GuestType.ELEMENTARY_UPPER to 1),
        )
        RoomCard(
            roomState,
            cfg.availableTypes,
            false,
            { _, _ -> },
            {},
            a_2.l(p_2.d, TravelTheme.spacing.medium2),
        )
    }

    /**
     * The lambda reads lambda1 only when it is invoked, after the object has been initialized, so
     * the order in which the two fields are declared does not matter here.
     */
    @JvmField
    val lambda2: @Composable () -> Unit = {
        TravelSurface { lambda1() }
    }

    // Room card for room 2 using the default child availability.
    @JvmField
    val lambda3: @Composable () -> Unit = {
        val cfg = ChildGuestAvailability()
        val roomState = RoomState(
            2,
            1,
            3,
            mapOf(GuestType.ADULT to 2),
        )
        RoomCard(
            roomState,
            cfg.availableTypes,
            true,
            { _, _ -> },
            {},
            a_2.l(p_2.d, TravelTheme.spacing.medium2),
        )
    }

    /**
     * Wraps the room 2 card the same way lambda2 wraps the room 1 card.
     */
    @JvmField
    val lambda4: @Composable () -> Unit = {
        TravelSurface { lambda3() }
    }

    // Summary footer for a single room.
    @JvmField
    val lambda5: @Composable () -> Unit = {
        val rooms = persistentListOf(
            RoomState(
                1,
                1,
                5,
                mapOf(GuestType.ADULT to 2, GuestType.ELEMENTARY_UPPER to 1),
            )
        )
        RoomingSummaryFooter(rooms, {})
    }

    /**
     * The persistent list inside lambda5 is not remembered, so it is rebuilt every time the
     * content composes.
     */
    @JvmField
    val lambda6: @Composable () -> Unit = {
        TravelSurface { lambda5() }
    }

    // Summary footer for three rooms.
    @JvmField
    val lambda7: @Composable () -> Unit = {
        val rooms = persistentListOf(
            RoomState(
                1, 1, 5,
                mapOf(GuestType.ADULT to 2, GuestType.ELEMENTARY_UPPER to 1),
            ),
            RoomState(
                2, 1, 5,
                mapOf(GuestType.ADULT to 3),
            ),
            RoomState(
                3, 1, 5,
                mapOf(GuestType.ADULT to 2, GuestType.INFANT_BED_MEAL to 1),
            ),
        )
        RoomingSummaryFooter(rooms, {})
    }

    /**
     * Wraps the three-room footer, whose rooms are numbered 1 to 3 and each have a different guest
     * mix.
     */
    @JvmField
    val lambda8: @Composable () -> Unit = {
        TravelSurface { lambda7() }
    }
}
