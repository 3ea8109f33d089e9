/*
 * Captures the ten arguments of a labeled value row and replays them, with the Composer given at
 * call time, into SeatMemberScreens.invokeLabeledValueRow. The fields are set only in the
 * constructor, so each invoke passes identical values. The row call's result is returned directly.
 */
package app.reservation.ui;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

public final class ParamLambdaFive implements Function2 {
    public final String title;
    public final String subtitle;
    public final Modifier modifier;
    public final long color;
    public final TextStyle textStyle;
    public final long backgroundColor;
    public final TextStyle subtextStyle;
    public final Boolean checked;
    /**
     * changed and changedFlags are forwarded unchanged, in this order, as the last two ints of the
     * row call.
     */
    public final int changed;
    public final int changedFlags;

    public ParamLambdaFive(String title, String subtitle, Modifier modifier, long color, TextStyle textStyle, long backgroundColor, TextStyle subtextStyle, Boolean checked, int changed, int changedFlags) {
        this.title = title;
        this.subtitle = subtitle;
        this.modifier = modifier;
        this.color = color;
        this.textStyle = textStyle;
        this.backgroundColor = backgroundColor;
        this.subtextStyle = subtextStyle;
        this.checked = checked;
        this.changed = changed;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object o, Object o2) {
        Composer composer = (Composer)o;
        return SeatMemberScreens.invokeLabeledValueRow(this.title, this.subtitle, this.modifier, this.color, this.textStyle, this.backgroundColor, this.subtextStyle, this.checked, composer, this.changed, this.changedFlags);
    }
}
