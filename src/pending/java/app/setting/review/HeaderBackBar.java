/*
 * Builds a navigator header titled with a string resource, colored on-canvas primary and styled as
 * headline-small with one property replaced. Its back icon calls navigateUp() on the stored
 * navigator. Its trailing slot holds a NavigatorHeaderHistoryButton built from state and counter.
 * The navigator serves only the back action, and state and counter are only forwarded to the
 * trailing button.
 */
package app.setting.review;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.l0_2;
import androidx.compose.runtime.x1_2;

import jp.co.valvilio.travel.andro.design.foundation.component.TravelHeaderKt;
import jp.co.valvilio.travel.andro.design.foundation.component.helper.HeaderNavigationIcon;
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme;

import app.functions.LambdaInvoker;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class HeaderBackBar implements Function2 {
    public final G9.f_2 navigator;
    /**
     * This field and counter are not read here. They are passed together into
     * NavigatorHeaderHistoryButton on each invoke.
     */
    public final x1_2 state;
    public final l0_2 counter;

    public HeaderBackBar(G9.f_2 navigator, x1_2 state, l0_2 counter) {
        this.navigator = navigator;
        this.state = state;
        this.counter = counter;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        invoke((Composer) obj, ((Number) obj2).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int i) {
        if ((i & 11) == 2) {
            ComposerImpl skipComposer = (ComposerImpl) composer;
            if (skipComposer.F()) {
                skipComposer.V();
                return;
            }
        }
        String stringResource = R0.g_2.stringResource(2131886781, composer, 0);
        TravelTheme travelTheme = TravelTheme.INSTANCE;
        int stable = TravelTheme.$stable;
        long onCanvasPrimary_0d7_KjU = travelTheme.getColors(composer, stable).getOnCanvasPrimary_0d7_KjU();
        // Copies the theme's headline-small style, replaces one property with a1.t_2.m and keeps
        // every other property.
        W0.Z_2 textStyle = W0.Z_2.a(travelTheme.getTypography(composer, stable).getHeadlineSmall(), 0L, 0L, a1.t_2.m, null, 0L, null, null, 0,
                0L, null, null, 16777211);
        // The back icon is built with its default arguments.
        HeaderNavigationIcon.Back back = new HeaderNavigationIcon.Back(null, 1, null);
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.c0(941543066);
        G9.f_2 navigator = this.navigator;
        // The navigateUp reference is remembered and only rebuilt when the navigator changes.
        boolean changed = composerImpl.i(navigator);
        Object remembered = composerImpl.P();
        // The sentinel comparison covers the first composition, when nothing is cached yet. The
        // LambdaInvoker stored here calls navigateUp() on the navigator that was current when it
        // was created.
        if (changed || remembered == androidx.compose.runtime.n_2.a) {
            LambdaInvoker lambdaInvoker = new LambdaInvoker(0, navigator, G9.f_2.class, "navigateUp", "navigateUp()Z", 8, 16);
            composerImpl.n0(lambdaInvoker);
            remembered = lambdaInvoker;
        }
        Function0 function0 = (Function0) remembered;
        composerImpl.s(false);
        // Passes the title, color, back icon, cached callback and style. The trailing content is
        // NavigatorHeaderHistoryButton wrapped through rememberComposableLambda with key
        // -1944233392. The Back icon's $stable value is shifted left by 6 and ORed into the flag
        // word.
        TravelHeaderKt.TravelNavigatorHeader_Y2L_72g(stringResource, onCanvasPrimary_0d7_KjU, back, function0, null, textStyle, null,
                i0.s_2.rememberComposableLambda(-1944233392, true, new NavigatorHeaderHistoryButton(state, counter), composerImpl, 54), composerImpl,
                HeaderNavigationIcon.Back.$stable << 6 | 0xc00000, 80);
    }
}
