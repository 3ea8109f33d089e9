/*
 * Adapts a layout measurer into a callback over a layout scope: invoking it hands the scope and
 * the stored measurer to LayoutApplier.applyMeasurer.
 */
package app.search.ui

import app.motion.LayoutApplier
import app.motion.LayoutMeasurer
import app.semantics.LayoutScope

class ApplyMeasureLambda(
    private val measureSource: LayoutMeasurer,
    private val mode: Int,
) : (LayoutScope) -> Unit {

    /**
     * Each mode value, including ones outside 0 to 3, leads to the same applyMeasurer call with
     * the same two arguments, so the result never depends on mode.
     */
    override fun invoke(scope: LayoutScope) {
        when (mode) {
            2 -> {
                LayoutApplier.applyMeasurer(scope, measureSource)
            }

            1 -> {
                LayoutApplier.applyMeasurer(scope, measureSource)
            }

            3 -> {
                LayoutApplier.applyMeasurer(scope, measureSource)
            }

            0 -> {
                LayoutApplier.applyMeasurer(scope, measureSource)
            }

            else -> {
                LayoutApplier.applyMeasurer(scope, measureSource)
            }
        }
    }
}
