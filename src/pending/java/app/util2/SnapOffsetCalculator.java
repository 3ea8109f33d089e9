/*
 * Computes a new packed offset for an element. It places the element's old size and the given
 * placement size with a PlacementRule, then sums the element's top-left corner, the first result,
 * the negated second result and a fixed offset whose x part is mirrored in right-to-left layouts.
 */
package app.util2;

import j1.OffsetMath;
import j1.PixelBounds;

import placement.PlacementRule;

public final class SnapOffsetCalculator implements OffsetAdjuster {
    public final PlacementRule curve;
    public final long offset;

    public SnapOffsetCalculator(PlacementRule curve, long offset) {
        this.curve = curve;
        this.offset = offset;
    }

    @Override
    public final long adjustOffset(PixelBounds oldElementSize, long currentOffset, j1.m_2 layoutDirection, long fromToPlacement) {
        // Width in the high 32 bits, height in the low 32 bits.
        long boundsSize = (long) oldElementSize.getWidth() << 32 | oldElementSize.getHeight() & 0xffffffffL;
        // Both placements start from offset 0, so each result depends only on the size given and
        // the direction.
        long boundsOffset = this.curve.place(0L, boundsSize, layoutDirection);
        long placementOffset = this.curve.place(0L, fromToPlacement, layoutDirection);
        // Negates both halves separately so that the placement offset is subtracted; e.g. (3, -4)
        // becomes (-3, 4).
        long negatedPlacementOffset = (long) -(int) (placementOffset >> 32) << 32 | -(int) (placementOffset & 0xffffffffL) & 0xffffffffL;
        long offset = this.offset;
        // The horizontal part of the offset is mirrored for right-to-left layouts.
        long directedOffset = (int) (offset & 0xffffffffL) & 0xffffffffL | (long) ((int) (offset >> 32) * (layoutDirection == j1.m_2.Ltr ? 1 : -1)) << 32;
        // Chains OffsetMath.plus over the top-left corner, boundsOffset, the negated placement
        // offset and directedOffset; currentOffset is not used.
        return OffsetMath.plus(OffsetMath.plus(OffsetMath.plus(oldElementSize.getTopLeft(), boundsOffset), negatedPlacementOffset), directedOffset);
    }
}
