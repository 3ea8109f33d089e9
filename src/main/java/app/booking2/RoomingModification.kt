/*
 * Builds the page for editing guests per room. It converts the incoming per-room guest counts into
 * a Compose snapshot list of RoomState and keeps an expansion map keyed by room id. It hands both
 * to the header, the scrolling room list and the footer, which receives onApply. After the
 * scaffold it emits a loading overlay while isLoading is true and an error overlay with a dialog
 * while errorCode is non-null. Both overlays depend only on these parameters, so the caller
 * controls when they appear and disappear.
 */
package app.booking2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.AlertDialog
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.booking.model.GuestNumDetail
import app.booking.state.ErrorCode2
import jp.co.valvilio.travel.andro.design.foundation.component.ChildGuestAvailability
import jp.co.valvilio.travel.andro.design.foundation.component.GuestType
import jp.co.valvilio.travel.andro.design.foundation.component.RoomState
import jp.co.valvilio.travel.andro.design.foundation.component.TravelLoading
import jp.co.valvilio.travel.andro.design.foundation.component.TravelScaffold
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme
import kotlinx.collections.immutable.ImmutableList
import androidx.compose.foundation.layout.systemBarsPadding

/**
 * Alert dialog showing [message].
 */
@Composable
private fun ErrorDialog(message: String, onDismiss: () -> Unit) {
    // onDismissRequest does nothing, so tapping outside or pressing back leaves the dialog open.
    // Only the button in the confirm slot is built with onDismiss.
    AlertDialog(
        onDismissRequest = {},
        confirmButton = {
            BackButton(onDismiss).invoke(currentComposer, 0)
        },
        text = {
            BodySmallText(message).invoke(currentComposer, 0)
        },
        shape = TravelTheme.radius.large,
        containerColor = TravelTheme.colors.canvasFloat,
    )
}

/**
 * Page for editing the guests of each room.
 *
 * Shows a loading overlay while [isLoading] is set and an error dialog when [errorCode] is not null.
 */
@Composable
fun RoomingModificationPage(
    roomsNum: Int,
    paxNum: Int,
    data: ImmutableList<GuestNumDetail>,
    childAvailability: ChildGuestAvailability,
    isLoading: Boolean,
    errorCode: ErrorCode2?,
    onApply: (List<GuestNumDetail>) -> Unit,
    onDismiss: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // This remember has no keys, so the list is built once from the first data, roomsNum and
    // paxNum. Later values of those parameters are ignored while this composition lives. Edits
    // happen in place on the snapshot list, which triggers recomposition.
    val rooms = remember {
        // Rooms are numbered from 1, so the detail at index 0 becomes room 1, and every room gets
        // the same roomsNum and paxNum. Guest types with a count of 0 or less are dropped. For
        // example, adultNum = 2 with all other counts 0 gives a map holding only ADULT to 2.
        data.mapIndexed { index, detail ->
            RoomState(
                index + 1,
                roomsNum,
                paxNum,
                mapOf(
                    GuestType.ADULT to detail.adultNum,
                    GuestType.ELEMENTARY_UPPER to detail.upClassNum,
                    GuestType.ELEMENTARY_LOWER to detail.lowClassNum,
                    GuestType.INFANT_BED_MEAL to detail.infantWithMBNum,
                    GuestType.INFANT_MEAL_ONLY to detail.infantWithMNum,
                    GuestType.INFANT_BED_ONLY to detail.infantWithBNum,
                    GuestType.INFANT_NO_BED_MEAL to detail.infantWithoutMBNum,
                ).filterValues { it > 0 },
            )
        }.let { roomList ->
            mutableStateListOf<RoomState>().apply { addAll(roomList) }
        }
    }

    // This is recomputed only when a childAvailability that is not equal to the previous one is
    // passed.
    val availableTypes = remember(childAvailability) {
        childAvailability.availableTypes
    }

    // The map starts empty, so every card begins collapsed. The same map is shared by the room
    // cards and the add-room item.
    val selectionMap = remember { mutableStateMapOf<String, Boolean>() }

    // The footer and the body receive the same rooms instance, so the footer sees every edit made
    // through the cards.
    TravelScaffold(
        modifier = modifier.systemBarsPadding(),
        topBar = {
            RoomsAndGuestsHeader(onDismiss).invoke(currentComposer, 0)
        },
        bottomBar = {
            RoomingSummaryFooter(rooms, onApply).invoke(currentComposer, 0)
        },
    ) { paddingValues ->
        RoomingScreenContent(availableTypes, rooms, selectionMap)(paddingValues)
    }

    // The overlay fills the available space with 80% opaque white and centers the spinner.
    if (isLoading) {
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(Color.White.copy(alpha = 0.8f)),
            contentAlignment = Alignment.Center,
        ) {
            TravelLoading(
                iconSize = TravelTheme.iconSize.extraLarge3,
            )
        }
    }

    // The page never clears errorCode itself, so the overlay and dialog remain until the caller
    // passes null.
    if (errorCode != null) {
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(Color.Black.copy(alpha = 0.5f)),
            contentAlignment = Alignment.Center,
        ) {
            // This when is an expression over the enum and must be exhaustive. Adding an
            // ErrorCode2 value stops compilation until a message is given for it here.
            val errorMessage = when (errorCode) {
                ErrorCode2.ROOM_UNAVAILABLE -> "大変申し訳ありませんが、お申込いただいた部屋数をご用意することができません。申込部屋数を変更して、再度検索下さい。"
                ErrorCode2.GUEST_COUNT_BELOW_MINIMUM -> "選択された人数は、部屋定員の下限人数を満たしておりません。"
                ErrorCode2.OTHER -> "エラーが発生しました。もう一度お試しください。"
            }
            // Dismissing the dialog invokes the page's onDismiss, the same callback the header
            // receives.
            ErrorDialog(errorMessage, onDismiss)
        }
    }
}
