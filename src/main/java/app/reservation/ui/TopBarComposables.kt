/*
 * Builds the header for the reservation detail screen. It has a back icon, a bold title taken from
 * string resources, and a ghost share button in the header's content slot. ReservationDetailTopBar
 * passes navigateUp straight through as the navigation click. It wraps goToShare in the share
 * button's click lambda, so neither callback runs during composition. PreviewProviderTopBar draws
 * the bar with empty callbacks.
 */
package app.reservation.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import jp.co.valvilio.travel.andro.R
import jp.co.valvilio.travel.andro.design.foundation.component.IconButtonType
import jp.co.valvilio.travel.andro.design.foundation.component.TravelHeader
import jp.co.valvilio.travel.andro.design.foundation.component.TravelIconButton
import jp.co.valvilio.travel.andro.design.foundation.component.helper.HeaderNavigationIcon
import jp.co.valvilio.travel.andro.design.foundation.component.helper.HeaderTitle
import jp.co.valvilio.travel.andro.design.foundation.component.helper.IconResource
import jp.co.valvilio.travel.andro.design.foundation.icon.Icons
import jp.co.valvilio.travel.andro.design.foundation.icon.outlined.Share
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme

/**
 * Wraps the bar in TravelTheme because the title reads its colour and typography from
 * TravelTheme.colors and TravelTheme.typography.
 */
@Composable
fun PreviewProviderTopBar() {
    TravelTheme {
        ReservationDetailTopBar(navigateUp = {}, goToShare = {})
    }
}

@Composable
fun ReservationDetailTopBar(
    navigateUp: () -> Unit,
    goToShare: () -> Unit,
    modifier: Modifier = Modifier
) {
    // The test tag is chained onto the caller's modifier, so tests find reservationDetailHeader
    // whatever modifier is passed.
    TravelHeader(
        modifier = modifier.testTag("reservationDetailHeader"),
        title = HeaderTitle.Text(
            stringResource(R.string.dp_reservation_detail_header_title),
            textColor = TravelTheme.colors.onCanvasPrimary,
            textStyle = TravelTheme.typography.headlineSmall.copy(fontWeight = FontWeight.Bold)
        ),
        navigationIcon = HeaderNavigationIcon.Back(),
        onNavigationIconClick = navigateUp,
        content = {
            TravelHeaderShareButton(
                onSharedClick = { goToShare() }
            )
        }
    )
}

/** The header's share action (declared nowhere; written from its caller above): a ghost share icon button, also the web view's top bar's. */
@Composable
fun TravelHeaderShareButton(onSharedClick: () -> Unit) {
    // The click callback is the second positional argument, and accessibility services announce
    // the button by the literal label share.
    TravelIconButton(IconResource.ImageVector(Icons.Outlined.Share), onSharedClick, type = IconButtonType.Ghost, contentDescription = "share")
}
