package app.reservation.ui

import android.content.Intent
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LifecycleEventEffect
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import external.ExternalNavigator
import jp.co.valvilio.travel.andro.design.foundation.component.TravelDivider
import jp.co.valvilio.travel.andro.design.foundation.component.TravelHeader
import jp.co.valvilio.travel.andro.design.foundation.component.TravelScaffold
import jp.co.valvilio.travel.andro.design.foundation.component.TravelText
import jp.co.valvilio.travel.andro.design.foundation.component.helper.HeaderNavigationIcon
import jp.co.valvilio.travel.andro.design.foundation.component.helper.HeaderTitle
import jp.co.valvilio.travel.andro.design.foundation.component.helper.IconResource
import jp.co.valvilio.travel.andro.design.foundation.icon.Icons
import jp.co.valvilio.travel.andro.design.foundation.icon.outlined.Cancel
import jp.co.valvilio.travel.andro.design.foundation.icon.outlined.Change
import jp.co.valvilio.travel.andro.design.foundation.icon.outlined.Package
import jp.co.valvilio.travel.andro.design.foundation.icon.outlined.Reserved
import jp.co.valvilio.travel.andro.design.foundation.icon.outlined.Share
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme
import model.DpAgentStatus
import app.reservation.data.DpBooking
import app.reservation.data.ReservationType
import navigation.Navigator
import app.reservation2.DpDeReservationDetailViewModel
import app.reservation2.ItineraryAirsRoute
import app.reservation2.ResultState

@Composable
private fun DpSummary(
    booking: DpBooking,
    itineraryAirsRoute: ItineraryAirsRoute,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = TravelTheme.spacing.medium2)
            .then(modifier)
            .testTag("rsvDpSummaryArea"),
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = TravelTheme.spacing.medium3),
            horizontalArrangement = Arrangement.spacedBy(TravelTheme.spacing.small2),
        ) {
            // `NONE` and a missing status both map to null, so neither draws an agent tag.
            val agentStatusText = when (booking.agentStatus) {
                DpAgentStatus.ARRANGED -> stringResource(2131887727)
                DpAgentStatus.REQUESTED -> stringResource(2131887728)
                DpAgentStatus.NONE -> null
                null -> null
            }
            if (agentStatusText != null) {
                DpStatusTag(
                    agentStatusText,
                    TravelTheme.colors.onCanvasSecondary,
                    TravelTheme.colors.outlineVariant,
                    Modifier.testTag("rsvDpAgentStatusTag"),
                    IconResource.ImageVector(Icons.Outlined.Package),
                )
            }

            val bookingStatus = booking.bookingStatus
            // A null or empty status shows no tag at all. Any other text, including whitespace,
            // reaches the `when` below.
            if (bookingStatus != "" && bookingStatus != null) {
                // The status text is compared against the localized labels to pick the tag style
                when (bookingStatus) {
                    // Branches are tried in order against labels resolved in the current locale.
                    // Status text that matches none of them, such as text sent in another
                    // language, falls to the `else` tag. That tag shows the raw text in neutral
                    // colors with no icon.
                    stringResource(2131887705) -> DpStatusTag(
                        stringResource(2131887705),
                        TravelTheme.colors.primary,
                        TravelTheme.colors.primary,
                        Modifier.testTag("rsvDpBookingStatusReservedTag"),
                        IconResource.ImageVector(Reserved),
                    )

                    stringResource(2131887704) -> DpStatusTag(
                        stringResource(2131887704),
                        TravelTheme.colors.primary,
                        TravelTheme.colors.primary,
                        Modifier.testTag("rsvDpBookingStatusModifiedTag"),
                        IconResource.ImageVector(Change),
                    )

                    stringResource(2131887703) -> DpStatusTag(
                        stringResource(2131887703),
                        TravelTheme.colors.accentPrimary,
                        TravelTheme.colors.accentPrimary,
                        Modifier.testTag("rsvDpBookingStatusCanceledTag"),
                        IconResource.ImageVector(Cancel),
                    )

                    else -> DpStatusTag(
                        bookingStatus,
                        TravelTheme.colors.onCanvasSecondary,
                        TravelTheme.colors.outlineVariant,
                        Modifier.testTag("rsvDpBookingStatusOtherTag"),
                    )
                }
            }
        }

        val routeTitle = itineraryAirsRoute.title
        // A null or empty route title skips only the label. The divider below is always drawn.
        if (routeTitle != null && routeTitle.length != 0) {
            TravelText(
                routeTitle,
                Modifier
                    .fillMaxWidth()
                    .padding(top = TravelTheme.spacing.small3)
                    .testTag("rsvDpItineraryAirsRouteTitleLabel"),
                TravelTheme.colors.onCanvasPrimary,
                TravelTheme.typography.headlineSmall.copy(fontWeight = FontWeight.Bold),
            )
        }

        TravelDivider(
            Modifier
                .fillMaxWidth()
                .padding(top = TravelTheme.spacing.medium2),
        )
    }
}

