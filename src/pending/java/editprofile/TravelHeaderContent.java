/*
 * Compose header whose title is the string resource held in
 * EditProfileReorderSnsNavArgs.headerLabelRes. The title is drawn in the theme's onCanvasPrimary
 * color with a headlineSmall style rebuilt through W0.Z_2.a. A Back icon calls a
 * ResultNavigatorCallback wrapping onBack. That callback is rebuilt when i(onBack) is true or the
 * read-back slot equals n_2.a. The trailing slot is a ComposableContent built from the
 * LinksViewModel and the l0_2 host. TravelScaffoldContent creates this class anew on each pass
 * from its own fields.
 */
package editprofile;

import app.review.edit.EditProfileReorderSnsNavArgs;
import navigation.ResultNavigator;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import jp.co.valvilio.travel.andro.design.foundation.component.TravelHeaderKt;
import jp.co.valvilio.travel.andro.design.foundation.component.helper.HeaderNavigationIcon;
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Header.
 */
public final class TravelHeaderContent implements Function2 {

    /**
     * Only headerLabelRes is read from these navigation arguments.
     */
    public final EditProfileReorderSnsNavArgs state;

    public final ResultNavigator onBack;

    /**
     * A LinksViewModel that is passed on only to ComposableContent.
     */
    public final LinksViewModel navigator;

    /**
     * Passed only to ComposableContent; TravelScaffoldContent hands the same host to its list
     * body.
     */
    public final androidx.compose.runtime.l0_2 host;

    public TravelHeaderContent(EditProfileReorderSnsNavArgs state, ResultNavigator onBack, LinksViewModel navigator, androidx.compose.runtime.l0_2 host) {
        this.state = state;
        this.onBack = onBack;
        this.navigator = navigator;
        this.host = host;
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
        String title = R0.g_2.stringResource(state.headerLabelRes, composer, 0);

        long c = TravelTheme.INSTANCE.getColors(composer, TravelTheme.$stable).getOnCanvasPrimary_0d7_KjU();

        W0.Z_2 style = W0.Z_2.a(TravelTheme.INSTANCE.getTypography(composer, TravelTheme.$stable).getHeadlineSmall(), 0, 0, a1.t_2.m, null, 0, null, null, 0, 0, null, null, 16777211);
        HeaderNavigationIcon headerNavigationIcon = new HeaderNavigationIcon.Back(null, 1, null);
        ResultNavigator result = this.onBack;
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.c0(317680305);
        boolean changedInstance = composerImpl.i(result);
        Object remembered = composerImpl.P();
        // Recreate the back callback only when the navigator changed or nothing was remembered yet
        if (changedInstance || remembered == androidx.compose.runtime.n_2.a) {
            // Variant 1 of ResultNavigatorCallback. NavigatorHeaderContent uses 0 with the same
            // class, so the index decides which action runs.
            remembered = new ResultNavigatorCallback(result, 1);
            composerImpl.n0(remembered);
        }
        Function0 callback = (Function0) remembered;
        composerImpl.s(false);
        // Built fresh on every pass and handed to rememberComposableLambda under a fixed key.
        ComposableContent composableLambda = new ComposableContent(this.navigator, this.host);
        i0.b_2 b = i0.s_2.rememberComposableLambda(84837054, true, composableLambda, composerImpl, 54);
        // The argument positions and flags match NavigatorHeaderContent's call, so both headers
        // are laid out the same way.
        TravelHeaderKt.TravelNavigatorHeader_Y2L_72g(title, c, headerNavigationIcon, callback,
                null, style, null, b, composer, HeaderNavigationIcon.Back.$stable << 6 | 0xc00000, 0x50);

    }

}
