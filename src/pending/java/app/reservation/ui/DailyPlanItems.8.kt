package app.reservation.ui

import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalClipboardManager
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import app.reservation.data.Carrier
import app.reservation.data.DpBooking
import app.reservation.data.ReservationType
import app.navigation.compose.NavRoute
import navargs.DefaultWebViewData
import jp.co.valvilio.travel.andro.common.datetime.longDateWithDayOfWeek
import jp.co.valvilio.travel.andro.common.extension.replaceOne
import jp.co.valvilio.travel.andro.design.foundation.component.ButtonSize
import jp.co.valvilio.travel.andro.design.foundation.component.TravelDivider
import jp.co.valvilio.travel.andro.design.foundation.component.TravelFilledButton
import jp.co.valvilio.travel.andro.design.foundation.component.TravelText
import jp.co.valvilio.travel.andro.design.foundation.component.helper.IconResource
import jp.co.valvilio.travel.andro.design.foundation.icon.Icons
import jp.co.valvilio.travel.andro.design.foundation.icon.outlined.ChevronRight
import jp.co.valvilio.travel.andro.design.foundation.icon.outlined.Copy
import jp.co.valvilio.travel.andro.design.foundation.tags.TagType
import jp.co.valvilio.travel.andro.design.foundation.tags.TravelTag
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme
import kotlinx.coroutines.launch

@Composable
private fun DpStatusTag(status: String, textColor: Color, backgroundColor: Color, modifier: Modifier = Modifier, icon: IconResource? = null) {
    // The border is always canvasLow whatever colors are passed. The background is drawn at 80%
    // alpha.
    TravelTag(
        text = status,
        type = TagType.Outline(
            textColor = textColor,
            borderColor = TravelTheme.colors.canvasLow,
            backgroundColor = backgroundColor.copy(alpha = 0.8f)
        ),
        modifier = modifier,
        leadingImage = icon,
        textColor = textColor,
    )
}

