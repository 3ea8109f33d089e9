/*
 * Abstract base holding two final long values, colorStart and colorEnd, fixed at construction.
 */
package app.ui.shimmer;

public abstract class ColorPair {
    public final long colorStart;
    public final long colorEnd;

    public ColorPair(long colorStart, long colorEnd) {
        this.colorStart = colorStart;
        this.colorEnd = colorEnd;
    }
}
