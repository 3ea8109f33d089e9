package app.reservation.ui

import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.reservation2.ItineraryAirsRoute
import jp.co.valvilio.travel.andro.common.datetime.longDateWithDayOfWeek
import jp.co.valvilio.travel.andro.common.extension.replace
import jp.co.valvilio.travel.andro.common.extension.replaceOne
import jp.co.valvilio.travel.andro.design.foundation.component.BannerStyle
import jp.co.valvilio.travel.andro.design.foundation.component.TravelGhostButton
import jp.co.valvilio.travel.andro.design.foundation.component.TravelLinkBannerWarning
import jp.co.valvilio.travel.andro.design.foundation.component.TravelOutlinedButton
import jp.co.valvilio.travel.andro.design.foundation.component.TravelText
import jp.co.valvilio.travel.andro.design.foundation.component.helper.IconResource
import jp.co.valvilio.travel.andro.design.foundation.icon.outlined.AddCalendar
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme
import app.navigation.compose.NavRoute
import app.reservation.data.Carrier
import app.reservation.data.DpBooking
import app.reservation.data.ReservationType
import navargs.DefaultWebViewData

// ── UI Component ──────────────────────────────────────────────────────────────

/**
 * Participant area of a DP reservation: header with the add-to-calendar button, the JAL reissued
 * ticket card or the special notice banner, the flight card and the participant details.
 */
