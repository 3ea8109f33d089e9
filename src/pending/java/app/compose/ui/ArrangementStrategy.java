package app.compose.ui;

import app.unit.Bounds;

public interface ArrangementStrategy {
    /**
     * Returns an int result from bounds, a long size and a length, with no direction parameter.
     */
    int measureArrangement(Bounds bounds, long size, int length);
}
