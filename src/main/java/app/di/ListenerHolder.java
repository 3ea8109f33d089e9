/*
 * Holds one SwitchingProvider and implements MarkerFive without defining any method of its own.
 */
package app.di;

import app.provider.MarkerFive;

public final class ListenerHolder implements MarkerFive {
    public final SwitchingProvider listenerScope;

    public ListenerHolder(SwitchingProvider listenerScope) {
        this.listenerScope = listenerScope;
    }
}
