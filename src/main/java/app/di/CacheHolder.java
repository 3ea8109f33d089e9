/*
 * Holds one SwitchingProvider in a public final field set at construction.
 */
package app.di;

public final class CacheHolder {
    public final SwitchingProvider cache;

    public CacheHolder(SwitchingProvider cache) {
        this.cache = cache;
    }
}
