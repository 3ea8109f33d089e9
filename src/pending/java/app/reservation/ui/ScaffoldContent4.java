/*
 * Function2 that passes a captured modifier, title, back callback, snackbar state holder and
 * content to ScaffoldComponents.Scaffold_TvnljyQ. It builds three composable lambdas through
 * rememberComposableLambda, each with its own fixed key. The first is a TopBarContent2 from title
 * and onBackClick, the second a SnackbarHostContent4 from scaffoldState, and the third a
 * PaddedContentLambda from content and scaffoldState. The one state holder is therefore shared by
 * the snackbar host and the body.
 */
package app.reservation.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import app.sheet.ScaffoldComponents;
import app.sheet.SnackbarStateHolder;
import composable.ComposableLambdaFactory;
import modifiers.Modifier2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class ScaffoldContent4 implements Function2 {
    /**
     * Passed as the first scaffold argument without change.
     */
    public final Modifier2 modifier;
    public final String title;
    public final Function0 onBackClick;
    /**
     * Given to both SnackbarHostContent4 and PaddedContentLambda, so both work with the same
     * holder instance.
     */
    public final SnackbarStateHolder scaffoldState;
    /**
     * Forwarded only to PaddedContentLambda, never called directly here.
     */
    public final Function3 content;

    public ScaffoldContent4(Modifier2 modifier, String title, Function0 onBackClick,
                            SnackbarStateHolder scaffoldState, Function3 content) {
        this.modifier = modifier;
        this.title = title;
        this.onBackClick = onBackClick;
        this.scaffoldState = scaffoldState;
        this.content = content;
    }

    public final void invoke(Composer composer, int changed) {
        if ((changed & 0xb) == 0x2) {
            ComposerImpl composerImpl = (ComposerImpl) composer;
            if (composerImpl.F()) {
                composerImpl.V();
                return;
            }
        }
        // Three new lambda objects are built on each pass that draws, with keys -2105531731,
        // -1949289553 and 527983864. The nulls, 0 and 0L values sit between them, and 805309488
        // and 0x1f4 are the trailing int flags.
        ScaffoldComponents.Scaffold_TvnljyQ(this.modifier,
                ComposableLambdaFactory.rememberComposableLambda(-2105531731, true, new TopBarContent2(this.title, this.onBackClick), composer, 0x36),
                null,
                ComposableLambdaFactory.rememberComposableLambda(-1949289553, true, new SnackbarHostContent4(this.scaffoldState), composer, 0x36),
                null, 0, 0L, 0L, null,
                ComposableLambdaFactory.rememberComposableLambda(527983864, true, new PaddedContentLambda(this.content, this.scaffoldState), composer, 0x36),
                composer, 805309488, 0x1f4);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        invoke((Composer) obj, ((Number) obj2).intValue());
        return Unit.INSTANCE;
    }
}
