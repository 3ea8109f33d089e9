/*
 * Computes a packed handle position from the raw pointer position, the handle type and the text
 * layout, or returns the unspecified value when it cannot. CursorMapping turns the handle type
 * into a branch that picks which half of the selection gives the character offset. The line
 * holding that offset bounds x and sets y to the line's centre, and attached coordinates then move
 * the point into the container's space.
 */
package textselection;

import texthandle.HandleType;

import textfield.BookmarkKeyFunction;
import textfield.EditableTextState;

import androidx.compose.runtime.g1_2;

import layout.LayoutCoordinates;
import units.SizeValue;
import textlayout.LineLayout;
import textlayout.TextLayoutInfo;
import textlayout.TextRangeUtils;
import positioning.CoordinateUtils;
import geometry.PointValue;

import kotlin.NoWhenBranchMatchedException;
import kotlin.ranges.RangesKt;

public abstract class TextHandlePositions {
    /**
     * Returns 9205357640488583168L on every early exit: unspecified raw position, empty text, null
     * handle type, missing layout, or a pointer too far from the line.
     */
    public static final long getHandlePosition(EditableTextState textState, BookmarkLoadedState bookmarkLoadedState, BookmarkKeyFunction bookmarkKeyFunction, long handleSize) {
        long rawPosition = bookmarkLoadedState.getRawPosition();
        // 9205357640488583168L is the packed "unspecified" position.
        if ((9223372034707292159L & rawPosition) == 9205357640488583168L || textState.getCurrentValue().text.length() == 0) {
            return 9205357640488583168L;
        }
        long selection = textState.getCurrentValue().selection;
        HandleType handleType = bookmarkLoadedState.getHandleType();
        int handleIndex = handleType == null ? -1 : CursorMapping.$EnumSwitchMapping$0[handleType.ordinal()];
        if (handleIndex == -1) {
            return 9205357640488583168L;
        }
        // Branches 1 and 2 take the selection's high 32 bits as the offset and branch 3 its low 32
        // bits; for a selection packed as (7 << 32) | 3, branch 1 gives 7 and branch 3 gives 3.
        if (handleIndex != 1 && handleIndex != 2) {
            if (handleIndex != 3) {
                throw new NoWhenBranchMatchedException();
            }
            int rangeMarker = TextRangeUtils.MARKER;
            selection &= 4294967295L;
        } else {
            int rangeMarker = TextRangeUtils.MARKER;
            selection >>= 32;
        }
        int offset = (int) selection;
        TextLayoutInfo layoutResult = bookmarkKeyFunction.getLayoutResult();
        if (layoutResult == null) {
            return 9205357640488583168L;
        }
        // The raw x is read from the top 32 bits of the raw position as float bits.
        float rawX = Float.intBitsToFloat((int) (rawPosition >> 32));
        int line = layoutResult.lineLayout.getLineForOffset(offset);
        float lineLeft = layoutResult.getLineLeft(line);
        float lineRight = layoutResult.getLineRight(line);
        // Min and max guard against left exceeding right; with left 10, right 110 and raw x 130,
        // clampedX is 110.
        float clampedX = RangesKt.coerceIn(rawX, Math.min(lineLeft, lineRight), Math.max(lineLeft, lineRight));
        // A zero handleSize skips the check; otherwise the point is rejected when it lies further
        // from clampedX than half of handleSize's high 32 bits read as an int, using integer
        // division.
        if (!SizeValue.areEqual(handleSize, 0L) && Math.abs(rawX - clampedX) > ((int) (handleSize >> 32)) / 2) {
            return 9205357640488583168L;
        }
        LineLayout lineLayout = layoutResult.lineLayout;
        // With top 20 and bottom 40, y becomes (40 - 20) / 2 + 20 = 30.
        float lineTop = lineLayout.getLineTop(line);
        float lineBottom = lineLayout.getLineBottom(line);
        // Packs x = clamped position, y = vertical center of the line.
        long position = (Float.floatToRawIntBits((lineBottom - lineTop) / 2 + lineTop) & 4294967295L) | (((long) Float.floatToRawIntBits(clampedX)) << 32);
        LayoutCoordinates textCoordinates = bookmarkKeyFunction.getTextCoordinates();
        PointValue converted = null;
        if (textCoordinates != null) {
            if (!textCoordinates.isAttached()) {
                textCoordinates = null;
            }
            if (textCoordinates != null) {
                // Combined with the text coordinates' origin through d_2.f only when those
                // coordinates exist and are attached.
                position = com.bumptech.glide.d_2.f(position, CoordinateUtils.originOf(textCoordinates));
            }
        }
        // Both the text and container coordinates must be attached for the conversion; if either
        // is missing, the point from the previous step is returned.
        LayoutCoordinates sourceCoordinates = bookmarkKeyFunction.getTextCoordinates();
        if (sourceCoordinates != null) {
            if (!sourceCoordinates.isAttached()) {
                sourceCoordinates = null;
            }
            if (sourceCoordinates != null) {
                LayoutCoordinates containerCoordinates = (LayoutCoordinates) ((g1_2) bookmarkKeyFunction.coordinatesState).getValue();
                if (containerCoordinates != null) {
                    if (!containerCoordinates.isAttached()) {
                        containerCoordinates = null;
                    }
                    if (containerCoordinates != null) {
                        long localPosition = containerCoordinates.localPositionOf(sourceCoordinates, position);
                        converted = new PointValue(localPosition);
                    }
                }
                if (converted != null) {
                    position = converted.packedValue;
                }
            }
        }
        return position;
    }
}
