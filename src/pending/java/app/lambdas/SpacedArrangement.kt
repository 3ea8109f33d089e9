/*
 * Positions items along one axis with a fixed pixel gap, clamping each item so it ends within
 * totalSize. Any space left unused goes to sizeFunction, whose result shifts every item by the
 * same amount. When reversed and the direction is Rtl, items are laid out from the last index back
 * to the first. equals, hashCode and toString cover spacing, reversed and sizeFunction.
 */
package app.lambdas

import app.units.DensityScale
import app.units.DpUtils
import app.units.LayoutDirectionKind

class SpacedArrangement(
    override val spacing: Float,
    val reversed: Boolean,
    val sizeFunction: ((Int, LayoutDirectionKind) -> Int)?
) : Arrangement2 {
    override fun arrangeLtr(density: DensityScale, totalSize: Int, sizes: IntArray, positions: IntArray) {
        arrange(density, totalSize, sizes, LayoutDirectionKind.Ltr, positions)
    }

    /**
     * For example, totalSize 100, sizes [30, 30] and gap 10 give positions 0 and 40, used 70, and
     * the 30 left over goes to sizeFunction. With totalSize 50 the second item clamps to 20, used
     * becomes 50 and no shift is applied.
     */
    override fun arrange(density: DensityScale, totalSize: Int, sizes: IntArray, layoutDirection: LayoutDirectionKind, positions: IntArray) {
        if (sizes.size != 0) {
            val spacingPx = density.roundToPx(spacing)
            val mirrored = reversed && layoutDirection == LayoutDirectionKind.Rtl
            val defaultAlignment = AlignmentCompanion.defaultAlignment
            var end = 0
            var gap = 0
            if (!mirrored) {
                var index = 0
                for (itemSize in sizes) {
                    positions[index] = Math.min(end, totalSize - itemSize)
                    gap = Math.min(spacingPx, totalSize - positions[index] - itemSize)
                    end = positions[index] + itemSize + gap
                    index++
                }
            } else {
                var index = sizes.size - 1
                while (index > -1) {
                    val itemSize = sizes[index]
                    positions[index] = Math.min(end, totalSize - itemSize)
                    gap = Math.min(spacingPx, totalSize - positions[index] - itemSize)
                    end = positions[index] + itemSize + gap
                    index--
                }
            }
            // used drops the trailing gap after the last placed item. An empty sizes array leaves
            // positions untouched.
            val used = end - gap
            val function2 = sizeFunction
            if (function2 != null && used < totalSize) {
                val shift = function2.invoke(totalSize - used, layoutDirection)
                for (i in positions.indices) {
                    positions[i] += shift
                }
            }
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is SpacedArrangement) {
            return false
        }
        return DpUtils.areEqual(spacing, other.spacing) && reversed == other.reversed && sizeFunction == other.sizeFunction
    }

    override fun hashCode(): Int {
        val hash = kotlin.collections.unsigned.a_2.f(spacing.hashCode() * 31, reversed, 31)
        val function2 = sizeFunction
        return hash + (function2?.hashCode() ?: 0)
    }

    override fun toString(): String {
        val prefix = if (reversed) "" else "Absolute"
        return prefix + "Arrangement#spacedAligned(" + DpUtils.format(spacing) + ", " + sizeFunction + ')'
    }
}
