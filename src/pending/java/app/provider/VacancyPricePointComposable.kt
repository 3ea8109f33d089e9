/*
 * Captures a full set of price, point and vacancy arguments into a composable lambda that later
 * draws VacancyAndPricePointInformation with them. The invoke function itself is not composable,
 * so it can build the lambda outside composition, and nothing is drawn until the lambda runs.
 */
package app.provider

import androidx.compose.runtime.Composable
import jp.co.valvilio.travel.andro.promotion.data.DiscountMemberRank
import jp.co.valvilio.travel.andro.promotion.data.FinalizedPoint
import jp.co.valvilio.travel.andro.promotion.data.FinalizedPrice
import jp.co.valvilio.travel.andro.search.data.ChargeBy
import jp.co.valvilio.travel.andro.search.data.Guests
import state.ChipFilterState
import ui.Modifier2
import java.time.Duration

/**
 * Builds the composable that shows VacancyAndPricePointInformation with the captured arguments.
 */
object VacancyPricePointComposable {

    /**
     * Arguments are forwarded by position, and several share a type (two Strings, two click
     * lambdas, three Booleans), so reordering parameters here or in the target still compiles but
     * swaps values.
     */
    operator fun invoke(
        vacancyComposable: @Composable () -> Unit,
        guests: Guests,
        duration: Duration,
        chargeBy: ChargeBy,
        count: Int,
        price: FinalizedPrice,
        priceDetail: ChipFilterState,
        showPoints: Boolean,
        showDiscount: Boolean,
        title: String,
        memberRank: DiscountMemberRank.HigherRank,
        subtitle: String,
        point: FinalizedPoint,
        onDetailClick: () -> Unit,
        onPointDeductedClick: () -> Unit,
        style: Modifier2,
        isLoading: Boolean,
    ) : @Composable () -> Unit = { VacancyPriceComponents.VacancyAndPricePointInformation(vacancyComposable, guests, duration, chargeBy, count, price, priceDetail, showPoints, showDiscount, title, memberRank, subtitle, point, onDetailClick, onPointDeductedClick, style, isLoading) }


}
