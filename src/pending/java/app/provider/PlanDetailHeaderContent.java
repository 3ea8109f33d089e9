/*
 * Renders the plan detail screen's navigator header as a Compose content lambda. The typed invoke
 * reads the title from provider, takes the on-canvas primary color and a headline style from the
 * theme, and adds a close icon. It also adds a reset action built from onBack, provider2 and
 * isEnabled. A share action is placed in a remembered composable lambda that captures the
 * coroutine scope, share state, context and snackbar host.
 */
package app.provider;

import android.content.Context;

import app.sheet.SnackbarHostState;
import i0.ComposableLambdaFactory;
import jp.co.valvilio.travel.andro.design.foundation.component.TravelHeaderKt;
import jp.co.valvilio.travel.andro.design.foundation.component.helper.HeaderNavigationIcon;
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme;
import m0.ModifierCompanion;
import m0.Modifier2;
import a1.ColorHolder;
import W0.TextStyle2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.State;
import androidx.compose.ui.platform.TestTagKt;
import we.CoroutineScope;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class PlanDetailHeaderContent implements Function2 {
    public final CoroutineScope coroutineScope;
    public final Context context;
    public final boolean isEnabled;
    public final State shareState;
    public final Function0 onBack;
    /**
     * State whose value is read as the header title; it must hold a String.
     */
    public final State provider;
    /**
     * View model passed into the reset action along with onBack and isEnabled.
     */
    public final PlanDetailViewModel provider2;
    public final SnackbarHostState snackbarHostState;

    @Override
    public final Object invoke(Object composer, Object changed) {
        // A flag argument that is not a Number throws ClassCastException before the header is
        // drawn.
        invoke((Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int changed) {
        // When the change flags report unchanged inputs and the composer can skip, the body is
        // skipped; the cast below requires a ComposerImpl.
        if ((changed & 11) == 2) {
            ComposerImpl composerImpl = (ComposerImpl) composer;
            if (composerImpl.getSkipping()) {
                composerImpl.skipToGroupEnd();
                return;
            }
        }
        // UI tests can find this header by the exact tag planDetailNavigatorHeader.
        Modifier2 modifier = TestTagKt.testTag(ModifierCompanion.instance, "planDetailNavigatorHeader");
        // Reading the State during composition makes a new title value trigger recomposition.
        String title = (String) this.provider.getValue();
        TravelTheme travelTheme = TravelTheme.INSTANCE;
        int stable = TravelTheme.$stable;
        long onCanvasPrimary_0d7_KjU = travelTheme.getColors(composer, stable).getOnCanvasPrimary_0d7_KjU();
        // Derives the title style from the theme's small headline, with ColorHolder.headlineWeight
        // supplied as the weight argument.
        TextStyle2 titleStyle = TextStyle2.copyDefault(travelTheme.getTypography(composer, stable).getHeadlineSmall(), 0L, 0L, ColorHolder.headlineWeight, null, 0L, null, null, 0, 0L, null, null, 16777211);
        HeaderNavigationIcon.Close close = new HeaderNavigationIcon.Close(null, 1, null);
        // rememberComposableLambda keeps one wrapper across recompositions under its fixed key and
        // hands it the ShareHeaderAction built in this pass. The header therefore receives a
        // stable lambda that still sees the current scope, share state, context and snackbar host.
        TravelHeaderKt.TravelNavigatorHeader_Y2L_72g(title, onCanvasPrimary_0d7_KjU, close, new ResetFilterInheritanceAction(this.onBack, this.provider2, this.isEnabled, 1), modifier, titleStyle, null, ComposableLambdaFactory.rememberComposableLambda(699286993, true, new ShareHeaderAction(this.coroutineScope, this.shareState, this.context, this.snackbarHostState), composer, 54), composer, 12607488 | (HeaderNavigationIcon.Close.$stable << 6), 64);
    }

    /**
     * Constructor parameters are stored as given, in the order the header body later reads them.
     */
    public PlanDetailHeaderContent(State provider, Function0 onBack, PlanDetailViewModel provider2, boolean isEnabled, CoroutineScope coroutineScope, State shareState, Context context, SnackbarHostState snackbarHostState) {
        this.provider = provider;
        this.onBack = onBack;
        this.provider2 = provider2;
        this.isEnabled = isEnabled;
        this.coroutineScope = coroutineScope;
        this.shareState = shareState;
        this.context = context;
        this.snackbarHostState = snackbarHostState;
    }
}
