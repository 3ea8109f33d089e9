/*
 * Compose header that shows a fixed string resource as a HeaderTitle.Text, in the theme's
 * onCanvasPrimary color with a headlineSmall-derived style. It has a Close icon and a modifier
 * built over the theme's canvasLow color. The close callback is variant 1 of
 * ResultNavigateCallback and holds both the navigator and the title state. It is rebuilt when
 * either input reports a change through i, or when the read-back slot equals n_2.a. The trailing
 * content is the shared EditProfileScreenLambdas.headerContent. ProfileScreenContent supplies both
 * inputs from its onBack and state.
 */
package editprofile;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import navigation.ResultNavigator;

import jp.co.valvilio.travel.andro.design.foundation.component.TravelHeaderKt;
import jp.co.valvilio.travel.andro.design.foundation.component.helper.HeaderNavigationIcon;
import jp.co.valvilio.travel.andro.design.foundation.component.helper.HeaderTitle;
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Header.
 */
public final class TravelHeaderTitleContent implements Function2 {

    /**
     * The ResultNavigator given to the close callback.
     */
    public final ResultNavigator onCloseState;

    /**
     * Also given to the close callback, so the callback holds both values.
     */
    public final androidx.compose.runtime.x1_2 titleState;

    public TravelHeaderTitleContent(ResultNavigator onCloseState, androidx.compose.runtime.x1_2 titleState) {
        this.onCloseState = onCloseState;
        this.titleState = titleState;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        invoke((Composer) p1, ((Number) p2).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int i) {
        if ((i & 11) == 2 && ((ComposerImpl) composer).F()) {
            ((ComposerImpl) composer).V();
            return;
        }
        // A fixed resource id, unlike the other headers, which take theirs from navigation
        // arguments.
        String title = R0.g_2.stringResource(2131886858, composer, 0);
        long c = TravelTheme.INSTANCE.getColors(composer, TravelTheme.$stable).getOnCanvasPrimary_0d7_KjU();
        W0.Z_2 style = W0.Z_2.a(TravelTheme.INSTANCE.getTypography(composer, TravelTheme.$stable).getHeadlineSmall(), 0, 0, a1.t_2.m, null, 0, null, null, 0, 0, null, null, 16777211);
        D.h_2 alignment = D.o_2.e;
        HeaderTitle titleHeader = new HeaderTitle.Text(title, alignment, c, 0, 0, style, null, null, 216, null);
        HeaderNavigationIcon.Close closeIcon = new HeaderNavigationIcon.Close(null, 1, null);
        long highLow = TravelTheme.INSTANCE.getColors(composer, TravelTheme.$stable).getCanvasLow_0d7_KjU();
        // canvasLow and t0.Q_2.a are applied to m0.p_2.d through a_2.b, and D.f_2.e then wraps
        // that result to form the header modifier.
        m0.s_2 backgroundModifier = androidx.compose.foundation.a_2.b(m0.p_2.d, highLow, t0.Q_2.a);
        m0.s_2 modifier = D.f_2.e(backgroundModifier);

        ComposerImpl impl = (ComposerImpl) composer;
        impl.c0(-1235973880);
        ResultNavigator result = this.onCloseState;
        boolean changedNavigator = impl.i(result);
        androidx.compose.runtime.x1_2 state = this.titleState;
        // The non-short-circuit | makes i run for the state on every pass, even when the navigator
        // already reported a change.
        boolean changed = changedNavigator | impl.i(state);
        Object remembered = impl.P();
        // Recreate the close callback only when an input changed or nothing was remembered yet
        if (changed || remembered == androidx.compose.runtime.n_2.a) {
            remembered = new ResultNavigateCallback(result, state, 1);
            impl.n0(remembered);
        }
        Function0 callback = (Function0) remembered;
        impl.s(false);
        // The title, modifier, Close icon and callback fill the leading positions, and the shared
        // headerContent lambda goes last before the composer.
        TravelHeaderKt.TravelHeader_TgFrcIs(titleHeader, modifier, 0L, closeIcon, callback,
                null, EditProfileScreenLambdas.headerContent, impl, HeaderTitle.Text.$stable | 0x180000 | HeaderNavigationIcon.Close.$stable << 9, 0x24);
    }

}
