/*
 * One restartable composable lambda shared by six label and feature composables, with kind
 * choosing the target and the fields holding the captured arguments. Kinds 0 and 1 call
 * PlanFeatureItem and FeatureItem, passing changed or 1 through b_2.h, and then fall through to
 * return Unit. Kinds 2 to 4, and any other value, return whatever their restart helper returns.
 */
package app.provider

import jp.co.valvilio.travel.andro.design.foundation.component.LabelKt
import jp.co.valvilio.travel.andro.design.foundation.component.helper.IconResource
import jp.co.valvilio.travel.andro.design.foundation.tags.ProviderTagKt
import app.reservation.ui.ReservationDetailComposablesKt
import app.provider.PlanFeaturesKt

import androidx.compose.runtime.Composer

class FeatureLabelComposable(
    val title: String?,
    val icon: IconResource?,
    val modifier: m0.s_2?,
    val changed: Int,
    val changedMask: Int,
    val kind: Int,
) : (Composer, Int) -> Any? {

    /**
     * Fixes kind at 5, which no branch lists, so calls reach restartDetailLabel.
     */
    constructor(icon: IconResource?, title: String?, modifier: m0.s_2?, changed: Int, changedMask: Int) :
        this(title, icon, modifier, changed, changedMask, 5)

    /**
     * Takes the same values as the primary constructor, with modifier first.
     */
    constructor(modifier: m0.s_2?, title: String?, icon: IconResource?, changed: Int, changedMask: Int, kind: Int) :
        this(title, icon, modifier, changed, changedMask, kind)

    override fun invoke(p1: Composer, p2: Int): Any? {
        when (kind) {
            // title!! and icon!! throw if either was captured as null; kinds 2 and above accept
            // nulls.
            0 -> PlanFeaturesKt.PlanFeatureItem(
                title!!,
                icon!!,
                modifier,
                p1,
                androidx.compose.runtime.b_2.h(changed or 1),
                changedMask
            )
            1 -> FeatureItemKt.FeatureItem(
                title!!,
                icon!!,
                modifier,
                p1,
                androidx.compose.runtime.b_2.h(changed or 1),
                changedMask
            )
            // These helpers also receive p2, which kinds 0 and 1 do not pass on.
            2 -> return LabelKt.restartTitleLabel(title, icon, changed, modifier, p1, changedMask, p2)
            3 -> return LabelKt.restartIconLabel(title, icon, changed, modifier, p1, changedMask, p2)
            4 -> return ProviderTagKt.restartProviderTag(title, icon, changed, modifier, p1, changedMask, p2)
            else -> return ReservationDetailComposablesKt.restartDetailLabel(
                title,
                icon,
                modifier,
                p1,
                changed,
                changedMask
            )
        }
        // Reached only by kinds 0 and 1.
        return Unit
    }
}
