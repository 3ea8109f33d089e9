/*
 * Holds every argument of one ProviderListItems.ProviderReviewText call and replays it when
 * invoked. There is no skip test here: each invoke forwards all stored values and returns Unit.
 */
package app.provider;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ProviderReviewTextPreviewHost implements Function2 {
    public final double ratio;
    public final int reviewCount;
    public final m0.s_2 textStyle;
    public final boolean expanded;
    public final W0.Z_2 startColor;
    public final W0.Z_2 endColor;
    /**
     * Bit 1 is set on these flags before they pass through b_2.h on each call; for example, 4
     * becomes 5.
     */
    public final int baseChangedFlags;
    /**
     * Forwarded unchanged as the final argument.
     */
    public final int extraFlags;

    public ProviderReviewTextPreviewHost(double ratio, int reviewCount, m0.s_2 textStyle, boolean expanded, W0.Z_2 startColor, W0.Z_2 endColor, int baseChangedFlags, int extraFlags) {
        this.ratio = ratio;
        this.reviewCount = reviewCount;
        this.textStyle = textStyle;
        this.expanded = expanded;
        this.startColor = startColor;
        this.endColor = endColor;
        this.baseChangedFlags = baseChangedFlags;
        this.extraFlags = extraFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Number) changedArg).intValue();
        ProviderListItems.ProviderReviewText(this.ratio, this.reviewCount, this.textStyle, this.expanded, this.startColor, this.endColor, composer, androidx.compose.runtime.b_2.h(this.baseChangedFlags | 1), this.extraFlags);
        return Unit.INSTANCE;
    }
}