@Composable
private fun DpParticipant(
    booking: DpBooking,
    route: ItineraryAirsRoute,
    type: ReservationType,
    snackbarHostState: X.L6_2,
    onNavigate: (NavRoute) -> Unit,
    onWebView: (DefaultWebViewData) -> Unit,
    modifier: Modifier = Modifier,
) {
    // The context is read here, during composition, because a CompositionLocal cannot be read
    // inside the banner's click lambda that later uses it.
    val context = LocalContext.current
    val bannerModifier = Modifier.testTag("rsvDpSpecialNoticeLinkBannerWarning")

    // The caller's modifier is applied after this padding, so it acts inside the medium2 vertical
    // inset; the area test tag is applied last.
    Column(
        Modifier
            .fillMaxWidth()
            .padding(
                horizontal = 0.dp,
                vertical = TravelTheme.spacing.medium2
            )
            .then(modifier)
            .testTag("rsvDpParticipantArea"),
        horizontalAlignment = Alignment.Start
    ) {
        Row(modifier = Modifier.fillMaxWidth().padding(horizontal = TravelTheme.spacing.medium2)) {
            TravelText(
                text = stringResource(2131887856),
                color = TravelTheme.colors.onCanvasPrimary,
                style = TravelTheme.typography.bodyMedium.copy(fontWeight = FontWeight.Normal),
            )
            // The weighted spacer takes the leftover width and pushes the calendar button to the
            // row's end.
            Spacer(Modifier.weight(1f))
            // Captured during composition for the same reason; the click handler runs outside
            // composition.
            val buttonContext = LocalContext.current
            // Calendar text with the carrier's agent name and the tour start date filled in
            val calendarDescription = stringResource(2131887815)
                .replace("agent" to (booking.carrier?.agentName ?: ""))
                .replace("dateString" to (booking.tourStartDate.format(longDateWithDayOfWeek) ?: ""))
            TravelGhostButton(
                label = stringResource(2131886264),
                onClick = { addToCalendar(buttonContext, calendarDescription, booking) },
                modifier = Modifier.testTag("rsvAddCalBtn"),
                leadingIcon = IconResource.ImageVector(AddCalendar)
            )
        }

        // A null ticketReissued counts as false. Any other carrier, or a JAL booking not reissued,
        // falls through to the notice banner.
        if (booking.ticketReissued == true && booking.carrier == Carrier.JAL) {
            // The outer padding comes before the background and border, so it acts as a margin;
            // the inner padding insets the content from the border.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        start = TravelTheme.spacing.medium2,
                        top = TravelTheme.spacing.medium2,
                        end = TravelTheme.spacing.medium2
                    )
                    .background(TravelTheme.colors.canvasLow, TravelTheme.radius.medium)
                    .outlineBorder(1, TravelTheme.colors.outline, TravelTheme.radius.medium)
                    .padding(
                        horizontal = TravelTheme.spacing.medium1,
                        vertical = TravelTheme.spacing.medium2
                    )
                    .testTag("rsvDpJalTicketReissuedCard"),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // Both strings are joined with a newline and shown as one text block.
                TravelText(
                    text = stringResource(2131887820) +
                            "\n" + stringResource(2131887819),
                    color = TravelTheme.colors.onCanvasPrimary,
                    style = TravelTheme.typography.labelMedium
                )
                Spacer(Modifier.height(TravelTheme.spacing.small3))
                TravelOutlinedButton(
                    label = stringResource(2131886308),
                    onClick = { onWebView(DefaultWebViewData(jalTicketReissuedUrl)) },
                    modifier = Modifier.fillMaxWidth()
                        .testTag("rsvDpJalTicketReissuedCardSelectSeatButton")
                )
                Spacer(Modifier.height(TravelTheme.spacing.small3))
                TravelText(
                    text = stringResource(2131887893),
                    color = TravelTheme.colors.onCanvasPrimary,
                    style = TravelTheme.typography.labelMedium,
                )
            }
        } else {
            // A null count counts as zero. The banner shows only with a positive count or a
            // non-empty notice.
            booking.message
                ?.takeIf { (it.count ?: 0) > 0 || !it.notice.isNullOrEmpty() }
                ?.let { message ->
                    Spacer(Modifier.height(TravelTheme.spacing.medium2))
                    // A null notice can only reach this point with a positive count; the two
                    // resource strings are then joined as fallback text.
                    val specialNotice = message.notice
                        ?: (stringResource(2131887971) + stringResource(2131887970))
                    // Login page that forwards to the carrier's reservation page
                    val url = when (booking.carrier) {
                        Carrier.ANA -> "https://auth.booking.example/fwd/memberDispatcher/staticPageLogin?__event=ID01_001_001&service_id=t01&return_url=cgi-bin/member_id_reference&f_next_url={nextUrl}".replaceOne(
                            stringResource(2131888434).replace("{reservationId}", booking.agent)
                        )

                        Carrier.SKY -> "https://auth.booking.example/fwd/memberDispatcher/staticPageLogin?__event=ID01_001_001&service_id=t01&return_url=cgi-bin/member_id_reference&f_next_url={nextUrl}".replaceOne(
                            stringResource(2131888435).replace("{reservationId}", booking.agent)
                        )

                        // JAL and a missing carrier get no URL, so tapping the banner does
                        // nothing.
                        Carrier.JAL, null -> null
                    }
                    // The banner is drawn even when url is null; only its click is then a no-op.
                    TravelLinkBannerWarning(
                        text = specialNotice,
                        style = BannerStyle.MediumPadded,
                        onClick = {
                            url?.let { context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(it))) }
                        },
                        modifier = bannerModifier
                    )
                }
        }

        val depAir = route.depItineraryAirs
        val arvAir = route.arvItineraryAirs
        // The card shows if at least one leg exists. A missing leg passes null dates and times and
        // empty titles.
        if (depAir != null || arvAir != null) {
            Column(
                Modifier
                    .fillMaxWidth()
                    .padding(
                        start = TravelTheme.spacing.medium2,
                        top = TravelTheme.spacing.medium2,
                        end = TravelTheme.spacing.medium2
                    )
                    .background(TravelTheme.colors.canvas, TravelTheme.radius.small)
                    .padding(
                        horizontal = TravelTheme.spacing.medium1,
                        vertical = TravelTheme.spacing.small3
                    )
            ) {
                DpCardContent(
                    startDate = depAir?.boardingDate,
                    startTitle = depAir?.airline ?: "",
                    startCarrier = depAir?.carrierName ?: "",
                    startDep = depAir?.depFltTime?.let { parseLocalTime(it) },
                    startArv = depAir?.arvFltTime?.let { parseLocalTime(it) },
                    endDate = arvAir?.boardingDate,
                    endTitle = arvAir?.airline ?: "",
                    endCarrier = arvAir?.carrierName ?: "",
                    endDep = arvAir?.depFltTime?.let { parseLocalTime(it) },
                    endArv = arvAir?.arvFltTime?.let { parseLocalTime(it) },
                )
            }
        }

        Spacer(Modifier.height(TravelTheme.spacing.medium2))

        // Participant details always show, whether or not a flight card or banner was drawn.
        DpParticipantDetail(
            booking = booking,
            type = type,
            snackbarHostState = snackbarHostState,
            onNavigate = onNavigate,
            onWebView = onWebView,
        )
    }
}
