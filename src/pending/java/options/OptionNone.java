package options;

/**
 * Holds no state of its own. Share INSTANCE rather than creating more.
 */
public final class OptionNone extends Airline {
    public static final OptionNone INSTANCE = new OptionNone();
}
