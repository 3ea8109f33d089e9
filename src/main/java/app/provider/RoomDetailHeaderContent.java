/*
 * Renders the room detail screen's navigator header as a Compose content lambda. The typed invoke
 * draws a header whose title is read from titleState, tinted with the theme's on-canvas primary
 * color and set in a bold small headline. It adds a close icon and a reset action built from
 * onBack, the view model and isDated. The generic invoke unboxes the change flags and forwards
 * them to the typed overload.
 */
package app.provider;

import android.content.Context;

import androidx.compose.material3.SnackbarHostState;
import jp.co.valvilio.travel.andro.design.foundation.component.TravelHeaderKt;
import jp.co.valvilio.travel.andro.design.foundation.component.helper.HeaderNavigationIcon;
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme;
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTypographyKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.platform.TestTagKt;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.FontWeight;
import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class RoomDetailHeaderContent implements Function2 {
    public final CoroutineScope coroutineScope;
    public final Context context;
    public final boolean isDated;
    public final State shareState;
    public final Function0 onBack;
    public final State titleState;
    /**
     * Passed into the reset action together with onBack and isDated on each composition of the
     * header.
     */
    public final RoomViewModel viewModel;
    public final SnackbarHostState snackbarHostState;

    /**
     * Bridge for the erased Function2 signature. It casts both arguments, runs the typed overload
     * and returns Unit, and a flag argument that is not a Number throws ClassCastException.
     */
    @Override
    public final Object invoke(Object composer, Object changed) {
        invoke((Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int changed) {
        // When the change flags report unchanged inputs and the composer allows skipping, the body
        // is skipped. skipToGroupEnd keeps the composer positioned at the end of this group.
        if ((changed & 11) == 2) {
            if (composer.getSkipping()) {
                composer.skipToGroupEnd();
                return;
            }
        }
        // UI tests can find this header by the exact tag roomDetailNavigatorHeader, so renaming
        // the string breaks those lookups.
        Modifier modifier = TestTagKt.testTag(Modifier.Companion, "roomDetailNavigatorHeader");
        // A new Close icon object is built on every composition that is not skipped.
        HeaderNavigationIcon.Close close = new HeaderNavigationIcon.Close();
        // The State is read during composition, so a new title value makes this header recompose.
        // A value that is not a String throws ClassCastException.
        String title = (String) this.titleState.getValue();
        TravelTheme travelTheme = TravelTheme.INSTANCE;
        int stable = TravelTheme.$stable;
        // Colors and typography come from the TravelTheme provided above this composable, so the
        // header follows whatever theme wraps it.
        long onCanvasPrimary_0d7_KjU = travelTheme.getColors(composer, stable).getOnCanvasPrimary_0d7_KjU();
        // Keeps the theme's small headline style and overrides only its font weight, setting it to
        // bold.
        TextStyle titleStyle = TravelTypographyKt.withFontWeight(travelTheme.getTypography(composer, stable).getHeadlineSmall(), FontWeight.Companion.getBold());
        // The shift of Close's stability value depends on close sitting in its current argument
        // slot. The code's share action (NavigatorShareHeader over the scope, shareState, context
        // and snackbar host) is declared nowhere, so the header has no action.
        TravelHeaderKt.TravelNavigatorHeader_Y2L_72g(title, onCanvasPrimary_0d7_KjU, close, new RoomPlanFilterResetAction(this.onBack, this.viewModel, this.isDated, 1), modifier, titleStyle, null, null, composer, 12607488 | (HeaderNavigationIcon.Close.$stable << 6), 64);
    }

    /**
     * Stores each captured reference as given, without null checks.
     */
    public RoomDetailHeaderContent(State titleState, Function0 onBack, RoomViewModel viewModel, boolean isDated, CoroutineScope coroutineScope, State shareState, Context context, SnackbarHostState snackbarHostState) {
        this.titleState = titleState;
        this.onBack = onBack;
        this.viewModel = viewModel;
        this.isDated = isDated;
        this.coroutineScope = coroutineScope;
        this.shareState = shareState;
        this.context = context;
        this.snackbarHostState = snackbarHostState;
    }
}
