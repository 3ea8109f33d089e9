/*
 * Shared composable lambda that shows BottomBarDefault with a nav controller from
 * rememberNavController, unless the skip check lets it stop early.
 */
package app.di;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import app.ui.NavigatorRef;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import navhost.NavHostControllers;

public final class AppNavHost implements Function2 {
    public static final AppNavHost INSTANCE = new AppNavHost();

    @Override
    public final Object invoke(Object composer, Object changed) {
        this.invoke((Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int changed) {
        // F() is asked only when (changed & 0xB) == 2, as for changed = 2 or 6. If F() returns
        // true, V() is called and nothing is composed.
        if ((changed & 0xB) == 2) {
            boolean withOne = ((ComposerImpl) composer).F();
            if (withOne) {
                ((ComposerImpl) composer).V();
                return;
            }
        }
        OneAppScreen.BottomBarDefault(NavHostControllers.rememberNavController(new NavigatorRef[0], composer, 8), composer);
    }
}
