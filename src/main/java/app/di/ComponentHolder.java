/*
 * Wraps one ProviderFactory in a public final field set at construction.
 */
package app.di;

public final class ComponentHolder {
    public final ProviderFactory component;

    public ComponentHolder(ProviderFactory component) {
        this.component = component;
    }
}
