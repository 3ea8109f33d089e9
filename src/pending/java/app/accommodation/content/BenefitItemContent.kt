/*
 * Renders one row of a lazy benefit list. For the given index it draws the benefit's title as a
 * list header and, only when the benefit has a description, that description as a small-body list
 * item. invoke first records whether the item scope and the index changed, then lets the composer
 * decide whether to run the body or skip to the end of the group.
 */
package app.accommodation.content

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import com.google.android.gms.internal.measurement.D2_2
import jp.co.valvilio.travel.andro.design.foundation.component.ListItemKt
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme
import jp.co.valvilio.travel.andro.provider.data.Benefit

/**
 * benefits is read by position, so it must hold Benefit elements at every index the lazy list asks
 * for.
 */
class BenefitItemContent(
    val benefits: List<*>,
) : Function4<LazyItemScope, Int, Composer, Int, Unit> {

    override fun invoke(
        scope: LazyItemScope,
        index: Int,
        composer: Composer,
        flags: Int,
    ) {
        // The bits under 6 hold the caller's report on scope. When those bits are empty, the
        // composer is asked, and 4 (changed) or 2 (unchanged) is recorded.
        var flags2 = if ((flags and 6) == 0) {
            flags or (if (composer.changed(scope)) 4 else 2)
        } else {
            flags
        }

        // The same is done for index in the bits under 48: 32 means changed and 16 means
        // unchanged.
        if ((flags and 48) == 0) {
            flags2 = flags2 or if (composer.changed(index)) {
                32
            } else {
                16
            }
        }

        // Worked case: scope and index both unchanged, with 128 set and bit 0 clear, gives flags2
        // and 147 == 146. parametersChanged is then false, so the composer may skip.
        if (composer.shouldExecute((flags2 and 147) != 146, flags2 and 1)) {
            // An index outside the list, or an element that is not a Benefit, throws here.
            val benefit = benefits[index] as Benefit
            composer.startReplaceGroup(-930739324)
            val title = benefit.title
            ListItemKt.TravelListHeader(
                title,
                D2_2.s("memberBenefitsListHeader_", title, Modifier),
                null,
                null,
                null,
                null,
                composer,
                0,
                60,
            )
            // This inner group holds the optional description in its own slot range, so whether it
            // is present does not disturb the group around it.
            composer.startReplaceGroup(247078968)
            val description = benefit.description
            if (description != null) {
                ListItemKt.TravelListItemGeneric_ygcbOzY(
                    description,
                    Modifier.testTag("memberBenefitsDescription_$description"),
                    null,
                    false,
                    null,
                    null,
                    TravelTheme.typography.bodySmall,
                    Int.MAX_VALUE,
                    null,
                    null,
                    0L,
                    null,
                    composer,
                    12607488,
                    0,
                    3884,
                )
            }
            // Groups close in reverse order: the description group first, then the item group.
            composer.endReplaceGroup()
            composer.endReplaceGroup()
            return
        }
        // Reached only when shouldExecute returns false; the group keeps what it held from the
        // last composition.
        composer.skipToGroupEnd()
    }
}
