/*
 * Stateless UiState with one shared INSTANCE that prints as Loading and takes its
 * ReviewContentState from UiStateDefaults.
 */
package app.provider;

import app.review2.ReviewContentState;
import state.UiStateDefaults;

public final class LoadingState implements UiState {
    public static final LoadingState INSTANCE = new LoadingState();

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // instanceof makes any two LoadingState objects equal, matching the one constant hashCode.
        return obj instanceof LoadingState;
    }

    @Override
    public final ReviewContentState getState() {
        return UiStateDefaults.getState(this);
    }

    public final int hashCode() {
        return -2055584767;
    }

    public final String toString() {
        return "Loading";
    }
}
