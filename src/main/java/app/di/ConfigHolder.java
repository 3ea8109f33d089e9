/*
 * Holds one SwitchingProvider as its config field, fixed at construction.
 */
package app.di;

public final class ConfigHolder {
    public final SwitchingProvider config;

    public ConfigHolder(SwitchingProvider config) {
        this.config = config;
    }
}
