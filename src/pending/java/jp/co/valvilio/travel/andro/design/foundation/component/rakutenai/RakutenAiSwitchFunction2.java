/*
 * Shares one Function2 class among thirty preview composables spread over search, shape and
 * calendar helpers. Each instance carries a selector and an int, $updateChangedFlags, both fixed
 * at construction. invoke receives a Composer and a boxed Integer, unboxes the Integer and hands
 * all three values to the helper the selector picks. Every branch passes the same arguments in the
 * same order, so a new preview needs only a new case whose helper takes (int, Composer, int).
 */
package jp.co.valvilio.travel.andro.design.foundation.component.rakutenai;

import androidx.compose.runtime.Composer;

import jp.co.valvilio.travel.andro.design.foundation.component.search.CalendarInputKt;
import jp.co.valvilio.travel.andro.design.foundation.component.search.DestinationInputKt;
import jp.co.valvilio.travel.andro.design.foundation.component.search.DropDownListInputKt;
import jp.co.valvilio.travel.andro.design.foundation.component.search.RoomGuestInputKt;
import jp.co.valvilio.travel.andro.design.foundation.component.search.SearchComponentKt;
import jp.co.valvilio.travel.andro.design.foundation.component.search.SearchInputKt;
import jp.co.valvilio.travel.andro.design.foundation.component.shapes.BalloonShapeTagKt;
import jp.co.valvilio.travel.andro.design.foundation.component.shapes.SalePlanRibbonTagKt;
import jp.co.valvilio.travel.andro.design.foundation.datetime.CalendarCellKt;

import kotlin.jvm.functions.Function2;

public final class RakutenAiSwitchFunction2 implements Function2 {
    /**
     * Picks the helper in invoke; 0 to 28 select the listed cases, and every other value reaches
     * the calendar-cell preview in the default branch.
     */
    public final int selector;
    /**
     * Passed unchanged as the first argument of every helper; nothing in this class modifies it
     * after construction.
     */
    public final int $updateChangedFlags;

    /**
     * Parameter order differs from field order: flags come first and the selector last, so
     * constructing with (0, 7) stores flags 0 and routes invoke to the destination-input preview.
     */
    public RakutenAiSwitchFunction2(int updateChangedFlags, int selector) {
        this.selector = selector;
        this.$updateChangedFlags = updateChangedFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object first, Object second) {
        // Read once before the switch so every branch forwards the same value.
        int flags = this.$updateChangedFlags;
        // The casts run before dispatch, so a first argument that is not a Composer fails with
        // ClassCastException whatever the selector.
        Composer composer = (Composer) first;
        // Unboxing a null second argument throws NullPointerException; the primitive is forwarded
        // as each helper's third argument.
        int intValue = ((Integer) second).intValue();
        // Example: selector 12 calls minimizedDisabledRoomGuestInputPreviewContent(flags,
        // composer, intValue) and returns its result unchanged.
        switch (this.selector) {
            case 0:
                return RakutenAiButtonKt.restartButtonComposable(flags, composer, intValue);
            case 1:
                return RakutenAiFabKt.collapsePreviewRestart(flags, composer, intValue);
            case 2:
                return RakutenAiFabKt.previewRestart(flags, composer, intValue);
            case 3:
                // Cases 3 to 6 cover the four calendar-input previews and differ only in which
                // helper runs.
                return CalendarInputKt.bothPreviewLambda(flags, composer, intValue);
            case 4:
                return CalendarInputKt.onlyInPreviewLambda(flags, composer, intValue);
            case 5:
                return CalendarInputKt.onlyOutPreviewLambda(flags, composer, intValue);
            case 6:
                return CalendarInputKt.emptyPreviewLambda(flags, composer, intValue);
            case 7:
                return DestinationInputKt.destinationInputPreviewLambda(flags, composer, intValue);
            case 8:
                return DropDownListInputKt.dropDownListInputPreviewLambda(flags, composer, intValue);
            case 9:
                // Cases 9 to 12 route to the four room-guest input previews: minimized, disabled,
                // normal, and minimized and disabled.
                return RoomGuestInputKt.minimizedRoomGuestInputPreviewContent(flags, composer, intValue);
            case 10:
                return RoomGuestInputKt.disabledRoomGuestInputPreviewContent(flags, composer, intValue);
            case 11:
                return RoomGuestInputKt.roomGuestInputPreviewContent(flags, composer, intValue);
            case 12:
                return RoomGuestInputKt.minimizedDisabledRoomGuestInputPreviewContent(flags, composer, intValue);
            case 13:
                // Cases 13 to 16 route to the search-component previews, and 17 to 19 below to the
                // search-input previews.
                return SearchComponentKt.forwardSearchDateRoomGuestComponentWithoutDatePreview(flags, composer, intValue);
            case 14:
                return SearchComponentKt.forwardSearchComponentPreview(flags, composer, intValue);
            case 15:
                return SearchComponentKt.forwardResearchShortComponentPreview(flags, composer, intValue);
            case 16:
                return SearchComponentKt.forwardSearchDateRoomGuestComponentPreview(flags, composer, intValue);
            case 17:
                return SearchInputKt.bridgeSearchInputPreviewLambda(flags, composer, intValue);
            case 18:
                return SearchInputKt.bridgeResearchInputPreviewLambda(flags, composer, intValue);
            case 19:
                return SearchInputKt.bridgeSearchInputEmptyPreviewLambda(flags, composer, intValue);
            case 20:
                // Cases 20 and 21 go to the balloon-tag previews; 22 to 28 go to the sale-plan
                // ribbon and tag previews.
                return BalloonShapeTagKt.previewCouponLambda(flags, composer, intValue);
            case 21:
                return BalloonShapeTagKt.previewBonusLambda(flags, composer, intValue);
            case 22:
                return SalePlanRibbonTagKt.invokePreviewSuperSaleOnlyTag(flags, composer, intValue);
            case 23:
                return SalePlanRibbonTagKt.invokePreviewSalePlanRibbonSingletail(flags, composer, intValue);
            case 24:
                return SalePlanRibbonTagKt.invokePreviewSuperSalePlanTag(flags, composer, intValue);
            case 25:
                return SalePlanRibbonTagKt.invokePreviewSalePlanTag(flags, composer, intValue);
            case 26:
                return SalePlanRibbonTagKt.invokePreviewSalePlanRibbon(flags, composer, intValue);
            case 27:
                return SalePlanRibbonTagKt.invokePreviewSuperSaleOnlyRibbon(flags, composer, intValue);
            case 28:
                return SalePlanRibbonTagKt.invokePreviewSuperSalePlanRibbon(flags, composer, intValue);
            // Reached for selector 29 and for any value outside 0 to 28, so an out-of-range
            // selector runs this preview rather than failing.
            default:
                return CalendarCellKt.DefaultCellDefaultSaturdayPreviewContent(flags, composer, intValue);
        }
    }
}
