/*
 * Holds the arguments of a composable call so Compose can run it again: invoke receives the
 * composer and routes the stored list, modifier and change flags to a target chosen by kind,
 * returning whatever that target returns. Kinds 0 to 14 each pick one target, and any other value
 * goes to renderActionChips.
 */
package app.review2

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import app.accommodation.content.GuestInformation
import app.accommodation.content.MealInformation
import app.content.invokeChildrenInfoCard
import app.lambdas.SnsLinks
import app.motion.BottomSheetLeisureSpotsSection
import app.motion.BottomSheetNearbyAttrSection
import app.provider.PlanTags
import app.provider.RoomTags
import app.reservation.ui.ConditionAndNoticeArea
import app.reservation.ui.CouponListCard
import app.reservation.ui.OverSeaAirCardContent
import app.reservation.ui.OverSeaDpCardContent
import app.reservation.ui.renderActionChips
import app.reservation.ui.roomDetailContent
import jp.co.valvilio.travel.andro.design.foundation.tags.travelExpandedPlanStatusTagBlock
import kotlinx.collections.immutable.ImmutableList

// Recompose callback shared by composables taking a list and a modifier; kind selects the target
class ComposeContentLambda(
    val categories: ImmutableList<*>,
    val modifier: Modifier,
    val changed: Int,
    val changedDefault: Int,
    val kind: Int
) : Function2<Composer, Int, Any?> {
    /**
     * The flags argument is read only by kind 7; every other branch ignores it.
     */
    override fun invoke(composer: Composer, flags: Int): Any? {
        // Any kind outside 0 to 14, including negative values, falls through to renderActionChips
        // with changed passed as stored.
        when (kind) {
            // Kinds 0, 4 and 10 pass changed as stored, without setting its lowest bit or calling
            // updateChangedFlags.
            0 -> return AvailabilityContinuation.restartContent(categories, modifier, composer, changed, changedDefault)
            // Most branches set the lowest bit of changed and pass the result through
            // updateChangedFlags before handing it to the target; changedDefault is passed
            // unchanged.
            1 -> return SnsLinks(categories, modifier, composer, updateChangedFlags(changed or 1), changedDefault)
            2 -> return GuestInformation(categories, modifier, composer, updateChangedFlags(changed or 1), changedDefault)
            3 -> return MealInformation(categories, modifier, composer, updateChangedFlags(changed or 1), changedDefault)
            4 -> return invokeChildrenInfoCard(categories, modifier, composer, changed, changedDefault)
            5 -> return PlanTags(categories, modifier, composer, updateChangedFlags(changed or 1), changedDefault)
            6 -> return RoomTags(categories, modifier, composer, updateChangedFlags(changed or 1), changedDefault)
            // Kind 7 takes the change flags before the composer and also receives flags, so its
            // argument order differs from every other branch.
            7 -> return travelExpandedPlanStatusTagBlock(categories, modifier, changed, changedDefault, composer, flags)
            8 -> return BottomSheetLeisureSpotsSection(categories, modifier, composer, updateChangedFlags(changed or 1), changedDefault)
            9 -> return BottomSheetNearbyAttrSection(categories, modifier, composer, updateChangedFlags(changed or 1), changedDefault)
            10 -> return roomDetailContent(categories, modifier, composer, changed, changedDefault)
            11 -> return CouponListCard(categories, modifier, composer, updateChangedFlags(changed or 1), changedDefault)
            12 -> return OverSeaDpCardContent(categories, modifier, composer, updateChangedFlags(changed or 1), changedDefault)
            13 -> return OverSeaAirCardContent(categories, modifier, composer, updateChangedFlags(changed or 1), changedDefault)
            14 -> return ConditionAndNoticeArea(categories, modifier, composer, updateChangedFlags(changed or 1), changedDefault)
            else -> return renderActionChips(categories, modifier, composer, changed, changedDefault)
        }
    }
}
