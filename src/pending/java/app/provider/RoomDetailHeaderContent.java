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

/**
 * Composable body for the room detail header, the counterpart of PlanDetailHeaderContent for a
 * room plan. It passes the captured state and callbacks to the shared travel header.
 */
public final class RoomDetailHeaderContent implements Function2 {
    public final CoroutineScope coroutineScope;
    public final Context context;
    public final boolean isEnabled;
    public final State shareState;
    public final Function0 onBack;
    public final State provider;
    public final RoomDetailPlanViewModel provider2;
    public final SnackbarHostState snackbarHostState;

    @Override
    public final Object invoke(Object composer, Object changed) {
        invoke((Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int changed) {
        // The body is skipped only when the mask reports no change and the composer is currently
        // skipping; otherwise the header is rebuilt.
        if ((changed & 11) == 2) {
            ComposerImpl composerImpl = (ComposerImpl) composer;
            if (composerImpl.getSkipping()) {
                composerImpl.skipToGroupEnd();
                return;
            }
        }
        // This tag is what Compose UI tests use to locate the room header. It must differ from the
        // plan detail tag.
        Modifier2 modifier = TestTagKt.testTag(ModifierCompanion.instance, "roomDetailNavigatorHeader");
        HeaderNavigationIcon.Close close = new HeaderNavigationIcon.Close(null, 1, null);
        // The title State is read inside composition, so a change to its value recomposes the
        // header.
        String title = (String) this.provider.getValue();
        TravelTheme travelTheme = TravelTheme.INSTANCE;
        int stable = TravelTheme.$stable;
        long onCanvasPrimary_0d7_KjU = travelTheme.getColors(composer, stable).getOnCanvasPrimary_0d7_KjU();
        // The theme's headlineSmall style is copied with ColorHolder.headlineWeight. Keep the
        // trailing mask aligned with the arguments that are meant to take effect.
        TextStyle2 titleStyle = TextStyle2.copyDefault(travelTheme.getTypography(composer, stable).getHeadlineSmall(), 0L, 0L, ColorHolder.headlineWeight, null, 0L, null, null, 0, 0L, null, null, 16777211);
        // The shift of Close's stability value depends on close sitting in its current argument
        // slot. The share lambda keeps a fixed key, so the same instance survives recomposition.
        TravelHeaderKt.TravelNavigatorHeader_Y2L_72g(title, onCanvasPrimary_0d7_KjU, close, new RoomPlanFilterResetAction(this.onBack, this.provider2, this.isEnabled, 1), modifier, titleStyle, null, ComposableLambdaFactory.rememberComposableLambda(1651209790, true, new NavigatorShareHeader(this.coroutineScope, this.shareState, this.context, this.snackbarHostState), composer, 54), composer, 12607488 | (HeaderNavigationIcon.Close.$stable << 6), 64);
    }

    public RoomDetailHeaderContent(State provider, Function0 onBack, RoomDetailPlanViewModel provider2, boolean isEnabled, CoroutineScope coroutineScope, State shareState, Context context, SnackbarHostState snackbarHostState) {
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
