/*
 * Packs thirty composable preview entry points behind one two-argument function object. The
 * integer selector, fixed at construction, picks which preview runs, and the integer argument is
 * forwarded to it unchanged along with the Composer and the changed flags. Cases 0 to 13 go to
 * CalendarCellKt, 14 to 17 to CalendarKt, 18 to 21 to CalendarMonthKt, and the rest to colored
 * icon previews. The caller supplies the Composer and an Integer at invoke time, and the renderer
 * returns whatever the chosen preview returns.
 */
package jp.co.valvilio.travel.andro.design.foundation.datetime;

import androidx.compose.runtime.Composer;

import jp.co.valvilio.travel.andro.design.foundation.icon.colored.AmexAmericanExpressKt;
import jp.co.valvilio.travel.andro.design.foundation.icon.colored.AmexKt;
import jp.co.valvilio.travel.andro.design.foundation.icon.colored.AnaKt;
import jp.co.valvilio.travel.andro.design.foundation.icon.colored.CashKt;
import jp.co.valvilio.travel.andro.design.foundation.icon.colored.CvcAmexKt;
import jp.co.valvilio.travel.andro.design.foundation.icon.colored.CvcKt;
import jp.co.valvilio.travel.andro.design.foundation.icon.colored.DiamondDarkKt;
import jp.co.valvilio.travel.andro.design.foundation.icon.colored.DiamondEmblemDarkKt;

import kotlin.jvm.functions.Function2;

public final class CalendarContentRenderer implements Function2 {
    /**
     * Fixed for the instance's lifetime; it alone decides which preview the single invoke method
     * delegates to.
     */
    public final int selector;
    /**
     * Never read by the renderer itself; it is handed as the first argument to whichever preview
     * the selector picks.
     */
    public final int argument;

    /**
     * Takes the argument first and the selector last, the reverse of field order. For example, new
     * CalendarContentRenderer(0, 14) runs CalendarKt.invokeCalendarPreviewOne with argument 0,
     * whereas swapping the two would select case 0 with argument 14.
     */
    public CalendarContentRenderer(int argument, int selector) {
        this.selector = selector;
        this.argument = argument;
    }

    @Override
    public final Object invoke(Object composerParam, Object changedParam) {
        int selector = this.selector;
        // The casts run before the switch, so a first parameter that is not a Composer, or a
        // second that is not an Integer, throws ClassCastException whatever the selector. Unboxing
        // a null second parameter throws NullPointerException.
        Composer composer = (Composer) composerParam;
        int changed = (Integer) changedParam;
        switch (selector) {
            case 0:
                return CalendarCellKt.invokeCellPreviewOne(argument, composer, changed);
            case 1:
                return CalendarCellKt.invokeCellPreviewTwo(argument, composer, changed);
            case 2:
                return CalendarCellKt.invokeCellPreviewThree(argument, composer, changed);
            case 3:
                return CalendarCellKt.invokeCellPreviewFour(argument, composer, changed);
            case 4:
                return CalendarCellKt.invokeCellPreviewFive(argument, composer, changed);
            case 5:
                return CalendarCellKt.invokeCellPreviewSix(argument, composer, changed);
            case 6:
                return CalendarCellKt.invokeCellPreviewSeven(argument, composer, changed);
            case 7:
                return CalendarCellKt.invokeCellPreviewEight(argument, composer, changed);
            case 8:
                return CalendarCellKt.invokeCellPreviewNine(argument, composer, changed);
            case 9:
                return CalendarCellKt.invokeCellPreviewTen(argument, composer, changed);
            case 10:
                return CalendarCellKt.invokeCellPreviewEleven(argument, composer, changed);
            case 11:
                return CalendarCellKt.invokeCellPreviewTwelve(argument, composer, changed);
            case 12:
                return CalendarCellKt.invokeCellPreviewThirteen(argument, composer, changed);
            case 13:
                return CalendarCellKt.invokeCellPreviewFourteen(argument, composer, changed);
            // Cases 14 to 17 move from cell previews to whole-calendar previews, and cases 18 to
            // 21 to month previews; the argument is passed the same way to each.
            case 14:
                return CalendarKt.invokeCalendarPreviewOne(argument, composer, changed);
            case 15:
                return CalendarKt.invokeCalendarPreviewTwo(argument, composer, changed);
            case 16:
                return CalendarKt.invokeCalendarPreviewThree(argument, composer, changed);
            case 17:
                return CalendarKt.invokeCalendarPreviewFour(argument, composer, changed);
            case 18:
                return CalendarMonthKt.invokeMonthPreviewOne(argument, composer, changed);
            case 19:
                return CalendarMonthKt.invokeMonthPreviewTwo(argument, composer, changed);
            case 20:
                return CalendarMonthKt.invokeMonthPreviewThree(argument, composer, changed);
            case 21:
                return CalendarMonthKt.invokeMonthPreviewFour(argument, composer, changed);
            // Selectors 22 to 28 leave this package and call previews in the colored icon package
            // imported above, so adding one needs an import as well as a case.
            case 22:
                return AmexAmericanExpressKt.invokePreview(argument, composer, changed);
            case 23:
                return AmexKt.invokePreview(argument, composer, changed);
            case 24:
                return AnaKt.invokePreview(argument, composer, changed);
            case 25:
                return CashKt.invokeIconPreview(argument, composer, changed);
            case 26:
                return CvcAmexKt.invokeIconPreview(argument, composer, changed);
            case 27:
                return CvcKt.invokeCvcPreview(argument, composer, changed);
            case 28:
                return DiamondDarkKt.invokeDiamondDarkPreview(argument, composer, changed);
            // Catches 29 and every value outside 0 to 28, including negatives, so a selector of 99
            // still renders DiamondEmblemDarkKt's preview rather than failing.
            default:
                return DiamondEmblemDarkKt.invokeDiamondEmblemDarkPreview(argument, composer, changed);
        }
    }
}
