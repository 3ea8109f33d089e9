package app.booking2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import jp.co.valvilio.travel.andro.design.foundation.component.ButtonSize
import jp.co.valvilio.travel.andro.design.foundation.component.TravelFilledButton
import app.booking.model.GuestNumDetail
import jp.co.valvilio.travel.andro.design.foundation.component.GuestType
import jp.co.valvilio.travel.andro.design.foundation.component.IconButtonType
import jp.co.valvilio.travel.andro.design.foundation.component.RoomState
import jp.co.valvilio.travel.andro.design.foundation.component.RoomingSummaryFooter
import jp.co.valvilio.travel.andro.design.foundation.component.TravelHeader
import jp.co.valvilio.travel.andro.design.foundation.component.helper.HeaderNavigationIcon
import jp.co.valvilio.travel.andro.design.foundation.component.helper.HeaderTitle
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme
import kotlinx.collections.immutable.toImmutableList

/**
 * The rooming page's header (RoomsAndGuestsHeader's source form): a fixed title and a Close icon
 * that calls [onBackClick].
 */
@Composable
internal fun RoomingTopBar(onBackClick: () -> Unit) {
    TravelHeader(
        title = HeaderTitle.Text(
            "ご利用部屋数・人数",
            textColor = TravelTheme.colors.onCanvasPrimary,
            textStyle = TravelTheme.typography.headlineSmall.copy(fontWeight = FontWeight.Bold),
        ),
        navigationIcon = HeaderNavigationIcon.Close(IconButtonType.Ghost),
        onNavigationIconClick = onBackClick,
    )
}

/**
 * The rooming page's footer (RoomingSummaryFooter's source form): the rooms' summary, and apply,
 * which hands [onApply] each room's guests (a missing adult count counts as 1, any other as 0).
 */
@Composable
internal fun RoomingApplyBar(rooms: List<RoomState>, onApply: (List<GuestNumDetail>) -> Unit) {
    val onClick = remember(onApply) {
        {
            onApply(rooms.map { room ->
                GuestNumDetail(
                    room.totalGuestCountForCapacity,
                    room.guestCounts[GuestType.ADULT] ?: 1,
                    room.guestCounts[GuestType.ELEMENTARY_UPPER] ?: 0,
                    room.guestCounts[GuestType.ELEMENTARY_LOWER] ?: 0,
                    room.guestCounts[GuestType.INFANT_BED_MEAL] ?: 0,
                    room.guestCounts[GuestType.INFANT_MEAL_ONLY] ?: 0,
                    room.guestCounts[GuestType.INFANT_BED_ONLY] ?: 0,
                    room.guestCounts[GuestType.INFANT_NO_BED_MEAL] ?: 0,
                )
            })
        }
    }
    RoomingSummaryFooter(rooms.toImmutableList(), onClick)
}

/** The error dialog's full-width back button (BackButton's source form). */
@Composable
internal fun BackButton(onClick: () -> Unit) {
    TravelFilledButton("戻る", onClick, Modifier.fillMaxWidth(), size = ButtonSize.Large)
}

/** The error dialog's centred message (BodySmallText's source form). */
@Composable
internal fun BodySmallText(text: String) {
    Text(text, color = TravelTheme.colors.onCanvasPrimary, textAlign = TextAlign.Center, style = TravelTheme.typography.bodySmall)
}
