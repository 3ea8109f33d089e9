package app.serialization

/**
 * Extends IllegalArgumentException, so handlers that catch that type also catch this one.
 */
public class InvalidArgumentException : IllegalArgumentException {
    public constructor(msg: String) : super(msg)

    // The second argument is not used
    public constructor(message: String, marker: Int) : super(message)
}
