/*
 * Draws the web view top bar. Its title is the String held in viewModel.error. It builds a
 * navigate-up callback over the held G9.f_2 navigator and keeps it in the composer until the
 * navigator changes. It passes a value derived from the system bars, and a WebViewTopBarAction
 * over context and viewModel with mode 0.
 */
package app.provider;

import android.content.Context;

import app.search.filter.NavigatorCallback;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import app.ui2.WebContentViewModel;

public final class WebViewTopBarContent implements Function2 {

    public final WebContentViewModel viewModel;

    public final G9.f_2 navigator;

    public final Context context;

    public WebViewTopBarContent(WebContentViewModel viewModel, G9.f_2 navigator, Context context) {
        this.viewModel = viewModel;
        this.navigator = navigator;
        this.context = context;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        invoke((androidx.compose.runtime.o_2) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(androidx.compose.runtime.o_2 composer, int changed) {
        // Nothing changed: let the composer skip this group.
        if ((changed & 11) == 2) {
            androidx.compose.runtime.t_2 composerImpl = (androidx.compose.runtime.t_2) composer;
            if (composerImpl.F()) {
                composerImpl.V();
                return;
            }
        }
        WebContentViewModel viewModel = this.viewModel;
        String value = (String) ((androidx.compose.runtime.g1_2) viewModel.error).getValue();
        // A null value becomes the empty title, so the bar always gets a non-null String; the cast
        // throws if the held value is not a String.
        String title = value == null ? "" : value;
        androidx.compose.runtime.t_2 composerImpl = (androidx.compose.runtime.t_2) composer;
        composerImpl.c0(1610761547);
        G9.f_2 navigator = this.navigator;
        boolean navigatorChanged = composerImpl.i(navigator);
        Object remembered = composerImpl.P();
        // Rebuild the navigate-up callback only when the navigator changed.
        if (navigatorChanged || remembered == androidx.compose.runtime.n_2.a) {
            // Either condition builds a new NavigatorCallback over navigateUp() and stores it with
            // n0; otherwise the object returned by P is reused as is.
            NavigatorCallback navigatorCallback = new NavigatorCallback(0, navigator, G9.f_2.class, "navigateUp", "navigateUp()Z", 8, 17);
            composerImpl.n0(navigatorCallback);
            remembered = navigatorCallback;
        }
        Function0 onNavigateUp = (Function0) remembered;
        composerImpl.s(false);
        // The system bars value is wrapped in D.o1_2 and combined with m0.p_2.d and M0.T0_2.a
        // through m0.a_2.a to form the bar's third argument.
        D.h1_2 systemBars = D.y1_2.getSystemBars(D.g1_2.a, composerImpl, 8);
        K0.h_2 defaultInsets = D.s1_2.a;
        // The action gets mode 0 and reads context from the field; the trailing false, 0 and 16
        // are fixed on every call.
        WebViewTopBarKt.WebViewTopBar(title, onNavigateUp, m0.a_2.a(m0.p_2.d, M0.T0_2.a, new D.o1_2(systemBars)), new WebViewTopBarAction(context, viewModel, 0), false, composerImpl, 0, 16);
    }
}