@Composable
fun ReservationDpDetailScreen(
    navigator: Navigator,
    reservationId: String,
    reservationType: ReservationType,
    externalNavigator: ExternalNavigator,
    modifier: Modifier = Modifier,
    viewModel: DpDeReservationDetailViewModel =
        hiltViewModel<DpDeReservationDetailViewModel, DpDeReservationDetailViewModel.Factory>(
            creationCallback = { factory -> factory.create(reservationType, reservationId) },
        ),
) {
    // Starting at false means a resume before the first emission never navigates away.
    val shouldNavigateUp by viewModel.shouldNavigateUp.collectAsStateWithLifecycle(initialValue = false)
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()
    var reservationDetail by remember { mutableStateOf<DpBooking?>(null) }
    // Starts as true so the content shows its loading state until the first success or failure
    // arrives.
    var isLoading by remember { mutableStateOf(true) }
    val snackbarHostState = remember { SnackbarHostState() }
    var isSnackbarVisible by remember { mutableStateOf(true) }
    val context = LocalContext.current
    val shareText = stringResource(2131887815)

    // The flag is only checked when the screen resumes. A value that turns true while already
    // resumed takes effect on the next resume.
    LifecycleEventEffect(Lifecycle.Event.ON_RESUME) {
        if (shouldNavigateUp) {
            navigator.navigateUp()
        }
    }

    LaunchedEffect(Unit) {
    }

    // This effect is keyed on the state, so each new state cancels the previous run. That includes
    // a `showSnackbar` that is still suspended waiting for dismissal. A new emission therefore
    // drops a snackbar that is still on screen.
    LaunchedEffect(uiState) {
        when (val state = uiState) {
            is ResultState.Success -> {
                // The booking is copied into local state. Later non-success states such as loading
                // then keep showing the last good booking instead of clearing it.
                reservationDetail = state.data
                isLoading = false
            }

            is ResultState.Failure -> {
                // A failure stops the loading indicator but leaves `reservationDetail` untouched.
                // Data from an earlier success stays visible under the error message.
                isLoading = false
                isSnackbarVisible = true
                snackbarHostState.showSnackbar(state.message(context))
            }

            else -> Unit
        }
    }

    TravelScaffold(
        modifier,
        {},
        topBar = {
            ReservationDpDetailTopBar(
                navigateUp = { navigator.navigateUp() },
                showShare = reservationDetail != null,
                goToShare = {
                    val sendIntent = Intent(Intent.ACTION_SEND)
                        .setType("text/plain")
                        .putExtra(Intent.EXTRA_TEXT, shareText)
                    context.startActivity(Intent.createChooser(sendIntent, null))
                },
            )
        },
        snackbarHost = {
            if (isSnackbarVisible) {
                // The same host state is passed to the content, so its messages also appear here
                // while this flag is true.
                SnackbarHost(snackbarHostState)
            }
        },
        containerColor = TravelTheme.colors.canvasLow,
    ) { paddingValues ->
        ReservationDpDetailContent(
            reservationType = reservationType,
            reservationDetail = reservationDetail,
            isLoading = isLoading,
            snackbarHostState = snackbarHostState,
            navigator = navigator,
            externalNavigator = externalNavigator,
            contentPadding = paddingValues,
        )
    }
}

@Composable
fun ReservationDpDetailTopBar(
    navigateUp: () -> Unit,
    showShare: Boolean,
    goToShare: () -> Unit,
    modifier: Modifier = Modifier,
) {
    TravelHeader(
        title = HeaderTitle.Text(
            stringResource(2131888010),
            color = TravelTheme.colors.onCanvasPrimary,
            style = TravelTheme.typography.headlineSmall.copy(fontWeight = FontWeight.Bold),
        ),
        modifier = modifier.testTag("reservationDetailHeader"),
        navigationIcon = HeaderNavigationIcon.Back(),
        onNavigationIconClick = navigateUp,
        actions = {
            if (showShare) {
                IconButton(onClick = goToShare) {
                    Icon(imageVector = Share, contentDescription = null)
                }
            }
        },
    )
}
