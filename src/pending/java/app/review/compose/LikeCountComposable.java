/*
 * Function2 that calls ChipItem.LikeCount_hGBTI10 again with the count, liked flag, modifier, font
 * size and colors it captured at construction. The same arguments are replayed on every invoke.
 */
package app.review.compose;

import androidx.compose.runtime.Composer;
import modifier.Modifier2;

import jp.co.valvilio.travel.andro.design.foundation.component.LikeToggleColors;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class LikeCountComposable implements Function2 {
    public final int count;
    public final boolean liked;
    public final Modifier2 modifier;
    public final float fontSize;
    public final LikeToggleColors colors;
    /**
     * changedFlags is adjusted before each use, while defaultFlags is forwarded as it is.
     */
    public final int changedFlags;
    public final int defaultFlags;

    public LikeCountComposable(int count, boolean liked, Modifier2 modifier, float fontSize, LikeToggleColors colors, int changedFlags, int defaultFlags) {
        this.count = count;
        this.liked = liked;
        this.modifier = modifier;
        this.fontSize = fontSize;
        this.colors = colors;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer)obj;
        ((Integer)obj2).intValue();
        // The lowest bit is set before the call to b_2.h. A changedFlags of 4 goes in as 5, and 5
        // stays 5.
        int h = androidx.compose.runtime.b_2.h(this.changedFlags | 1);
        ChipItem.LikeCount_hGBTI10(this.count, this.liked, this.modifier, this.fontSize, this.colors, composer, h, defaultFlags);
        return Unit.INSTANCE;
    }
}
