/*
 * Lays out a composable either through a shared layout measurer or by pairing a badge child with
 * an anchor child. The first constructor stores an explicit mode; the second always stores mode 2,
 * which routes measure to the badge-and-anchor branch. In modes 0 and 1, performMeasure returns
 * the size packed into one Long, and a placement lambda receives the same alignment-line map that
 * was handed to the measurer. In the other branch, the anchor decides the layout size and its
 * baselines, and BadgePlacementBlock receives both placeables plus every stored state and helper.
 */
package app.search.ui

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.i0_2
import androidx.compose.ui.layout.AlignmentLine
import androidx.compose.ui.layout.FirstBaseline
import androidx.compose.ui.layout.LastBaseline
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.unit.Constraints
import app.badge.BadgePlacementBlock
import app.motion.LayoutFlags
import app.motion.LayoutMeasurer
import java.util.NoSuchElementException

class BadgeAnchorMeasurePolicy : MeasurePolicy {
    private val mode: Int
    private val anchorState: MutableState<*>
    /**
     * Typed as Any because the two constructors store different types here; measure casts it back
     * to whichever type its branch expects.
     */
    private val measurer: Any
    private val alignment: Any
    private val badgeState: MutableState<*>

    constructor(
        anchorState: MutableState<*>,
        measurer: LayoutMeasurer,
        alignment: LayoutFlags,
        mode: Int,
        badgeState: MutableState<*>,
    ) {
        this.mode = mode
        this.anchorState = anchorState
        this.measurer = measurer
        this.alignment = alignment
        this.badgeState = badgeState
    }

    /**
     * Always selects mode 2, so a policy built this way only reaches the badge-and-anchor branch
     * of measure.
     */
    constructor(
        anchorState: i0_2,
        badgeState: i0_2,
        measurer: i0_2,
        alignment: i0_2,
    ) {
        this.mode = 2
        this.anchorState = anchorState
        this.badgeState = badgeState
        this.measurer = measurer
        this.alignment = alignment
    }

    // Modes 0 and 1 measure through the layout measurer; any other mode places a badge over its anchor.
    override fun MeasureScope.measure(
        measurables: List<Measurable>,
        constraints: Constraints,
    ): MeasureResult {
        when (mode) {
            0 -> {
                // The same map instance goes to performMeasure and then to GroupedMapLambda, so
                // anything the measurer records in it is still available during placement.
                val assignedPaddings = LinkedHashMap<AlignmentLine, Int>()
                // The value is read and discarded; reading state inside measure makes Compose
                // remeasure this layout when that state changes.
                anchorState.value
                val index = layoutDirection
                val size = (measurer as LayoutMeasurer).performMeasure(
                    constraints,
                    index,
                    alignment as LayoutFlags,
                    measurables,
                    assignedPaddings,
                    0x0101
                )
                badgeState.value
                // Width is packed in the upper 32 bits and height in the lower 32. For example,
                // 0x000000C800000064 unpacks to width 200 and height 100.
                val w = size shr 32
                return layout(
                    w.toInt(),
                    (size and 0xFFFFFFFFL).toInt(),
                    placementBlock = GroupedMapLambda(measurer as LayoutMeasurer, measurables, assignedPaddings, 0)
                )
            }

            // Same steps as mode 0; only the final GroupedMapLambda argument differs, 3 instead of
            // 0.
            1 -> {
                val assignedPaddings = LinkedHashMap<AlignmentLine, Int>()
                anchorState.value
                val index = layoutDirection
                val sizes = (measurer as LayoutMeasurer).performMeasure(
                    constraints,
                    index,
                    alignment as LayoutFlags,
                    measurables,
                    assignedPaddings,
                    0x0101
                )
                badgeState.value
                val w = sizes shr 32
                return layout(
                    w.toInt(),
                    (sizes and 0xFFFFFFFFL).toInt(),
                    placementBlock = GroupedMapLambda(measurer as LayoutMeasurer, measurables, assignedPaddings, 3)
                )
            }

            else -> {
                // Only the first child tagged "badge" is used, and only the first child tagged
                // "anchor" after it; any other children are never measured.
                for (unmeasuredPlaceables in measurables) {
                    if (unmeasuredPlaceables.layoutId == "badge") {
                        // Dropping minHeight lets the badge be shorter than the minimum height the
                        // parent imposes, while the anchor below still gets the full constraints.
                        val badgePlaceable = unmeasuredPlaceables.measure(constraints.copy(minHeight = 0))
                        for (anchor in measurables) {
                            if (anchor.layoutId == "anchor") {
                                val anchorPlaceable = anchor.measure(constraints)
                                val paddingBefore = anchorPlaceable[FirstBaseline]
                                val afterPadding = anchorPlaceable[LastBaseline]
                                val w2 = anchorPlaceable.width
                                val h = anchorPlaceable.height
                                // Passing on the anchor's first and last baselines lets a parent
                                // align this layout by the anchor's text, not by the badge.
                                val elements = mapOf(
                                    FirstBaseline to paddingBefore,
                                    LastBaseline to afterPadding
                                )
                                // The layout takes exactly the anchor's width and height, so the
                                // badge adds nothing to the reported size.
                                return layout(
                                    w2,
                                    h,
                                    elements,
                                    BadgePlacementBlock(
                                        badgePlaceable,
                                        this,
                                        anchorPlaceable,
                                        anchorState as i0_2,
                                        badgeState as i0_2,
                                        measurer as i0_2,
                                        alignment as i0_2,
                                        1
                                    )
                                )
                            }
                        }
                        // Reached when a badge exists but no anchor does; by then the badge has
                        // already been measured.
                        throw NoSuchElementException("Collection contains no element matching the predicate.")
                    }
                }
                // Reached when no child is tagged "badge", including when the list is empty.
                throw NoSuchElementException("Collection contains no element matching the predicate.")
            }
        }
    }
}
