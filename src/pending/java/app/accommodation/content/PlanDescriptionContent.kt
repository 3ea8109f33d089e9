/*
 * Holds the arguments of a PlanDescription call and replays them when invoked with a composer,
 * with kind choosing between two PlanDescription functions. Kind 0 passes the stored masks through
 * unchanged and returns whatever that call returns. Every other kind first sets bit 0 on flags and
 * passes it through updateChangedFlags, then returns Unit.
 */
package app.accommodation.content

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import app.plan.PlanDescriptionKt

/**
 * flags and changed are the stored mask words passed on to the callee, and kind picks which
 * function receives them.
 */
class PlanDescriptionContent(
    val description: String,
    val fontSize: Long,
    val textStyle: TextStyle,
    val bold: Boolean,
    val maxLines: Int,
    val modifier: Modifier?,
    val onClick: Function0<Unit>?,
    val flags: Int,
    val changed: Int,
    val kind: Int,
) : Function2<Composer, Int, Any> {

    override fun invoke(composer: Composer, recomposeFlags: Int): Any {
        return when (kind) {
            0 -> {
                PlanInformationKt.PlanDescription_oC9nPe0(
                    description,
                    fontSize,
                    textStyle,
                    bold,
                    maxLines,
                    modifier,
                    onClick,
                    composer,
                    flags,
                    changed,
                )
            }

            else -> {
                // For example, stored flags of 6 become 7 before updateChangedFlags adjusts them.
                val flags = updateChangedFlags(this.flags or 1)
                PlanDescriptionKt.PlanDescription_oC9nPe0(
                    description,
                    fontSize,
                    textStyle,
                    bold,
                    maxLines,
                    modifier,
                    onClick,
                    composer,
                    flags,
                    changed,
                )
                // This branch returns Unit whatever the call produced.
                Unit
            }
        }
    }
}
