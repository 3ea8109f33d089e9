/*
 * Each public constructor fixes switchIndex to one of four values and packs its typed parameters
 * into seven untyped slots in a fixed order. invoke reads switchIndex, casts every slot back to
 * the type that constructor stored, and hands the values to the matching composable together with
 * the composer it is given. invoke relies on the slot order, not the constructor's parameter
 * order, so a constructor and its branch must always be edited together.
 */
package app.compose.lambda

import androidx.compose.runtime.b_2
import androidx.compose.runtime.o_2
import app.preview.CheckInAndOutInfo
import app.preview.RoomOrPlanCard
import app.review.ui2.ProviderReviewUi
import jp.co.valvilio.travel.andro.common.utils.SortOrderBasis
import jp.co.valvilio.travel.andro.promotion.data.SalePlan
import m0.s_2
import qe.c_2

// Restart lambda that calls one of several composables again with the arguments it captured;
// switchIndex selects the composable.
class ComposeCallLambda private constructor(
    val switchIndex: Int,
    val stateBits: Int,
    val modifier: s_2?,
    val changed: Int,
    val defaultBits: Int,
    val firstArg: Any?,
    val secondArg: Any?,
    val thirdArg: Any?,
    val fourthArg: Any?,
    val fifthArg: Any?,
    val sixthArg: Any?,
    val seventhArg: Any?
) : (o_2, Int) -> Unit {

    /**
     * Index 0: averageReviews fills firstArg, and the six Int? values fill secondArg to seventhArg
     * in parameter order.
     */
    constructor(
        averageReviews: Double?,
        stateBits: Int,
        modifier: s_2?,
        secondArg: Int?,
        thirdArg: Int?,
        fourthArg: Int?,
        fifthArg: Int?,
        sixthArg: Int?,
        seventhArg: Int?,
        changed: Int,
        defaultBits: Int,
    ) : this(
        0, stateBits, modifier, changed, defaultBits, averageReviews, secondArg,
        thirdArg, fourthArg, fifthArg, sixthArg, seventhArg
    )

    /**
     * Index 1: the three check-in and check-out strings fill slots one to three, phoneNumber the
     * fourth, makePhoneCall the sixth and copyText the seventh, while modifier keeps its own
     * field.
     */
    constructor(
        checkIn: String,
        finalCheckIn: String,
        checkOut: String,
        stateBits: Int,
        phoneNumber: String,
        fifthArg: String?,
        makePhoneCall: (String) -> Unit,
        modifier: s_2?,
        copyText: (String) -> Unit,
        changed: Int,
        defaultBits: Int,
    ) : this(
        1, stateBits, modifier, changed, defaultBits, checkIn, finalCheckIn,
        checkOut, phoneNumber, fifthArg, makePhoneCall, copyText
    )

    /**
     * Index 2: the four price and name strings fill slots one to four in order, salePlan the sixth
     * and onClick the seventh.
     */
    constructor(
        unit: String,
        name: String,
        priceCondition: String,
        price: String,
        fifthArg: String?,
        stateBits: Int,
        salePlan: SalePlan?,
        onClick: () -> Unit,
        modifier: s_2?,
        changed: Int,
        defaultBits: Int,
    ) : this(
        2, stateBits, modifier, changed, defaultBits, unit, name, priceCondition,
        price, fifthArg, salePlan, onClick
    )

    /**
     * Index 3: the two c_2 filter sets and the sort order fill slots one to three, then the four
     * callbacks fill slots four to seven in parameter order.
     */
    constructor(
        topicFilters: c_2,
        selectedFilters: c_2,
        selectedSortOrder: SortOrderBasis,
        stateBits: Int,
        onFilterChipClick: (Any?) -> Unit,
        onKeywordsSubmit: (String) -> Unit,
        onFiltersClick: () -> Unit,
        onOrderingClick: () -> Unit,
        modifier: s_2?,
        changed: Int,
        defaultBits: Int,
    ) : this(
        3, stateBits, modifier, changed, defaultBits, topicFilters, selectedFilters,
        selectedSortOrder, onFilterChipClick, onKeywordsSubmit, onFiltersClick, onOrderingClick
    )

    /**
     * Each branch passes changed with bit 0 set through b_2.h, so a stored changed of 6 is sent as
     * b_2.h(7); defaultBits is passed as stored.
     */
    override fun invoke(composer: o_2, changedFlags: Int) {
        // Only the four secondary constructors call the private one, so switchIndex is always 0 to
        // 3 and each cast matches what its constructor put in that slot.
        when (switchIndex) {
            0 -> ProviderDetailReviewOverallScoreView(
                firstArg as Double?,
                stateBits,
                modifier,
                secondArg as Int?,
                thirdArg as Int?,
                fourthArg as Int?,
                fifthArg as Int?,
                sixthArg as Int?,
                seventhArg as Int?,
                composer,
                b_2.h(changed or 1),
                defaultBits
            )

            // Here stateBits goes fourth and modifier eighth, following CheckInAndOutInfo's
            // parameter order rather than the slot order.
            1 -> CheckInAndOutInfo(
                firstArg as String,
                secondArg as String,
                thirdArg as String,
                stateBits,
                fourthArg as String,
                fifthArg as String?,
                sixthArg as (String) -> Unit,
                modifier,
                seventhArg as (String) -> Unit,
                composer,
                b_2.h(changed or 1),
                defaultBits
            )

            // stateBits follows the five strings and modifier follows onClick.
            2 -> RoomOrPlanCard(
                firstArg as String,
                secondArg as String,
                thirdArg as String,
                fourthArg as String,
                fifthArg as String?,
                stateBits,
                sixthArg as SalePlan?,
                seventhArg as () -> Unit,
                modifier,
                composer,
                b_2.h(changed or 1),
                defaultBits
            )

            else -> ProviderReviewUi.CustomChipFilters(
                firstArg as c_2,
                secondArg as c_2,
                thirdArg as SortOrderBasis,
                stateBits,
                fourthArg as (Any?) -> Unit,
                fifthArg as (String) -> Unit,
                sixthArg as () -> Unit,
                seventhArg as () -> Unit,
                modifier,
                composer,
                b_2.h(changed or 1),
                defaultBits
            )
        }
    }

}
