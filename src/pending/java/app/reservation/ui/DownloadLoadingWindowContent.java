/*
 * Composable content that reads the View held by the composition local
 * AndroidCompositionLocals_androidKt.f and takes its parent. If that parent is an n1.u_2, it gets
 * a Window from it and sets the window's dim amount from the theme. It then draws
 * ReceiptComposables.DownloadLoadingContent with the held m0.s_2 state.
 */
package app.reservation.ui;

import android.view.View;
import android.view.ViewParent;
import android.view.Window;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class DownloadLoadingWindowContent implements Function2 {
    /**
     * State handed straight to DownloadLoadingContent on each draw.
     */
    public final m0.s_2 downloadState;

    public DownloadLoadingWindowContent(m0.s_2 downloadState) {
        this.downloadState = downloadState;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        invoke((Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int i) {
        Unit unit;
        if (((i & 11) != 2) || !((ComposerImpl) composer).F()) {
            ComposerImpl composerImpl = (ComposerImpl) composer;
            ViewParent parent = ((View) composerImpl.m(AndroidCompositionLocals_androidKt.f)).getParent();
            n1.u_2 dialogWindowHost = null;
            // A parent of any other type, or null, leaves window null. The dim step is then
            // skipped, but the loading content is still drawn.
            if (parent instanceof n1.u_2) {
                dialogWindowHost = (n1.u_2) parent;
            }
            Window window = dialogWindowHost != null ? dialogWindowHost.a() : null;
            // Set the hosting dialog window's dim to the theme's zero overlay alpha.
            composerImpl.c0(-628691516);
            if (window != null) {
                TravelTheme travelTheme = TravelTheme.INSTANCE;
                window.setDimAmount(travelTheme.getAlpha(composerImpl, TravelTheme.$stable).getZeroOverlay());
                unit = Unit.INSTANCE;
            }
            composerImpl.s(false);
            ReceiptComposables.DownloadLoadingContent(downloadState, composerImpl, 0, 0);
            return;
        }
        ((ComposerImpl) composer).V();
    }
}
