/*
 * Builds two probe strings once, at class load. The second probe is the first one written twice,
 * separated by a newline, which gives text that spans two lines.
 */
package R;

import kotlin.text.StringsKt;

public abstract class MeasureTexts {
    public static final String singleLineProbe;
    public static final String twoLineProbe;

    static {
        String probe = StringsKt.N(10, "H");
        singleLineProbe = probe;
        twoLineProbe = probe + "\n" + probe;
    }
}
