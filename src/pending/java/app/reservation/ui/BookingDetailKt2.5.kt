package app.reservation.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Email
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LifecycleEventEffect
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import external.ExternalNavigator
import jp.co.valvilio.travel.andro.R
import jp.co.valvilio.travel.andro.design.foundation.component.TravelNavigatorHeader
import jp.co.valvilio.travel.andro.design.foundation.component.TravelScaffold
import jp.co.valvilio.travel.andro.design.foundation.component.helper.HeaderNavigationIcon
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme
import kotlinx.coroutines.launch
import model.ReservationDetail
import app.reservation.data.ReservationType
import navigation.Navigator
import viewmodel.ReservationBusDetailViewModel
import web.WebDestination

/**
 * 예약 상세 화면 콘텐츠.
 */
@Composable
private fun ReservationBusDetailContent(
    booking: ReservationDetail,
    relatedBooking: ReservationDetail?,
    snackbarHostState: SnackbarHostState,
    isPassengerEditable: Boolean,
    isSummaryExpanded:        Boolean,
    onWebViewRequest: (WebDestination) -> Unit,
    onPassengerSelected: (String) -> Unit,
    modifier: Modifier = Modifier,
    onClose: () -> Unit = {},
) {

    val scrollState = rememberScrollState()
    // 요약 영역 클릭 시 스크롤 위치를 맨 위로 되돌린다
    val scrollRequest = remember { mutableStateOf<Boolean?>(null) }
    LaunchedEffect(scrollRequest.value) {
        // Null is the initial key, so nothing scrolls on first composition. Only a tap sets a
        // non-null value and scrolls to the top.
        if (scrollRequest.value != null) scrollState.animateScrollTo(0)
    }

    // The caller's modifier goes after verticalScroll, so the scaffold padding sits inside the
    // scrolled content. The background fills the padded area too.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(TravelTheme.colors.canvasLow)
            .verticalScroll(scrollState)
            .then(modifier),
    ) {
        // 섹션 헤더
        ReservationSummary(
            booking,
            relatedBooking,
            isSummaryExpanded,
            snackbarHostState,
            onWebViewRequest,
        ) {
            // onClose runs before the scroll request. The screen passes a reload of the data here,
            // so the summary tap both refreshes and scrolls to the top.
            onClose()
            // Flips between true and false on each tap, so the effect key always changes and the
            // scroll runs again. The first tap turns null into true.
            scrollRequest.value = scrollRequest.value != true
        }
        HorizontalDivider(modifier = Modifier.fillMaxWidth(),
            thickness = TravelTheme.spacing.small3, color = TravelTheme.colors.canvasHigh)
        // 탑승자 섹션
        ReservationPassenger(
            com.google.android.gms.internal.measurement.g2_2.c0(booking.passengers),
            isPassengerEditable,
            onPassengerSelected)
        // 여행 정보 섹션
        HorizontalDivider(modifier = Modifier.fillMaxWidth(),
            thickness = TravelTheme.spacing.small3, color = TravelTheme.colors.canvasHigh)
        SectionDetail(
            booking,
        )
        // 결제 정보 섹션
        HorizontalDivider(modifier = Modifier.fillMaxWidth(),
            thickness = TravelTheme.spacing.small3, color = TravelTheme.colors.canvasHigh)
        PaymentDetail(
            booking,
        )
        // The point section and its divider appear only when the booking has point data.
        booking.point?.let {
            HorizontalDivider(
                modifier = Modifier.fillMaxWidth(),
                thickness = TravelTheme.spacing.small3,
                color = TravelTheme.colors.canvasHigh
            )
            PointDetail(it)
        }
        HorizontalDivider(modifier = Modifier.fillMaxWidth(),
            thickness = TravelTheme.spacing.small3, color = TravelTheme.colors.canvasHigh)
        CancelWebDetail()
        HorizontalDivider(modifier = Modifier.fillMaxWidth(),
            thickness = TravelTheme.spacing.small3, color = TravelTheme.colors.canvasHigh)
        // 예약자 정보 섹션
        BookerDetail(
            booking,
        )
        // 도움말 섹션
        HorizontalDivider(modifier = Modifier.fillMaxWidth(),
            thickness = TravelTheme.spacing.small3, color = TravelTheme.colors.canvasHigh)
        HelpDetail(
            booking.help,
        )
    }

}

/**
 * 예약내역 상세 화면.
 */
