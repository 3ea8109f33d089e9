/*
 * Composable lambda that draws X.H6_2.SnackbarHost for the captured snackbarHostState. Its content
 * is a PlanSnackBarContent, built on each pass from that same state plus context, viewModel,
 * title, subtitle, footer and searchType. That content is passed through
 * i0.s_2.rememberComposableLambda with a fixed key.
 */
package app.provider;

import android.content.Context;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import jp.co.valvilio.travel.andro.search.data.SearchType;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SnackbarHostContent implements Function2 {
    public final SearchType searchType;
    public final Context context;
    public final String title;
    public final String subtitle;
    public final String footer;
    public final RoomMarker viewModel;
    public final X.L6_2 snackbarHostState;

    /**
     * Parameter order differs from field order: state, context, viewModel, then the three texts
     * and the search type. Callers must match this order.
     */
    public SnackbarHostContent(X.L6_2 snackbarHostState, Context context, RoomMarker viewModel, String title, String subtitle, String footer, SearchType searchType) {
        this.snackbarHostState = snackbarHostState;
        this.viewModel = viewModel;
        this.searchType = searchType;
        this.context = context;
        this.title = title;
        this.subtitle = subtitle;
        this.footer = footer;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        invoke((Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int changed) {
        // When masked changed equals 2 and F() is true, V() is called and the method returns
        // before SnackbarHost.
        if ((changed & 0xb) == 2) {
            ComposerImpl composerImpl = (ComposerImpl) composer;
            if (composerImpl.F()) {
                composerImpl.V();
                return;
            }
        }

        RoomMarker viewModel = this.viewModel;
        SearchType searchType = this.searchType;
        Context context = this.context;
        String title = this.title;
        String subtitle = this.subtitle;
        String footer = this.footer;

        X.L6_2 snackbarHostState;
        // The same state object goes both to SnackbarHost and into the content, so both see one
        // instance.
        X.H6_2.SnackbarHost(snackbarHostState = this.snackbarHostState, null, i0.s_2.rememberComposableLambda(1744321139, true, new PlanSnackBarContent(snackbarHostState, context, viewModel, title, subtitle, footer, searchType), composer, 54), composer, 390, 2);
    }
}
