/*
 * Renders a BookmarkSearchCard from the current date range and guests states. Before drawing, it
 * looks at the parent of the view in the composition, and when that parent is a DialogWindowHost
 * with a window, it sets that window's gravity. The close callback is wrapped once and rebuilt
 * when composerImpl.i(onClose) is true or no value is stored yet. The two NavigationHandler
 * objects and the UiActionLambda are created fresh on every run.
 */
package app.bookmark;

import android.view.View;
import android.view.ViewParent;
import android.view.Window;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import app.rpc.args.SearchNavigation;
import app.ui.dispatch.CallbackAction;
import app.search.filter.NavigationHandler;
import app.overlay.UiActionLambda;
import app.util2.DialogWindowHost;

import jp.co.valvilio.travel.andro.search.data.Guests;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class BookmarkSearchContent implements Function2 {
    public final Function0 onClose;
    /**
     * Holds a Pair that is read on each invoke; the state object itself is also passed to
     * UiActionLambda.
     */
    public final androidx.compose.runtime.x1_2 dateRange;
    /**
     * Holds a Guests value that is read on each invoke; the state object itself is also passed to
     * UiActionLambda.
     */
    public final androidx.compose.runtime.x1_2 guests;
    public final SearchNavigation navigation;
    public final BookmarkSearchViewModel viewModel;
    public final String lineId;

    public BookmarkSearchContent(Function0 function0, androidx.compose.runtime.x1_2 state,
            androidx.compose.runtime.x1_2 state2, SearchNavigation searchNavigation,
            BookmarkSearchViewModel bookmarkSearchViewModel, String str) {
        this.onClose = function0;
        this.dateRange = state;
        this.guests = state2;
        this.navigation = searchNavigation;
        this.viewModel = bookmarkSearchViewModel;
        this.lineId = str;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        invoke((Composer) obj, ((Number) obj2).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int i) {
        if ((i & 0xb) == 2) {
            ComposerImpl composerImpl = (ComposerImpl) composer;
            if (composerImpl.F()) {
                composerImpl.V();
                return;
            }
        }
        androidx.compose.runtime.y1_2 localView = AndroidCompositionLocals_androidKt.f;
        ComposerImpl composerImpl = (ComposerImpl) composer;
        // m(localView) must return a View for this cast to pass; getParent() may be null or any
        // ViewParent, and only a DialogWindowHost leads to the gravity change.
        ViewParent parent = ((View) composerImpl.m(localView)).getParent();
        DialogWindowHost dialogWindowHost = parent instanceof DialogWindowHost ? (DialogWindowHost) parent : null;
        if (dialogWindowHost != null) {
            Window window = dialogWindowHost.getWindow();
            if (window != null) {
                // keep the dialog at the top of the screen
                window.setGravity(48);
            }
        }
        // Both values are read once per run: the card gets these snapshots, while UiActionLambda
        // receives the state objects themselves.
        Pair pair = (Pair) this.dateRange.getValue();
        Guests guestsValue = (Guests) this.guests.getValue();
        composerImpl.c0(406325829);
        Function0 function0 = this.onClose;
        boolean i2 = composerImpl.i(function0);
        Object P = composerImpl.P();
        // The stored CallbackAction is replaced when i(onClose) is true or the stored value is the
        // sentinel n_2.a; otherwise the earlier one is passed on.
        if (i2 || P == androidx.compose.runtime.n_2.a) {
            P = new CallbackAction(function0, 22);
            composerImpl.n0(P);
        }
        Function0 function02 = (Function0) P;
        composerImpl.s(false);
        SearchNavigation navigation = this.navigation;
        // Both handlers wrap the same navigation, differ only in their integer argument, and are
        // built anew on every run.
        NavigationHandler navigationHandler = new NavigationHandler(navigation, 5);
        NavigationHandler navigationHandler2 = new NavigationHandler(navigation, 6);
        BookmarkSearchViewModel viewModel = this.viewModel;
        androidx.compose.runtime.x1_2 state2 = this.dateRange;
        androidx.compose.runtime.x1_2 state = this.guests;
        String lineId = this.lineId;

        // The sixth argument is a fresh UiActionLambda over viewModel, lineId, navigation and both
        // state objects, with 7 as its last argument.
        BookmarkSearchComponents.BookmarkSearchCard(pair, guestsValue, function02, navigationHandler, navigationHandler2,
                new UiActionLambda(viewModel, lineId, navigation, state2, state, 7), null, composerImpl, 72, 64);
    }

}
