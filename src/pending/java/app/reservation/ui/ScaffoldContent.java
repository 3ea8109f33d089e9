/*
 * Draws a Scaffold on the given modifier. Its second argument is a composable lambda around
 * ReceiptTitleContent bound to onBack, and its content is ReservationLambdas.lambdaThree. A new
 * ReceiptTitleContent is constructed on every draw and passed to rememberComposableLambda with key
 * 1113394072.
 */
package app.reservation.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import app.sheet.ScaffoldComponents;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ScaffoldContent implements Function2 {
    public final Modifier modifier;
    public final Function0 onBack;

    public ScaffoldContent(Modifier modifier, Function0 onBack) {
        this.modifier = modifier;
        this.onBack = onBack;
    }

    @Override
    public final Object invoke(Object o, Object o2) {
        invoke((Composer) o, ((Number) o2).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int n) {

        if((n & 0b1011 )!= 2 || !((ComposerImpl)composer).F() ) {

            Function2 composableLambda2 = ComposableLambdaFactory.rememberComposableLambda(1113394072, true, new ReceiptTitleContent(onBack), composer, 54);
            ComposableLambdaImpl composableLambda3 = ReservationLambdas.lambdaThree;
            // Only the modifier, the receipt lambda and lambdaThree are supplied; 805306416 and
            // 508 are passed unchanged.
            ScaffoldComponents.Scaffold_TvnljyQ(modifier, composableLambda2, null, null, null, 0, 0, 0, null, composableLambda3, composer, 805306416, 508);
        }
        else {
            ((ComposerImpl)composer).V();
        }

    }
}
