/*
 * Packs thirty colored icon preview entry points into one two-argument function object, so a
 * single class can stand in wherever a content callback taking a Composer and changed flags is
 * expected. The selector, fixed at construction, picks which preview runs. The variant integer is
 * forwarded unchanged to it together with the Composer and the unboxed flags. Both fields are
 * final, so nothing changes between calls, and the chosen preview's result is returned as is.
 */
package jp.co.valvilio.travel.andro.design.foundation.icon.colored;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

public final class ColoredIconRenderer implements Function2 {
    public final int selector;
    public final int variant;

    /**
     * Variant comes first and selector last; for example, new ColoredIconRenderer(0, 27) calls
     * VisaKt.invokeVisaIconPreview with variant 0.
     */
    public ColoredIconRenderer(int variant, int selector) {
        this.selector = selector;
        this.variant = variant;
    }

    @Override
    public final Object invoke(Object composerParam, Object changedParam) {
        int selector = this.selector;
        // Both casts run before dispatch. A first parameter that is not a Composer, or a second
        // that is not an Integer, throws ClassCastException, and a null second parameter throws
        // NullPointerException on unboxing, whatever the selector.
        Composer composer = (Composer) composerParam;
        int changed = (Integer) changedParam;
        // Each case from 0 to 28 maps to exactly one Kt class. The method names differ between
        // classes (invokePreview, invokeIconPreview, IconPreviewContent, iconPreviewContent and
        // others), so a new case must use the name its target class actually declares.
        switch (selector) {
            case 0:
                return DiamondKt.invokeIconPreview(variant, composer, changed);
            case 1:
                return DinersKt.IconPreviewContent(variant, composer, changed);
            case 2:
                return DiscoverKt.invokeIconPreview(variant, composer, changed);
            case 3:
                return GoldEmblemKt.invokeIconPreview(variant, composer, changed);
            case 4:
                return GoldKt.invokeIconPreview(variant, composer, changed);
            case 5:
                return GoogleMapKt.invokePreview(variant, composer, changed);
            case 6:
                return InstagramKt.invokePreview(variant, composer, changed);
            case 7:
                return JalKt.invokeIconPreview(variant, composer, changed);
            case 8:
                return JcbKt.invokeIconPreview(variant, composer, changed);
            case 9:
                return LikeKt.invokeLikePreview(variant, composer, changed);
            case 10:
                return MasterCardKt.invoke(variant, composer, changed);
            case 11:
                return NoteKt.invoke(variant, composer, changed);
            case 12:
                return OtherCreditCardNameKt.invoke(variant, composer, changed);
            case 13:
                return PlatinumKt.PlatinumPreview(variant, composer, changed);
            case 14:
                return RakutenAISymbolKt.RakutenAISymbolPreview(variant, composer, changed);
            case 15:
                return RakutenRoomKt.invokePreview(variant, composer, changed);
            case 16:
                return RegularDarkKt.invokeIconPreview(variant, composer, changed);
            case 17:
                return RegularKt.invokeIconPreview(variant, composer, changed);
            case 18:
                return SilverEmblemKt.invokePreview(variant, composer, changed);
            case 19:
                return SilverKt.invokePreview(variant, composer, changed);
            case 20:
                return StarDarkKt.invokePreview(variant, composer, changed);
            case 21:
                return StarEmptyDarkKt.invokePreview(variant, composer, changed);
            case 22:
                return StarEmptyLightKt.iconPreviewContent(variant, composer, changed);
            case 23:
                return StarHalfDarkKt.iconPreviewContent(variant, composer, changed);
            case 24:
                return StarHalfLightKt.iconPreviewContent(variant, composer, changed);
            case 25:
                return StarLightKt.iconPreviewContent(variant, composer, changed);
            case 26:
                return TiktokKt.invokeTiktokPreview(variant, composer, changed);
            case 27:
                return VisaKt.invokeVisaIconPreview(variant, composer, changed);
            case 28:
                return XKt.invokeXPreview(variant, composer, changed);
            // Handles 29 and every other value outside 0 to 28, so a mistyped selector still
            // renders the YoutubeKt preview instead of failing.
            default:
                return YoutubeKt.invokePreview(variant, composer, changed);
        }
    }
}