@Composable
private fun DpParticipantDetail(
    dpBooking: DpBooking,
    reservationType: ReservationType,
    snackbarHostState: SnackbarHostState,
    onNavigate: (NavRoute) -> Unit,
    onWebView: (DefaultWebViewData) -> Unit,
    modifier: Modifier = Modifier,
) {
    // The context is captured during composition so the click handler can start the document
    // viewer activity.
    val context = LocalContext.current
    // The caller's modifier is chained after the full width and horizontal padding, so it adds to
    // them and cannot remove them.
    Column(
        modifier = Modifier.fillMaxWidth().padding(horizontal = TravelTheme.spacing.medium2).then(modifier),
    ) {
        val clipboard = LocalClipboardManager.current
        // showSnackbar suspends. The scope is remembered so it lives as long as this composition.
        val scope = rememberCoroutineScope()
        // stringResource is composable, so the message is resolved here. It cannot be resolved
        // inside the click lambda.
        val copiedMessage = stringResource(R.string.reservationListDailyPlanClipboardCopied)
        val confirmationNumberLabel = stringResource(R.string.reservationListDailyPlanReservationNumber)
        // The number row is always shown. The copy icon appears only when there is text to copy.
        DpDetailItem(
            label = confirmationNumberLabel,
            modifier = Modifier.testTag("rsvDpReservationNumberArea"),
            value = dpBooking.reservationNumber,
            trailingIcon = if (dpBooking.reservationNumber.isNotEmpty()) IconResource.ImageVector(Icons.Outlined.Copy) else null,
            // Copies the reservation number and reports it in a snackbar
            onTrailingIconClick = {
                clipboard.setText(AnnotatedString(dpBooking.reservationNumber))
                scope.launch { snackbarHostState.showSnackbar(copiedMessage) }
            },
        )
        // JAL bookings show the ticket reservation number. Every other carrier shows the combined
        // confirmation number instead.
        when (dpBooking.carrier) {
            Carrier.JAL -> {
                val jalTicketReservationNumber = dpBooking.jalTicketReservationNumber
                // An empty or null JAL ticket number hides both the divider and the row.
                if (!jalTicketReservationNumber.isNullOrEmpty()) {
                    TravelDivider(modifier = Modifier.fillMaxWidth())
                    DpDetailItem(
                        label = stringResource(R.string.reservationListDailyPlanJalTicketReservationNumber),
                        modifier = Modifier.testTag("rsvDpJalTicketReservationNumberArea"),
                        value = dpBooking.jalTicketReservationNumber,
                    )
                }
            }
            else -> {
                val firstConfirmationNumber = dpBooking.confirmationNumber
                val secondConfirmationNumber = dpBooking.secondConfirmationNumber
                // With both numbers present this yields first + label + " / " + second + suffix.
                // If only the second is present the result is null, so the second number is never
                // shown on its own.
                val confirmationNumber = when {
                    !firstConfirmationNumber.isNullOrEmpty() && !secondConfirmationNumber.isNullOrEmpty() -> {
                        firstConfirmationNumber + stringResource(R.string.reservationListDailyPlanConfirmationNumberLabel) + " / " +
                            (secondConfirmationNumber + stringResource(R.string.reservationListDailyPlanConfirmationNumberOnly))
                    }
                    firstConfirmationNumber.isNullOrEmpty() -> {
                        null
                    }
                    else -> {
                        firstConfirmationNumber
                    }
                }
                // The divider is drawn only with its row, so a missing number leaves no stray
                // divider.
                if (!confirmationNumber.isNullOrEmpty()) {
                    TravelDivider(modifier = Modifier.fillMaxWidth())
                    DpDetailItem(
                        label = stringResource(R.string.reservationListDailyPlanConfirmationNumber),
                        modifier = Modifier.testTag("rsvDpConfirmationNumberArea"),
                        value = confirmationNumber,
                    )
                }
            }
        }

        // The online check-in button needs both the carrier/date check and an ACTIVITY reservation
        // type. The traveler row below reuses the same check without the type condition.
        if (isAnaAfterCutoff(dpBooking.startDateTime.toLocalDate(), dpBooking.carrier) && reservationType == ReservationType.ACTIVITY) {
            TravelDivider(modifier = Modifier.fillMaxWidth())
            TravelFilledButton(
                modifier = Modifier.fillMaxWidth().padding(top = TravelTheme.spacing.medium2).testTag("rsvDpCheckInOnlineButton"),
                onClick = { onWebView(DefaultWebViewData.Dummy) },
                text = stringResource(R.string.reservationListDailyPlanCheckOnline),
                size = ButtonSize.Large,
            )
            TravelText(
                text = stringResource(R.string.reservationListDailyPlanOnlineCheckInsNote),
                modifier = Modifier.fillMaxWidth().padding(top = TravelTheme.spacing.medium1, bottom = TravelTheme.spacing.medium2),
                color = TravelTheme.colors.onCanvasPrimary,
                style = TravelTheme.typography.labelMedium,
            )
        }

        TravelDivider(modifier = Modifier.fillMaxWidth())
        DpDetailItem(
            label = stringResource(R.string.reservationListDailyPlanReservationDate),
            modifier = Modifier.testTag("rsvDpReservationDateArea"),
            value = dpBooking.reservationDate.format(longDateWithDayOfWeek) ?: "",
        )

        // The label, value and test tag of the traveler row switch together with this check. Both
        // branches navigate to the same route.
        if (isAnaAfterCutoff(dpBooking.startDateTime.toLocalDate(), dpBooking.carrier)) {
            TravelDivider(modifier = Modifier.fillMaxWidth())
            DpDetailItem(
                label = stringResource(R.string.reservationListDailyPlanTraveler),
                modifier = Modifier.testTag("rsvDpTravelerArea"),
                value = stringResource(R.string.reservationListDailyPlanAddTraveler),
                trailingIcon = IconResource.ImageVector(Icons.Outlined.ChevronRight),
                onClick = { onNavigate(NavRoute.Dummy) },
            )
        } else {
            TravelDivider(modifier = Modifier.fillMaxWidth())
            DpDetailItem(
                label = stringResource(R.string.reservationListDailyPlanTravelerInformation),
                modifier = Modifier.testTag("rsvDpTravelerInformationArea"),
                trailingIcon = IconResource.ImageVector(Icons.Outlined.ChevronRight),
                onClick = { onNavigate(NavRoute.Dummy) },
            )
        }

        // 最終確認書類
        if (!dpBooking.finalConfirmationDocument.isNullOrEmpty()) {
            TravelDivider(modifier = Modifier.fillMaxWidth())
            // Only ANA and JAL get a URL. For any other carrier the row still appears, but tapping
            // it does nothing because of the null check in onClick.
            val url = when (dpBooking.carrier) {
                // {reservationId} in the carrier's string resource is replaced with the
                // reservation number first. The result is then passed to replaceOne on the login
                // template, which holds a {nextUrl} placeholder.
                Carrier.ANA -> { // URLを加工
                    "https://auth.portal.example/fwd/memberDispatcher/staticPageLogin?__event=ID01_001_001&service_id=t01&return_url=cgi-bin/member_id_reference&f_next_url={nextUrl}".replaceOne(
                        stringResource(R.string.reservationListDailyPlanAnaFinalConfirmationDocumentUrl)
                            .replace("{reservationId}", dpBooking.reservationNumber),
                    )
                }
                Carrier.JAL -> { // URLを加工
                    "https://auth.portal.example/fwd/memberDispatcher/staticPageLogin?__event=ID01_001_001&service_id=t01&return_url=cgi-bin/member_id_reference&f_next_url={nextUrl}".replaceOne(
                        stringResource(R.string.reservationListDailyPlanJalFinalConfirmationDocumentUrl)
                            .replace("{reservationId}", dpBooking.reservationNumber),
                    )
                }
                else -> { // 何もしない
                    null
                }
            }
            DpDetailItem(
                label = stringResource(R.string.reservationListDailyPlanFinalConfirmationDocument),
                modifier = Modifier.testTag("rsvDpFinalConfirmationDocumentArea"),
                trailingIcon = IconResource.ImageVector(Icons.Outlined.ChevronRight),
                onClick = { if (url != null) context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url))) },
            )
        }
    }
}
