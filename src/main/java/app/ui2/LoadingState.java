/*
 * Immutable progress state that carries one float and compares by value.
 */
package app.ui2;

public final class LoadingState extends ProgressState {
    public final float progress;

    public LoadingState(float progress) {
        this.progress = progress;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof LoadingState)) {
            return false;
        }
        // Float.compare, not ==, makes two NaN progresses equal and keeps 0.0f apart from -0.0f,
        // which agrees with Float.hashCode below.
        return Float.compare(this.progress, ((LoadingState) other).progress) == 0;
    }

    @Override
    public final int hashCode() {
        return Float.hashCode(this.progress);
    }

    @Override
    public final String toString() {
        return "Loading(progress=" + this.progress + ")";
    }
}
