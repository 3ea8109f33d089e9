/*
 * OptionNearby is a final PlaybackState subtype exposed as static INSTANCE.
 */
package options;

public final class OptionNearby extends PlaybackState {
    public static final OptionNearby INSTANCE = new OptionNearby();
}
