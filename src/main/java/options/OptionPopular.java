/*
 * OptionPopular is a final PlaybackState subtype held in static INSTANCE.
 */
package options;

public final class OptionPopular extends PlaybackState {
    public static final OptionPopular INSTANCE = new OptionPopular();
}
