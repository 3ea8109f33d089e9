/*
 * Adds the yado coupon section to a lazy list, based on the result state. Only a loaded state with
 * at least one yado coupon draws anything. In that case it shows a divider, then YadoCouponSection
 * with the converted coupon list, the selection state and callbacks built from the constructor
 * arguments. Idle and error states leave the item empty.
 */
package app.preview

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import app.provider.ErrorState8
import app.provider.IdleState
import app.provider.LoadedCoupons
import app.provider.ResultState
import app.rpc.args.SearchNavigation
import app.search.ui.FunctionRefDispatcher
import app.ui.dispatch.ComposeCallback
import com.google.android.gms.internal.measurement.g2_2
import jp.co.valvilio.travel.andro.design.foundation.component.SectionDivider
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme

internal class YadoCouponSectionItem(
    private val state: ResultState,
    private val selectedYadoCoupons: F.S_2,
    private val onExpandYadoCouponName: (Any) -> Unit,
    private val coupons: F.S_2,
    private val onCouponAvailabilityClick: (Any?) -> Unit,
    private val onNavigateToCouponDetails: (Any) -> Unit,
    private val viewModel: SearchNavigation,
    private val isTextExpanded: androidx.compose.runtime.j0_2,
) {

    @Composable
    fun LazyItemScope.Content() {
        // Idle and error states add nothing, and a loaded state with an empty coupon list adds no
        // divider or section either.
        when (state) {
            is LoadedCoupons -> {
                if (state.yadoCoupons.isNotEmpty()) {
                    SectionDivider()
                    val yadoCouponItems = g2_2.c0(state.yadoCoupons)
                    // Keyed only on coupons and onCouponAvailabilityClick: a change to either one
                    // rebuilds the callback. A new isTextExpanded on its own keeps the callback
                    // remembered earlier.
                    val onIsShowPopUpStateChange = remember(
                        coupons,
                        onCouponAvailabilityClick,
                    ) {
                        ComposeCallback(
                            coupons,
                            onCouponAvailabilityClick,
                            isTextExpanded,
                            19,
                        )
                    }
                    // The test tag lets UI tests find this section. onUpdateMobilePayment is not
                    // remembered, so a new FunctionRefDispatcher is built each time this branch
                    // composes.
                    YadoCouponSection(
                        selectionState = selectedYadoCoupons,
                        yadoCoupons = yadoCouponItems,
                        onCouponTypeSelectedChange = onExpandYadoCouponName,
                        onIsShowPopUpStateChange = onIsShowPopUpStateChange,
                        onComponentInteraction = onNavigateToCouponDetails,
                        modifier = Modifier
                            .padding(
                                vertical = TravelTheme.spacing.medium3,
                            )
                            .testTag("providerDetailOverviewBasicInformationYadoCouponSection"),
                        onUpdateMobilePayment = FunctionRefDispatcher(viewModel, 28),
                    )
                }
            }

            is IdleState, is ErrorState8 -> {
                // Skip coupons section
            }
        }
    }
}
