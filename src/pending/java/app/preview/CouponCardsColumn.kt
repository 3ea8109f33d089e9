/*
 * Renders five coupon cards stacked vertically in a Compose Column, one for each constructor
 * state, in constructor order. Each card gets its own interaction, visibility-change and loading
 * handlers, built from small numbered lambda-holder objects. Each handler is wrapped in remember,
 * so the same instance survives recomposition. Every card except the last adds medium2 bottom
 * padding, which spaces the cards apart without leaving extra space below the fifth.
 */
package app.preview

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.provider.CouponAcquisitionState
import app.shared.UiEventLambda
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme

/**
 * The five states are fixed for the lifetime of an instance, so showing different coupons means
 * building a new instance.
 */
internal class CouponCardsColumn(
    private val firstCoupon: CouponAcquisitionState,
    private val secondCoupon: CouponAcquisitionState,
    private val thirdCoupon: CouponAcquisitionState,
    private val fourthCoupon: CouponAcquisitionState,
    private val fifthCoupon: CouponAcquisitionState,
) {

    /**
     * Emits the whole column; the layout keeps no state of its own, so its output depends only on
     * the five coupon states passed in.
     */
    @Composable
    fun Content() {
        Column {
            // The second argument is passed by position as null for every card.
            CouponCard(
                coupon = firstCoupon,
                null,
                onComponentInteraction = remember { UiEventLambda(27) },
                onComponentVisibilityChange = remember { CardLambdaSource09(4) },
                isLoading = remember { ProgressState(9) },
                modifier = Modifier.padding(bottom = TravelTheme.spacing.medium2),
            )
            CouponCard(
                coupon = secondCoupon,
                null,
                onComponentInteraction = remember { CardLambdaSource09(5) },
                onComponentVisibilityChange = remember { CardLambdaSource09(6) },
                isLoading = remember { ProgressState(5) },
                modifier = Modifier.padding(bottom = TravelTheme.spacing.medium2),
            )
            CouponCard(
                coupon = thirdCoupon,
                null,
                onComponentInteraction = remember { UiEventLambda(28) },
                onComponentVisibilityChange = remember { UiEventLambda(29) },
                isLoading = remember { ProgressState(6) },
                modifier = Modifier.padding(bottom = TravelTheme.spacing.medium2),
            )
            CouponCard(
                coupon = fourthCoupon,
                null,
                onComponentInteraction = remember { CardLambdaSource09(0) },
                onComponentVisibilityChange = remember { CardLambdaSource09(1) },
                isLoading = remember { ProgressState(7) },
                modifier = Modifier.padding(bottom = TravelTheme.spacing.medium2),
            )
            // With no modifier, this last card sits flush with the column's bottom edge.
            CouponCard(
                coupon = fifthCoupon,
                null,
                onComponentInteraction = remember { CardLambdaSource09(2) },
                onComponentVisibilityChange = remember { CardLambdaSource09(3) },
                isLoading = remember { ProgressState(8) },
            )
        }
    }
}
