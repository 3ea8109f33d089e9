/*
 * Composable lambda for MainActivity that reads night mode and the current View, then builds a
 * StatusBarSideEffect from them, the default status-bar color and the activity, and hands it to
 * SideEffect. It then composes ThemedContent, given that same color, inside
 * CompositionLocalProvider with LocalHolder.defaultLocal.c(activity). A new side-effect object is
 * built on each composition that is not skipped.
 */
package app.di;

import android.view.View;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.y1_2;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import app.ui2.LocalHolder;

import composables.ComposableLambdaFactory;

import jp.co.valvilio.travel.andro.MainActivity;
import jp.co.valvilio.travel.andro.design.foundation.component.helper.StatusBarUtilKt;
import jp.co.valvilio.travel.andro.design.foundation.theme.ThemeKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class StatusBarEffect implements Function2 {
    public final MainActivity activity;

    public StatusBarEffect(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        this.invoke((Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int changed) {
        if ((changed & 0xB) == 2) {
            boolean withOne = ((ComposerImpl) composer).F();
            if (withOne) {
                ((ComposerImpl) composer).V();
                return;
            }
        }
        // isNightMode is called twice with the same composer and 0: once for the side effect's
        // flag and once to pick the default status-bar color.
        boolean nightMode = ThemeKt.isNightMode(composer, 0);
        y1_2 localView = AndroidCompositionLocals_androidKt.f;
        ComposerImpl composerImpl = (ComposerImpl) composer;
        // The value read for the local is cast to View, so anything else throws
        // ClassCastException.
        View view = (View) composerImpl.m(localView);
        long defaultStatusBarColor = StatusBarUtilKt.getDefaultStatusBarColor(ThemeKt.isNightMode(composerImpl, 0));

        StatusBarSideEffect sideEffect = new StatusBarSideEffect(view, defaultStatusBarColor, nightMode, this.activity);
        androidx.compose.runtime.S_2.SideEffect(sideEffect, composerImpl, 0);
        androidx.compose.runtime.C_2.CompositionLocalProvider(LocalHolder.defaultLocal.c(this.activity),
                ComposableLambdaFactory.rememberComposableLambda(1680389566, true, new ThemedContent(defaultStatusBarColor, this.activity), composerImpl, 54),
                composerImpl, 56);
    }
}
