/*
 * Final PlaybackState subtype OptionFavorite, with a shared static INSTANCE value.
 */
package options;

public final class OptionFavorite extends PlaybackState {
    public static final OptionFavorite INSTANCE = new OptionFavorite();
}
