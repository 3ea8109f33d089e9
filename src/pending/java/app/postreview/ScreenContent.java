/*
 * Assembles the review screen inside a TravelScaffold. The typed invoke first obtains a
 * screen-shown callback, a PageVisitEventProvider for the stored title, kept in the composer until
 * the title changes. It then builds header and body composable lambdas with
 * rememberComposableLambda and passes them, with the stored modifier, to TravelScaffold. The
 * header uses HeaderContent and the body uses DialogContent, and both take the same loading flag
 * and result navigator captured at construction.
 */
package app.postreview;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Modifier;
import jp.co.valvilio.travel.andro.design.foundation.component.TravelScaffoldKt;
import navigation.ResultNavigator;
import player.PlayerController;
import app.rpc.args.SearchNavigation;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ScreenContent implements Function2 {
    public final Modifier $modifier;
    public final PlayerController $onBack;
    public final SearchNavigation $state;
    public final boolean $uploadingLoading;
    public final String $title;
    public final ResultNavigator $uploadingIntent;
    public final boolean $uploadingBack;

    public ScreenContent(Modifier modifier, String title, boolean uploadingLoading, ResultNavigator uploadingIntent, PlayerController onBack, SearchNavigation state, boolean uploadingBack) {
        this.$modifier = modifier;
        this.$title = title;
        this.$uploadingLoading = uploadingLoading;
        this.$uploadingIntent = uploadingIntent;
        this.$onBack = onBack;
        this.$state = state;
        this.$uploadingBack = uploadingBack;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        invoke((Composer) p1, ((Number) p2).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int changed) {
        // Skips everything below, after V, when the flags masked with 11 equal 2 and F returns
        // true.
        if ((changed & 11) == 2) {
            ComposerImpl composerImpl = (ComposerImpl) composer;
            if (composerImpl.F()) {
                composerImpl.V();
                return;
            }
        }
        ComposerImpl composerImpl2 = (ComposerImpl) composer;
        composerImpl2.c0(-1462704198);
        String title = this.$title;
        boolean titleChanged = composerImpl2.i(title);
        Object remembered = composerImpl2.P();
        // The provider is recreated only when the title check is true or P yielded n_2.a;
        // otherwise the object from P is reused as the callback.
        if (titleChanged || remembered == androidx.compose.runtime.n_2.a) {
            remembered = new PageVisitEventProvider(title, 0);
            composerImpl2.n0(remembered);
        }
        Function0 onScreenShown = (Function0) remembered;
        composerImpl2.s(false);
        boolean uploadingLoading = this.$uploadingLoading;
        ResultNavigator uploadingIntent = this.$uploadingIntent;
        // uploadingLoading becomes HeaderContent's clickable flag and uploadingIntent its
        // navigator. onBack is the PlayerController handed on to the header's ClickHandler.
        ComposableLambda header = ComposableLambdaKt.rememberComposableLambda(458115063, true, new HeaderContent(uploadingLoading, uploadingIntent, this.$onBack), composerImpl2, 54);
        // Each rememberComposableLambda call gets its own fixed integer key.
        ComposableLambda content = ComposableLambdaKt.rememberComposableLambda(-1148070172, true, new DialogContent(uploadingLoading, uploadingIntent, this.$state, this.$uploadingBack), composerImpl2, 54);
        TravelScaffoldKt.TravelScaffold_1ed15RE(this.$modifier, onScreenShown, header, null, null, null, 0, 0L, 0L, null, false, content, composerImpl2, 384, 48, 2040);
    }
}
