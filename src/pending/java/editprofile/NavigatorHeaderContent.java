/*
 * Compose header whose title is the string resource chosen by NavArgs.headerLabelRes. It draws the
 * title in the theme's onCanvasPrimary color, using a headlineSmall style rebuilt through W0.Z_2.a
 * with a1.t_2.m. A Back icon calls a ResultNavigatorCallback wrapping onBack. That callback is
 * rebuilt when i(onBack) is true or the read-back slot equals n_2.a. The trailing header slot is a
 * TravelNavigatorHeaderContent built from enabled, args, viewModel and fieldState.
 * ScaffoldWithHeaderContent creates this class anew on each pass from its own captured values.
 */
package editprofile;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import app.review.edit.NavArgs;
import navigation.ResultNavigator;

import jp.co.valvilio.travel.andro.design.foundation.component.TravelHeaderKt;
import jp.co.valvilio.travel.andro.design.foundation.component.helper.HeaderNavigationIcon;
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Header.
 */
public final class NavigatorHeaderContent implements Function2 {

    public final NavArgs args;

    public final ResultNavigator onBack;

    /**
     * Not read by the header itself; it is only forwarded to the trailing content.
     */
    public final boolean enabled;

    public final EditProfileTextViewModel viewModel;

    /**
     * Forwarded unchanged, together with viewModel, to TravelNavigatorHeaderContent.
     */
    public final N.m_2 fieldState;

    public NavigatorHeaderContent(NavArgs args, ResultNavigator onBack, boolean enabled, EditProfileTextViewModel viewModel, N.m_2 fieldState) {
        this.args = args;
        this.onBack = onBack;
        this.enabled = enabled;
        this.viewModel = viewModel;
        this.fieldState = fieldState;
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

        // headerLabelRes is called as a method on NavArgs, whereas TravelHeaderContent reads a
        // field of its own argument type.
        String title = R0.g_2.stringResource(this.args.headerLabelRes(), composer, 0);
        TravelTheme travelTheme = TravelTheme.INSTANCE;
        int i2 = TravelTheme.$stable;
        long c = travelTheme.getColors(composer, i2).getOnCanvasPrimary_0d7_KjU();
        W0.Z_2 style = W0.Z_2.a(travelTheme.getTypography(composer, i2).getHeadlineSmall(), 0, 0, a1.t_2.m, null, 0, null, null, 0, 0, null, null, 16777211);
        HeaderNavigationIcon.Back back = new HeaderNavigationIcon.Back(null, 1, null);
        ResultNavigator result = this.onBack;
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.c0(983868248);
        boolean changedInstance = composerImpl.i(result);
        Object remembered = composerImpl.P();
        // Recreate the back callback only when the navigator changed or nothing was remembered yet
        if (changedInstance || remembered == androidx.compose.runtime.n_2.a) {
            // Variant 0 of ResultNavigatorCallback. TravelHeaderContent uses 1 with the same
            // class, so the index selects which action runs.
            remembered = new ResultNavigatorCallback(result, 0);
            composerImpl.n0(remembered);
        }
        Function0 callback = (Function0) remembered;
        composerImpl.s(false);
        EditProfileTextViewModel vm = this.viewModel;
        N.m_2 textfield = this.fieldState;
        boolean enable = this.enabled;
        // A new TravelNavigatorHeaderContent is built on every pass and handed to
        // rememberComposableLambda under a fixed key.
        i0.b_2 lambda = i0.s_2.rememberComposableLambda(-655000945, true, new TravelNavigatorHeaderContent(enable, this.args, vm, textfield), composerImpl, 54);
        // The Back icon, callback, style and trailing lambda go into fixed positions, and null
        // fills the unused ones.
        TravelHeaderKt.TravelNavigatorHeader_Y2L_72g(title, c, back, callback,
                null, style, null, lambda, composer, HeaderNavigationIcon.Back.$stable << 6 | 0xc00000, 0x50);

    }

}
