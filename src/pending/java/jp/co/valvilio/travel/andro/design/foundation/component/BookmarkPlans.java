/*
 * Captures the ten arguments shared by a chip body and a floating button body and replays them
 * when called as a two-argument function. The constructor takes classId last. invoke sends 0 to
 * ChipKt and every other value to FloatingButtonKt, appending the Composer and the unboxed integer
 * supplied at call time.
 */
package jp.co.valvilio.travel.andro.design.foundation.component;

import textstyle.TextStyle2;

import androidx.compose.runtime.Composer;

import jp.co.valvilio.travel.andro.design.foundation.map.FloatingButtonKt;

import kotlin.jvm.functions.Function2;

import modifier.Modifier2;

public final class BookmarkPlans implements kotlin.jvm.functions.Function2 {
    public final int classId;
    /**
     * The colors are kept as raw long values and passed through without conversion.
     */
    public final long color;
    public final long contentColor;
    public final long borderColor;
    public final TextStyle2 style;
    public final Function2 content;
    public final Function2 trailing;
    public final Function2 icon;
    public final Modifier2 shape;
    /**
     * $changed and $default are the values captured at construction. They are forwarded as they
     * are and are separate from the changed argument given to invoke.
     */
    public final int $changed;
    public final int $default;

    public BookmarkPlans(Function2 content, TextStyle2 style, Function2 trailing, long color, Function2 icon, long contentColor, long borderColor, Modifier2 shape, int $changed, int $default, int classId) {
        this.classId = classId;
        this.content = content;
        this.style = style;
        this.trailing = trailing;
        this.color = color;
        this.icon = icon;
        this.contentColor = contentColor;
        this.borderColor = borderColor;
        this.shape = shape;
        this.$changed = $changed;
        this.$default = $default;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composer, Object changed) {
        switch (this.classId) {
            case 0:
                return ChipKt.Chip$lambda$11$lambda$10(this.content, this.style, this.trailing, this.color, this.icon, this.contentColor, this.borderColor, this.shape, this.$changed, this.$default, (Composer) composer, ((Integer) changed).intValue());
            default:
                return FloatingButtonKt.FloatingButton$lambda$10(this.content, this.style, this.trailing, this.color, this.icon, this.contentColor, this.borderColor, this.shape, this.$changed, this.$default, (Composer) composer, ((Integer) changed).intValue());
        }
    }
}
