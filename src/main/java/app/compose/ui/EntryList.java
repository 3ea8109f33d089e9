/*
 * Wraps one public, mutable LinkedHashMap whose iteration follows insertion order.
 */
package app.compose.ui;

import java.util.LinkedHashMap;

public final class EntryList {
    public final LinkedHashMap entries = new LinkedHashMap();
}
