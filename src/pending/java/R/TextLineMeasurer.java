/*
 * Works out a packed vertical bound for a given line count. The constructor resolves the text
 * style once. On first use, offsetForLine lays out the one-line and the two-line probe strings. It
 * caches the first-line height and the extra height of each added line, then rebuilds
 * textVerticalAlignment with a new third part. The two cached floats are the only mutable state.
 */
package R;

import W0.Z_2;
import W0.u_2;

import a1.h_2;

import j1.d_2;
import j1.m_2;

import kotlin.ranges.RangesKt;

public final class TextLineMeasurer {
    /**
     * NaN until offsetForLine has measured it; afterwards it holds the one-line probe height.
     */
    public float firstBaseline;
    public final h_2 fontFamilyResolver;
    /**
     * NaN until measured; holds the two-line probe height minus the one-line probe height.
     */
    public float lineSpacing;
    public final m_2 layoutDirection;
    public final Z_2 resolvedStyle;
    public final d_2 density;
    public static TextLineMeasurer sharedInstance;
    public final Z_2 textStyle;

    public TextLineMeasurer(m_2 layoutDirection,
                            Z_2 textStyle,
                            d_2 density,
                            h_2 fontFamilyResolver) {
        this.layoutDirection = layoutDirection;
        this.textStyle = textStyle;
        this.density = density;
        this.fontFamilyResolver = fontFamilyResolver;
        // Resolved once from textStyle and layoutDirection, and reused for every measurement. The
        // fields are final, so a different style needs a new instance.
        this.resolvedStyle = u_2.j(this.textStyle,
                this.layoutDirection);
        this.lineSpacing = Float.NaN;
        this.firstBaseline = Float.NaN;
    }

    public final long offsetForLine(int line, long textVerticalAlignment) {
        float firstLineHeight = this.firstBaseline;
        float separatorHeight = this.lineSpacing;
        // Measure a one-line and a two-line probe once and cache the heights
        if (Float.isNaN(firstLineHeight) || Float.isNaN(separatorHeight)) {
            String oneLineText = MeasureTexts.singleLineProbe;
            // Both layouts use the same constraints. They differ only in the probe text and in the
            // argument 1 versus 2.
            long constraints = j1.b_2.b(0, 0, 15);

            firstLineHeight = u_2.a(
                    oneLineText,
                    this.resolvedStyle,
                    constraints,
                    this.density,
                    this.fontFamilyResolver,
                    null, 1, 96
            ).b();

            String twoLinesText = MeasureTexts.twoLineProbe;
            constraints = j1.b_2.b(0, 0, 15);

            separatorHeight = u_2.a(
                    twoLinesText,
                    this.resolvedStyle,
                    constraints,
                    this.density,
                    this.fontFamilyResolver,
                    null, 2, 96
            ).b() - firstLineHeight;

            // The cache is written only after both values are computed. If either layout throws,
            // both values stay NaN and the next call measures again.
            this.firstBaseline = firstLineHeight;
            this.lineSpacing = separatorHeight;
        }
        int verticalOffset = line == 1
                ? j1.a_2.j(textVerticalAlignment)
                : RangesKt.coerceAtMost(RangesKt.coerceAtLeast(
                        Math.round(firstLineHeight + separatorHeight * (line - 1)), 0),
                j1.a_2.h(textVerticalAlignment)
        );
        // Keeps the k, i and h parts of the input and replaces only the third part with
        // verticalOffset.
        return j1.b_2.a(
                j1.a_2.k(textVerticalAlignment),
                j1.a_2.i(textVerticalAlignment),
                verticalOffset,
                j1.a_2.h(textVerticalAlignment)
        );
    }
}
