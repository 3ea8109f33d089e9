/*
 * Holds one SwitchingProvider as its session field, fixed at construction.
 */
package app.di;

public final class SessionHolder {
    public final SwitchingProvider session;

    public SessionHolder(SwitchingProvider session) {
        this.session = session;
    }
}
