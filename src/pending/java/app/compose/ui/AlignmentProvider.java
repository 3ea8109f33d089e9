package app.compose.ui;

import app.unit.Bounds;
import app.unit.LayoutDirection;

public interface AlignmentProvider {
    /**
     * Returns an int position from bounds, a long size, a length and the layout direction.
     */
    int measureAlignment(Bounds bounds, long size, int length, LayoutDirection layoutDirection);
}
