/*
 * Column-scoped content that builds the plan section preview. It gives the preview a modifier
 * derived from onLayout and keeps the derived callback across recompositions.
 */
package app.design.sheets

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.callbacks.CallbackForwardingLambda
import app.lambdas.ChipFilterState

/** Expandable content that lays out the plan section and reports its placement to [onLayout]. */
class ExpandableContentLambda(
    val data: ChipFilterState,
    val content: Function3<*, *, *, *>,
    val onClick: Function0<*>,
    val enabled: Boolean,
    val count: Int,
    val onLayout: Function1<*, *>,
) : Function3<ColumnScope, Composer, Int, Unit> {
    override fun invoke(scope: ColumnScope, comp: Composer, flags: Int) {
        // Skips the whole body when the flags report no change to its inputs and the composer
        // allows skipping.
        if ((flags and 0x51) == 16 && comp.skipping) {
            comp.skipToGroupEnd()
            return
        }
        comp.startReplaceableGroup(415732641)
        val callback = onLayout
        // The wrapper is rebuilt only when onLayout differs from the one seen last time or nothing
        // is remembered yet. Otherwise the modifier keeps the same callback instance between
        // recompositions.
        val invalid = comp.changed(callback)
        var remembered = comp.rememberedValue()
        if (invalid || remembered == Composer.Empty) {
            remembered = CallbackForwardingLambda(11, callback)
            comp.updateRememberedValue(remembered)
        }
        val placedCallback = remembered as Function1<*, *>
        comp.endReplaceableGroup()
        val modifier = androidx.compose.ui.layout.a_2.d(Modifier, placedCallback)
        ModifierMappings.ExpandableReviewsStarsSectionPreview(
            data,
            content,
            onClick,
            enabled,
            count,
            modifier,
            comp,
        )
    }
}
