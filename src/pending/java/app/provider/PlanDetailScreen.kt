/*
 * Draws the plan detail screen from State holders and callbacks passed into the constructor,
 * recomposing whenever a State it reads changes. The current PlanInfoState picks between recording
 * an error, a loading view and the full PlanInfoSection. After that, whatever the branch, the
 * sort, member benefit and bonus program bottom sheets appear while their Boolean flags are true,
 * and each sheet's dismiss callback clears its own flag. Errors pass through errorState into a
 * LaunchedEffect that hands them to PlanDetailViewModel, and PlanInfoSection's callbacks only set
 * flags or forward to that view model.
 */
package app.provider

import android.content.Context
import android.net.Uri
import android.webkit.WebResourceError
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import benefit.MemberBenefitDetailBottomSheet
import bonus.BonusProgramDetailBottomSheet
import app.promotion.ui.PointBreakdownState
import com.google.android.gms.internal.measurement.g2_2
import app.network.headers.FeatureFlags
import java.time.Duration
import jp.co.valvilio.travel.andro.common.error.TravelError
import jp.co.valvilio.travel.andro.common.utils.SortOrderBasis
import jp.co.valvilio.travel.andro.promotion.data.MemberRateData
import jp.co.valvilio.travel.andro.promotion.data.SuperSalePlanInfo
import jp.co.valvilio.travel.andro.search.data.Guests
import kotlin.jvm.internal.Ref
import lists.SortListState
import loading.ShowLoadingView
import app.rpc.args.SearchNavigation
import app.profile.models.BranoNex
import app.profile.models.UserInfo
import scope.ScreenScope
import app.sheet.SheetState
import app.sheet.SnackbarHostState
import sortsheet.SortBottomSheet

/**
 * Keeps no state of its own beyond its constructor values; all changing data arrives through the
 * passed State objects, so the caller owns them.
 */
