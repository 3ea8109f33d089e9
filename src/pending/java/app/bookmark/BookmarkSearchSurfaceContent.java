/*
 * Wraps BookmarkSearchContent in a TravelSurface. Each run builds a new BookmarkSearchContent from
 * the six stored values and hands it to ComposableLambdaFactory.rememberComposableLambda under a
 * fixed key. The result of that call becomes the surface content. The typed invoke returns early
 * when the bit test on i and F() both pass.
 */
package app.bookmark;

import jp.co.valvilio.travel.andro.design.foundation.component.SurfaceKt;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import app.compose.runtime.ComposableLambdaFactory;
import app.rpc.args.SearchNavigation;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class BookmarkSearchSurfaceContent implements Function2 {
    /**
     * The six fields go unchanged, in this same order, into the BookmarkSearchContent constructor.
     */
    public final Function0 onClose;
    public final androidx.compose.runtime.x1_2 dateRange;
    public final androidx.compose.runtime.x1_2 guests;
    public final SearchNavigation navigation;
    public final BookmarkSearchViewModel viewModel;
    public final String lineId;

    public BookmarkSearchSurfaceContent(Function0 function0, androidx.compose.runtime.x1_2 state,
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
        // The composer received here is passed both to rememberComposableLambda and to the surface
        // itself.
        SurfaceKt.TravelSurface_qi6gXK8(null, 0L, 0L, null, null,
                ComposableLambdaFactory.rememberComposableLambda(-451433032, true,
                        new BookmarkSearchContent(this.onClose, this.dateRange, this.guests, this.navigation,
                                this.viewModel, this.lineId),
                        composer, 54),
                composer, 196608, 31);
    }
}
