/*
 * Draws a SecondaryIndicator for the tab at a fixed index, using a modifier that wraps the default
 * color brush with an IndicatorBrush built for that tab.
 */
package app.sheet

import androidx.compose.runtime.Composer
import graphics.ColorBrush
import ui.ModifierCompanion
import ui.ModifierMaterializer

class SecondaryIndicatorLambda(
    private val index: Int,
) : (List<IndicatorItem>, Composer, Int) -> Unit {
    override fun invoke(tabs: List<IndicatorItem>, composer: Composer, changed: Int) {
        // Throws IndexOutOfBoundsException when tabs has no entry at index.
        val currentTab = tabs[index]
        IndicatorComponents.INSTANCE.SecondaryIndicator_9IZ8Weo(
            ModifierMaterializer.wrap(
                ModifierCompanion.INSTANCE,
                ColorBrush.DEFAULT,
                IndicatorBrush(currentTab),
            ),
            0F,
            0L,
            composer,
            3072,
            6,
        )
    }
}
