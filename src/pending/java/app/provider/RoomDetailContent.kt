package app.provider

import F.S_2
import X.L6_2
import X.s5_2
import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import app.profile.models.BranoNex
import app.profile.models.UserInfo
import app.rpc.args.SearchNavigation
import app.search.ui.FunctionRefDispatcher
import app.network.headers.FeatureFlags
import app.promotion.ui.BranoNexDetailBottomSheet
import app.promotion.ui.PointBreakdownState
import app.map.compose.FilterActionHandler
import com.google.android.gms.internal.measurement.g2_2
import jp.co.valvilio.travel.andro.common.error.TravelError
import jp.co.valvilio.travel.andro.common.utils.SortOrderBasis
import jp.co.valvilio.travel.andro.search.data.Guests
import java.time.Duration
import java.time.LocalDate
import kotlinx.coroutines.CoroutineScope

@Composable
internal fun RoomDetailContent(
    roomDetail: BranoNex?,
    roomId: Long,
    planCode: String,
    roomCode: String,
    isLoggedIn: Boolean,
    navigator: SearchNavigation,
    onEvent: (Any) -> Unit,
    sortSheetSheetState: s5_2,
    uiStateSource: State<RoomDetailsResult>,
    errorState: MutableState<TravelError?>,
    hotelNameState: State<String>,
    roomInfoList: State<List<Any>>,
    sortOrderSource: State<SortOrderBasis>,
    filterInfoSource: State<PlanState>,
    reservationDataState: State<PointBreakdownState>,
    branoNexState: State<UserInfo>,
    dateInfoSource: State<Pair<LocalDate, LocalDate>>,
    guestsSource: State<Guests>,
    nightSource: State<Duration>,
    viewModel: RoomViewModel,
    showSortModalSheet: MutableState<Boolean>,
    bottomSheetState: MutableState<Boolean>,
    coroutineScope: CoroutineScope,
    localLazyListState: S_2,
    scaffoldState: s5_2,
    scope: CoroutineScope,
    context: Context,
    eventsFlow: L6_2,
    showTokenExpiredDialog: MutableState<Boolean>
) {
    // Only the finished state draws room content. Loading shows a spinner, and error only records
    // the error for the effect at the bottom.
    when (val uiState = uiStateSource.value) {
        is RoomUiStateLoading -> ShowLoadingView(
            modifier = Modifier.testTag("roomDetailRoomInfoStateLoadingView")
        )

        is RoomUiStateError -> errorState.value = uiState.error

        is RoomDetailsFinished -> {
            // The finished state may carry a null error. Writing it still replaces any earlier
            // value, so an earlier error is cleared.
            errorState.value = uiState.error
            // The three price configs differ only in their last argument, and each is rebuilt on
            // every recomposition.
            val priceDisplayConfig = RoomPriceAction(viewModel, isLoggedIn, 0)
            val budgetDisplayConfig = RoomPriceAction(viewModel, isLoggedIn, 1)
            val taxDisplayConfig = RoomPriceAction(viewModel, isLoggedIn, 2)
            // Opens the sort modal sheet
            val showSortSheet = remember { RoomStateLambda(showSortModalSheet, 25) }

            // Opens the bonus detail modal sheet
            val calculateBonusLambda = remember { RoomStateLambda(bottomSheetState, 26) }
            // Both handlers share the view model and are told apart only by their second argument.
            val errorCodeProcessor = ResultHandler(viewModel, 1)
            val errorMessages = ResultHandler(viewModel, 2)
            RoomInfoSection(
                roomDetail = roomDetail,
                roomId = roomId,
                planCode = planCode,
                hotelName = hotelNameState.value,
                roomCode = roomCode,
                uiState = uiState,
                thumbnailStatusList = g2_2.c0(roomInfoList.value),
                sortOrder = sortOrderSource.value,
                selectedFilterInfo = filterInfoSource.value,
                reservationData = reservationDataState.value,
                isLoggedIn = isLoggedIn,
                isBoosted = FeatureFlags.isBoosted(branoNexState.value),
                dateInfo = dateInfoSource.value,
                serializedGuests = guestsSource.value,
                nightSource = nightSource.value,
                priceDisplayConfig = priceDisplayConfig,
                budgetDisplayConfig = budgetDisplayConfig,
                taxDisplayConfig = taxDisplayConfig,
                showSortSheet = showSortSheet,
                calculateBonus = calculateBonusLambda,
                navigator = navigator,
                onEvent = onEvent,
                errorCodeProcessor = errorCodeProcessor,
                errorMessages = errorMessages,
                onObservabilityEvent = FunctionRefDispatcher(navigator, 22),
            )
            // The sort sheet is composed only while this flag is true. Applying a sort is routed
            // through FilterActionHandler with the shared list and sheet state.
            if (showSortModalSheet.value) {
                SortBottomSheet(
                    sortOrder = sortOrderSource.value,
                    sheetState = sortSheetSheetState,
                    modifier = Modifier.testTag("roomDetailSortBottomSheet"),
                    onApplySort = FilterActionHandler(
                        coroutineScope,
                        sortSheetSheetState,
                        viewModel,
                        showSortModalSheet,
                        sortOrderSource,
                        localLazyListState,
                        5
                    )
                )
            }

            // The bonus sheet needs roomDetail for every field, so with null details it stays
            // hidden even when the flag is set.
            if (bottomSheetState.value && roomDetail != null) {
                val bonusData = roomDetail
                BranoNexDetailBottomSheet(
                    sheetState = scaffoldState,
                    bonusLevel = bonusData.bonusLevel,
                    boostedLevel = bonusData.boostedLevel,
                    bookingCount = bonusData.bookingCount,
                    bonusPointRate = bonusData.bonusPointRate,
                    boostedPointRate = bonusData.boostedPointRate,
                    boostedReason = bonusData.boostedReason,
                    boostedEndDate = bonusData.boostedEndDate,
                    bonusLink = bonusData.link,
                    isBoosted = bonusData.isBoosted,
                    bonusImage = bonusData.bonusImage?.branoNexImage,
                    bonusMinPointRate = bonusData.bonusMinPointRate,
                    bonusMaxPointRate = bonusData.bonusMaxPointRate,
                    boostedMinPointRate = bonusData.boostedMinPointRate,
                    boostedMaxPointRate = bonusData.boostedMaxPointRate,
                    bonusImageClick = FunctionRefDispatcher(navigator, 21),
                    closeSheet = BottomSheetLaunchAction(scope, scaffoldState, bottomSheetState, 1),
                    modifier = Modifier.testTag("roomDetailBranoNexDetailBottomSheet")
                )
            }
        }
    }

    // Keyed on the error value, this restarts on every change, including a change back to null,
    // and cancels any run still in progress. It runs after the composition that set errorState
    // above.
    LaunchedEffect(errorState.value) {
        handleRoomDetailError(context, eventsFlow, viewModel, errorState, showTokenExpiredDialog)
    }
}
