package options;

/**
 * Holds no state of its own. Share INSTANCE rather than creating more.
 */
public final class OptionFavorite extends Airline {
    public static final OptionFavorite INSTANCE = new OptionFavorite();
}
