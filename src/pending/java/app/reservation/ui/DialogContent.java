/*
 * Opens a dialog whose body is a ThemedScreenContent. invoke passes onDismiss as the dialog's
 * dismiss callback and DialogProperties(3) as its properties. It wraps a ThemedScreenContent built
 * from all eleven stored values in a remembered composable lambda. Beyond this forwarding there is
 * no logic here; every field reaches ThemedScreenContent unchanged.
 */
package app.reservation.ui;

import app.activity.ActivityResultLauncherHolder;
import app.composable.ComposableLambdaKt;
import app.modifier.Modifier2;
import app.preview.ActionCallback;
import app.sheet.SnackbarHostState;
import app.util2.DialogKt;
import app.util2.DialogProperties;

import jp.co.valvilio.travel.andro.location.data.Location;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class DialogContent implements Function2 {
    public final Function0 onDismiss;
    public final Modifier2 modifier;
    public final String title;
    public final SnackbarHostState state;
    public final Function3 content;
    public final ActionCallback dialogState;
    public final boolean dismissible;
    public final ActivityResultLauncherHolder theme;
    public final Location location;
    public final AnalyticsTracker viewModel;
    public final androidx.compose.runtime.l0_2 tracker;

    /**
     * The parameter order differs from the field declaration order and is the same order used when
     * forwarding to ThemedScreenContent in invoke.
     */
    public DialogContent(
            SnackbarHostState state,
             androidx.compose.runtime.l0_2 tracker,
            ActivityResultLauncherHolder theme,
             String title,
             Location location,
             Function0 onDismiss,
             Function3 content,
             Modifier2 modifier,
   ActionCallback dialogState,
             AnalyticsTracker viewModel,
             boolean dismissible) {
        this.onDismiss = onDismiss;
        this.modifier = modifier;
        this.title = title;
        this.state = state;
        this.content = content;
        this.dialogState = dialogState;
        this.dismissible = dismissible;
        this.theme = theme;
        this.location = location;
        this.viewModel = viewModel;
        this.tracker = tracker;
    }

    @Override
    public final Object invoke(Object thisObj, Object argsObj) {
        invoke((Composer) thisObj, ((Number) argsObj).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int i) {
        if ((i & 11) == 2) {
            ComposerImpl composerImpl = (ComposerImpl) composer;
            if (composerImpl.F()) {
                composerImpl.V();
                return;
            }
        }
        // Dialog and ThemedScreenContent receive the same onDismiss instance, so both paths run
        // the same function.
        DialogKt.Dialog(this.onDismiss, new DialogProperties(3), ComposableLambdaKt.rememberComposableLambda(1003231071, true, new ThemedScreenContent(this.state, this.tracker, this.theme, this.title, this.location, this.onDismiss, this.content, this.modifier, this.dialogState, this.viewModel, this.dismissible), composer, 54), composer, 432, 0);
    }
}
