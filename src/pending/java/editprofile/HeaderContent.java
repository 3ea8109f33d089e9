/*
 * Composable body that builds a screen header and passes it to TravelHeader. The header has a
 * localized title taken from the SnsNavArgs resource id, a back icon, and
 * SurfaceLambdas.primaryLambda as an extra content argument. The back callback is a
 * ResultNavigateCallback over the navigator and the x1_2 state. It is kept in a remembered slot
 * and rebuilt only when either of those objects changes. ScaffoldContent wraps an instance of this
 * class with rememberComposableLambda for TravelScaffold.
 */
package editprofile;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.x1_2;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.text.TextStyle;

import app.navigation.ResultNavigator;
import app.review.edit.SnsNavArgs;

import jp.co.valvilio.travel.andro.design.foundation.component.TravelHeaderKt;
import jp.co.valvilio.travel.andro.design.foundation.component.helper.HeaderNavigationIcon;
import jp.co.valvilio.travel.andro.design.foundation.component.helper.HeaderTitle;
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class HeaderContent implements Function2 {
    /**
     * Only its headerLabelRes is read, as the string resource for the title.
     */
    public final SnsNavArgs titleSource;
    public final ResultNavigator navigator;
    /**
     * Captured together with navigator by the back callback. A change in either one makes a new
     * callback.
     */
    public final x1_2 navigationState;

    public HeaderContent(SnsNavArgs snsNavArgs, ResultNavigator resultNavigator, x1_2 state) {
        this.titleSource = snsNavArgs;
        this.navigator = resultNavigator;
        this.navigationState = state;
    }

    public final void invoke(Composer composer, int i) {
        // Skips when these changed bits equal 2 and the composer is skipping.
        if ((i & 11) == 2) {
            ComposerImpl composerImpl = (ComposerImpl) composer;
            if (composerImpl.getSkipping()) {
                composerImpl.skipToGroupEnd();
                return;
            }
        }
        // The title is resolved on every run from titleSource.headerLabelRes.
        String stringResource = StringResources_androidKt.stringResource(this.titleSource.headerLabelRes, composer, 0);
        TravelTheme travelTheme = TravelTheme.INSTANCE;
        int i2 = TravelTheme.$stable;
        long onCanvasPrimary_0d7_KjU = travelTheme.getColors(composer, i2).getOnCanvasPrimary_0d7_KjU();
        // HeaderTitle.Text receives the title string, D.o_2.e, the onCanvasPrimary color and the
        // headlineSmall style passed through TextStyle.a. Every other argument is left as 0 or
        // null.
        HeaderTitle.Text text = new HeaderTitle.Text(stringResource, D.o_2.e, onCanvasPrimary_0d7_KjU, 0, 0, TextStyle.a(travelTheme.getTypography(composer, i2).getHeadlineSmall(), 0, 0, a1.t_2.m, null, 0, null, null, 0, 0, null, null, 16777211), null, null, 216, null);
        HeaderNavigationIcon.Back back = new HeaderNavigationIcon.Back(null, 1, null);
        ComposerImpl composerImpl2 = (ComposerImpl) composer;
        composerImpl2.c0(-184194160);
        ResultNavigator resultNavigator = this.navigator;
        // changed is called for each captured object and the results are OR-ed. The stored
        // callback is therefore replaced whenever either the navigator or the state is unequal to
        // the value seen last time.
        boolean changed = composerImpl2.changed(resultNavigator);
        x1_2 state = this.navigationState;
        boolean changed2 = changed | composerImpl2.changed(state);
        Object empty = androidx.compose.runtime.n_2.a;
        Object onBack = composerImpl2.rememberedValue();
        // On the first pass the slot holds n_2.a, so the callback is built and stored. Later
        // passes where neither input changed give changed2 false and reuse the stored object.
        if (changed2 || onBack == empty) {
            // The callback is created with the navigator, the state and the argument 2.
            onBack = new ResultNavigateCallback(resultNavigator, state, 2);
            composerImpl2.updateRememberedValue(onBack);
        }
        composerImpl2.s(false);
        // The flag word ORs 1572864 with the $stable values of the title and of the back icon, the
        // back icon's shifted left by 9.
        TravelHeaderKt.TravelHeader_TgFrcIs(text, null, 0, back, (Function0) onBack, null, SurfaceLambdas.primaryLambda, composer, 1572864 | HeaderTitle.Text.$stable | (HeaderNavigationIcon.Back.$stable << 9), 38);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composer, Object changed) {
        invoke((Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }
}
