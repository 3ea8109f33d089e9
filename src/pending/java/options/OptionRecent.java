package options;

/**
 * Holds no state of its own. Share INSTANCE rather than creating more.
 */
public final class OptionRecent extends Airline {
    public static final OptionRecent INSTANCE = new OptionRecent();
}
