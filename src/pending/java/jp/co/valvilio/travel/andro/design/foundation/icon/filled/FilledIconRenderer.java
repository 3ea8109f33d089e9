/*
 * Dispatches one of thirty icon previews through a single two-argument function object. The
 * selector picks the preview, and the variant is passed along unchanged with the Composer and
 * changed flags supplied at invoke time. Selectors 0 to 21 reach previews in this filled package,
 * while 22 to 28 and the default reach classes imported from the outlined icon package. The chosen
 * preview's return value is handed back unchanged.
 */
package jp.co.valvilio.travel.andro.design.foundation.icon.filled;

import androidx.compose.runtime.Composer;

import jp.co.valvilio.travel.andro.design.foundation.icon.outlined.AccessibilityKt;
import jp.co.valvilio.travel.andro.design.foundation.icon.outlined.AcquiredKt;
import jp.co.valvilio.travel.andro.design.foundation.icon.outlined.AddCalendarKt;
import jp.co.valvilio.travel.andro.design.foundation.icon.outlined.AddImageKt;
import jp.co.valvilio.travel.andro.design.foundation.icon.outlined.AdultKt;
import jp.co.valvilio.travel.andro.design.foundation.icon.outlined.AirConditionerKt;
import jp.co.valvilio.travel.andro.design.foundation.icon.outlined.AirplaneKt;
import jp.co.valvilio.travel.andro.design.foundation.icon.outlined.AirportShuttleBusKt;

import kotlin.jvm.functions.Function2;

public final class FilledIconRenderer implements Function2 {
    /**
     * Chooses the preview and stays fixed for the instance's lifetime, since it is final.
     */
    public final int selector;
    public final int variant;

    /**
     * Variant precedes selector in the parameter list, so new FilledIconRenderer(1, 12) calls
     * LogoKt.previewLogo with variant 1. Reversing them would pick case 1, ArrowDownKt, with
     * variant 12.
     */
    public FilledIconRenderer(int variant, int selector) {
        this.selector = selector;
        this.variant = variant;
    }

    @Override
    public final Object invoke(Object composerParam, Object changedParam) {
        int selector = this.selector;
        // As in the other renderers, the casts run before the switch, so a wrong Composer type or
        // a missing or non-Integer changed value fails for every selector.
        Composer composer = (Composer) composerParam;
        int changed = (Integer) changedParam;
        switch (selector) {
            case 0:
                return AirlinePlaceholderKt.invokeIconPreview(variant, composer, changed);
            case 1:
                return ArrowDownKt.invokeIconPreview(variant, composer, changed);
            case 2:
                return ArrowKt.invokeIconPreview(variant, composer, changed);
            case 3:
                return BadgeKt.invokeIconPreview(variant, composer, changed);
            case 4:
                return BookmarkKt.invokeIconPreview(variant, composer, changed);
            case 5:
                return CampaignKt.invokeIconPreview(variant, composer, changed);
            case 6:
                return CheckboxKt.invokeIconPreview(variant, composer, changed);
            case 7:
                return CouponKt.invokeIconPreview(variant, composer, changed);
            case 8:
                return EyeKt.invokeIconPreview(variant, composer, changed);
            case 9:
                return EyesCloseKt.invokeIconPreview(variant, composer, changed);
            case 10:
                return FavoriteKt.invokeIconPreview(variant, composer, changed);
            case 11:
                // Resolves to the LikeKt in this package, not the colored one ColoredIconRenderer
                // calls, since only the outlined classes are imported here.
                return LikeKt.invokePreview(variant, composer, changed);
            case 12:
                return LogoKt.previewLogo(variant, composer, changed);
            case 13:
                return MapKt.invokeIconPreview(variant, composer, changed);
            case 14:
                return MemberBonusKt.invokeIconPreview(variant, composer, changed);
            case 15:
                return Plane2Kt.invokeIconPreview(variant, composer, changed);
            case 16:
                return PointKt.invokeIconPreview(variant, composer, changed);
            case 17:
                return QRCodeKt.previewIcon(variant, composer, changed);
            case 18:
                return UserKt.previewIcon(variant, composer, changed);
            case 19:
                return UserbusinessKt.previewIcon(variant, composer, changed);
            case 20:
                return VerticaldotsKt.previewIcon(variant, composer, changed);
            case 21:
                return VideoKt.invokePreview(variant, composer, changed);
            // From here on the targets are the outlined classes imported above, so adding an
            // outlined preview needs a matching import as well as a new case.
            case 22:
                return AccessibilityKt.invokeIconPreview(variant, composer, changed);
            case 23:
                return AcquiredKt.invokeIconPreview(variant, composer, changed);
            case 24:
                return AddCalendarKt.invokeIconPreview(variant, composer, changed);
            case 25:
                return AddImageKt.invokeIconPreview(variant, composer, changed);
            case 26:
                return AdultKt.invokeIconPreview(variant, composer, changed);
            case 27:
                return AirConditionerKt.invokeIconPreview(variant, composer, changed);
            case 28:
                return AirplaneKt.invokeIconPreview(variant, composer, changed);
            // Covers 29 and any selector outside 0 to 28, so unknown values fall back to the
            // AirportShuttleBusKt preview.
            default:
                return AirportShuttleBusKt.invokeIconPreview(variant, composer, changed);
        }
    }
}
