/*
 * Two-argument callback that forwards stored arguments to one of three composables, chosen by
 * switchIndex. Index 0 calls OverviewSubHeaderWithDividerContent and index 1 calls
 * OverviewSubHeaderWithoutDividerContent. Any other index calls DailyPlanItems.InlineIcon. Each
 * call receives the first invoke argument as the Composer, plus the stored text, enabled flag,
 * click callback, modifier and the two stored int flags.
 */
package app.provider;

import androidx.compose.runtime.Composer;

import app.reservation.ui.DailyPlanItems;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ComposableDispatcher implements Function2 {
    public final int $$changed;
    public final int $$default;
    public final m0.s_2 $modifier;
    public final Function0 $onClick;
    public final String $text;
    public final boolean $enabled;
    // Selects which composable this dispatcher calls.
    public final int switchIndex;

    /**
     * This constructor always sets switchIndex to 2, so invoke always reaches the InlineIcon
     * branch. It takes the boolean before the text, which is the reverse of the other constructor.
     */
    public ComposableDispatcher(boolean z, String str, Function0 function0, m0.s_2 modifier, int i, int i2) {
        this.switchIndex = 2;
        this.$enabled = z;
        this.$text = str;
        this.$onClick = function0;
        this.$modifier = modifier;
        this.$$changed = i;
        this.$$default = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The second invoke argument is ignored. The stored $$changed and $$default are passed in
        // its place, and the callee's return value is handed back unchanged.
        switch (this.switchIndex) {
            case 0:
                return ProviderDetailComposables.OverviewSubHeaderWithDividerContent(this.$text, this.$enabled, this.$onClick, this.$modifier, (Composer) obj, this.$$changed, this.$$default);
            case 1:
                return ProviderDetailComposables.OverviewSubHeaderWithoutDividerContent(this.$text, this.$enabled, this.$onClick, this.$modifier, (Composer) obj, this.$$changed, this.$$default);
            default:
                boolean z = this.$enabled;
                return DailyPlanItems.InlineIcon(this.$text, z, this.$onClick, this.$modifier, (Composer) obj, this.$$changed, this.$$default);
        }
    }

    /**
     * Here switchIndex comes from the last argument. Negative values and values of 2 or more fall
     * to the InlineIcon default.
     */
    public ComposableDispatcher(String str, boolean z, Function0 function0, m0.s_2 modifier, int i, int i2, int i3) {
        this.switchIndex = i3;
        this.$text = str;
        this.$enabled = z;
        this.$onClick = function0;
        this.$modifier = modifier;
        this.$$changed = i;
        this.$$default = i2;
    }
}
