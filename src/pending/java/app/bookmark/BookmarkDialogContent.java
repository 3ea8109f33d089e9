/*
 * Hosts a dialog whose body is a remembered composable lambda built from the six constructor
 * values. Compose calls this Function2 with a composer and change flags. It skips when nothing
 * changed, and otherwise forwards onDismiss to Dialog and all six values to
 * BookmarkSearchSurfaceContent, which renders inside it.
 */
package app.bookmark;

import androidx.compose.runtime.Composer;

import app.rpc.args.SearchNavigation;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class BookmarkDialogContent implements Function2 {

    public final Function0 onDismiss;
    public final androidx.compose.runtime.x1_2 stateE;
    public final androidx.compose.runtime.x1_2 stateF;
    public final SearchNavigation itemList;
    public final BookmarkSearchViewModel dialogContent;
    public final String title;

    @Override
    public final Object invoke(Object composer, Object changed) {
        invoke((Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer $composer, int $changed) {
        // When the flags masked with 11 equal 2 and the composer may skip, the previous output is
        // kept and nothing below runs.
        if (($changed & 11) == 2 && $composer.getSkipping()) {
            $composer.skipToGroupEnd();
            return;
        }
        n1.t_2 properties = new n1.t_2(3);
        BookmarkSearchViewModel dialogContent = this.dialogContent;
        androidx.compose.runtime.x1_2 stateF = this.stateF;
        SearchNavigation itemList = this.itemList;
        Function0 onDismiss = this.onDismiss;
        androidx.compose.runtime.x1_2 stateE = this.stateE;
        String title = this.title;
        // onDismiss is passed both to Dialog and into the body lambda, so both receive the same
        // callback instance.
        n1.g_2.Dialog(this.onDismiss, properties, i0.s_2.rememberComposableLambda(473419771, true, new BookmarkSearchSurfaceContent(onDismiss, stateE, stateF, itemList, dialogContent, title), $composer, 54), $composer, 432, 0);
    }

    public BookmarkDialogContent(Function0 onDismiss, androidx.compose.runtime.x1_2 stateE, androidx.compose.runtime.x1_2 stateF, SearchNavigation itemList, BookmarkSearchViewModel dialogContent, String title) {
        this.onDismiss = onDismiss;
        this.stateE = stateE;
        this.stateF = stateF;
        this.itemList = itemList;
        this.dialogContent = dialogContent;
        this.title = title;
    }
}
