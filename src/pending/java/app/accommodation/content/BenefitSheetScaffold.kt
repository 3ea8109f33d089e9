package app.accommodation.content

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.ScaffoldKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambdaKt
import app.collections.ItemList
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme

/**
 * Wraps the sheet body in a Scaffold with the canvasLow background. onDismiss becomes the header's
 * close action.
 */
class BenefitSheetScaffold(
    val onDismiss: Function0<Unit>,
    val detail: ItemList<*>?,
) : Function3<ColumnScope, Composer, Int, Unit> {

    override fun invoke(
        scope: ColumnScope,
        composer: Composer,
        flags: Int,
    ) {
        // Skip when nothing is forced, the composer allows skipping, and the argument bits report
        // no change.
        if ((flags and 81) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        ScaffoldKt.Scaffold_TvnljyQ(
            null,
            null,
            null,
            null,
            null,
            0,
            TravelTheme.colors.canvasLow,
            0L,
            null,
            ComposableLambdaKt.rememberComposableLambda(1771594719, true, BenefitSheetContent(onDismiss, detail), composer, 54),
            composer,
            805306368,
            447,
        )
    }
}
