/*
 * Renders a rounded, clickable card inside a lazy list item, with a message line above a row that
 * holds a check icon and a bold, underlined label. A tap anywhere in the padded area calls onClick
 * with the card's accessibility label, a string already resolved from resources.
 */
package app.reservation.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import app.ui2.HorizontalSpacer
import app.ui2.SizeValue
import app.ui2.VerticalSpacer
import jp.co.valvilio.travel.andro.R
import jp.co.valvilio.travel.andro.design.foundation.component.TravelText
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme

@Composable
fun LazyItemScope.ReservationConfirmItem(
    onClick: (String) -> Unit,
) {
    // This string is resolved during composition and captured by the click lambda, because
    // stringResource is composable and cannot be called inside the clickable callback.
    val accessibilityLabel = stringResource(id = R.string.cd_label_hotel_list_reservation_confirm)

    // Modifier order matters here. Clip comes before background, so the canvas colour is drawn
    // only inside the rounded shape. Padding comes before clickable, so the outer padding strip
    // does not respond to taps and the ripple stays inside it.
    Column(
        modifier = Modifier
            .fillMaxWidth(fraction = 1f)
            .clip(shape = TravelTheme.radius.medium)
            .background(color = TravelTheme.colors.canvas)
            .padding(all = TravelTheme.spacing.medium1)
            .clickable {
                onClick(accessibilityLabel)
            }
            .testTag("reservationConfirmReservationColumn"),
    ) {
        val message = stringResource(id = R.string.invoke_card_negative_new_messaging)
        TravelText(
            text = message,
            style = TravelTheme.typography.bodySmall,
            color = TravelTheme.colors.onCanvasPrimary,
        )
        VerticalSpacer(SizeValue(TravelTheme.spacing.small3))
        Row {
            Image(
                painter = painterResource(id = R.drawable.ic_check),
                contentDescription = null,
            )
            HorizontalSpacer(SizeValue(TravelTheme.spacing.small3))
            val about = stringResource(id = R.string.invoke_invoke_material3_textfield)
            TravelText(
                text = about,
                style = TravelTheme.typography.labelMedium.copy(
                    fontWeight = FontWeight.Bold,
                    textDecoration = TextDecoration.Underline,
                ),
                color = TravelTheme.colors.onCanvasPrimary,
            )
        }
    }
}
