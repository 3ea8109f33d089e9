/*
 * Provides one static java.util.logging Logger under a fixed name.
 */
package app.io;

import java.util.logging.Logger;

public abstract class OkioLogger {
    public static final Logger LOGGER = Logger.getLogger("okio.Okio");
}
