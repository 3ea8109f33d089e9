/*
 * Orders Map.Entry objects by their String keys using Kotlin's compareValues, which sorts a null
 * key before any non-null key.
 */
package app.http;

import java.util.Comparator;
import java.util.Map;

import kotlin.comparisons.ComparisonsKt;

/** Comparator that sorts map entries by their key. */
@SuppressWarnings("all")
public final class EntryKeyComparator implements Comparator {

    @Override
    public final int compare(Object a, Object b) {
        Map.Entry a1 = (Map.Entry) a;
        Map.Entry b1 = (Map.Entry) b;
        return ComparisonsKt.compareValues((String) a1.getKey(), (String) b1.getKey());
    }
}
