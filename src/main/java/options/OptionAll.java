/*
 * Final PlaybackState subtype OptionAll, reached through its static INSTANCE field.
 */
package options;

public final class OptionAll extends PlaybackState {
    public static final OptionAll INSTANCE = new OptionAll();
}
