/*
 * Composable lambda that shows OneApp for one MainActivity, passing the activity's view model and
 * a new LambdaSwitch over the activity. PaddedSurface uses it as its surface body.
 */
package app.di;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import app.ui.dispatch.LambdaSwitch;

import jp.co.valvilio.travel.andro.MainActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class MainContent implements Function2 {
    public final MainActivity activity;

    public MainContent(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        // A null or non-Number changed argument throws before anything is composed.
        this.invoke((Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int changed) {
        // With changed = 3, 3 & 0xB is 3, so F() is not asked and the screen is composed.
        if ((changed & 0xB) == 2) {
            boolean withOne = ((ComposerImpl) composer).F();
            if (withOne) {
                ((ComposerImpl) composer).V();
                return;
            }
        }
        int initialValue = MainActivity.initialValue;
        LambdaSwitch lambdaSwitch = new LambdaSwitch(this.activity, 9);
        OneAppScreen.OneApp(this.activity.getViewModel(), lambdaSwitch, null, composer, 8, 4);
    }
}
