/*
 * Compose body that fills a TravelScaffold with a TravelHeaderContent header and an SnsListContent
 * body. The header receives state, onBack, navigator and host. The body receives modifier,
 * listState, reorderState and host, so host is the only value both share. Both objects are built
 * anew on each pass and wrapped by rememberComposableLambda under fixed keys.
 */
package editprofile;

import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.Composer;

import app.review.edit.EditProfileReorderSnsNavArgs;
import app.reorder.ScrollAreaState;
import navigation.ResultNavigator;

import jp.co.valvilio.travel.andro.design.foundation.component.TravelScaffoldKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TravelScaffoldContent implements Function2 {

    public final EditProfileReorderSnsNavArgs state;

    public final ResultNavigator onBack;

    public final LinksViewModel navigator;

    public final androidx.compose.runtime.l0_2 host;

    public final m0.s_2 modifier;

    /**
     * Handed to SnsListContent as its second argument and not read here.
     */
    public final F.S_2 listState;

    /**
     * Passed only to SnsListContent, as its third argument.
     */
    public final ScrollAreaState reorderState;

    public TravelScaffoldContent(EditProfileReorderSnsNavArgs state, ResultNavigator onBack, LinksViewModel navigator, androidx.compose.runtime.l0_2 host, m0.s_2 modifier, F.S_2 listState, ScrollAreaState reorderState) {
        this.state = state;
        this.onBack = onBack;
        this.navigator = navigator;
        this.host = host;
        this.modifier = modifier;
        this.listState = listState;
        this.reorderState = reorderState;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        invoke((Composer) p1, ((Number) p2).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int i) {
        if ((i & 11) == 2 && ((ComposerImpl) composer).F()) {
            ((ComposerImpl) composer).V();
            return;
        }


        // The header needs only state, onBack, navigator and host; the list-related fields are not
        // passed to it.
        i0.b_2 lambda =
                i0.s_2.rememberComposableLambda(-600623410, true, new TravelHeaderContent(this.state, this.onBack, this.navigator, this.host), composer, 54);

        ScrollAreaState scrollAreaState = this.reorderState;
        m0.s_2 modifier = this.modifier;
        F.S_2 lazyListState = this.listState;
        i0.b_2 lambda2 = i0.s_2.rememberComposableLambda(-2111457157, true, new SnsListContent(modifier, lazyListState, scrollAreaState, this.host), composer, 54);

        // Only the header and body slots are filled: lambda goes third and lambda2 last before the
        // composer, and every other position is null, 0 or false.
        TravelScaffoldKt.TravelScaffold_1ed15RE(null, null,
                lambda,
                null, null, null, 0, 0, 0, null, false,
                lambda2,
                composer,
                384, 48, 2043);
    }

}
