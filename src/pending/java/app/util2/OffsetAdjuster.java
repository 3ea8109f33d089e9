/*
 * Declares one method that turns an element's old bounds, the current offset, the layout direction
 * and a packed placement into a new packed offset.
 */
package app.util2;

import j1.PixelBounds;

public interface OffsetAdjuster {

    long adjustOffset(PixelBounds oldElementBounds, long currentOffset, j1.m_2 layoutDirection, long fromToPlacement);

}
