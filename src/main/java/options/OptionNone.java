/*
 * Final PlaybackState subtype OptionNone, reached through the static INSTANCE field.
 */
package options;

public final class OptionNone extends PlaybackState {
    public static final OptionNone INSTANCE = new OptionNone();
}
