package app.reservation.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import jp.co.valvilio.travel.andro.design.foundation.component.TravelHeader
import jp.co.valvilio.travel.andro.design.foundation.component.helper.HeaderNavigationIcon
import jp.co.valvilio.travel.andro.design.foundation.component.helper.HeaderTitle
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme

@Composable
fun PreviewProviderTopBar() {
    // The top bar reads theme colors and typography, so the preview needs this wrapper.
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
    // The test tag is added to the caller's modifier, so caller modifiers still apply.
    TravelHeader(
        modifier = modifier.testTag("reservationDetailHeader"),
        title = HeaderTitle.Text(
            stringResource(RString.dp_reservation_detail_header_title),
            color = TravelTheme.colors.onCanvasPrimary,
            style = TravelTheme.typography.headlineSmall.copy(fontWeight = a1.t_2.m)
        ),
        navigationIcon = HeaderNavigationIcon.Back(),
        onNavigationIconClick = navigateUp,
        actions = {
            TravelHeaderShareButton(
                onSharedClick = { goToShare() }
            )
        }
    )
}
