/*
 * Holds the arguments of a media layer call and forwards them, with the Composer passed to invoke,
 * to HotelInfoSection2.invokeMediaLayer. It returns that call's result. Every field is final and
 * assigned only in the constructor, so repeated invocations reuse identical arguments.
 */
package app.reservation.ui;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class ParamLambdaFour implements Function2 {
    public final int index;
    public final Function0 onClick;
    public final Modifier modifier;
    public final boolean enabled;
    public final Function3 content;
    /**
     * Both int flags go to invokeMediaLayer in this order, right after the composer.
     */
    public final int changed;
    public final int changedFlags;

    public ParamLambdaFour(int index, Function0 onClick, Modifier modifier, boolean enabled, Function3 content, int changed, int changedFlags) {
        this.index = index;
        this.onClick = onClick;
        this.modifier = modifier;
        this.enabled = enabled;
        this.content = content;
        this.changed = changed;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object o, Object o2) {
        Composer composer = (Composer)o;
        return HotelInfoSection2.invokeMediaLayer(this.index, this.onClick, this.modifier, this.enabled, this.content, composer, this.changed, this.changedFlags);
    }
}