class PlanDetailScreen(
    val planInfo: BranoNex?,
    val detailId: Long,
    val planCode: String?,
    val optionalId: Int?,
    val memberFlag: Boolean,
    val bonusSheetVisible: MutableState<Boolean>,
    val onAction: (Unit) -> Unit,
    val bonusInfoHandler: SearchNavigation,
    val sortSheetState: SheetState,
    val memberBenefitList: Ref.ObjectRef<List<Any?>>,
    val memberBenefitSheetState: SheetState,
    val planInfoState: State<PlanInfoState>,
    val errorState: MutableState<TravelError?>,
    val planTitleState: State<String?>,
    val superSaleInfoState: State<Pair<SuperSalePlanInfo, Boolean>?>,
    val planListState: State<List<Any?>>,
    val sortOrderState: State<SortOrderBasis>,
    val rateFilterState: State<RateFilter?>,
    val memberRateState: State<MemberRateData?>,
    val benefitState: State<PointBreakdownState?>,
    val bookingState: State<UserInfo?>,
    val pricePairState: State<Pair<Int, Int>?>,
    val guestsState: State<Guests?>,
    val stayDurationState: State<Duration>,
    val memberBenefitDetailShown: State<Boolean>,
    val eventHandlers: PlanDetailViewModel,
    val memberBenefitSheetVisible: MutableState<Boolean>,
    val sortSheetVisible: MutableState<Boolean>,
    val appContext: Context,
    val navigator: SnackbarHostState,
    val launchResult: MutableState<Pair<Uri?, WebResourceError?>?>,
    val scope: ScreenScope,
    val sortSheetController: SortListState,
    val bonusSheetState: SheetState,
    val bonusScope: ScreenScope,
) {
    @Composable
    operator fun invoke() {
        when (val value = planInfoState.value) {
            is PlanInfoState.Error -> {
                // Only copies the error out; the LaunchedEffect below reacts to it, and this
                // branch draws nothing besides any sheets that are open.
                errorState.value = value.error
            }
            is PlanInfoState.PlanInfoLoading -> {
                val modifier = Modifier.fillMaxSize().testTag("planDetailPlanInfoLoadingView")
                ShowLoadingView(modifier)
            }
            is PlanInfoState.FinishedPlanState -> {
                // Overwrites errorState even when value.error is null, which clears an error left
                // over from an earlier state.
                errorState.value = value.error
                val value1 = planTitleState.value
                val pair = superSaleInfoState.value
                val basis = pair?.first
                val stateList = g2_2.c0(planListState.value)
                val nav = sortOrderState.value
                val planStatus = rateFilterState.value
                val memberRate = memberRateState.value
                val benefit = benefitState.value
                val memberOnlyBadge = FeatureFlags.isMember(bookingState.value)
                val pricePair = pricePairState.value
                val guests = guestsState.value
                val stayDuration = stayDurationState.value
                val benefitDetail = memberBenefitDetailShown.value
                val pairValue = superSaleInfoState.value
                // Falls back to true when there is no super sale info: a null pair passes true,
                // while a pair of (info, false) passes false.
                val sheetOpen = pairValue?.second ?: true
                // remember keeps the same lambda instances across recompositions, so
                // PlanInfoSection gets stable callbacks; showBonusSheet is rebuilt only when a
                // different bonusSheetVisible holder is passed in.
                val showMemberBenefitSheet = remember { { memberBenefitSheetVisible.value = true } }
                val showSortSheet = remember { { sortSheetVisible.value = true } }
                val showBonusSheet = remember(bonusSheetVisible) { { bonusSheetVisible.value = true } }
                // Each lambda here either forwards to eventHandlers with memberFlag and optionalId
                // or sets a flag; the benefits lambda stores into memberBenefitList, which the
                // member benefit sheet reads below.
                PlanInfoSection(
                    planInfo,
                    detailId,
                    planCode,
                    value1,
                    optionalId,
                    value,
                    basis,
                    stateList,
                    nav,
                    planStatus,
                    memberRate,
                    benefit,
                    memberFlag,
                    memberOnlyBadge,
                    sheetOpen,
                    pricePair,
                    guests,
                    stayDuration,
                    benefitDetail,
                    { eventHandlers.onReserveClick(memberFlag, optionalId) },
                    { eventHandlers.onRoomInfoClick(memberFlag) },
                    { benefits -> memberBenefitList.element = benefits },
                    showMemberBenefitSheet,
                    showSortSheet,
                    showBonusSheet,
                    { eventHandlers.onPlanImageClick() },
                    { eventHandlers.onCancelPolicyClick() },
                    onAction,
                    bonusInfoHandler
                )
            }
        }
        val form = errorState.value
        // Keyed on the current error, so the effect restarts only when a different error value is
        // set; a null key still launches the effect, which then returns at once.
        LaunchedEffect(form) {
            val error = errorState.value ?: return@LaunchedEffect
            eventHandlers.onError(appContext, navigator, error, launchResult)
        }
        if (sortSheetVisible.value) {
            val nav = sortOrderState.value
            SortBottomSheet(nav, sortSheetState) { basis ->
                sortSheetVisible.value = false
                // The sheet closes on every pick, but onSortOrderChange runs only when the basis
                // differs from the current order, so picking the same order again makes no call.
                if (basis != sortOrderState.value) {
                    eventHandlers.onSortOrderChange(basis)
                }
            }
        }
        if (memberBenefitSheetVisible.value) {
            val modifier = Modifier.testTag("planDetailMemberBenefitDetailBottomSheet")
            // memberBenefitList is a plain Ref rather than snapshot state, so storing a list
            // recomposes nothing; the sheet shows whatever list was last stored once its flag is
            // true, and gets null when none was stored.
            val element = memberBenefitList.element
            val benefit = if (element != null) g2_2.c0(element) else null
            MemberBenefitDetailBottomSheet(
                memberBenefitSheetState,
                benefit,
                { memberBenefitSheetVisible.value = false },
                modifier
            )
        }
        if (bonusSheetVisible.value) {
            val bonus = planInfo
            // The bonus sheet takes all its fields from planInfo, so nothing is drawn while
            // planInfo is null.
            if (bonus != null) {
                val modifier = Modifier.testTag("planDetailBranoNexDetailBottomSheet")
                val image = bonus.bonusImage?.commonModal
                BonusProgramDetailBottomSheet(
                    bonusSheetState,
                    bonus.bonusLevel,
                    bonus.programName,
                    bonus.title,
                    bonus.description,
                    bonus.imageUrl,
                    bonus.startDate,
                    bonus.endDate,
                    bonus.linkText,
                    bonus.linkUrl,
                    image,
                    bonus.notes,
                    bonus.conditions,
                    bonus.targetLabel,
                    bonus.pointRate,
                    { link -> bonusInfoHandler.navigate(link) },
                    { bonusSheetVisible.value = false },
                    modifier
                )
            }
        }
    }
}
