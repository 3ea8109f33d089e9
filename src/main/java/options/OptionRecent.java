/*
 * Final PlaybackState subtype OptionRecent, exposed through its static INSTANCE field.
 */
package options;

public final class OptionRecent extends PlaybackState {
    public static final OptionRecent INSTANCE = new OptionRecent();
}
