package app.reorder

import app.geometry.AccessibilityNode
import app.geometry.PointValue

/**
 * The private constructor limits instances to the two matchers below.
 */
internal class RangeContainsLambda private constructor(private val kind: Int) :
    Function2<AccessibilityNode, AccessibilityNode, Boolean> {

    companion object {
        /** Checks whether the item's horizontal center falls within the dragging item's horizontal range. */
        val rowMatcher = RangeContainsLambda(kind = 0)

        /** Checks whether the item's vertical center falls within the dragging item's vertical range. */
        val columnMatcher = RangeContainsLambda(kind = 1)
    }

    override fun invoke(draggingItem: AccessibilityNode, item: AccessibilityNode): Boolean {
        return when (kind) {
            0 -> {
                // The range is half-open. With left 0 and right 100, a center at 0 matches and one
                // at 100 does not.
                val p = item.center()
                (draggingItem.left..<draggingItem.right).contains(
                    PointValue.x(
                        packedValue = p,
                    ),
                )
            }

            else -> {
                // The same half-open rule applies: a center exactly at bottom does not match.
                val p = item.center()
                (draggingItem.top..<draggingItem.bottom).contains(
                    PointValue.y(
                        packedValue = p,
                    ),
                )
            }
        }
    }
}
