/*
 * Holds one SwitchingProvider as its store field, fixed at construction.
 */
package app.di;

public final class StoreHolder {
    public final SwitchingProvider store;

    public StoreHolder(SwitchingProvider store) {
        this.store = store;
    }
}
