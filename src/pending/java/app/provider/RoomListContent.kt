/*
 * A composable lambda that takes PaddingValues, the shape that Scaffold content expects. It
 * captures everything the plan detail screen needs when it is constructed, then draws a
 * TravelSurface that holds PlanDetailScreen, forwarding every captured value by name and
 * unchanged. The many State and MutableState arguments are passed as holders rather than as their
 * values. Because this lambda never reads any value itself, state changes do not recompose it, and
 * only PlanDetailScreen, which reads them, reacts. Writes that PlanDetailScreen makes to the
 * MutableState holders and to the ObjectRef box go back to whoever built this object, since all of
 * them share those holders.
 */
package app.provider

import android.content.Context
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import app.detail.PlanInfo
import app.rpc.args.SearchNavigation
import jp.co.valvilio.travel.andro.common.error.TravelError
import jp.co.valvilio.travel.andro.design.foundation.component.TravelSurface
import kotlinx.coroutines.CoroutineScope
import kotlin.jvm.internal.Ref

/**
 * Each constructor field maps one to one onto a PlanDetailScreen argument of the same name. A new
 * PlanDetailScreen parameter that has no default needs a matching field here and at the place that
 * builds this class. The MutableState fields, such as the sheet visibility flags, errorState and
 * launchResult, are state shared with the owner and are not copies. memberBenefitList is a mutable
 * Ref box, so the screen sees whatever element the box holds when it is read. Two separate
 * coroutine scopes, scope and bonusScope, are passed through and must not be swapped.
 */
internal class RoomListContent(
    private val planInfo: PlanInfo,
    private val detailId: Long,
    private val planCode: String,
    private val optionalId: Int?,
    private val memberFlag: Boolean,
    private val bonusSheetVisible: MutableState<Boolean>,
    private val onAction: (PlanDetailAction) -> Unit,
    private val bonusInfoHandler: SearchNavigation,
    private val sortSheetState: X.s5_2,
    private val memberBenefitList: Ref.ObjectRef<MemberBenefit>,
    private val memberBenefitSheetState: X.s5_2,
    private val planInfoState: State<PlanInfo>,
    private val errorState: MutableState<TravelError?>,
    private val planTitleState: State<PlanTitle>,
    private val superSaleInfoState: State<String>,
    private val planListState: State<Boolean>,
    private val sortOrderState: State<SortOrder>,
    private val rateFilterState: State<RateFilter>,
    private val memberRateState: State<Boolean>,
    private val benefitState: State<Boolean>,
    private val bookingState: State<Boolean>,
    private val pricePairState: State<Pair<Int, Int>?>,
    private val guestsState: State<Int>,
    private val stayDurationState: State<Int>,
    private val memberBenefitDetailShown: State<Boolean>,
    private val eventHandlers: PlanDetailViewModel,
    private val memberBenefitSheetVisible: MutableState<Boolean>,
    private val sortSheetVisible: MutableState<Boolean>,
    private val appContext: Context,
    private val navigator: X.L6_2,
    private val launchResult: MutableState<Boolean>,
    private val scope: CoroutineScope,
    private val sortSheetController: LazyListState,
    private val bonusSheetState: X.s5_2,
    private val bonusScope: CoroutineScope,
) : @Composable (PaddingValues) -> Unit {
    // innerPadding is applied only here, to the surface; PlanDetailScreen gets no padding argument
    // of its own.
    @Composable
    override fun invoke(
        innerPadding: PaddingValues,
    ) {
        // Padding comes before fillMaxSize, so the surface fills only the area inside
        // innerPadding: with a top inset of 56 dp, for example, it spans the full width and the
        // height less 56 dp.
        TravelSurface(
            modifier = Modifier
                .padding(innerPadding)
                .fillMaxSize(),
            content = {
                PlanDetailScreen(
                    planInfo                 = planInfo,
                    detailId                 = detailId,
                    planCode                 = planCode,
                    optionalId               = optionalId,
                    memberFlag               = memberFlag,
                    bonusSheetVisible        = bonusSheetVisible,
                    onAction                 = onAction,
                    bonusInfoHandler         = bonusInfoHandler,
                    sortSheetState           = sortSheetState,
                    memberBenefitList        = memberBenefitList,
                    memberBenefitSheetState  = memberBenefitSheetState,
                    planInfoState            = planInfoState,
                    errorState               = errorState,
                    planTitleState           = planTitleState,
                    superSaleInfoState       = superSaleInfoState,
                    planListState            = planListState,
                    sortOrderState           = sortOrderState,
                    rateFilterState          = rateFilterState,
                    memberRateState          = memberRateState,
                    benefitState             = benefitState,
                    bookingState             = bookingState,
                    pricePairState           = pricePairState,
                    guestsState              = guestsState,
                    stayDurationState        = stayDurationState,
                    memberBenefitDetailShown = memberBenefitDetailShown,
                    eventHandlers            = eventHandlers,
                    memberBenefitSheetVisible= memberBenefitSheetVisible,
                    sortSheetVisible         = sortSheetVisible,
                    appContext               = appContext,
                    navigator                = navigator,
                    launchResult             = launchResult,
                    scope                    = scope,
                    sortSheetController      = sortSheetController,
                    bonusSheetState          = bonusSheetState,
                    bonusScope               = bonusScope,
                )
            }
        )
    }
}
