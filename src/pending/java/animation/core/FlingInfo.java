/*
 * Immutable value holding a fling's start velocity, distance and duration, with value-based
 * equality, hashing and printing. Float fields are compared with Float.compare.
 */
package animation.core;

public final class FlingInfo {
    public final float initialVelocity;
    public final float distance;
    public final long duration;

    public FlingInfo(float f, float f2, long j) {
        this.initialVelocity = f;
        this.distance = f2;
        this.duration = j;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FlingInfo)) {
            return false;
        }
        FlingInfo flingInfo = (FlingInfo) obj;
        // Float.compare makes NaN equal to NaN and tells 0.0f apart from -0.0f, unlike ==, which
        // keeps equals in line with hashCode.
        return Float.compare(this.initialVelocity, flingInfo.initialVelocity) == 0 && Float.compare(this.distance, flingInfo.distance) == 0 && this.duration == flingInfo.duration;
    }

    @Override
    public final int hashCode() {
        // Combines the velocity and distance hashes, then adds the duration's hash.
        int result = kotlin.collections.unsigned.a_2.b(Float.hashCode(this.initialVelocity) * 31, 31, this.distance);
        return Long.hashCode(this.duration) + result;
    }

    @Override
    public final String toString() {
        return "FlingInfo(initialVelocity=" + this.initialVelocity + ", distance=" + this.distance + ", duration=" + this.duration + ")";
    }
}