@Composable
fun ReservationBusDetailScreen(
    navigator: Navigator,
    reservationId: String,
    reservationType: ReservationType,
    isPaymentDone: Boolean,
    externalNavigator: ExternalNavigator,
    modifier: Modifier = Modifier,
    viewModel: ReservationBusDetailViewModel =
        hiltViewModel<ReservationBusDetailViewModel, ReservationBusDetailViewModel.Factory>(
            creationCallback = { factory -> factory.create(reservationType, reservationId) },
        ),
) {
    val context = LocalContext.current
    val uriHandler = LocalUriHandler.current
    val coroutineScope = rememberCoroutineScope()
    // uiState is collected only while the lifecycle is at least STARTED, so the effect below does
    // not restart in the background.
    val uiState = viewModel.uiState.collectAsStateWithLifecycle()

    // 현재 예약 정보 조회 중인지 여부
    val isLoading = remember { mutableStateOf(true) }
    val snackbarHostState = remember { SnackbarHostState() }
    val reservation = remember { mutableStateOf<ReservationDetail?>(null) }
    val relatedBooking = remember { mutableStateOf<ReservationDetail?>(null) }
    val itemSelected = remember { mutableStateOf<WebDestination?>(null) }
    val isFeatureEnabled = viewModel.featureFlag.isEnabled()
    val isSnackbarVisible = remember { mutableStateOf(true) }
    val shouldNavigateBack = viewModel.shouldNavigateBack.collectAsStateWithLifecycle(initialValue = false)

    LifecycleEventEffect(
        Lifecycle.Event.ON_RESUME
    ) {
        // This is checked on every resume, including the return from an external screen. Once the
        // flag is set, leaving the app and coming back closes this screen.
        if (shouldNavigateBack.value) navigator.navigateUp()
    }

    // 현재 화면 데이터 조회 결과를 처리한다
    LaunchedEffect(uiState.value) {
        val state = uiState.value
        // State is copied field by field into local holders. The content below reads only these
        // copies.
        isLoading.value = state.isLoading
        reservation.value = state.reservation
        relatedBooking.value = state.relatedReservation
        val messageRes = state.errorMessageRes
        // showSnackbar suspends until the snackbar is dismissed. If a new uiState arrives first,
        // this block is cancelled and onErrorShown is skipped, so the same error is offered again
        // on the next state.
        if (messageRes != null && isSnackbarVisible.value) {
            snackbarHostState.showSnackbar(context.getString(messageRes))
            viewModel.onErrorShown()
        }
    }

    TravelScaffold(
        modifier = modifier,
        onClickBackNavigation = {},
        topBar = {
            ReservationBusDetailTopBar(
                onBack = { navigator.navigateUp() },
                onMenu = {
                    viewModel.onInquiryClick(context, reservation.value)
                },
            )
        },
        snackbarHost = {
            if (isSnackbarVisible.value) {
                SnackbarHost(hostState = snackbarHostState)
            }
        },
        containerColor = TravelTheme.colors.canvasLow,
    ) { paddingValues ->
        val detail = reservation.value
        // Content is drawn only when loading has finished and a reservation exists. A null
        // reservation with loading done leaves just the bar and any snackbar.
        if (!isLoading.value && detail != null) {
            ReservationBusDetailContent(
                booking = detail,
                relatedBooking = relatedBooking.value,
                snackbarHostState = snackbarHostState,
                isPassengerEditable = isFeatureEnabled,
                isSummaryExpanded = isPaymentDone,
                onWebViewRequest = { destination ->
                    itemSelected.value = destination
                    externalNavigator.navigate(context, destination)
                },
                onPassengerSelected = { url -> uriHandler.openUri(url) },
                modifier = Modifier.padding(paddingValues = paddingValues),
                onClose = { coroutineScope.launch { viewModel.reload() } },
            )
        }
    }
}

/**
 * 예약내역 상세 상단액션.
 */
@Composable
private fun ReservationBusDetailTopBar(
    onBack: () -> Unit,
    onMenu: () -> Unit,
    modifier: Modifier = Modifier,
) {
    TravelNavigatorHeader(
        stringResource(id = R.string.lefo_navigator_header_reservation_detail),
        TravelTheme.colors.onCanvasPrimary,
        HeaderNavigationIcon.Back(),
        onBack,
        modifier,
        TravelTheme.typography.headlineSmall.copy(fontWeight = FontWeight.Medium),
    ) {
        IconButton(onClick = onMenu) {
            Icon(
                imageVector = Icons.Outlined.Email,
                contentDescription = null,
            )
        }
    }
}
