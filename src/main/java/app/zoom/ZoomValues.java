/*
 * Holds a fixed zoom factor with a mutable lock flag and a timestamp starting at zero.
 */
package app.zoom;

public final class ZoomValues {
    public boolean isLocked;
    public final float zoom;
    public long timestamp;

    public ZoomValues(float zoom) {
        this.zoom = zoom;
        this.timestamp = 0L;
    }
}
