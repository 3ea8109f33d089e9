/*
 * Captures the settings of a button loading icon so they can be replayed later as a two-argument
 * Function2. The constructor stores a TravelButtonDefaults, the loading flag, a ButtonSize, four
 * colors and two int flag words. invoke takes an o_2 and an Integer and hands them, with all
 * stored values, to the filled, outlined or ghost loading-icon method on TravelButtonDefaults,
 * chosen by kind.
 */
package jp.co.valvilio.travel.andro.design.foundation.component;

import androidx.compose.runtime.o_2;

import kotlin.jvm.functions.Function2;

public final class ButtonLambda implements Function2 {
    // Selects which button loading icon is called.
    public final int kind;
    public final TravelButtonDefaults defaults;
    public final boolean loading;
    public final ButtonSize size;
    public final long containerColor;
    public final long contentColor;
    public final long disabledContainerColor;
    public final long disabledContentColor;
    public final int changedFlags;
    public final int changedFlags2;

    /**
     * The kind code comes last, after both flag words, so a call such as new ButtonLambda(d, true,
     * s, c1, c2, c3, c4, f1, f2, 1) builds an outlined-icon wrapper.
     */
    public ButtonLambda(TravelButtonDefaults travelButtonDefaults, boolean z, ButtonSize buttonSize, long j, long j2, long j3, long j4, int i, int i2, int i3) {
        this.kind = i3;
        this.defaults = travelButtonDefaults;
        this.loading = z;
        this.size = buttonSize;
        this.containerColor = j;
        this.contentColor = j2;
        this.disabledContainerColor = j3;
        this.disabledContentColor = j4;
        this.changedFlags = i;
        this.changedFlags2 = i2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int i = this.kind;
        // The first argument is cast before the switch, so a value that is not an o_2 throws
        // ClassCastException whatever the kind.
        o_2 composer = (o_2) obj;
        switch (i) {
            case 0:
                // Unboxing the Integer throws NullPointerException if the second argument is null.
                int intValue = (Integer) obj2;
                TravelButtonDefaults travelButtonDefaults = this.defaults;
                int i2 = this.changedFlags;
                int i3 = this.changedFlags2;
                return TravelButtonDefaults.invokeFilledButtonLoadingIcon(travelButtonDefaults, this.loading, this.size, this.containerColor, this.contentColor, this.disabledContainerColor, this.disabledContentColor, i2, i3, composer, intValue);
            case 1:
                int intValue2 = (Integer) obj2;
                TravelButtonDefaults travelButtonDefaults2 = this.defaults;
                int i4 = this.changedFlags;
                int i5 = this.changedFlags2;
                return TravelButtonDefaults.invokeOutlinedButtonLoadingIcon(travelButtonDefaults2, this.loading, this.size, this.containerColor, this.contentColor, this.disabledContainerColor, this.disabledContentColor, i4, i5, composer, intValue2);
            // Every kind other than 0 and 1 reaches the ghost variant.
            default:
                int intValue3 = (Integer) obj2;
                TravelButtonDefaults travelButtonDefaults3 = this.defaults;
                int i6 = this.changedFlags;
                int i7 = this.changedFlags2;
                return TravelButtonDefaults.invokeGhostButtonLoadingIcon(travelButtonDefaults3, this.loading, this.size, this.containerColor, this.contentColor, this.disabledContainerColor, this.disabledContentColor, i6, i7, composer, intValue3);
        }
    }
}
