/*
 * Content lambda that renders SnackbarHost over the stored host state. For the snackbar slot it
 * supplies a remembered lambda wrapping PlanDetailSnackBar, built from the host state, context,
 * MutableState, message, action label and dismiss label.
 */
package app.provider;

import android.content.Context;

import app.sheet.SnackbarHostKt;
import app.sheet.SnackbarHostState;
import i0.ComposableLambdaFactory;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SnackbarHostContent3 implements Function2 {
    public final String $actionLabel;
    public final String $dismissLabel;
    public final String $message;
    public final Context $context;
    /**
     * Mutable state handed to PlanDetailSnackBar as is; this class never reads or writes it.
     */
    public final MutableState $state;
    public final SnackbarHostState $snackbarHostState;

    @Override
    public final Object invoke(Object composer, Object changed) {
        invoke((Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int changed) {
        // When the change flags show unchanged inputs and the composer can skip, the body is
        // skipped; the cast requires a ComposerImpl.
        if ((changed & 11) == 2) {
            ComposerImpl composerImpl = (ComposerImpl) composer;
            if (composerImpl.getSkipping()) {
                composerImpl.skipToGroupEnd();
                return;
            }
        }
        // rememberComposableLambda keeps one wrapper across recompositions and gives it the
        // PlanDetailSnackBar built in this pass, so the host always sees a stable slot lambda.
        SnackbarHostKt.SnackbarHost(this.$snackbarHostState, null, ComposableLambdaFactory.rememberComposableLambda(1786095922, true, new PlanDetailSnackBar(this.$snackbarHostState, this.$context, this.$state, this.$message, this.$actionLabel, this.$dismissLabel), composer, 54), composer, 390, 2);
    }

    /**
     * Parameter order follows the PlanDetailSnackBar constructor, not the field declaration order.
     */
    public SnackbarHostContent3(SnackbarHostState snackbarHostState, Context context, MutableState state, String message, String actionLabel, String dismissLabel) {
        this.$snackbarHostState = snackbarHostState;
        this.$context = context;
        this.$message = message;
        this.$actionLabel = actionLabel;
        this.$dismissLabel = dismissLabel;
        this.$state = state;
    }
}
