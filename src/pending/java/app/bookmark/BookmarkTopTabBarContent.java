/*
 * Composable content for the bookmark top tab bar. On each non-skipped call it reads two state
 * holders, casts one value to BookmarkTab and the other to UserInfo, and derives FeatureFlags from
 * the user. It then passes both to BookmarkTopTabBar together with a dispatcher bound to the view
 * model.
 */
package app.bookmark;

import androidx.compose.runtime.Composer;

import app.search.ui.FunctionRefDispatcher;
import app.network.headers.FeatureFlags;
import app.profile.models.UserInfo;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class BookmarkTopTabBarContent implements Function2 {
    public final BookmarkViewModel viewModel;
    public final androidx.compose.runtime.x1_2 selectedTabState;
    public final androidx.compose.runtime.x1_2 tabsState;

    @Override
    public final Object invoke(Object composer, Object changed) {
        invoke((Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }

    /**
     * The second argument becomes tabsState and the third selectedTabState. Despite its name,
     * selectedTabState holds the UserInfo, and tabsState holds the BookmarkTab.
     */
    public BookmarkTopTabBarContent(BookmarkViewModel bookmarkViewModel, androidx.compose.runtime.x1_2 state, androidx.compose.runtime.x1_2 state2) {
        this.viewModel = bookmarkViewModel;
        this.tabsState = state;
        this.selectedTabState = state2;
    }

    public final void invoke(Composer composer, int changed) {
        if ((changed & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        Object tabsState = this.tabsState.getValue();
        UserInfo selectedTabState = (UserInfo) this.selectedTabState.getValue();
        BookmarkScreenKt.BookmarkTopTabBar((BookmarkTab) tabsState, FeatureFlags.forUser(selectedTabState), null, new FunctionRefDispatcher(this.viewModel, 5), composer, 0, 4);
    }
}
