/*
 * Holds every argument of a ProviderDetailTopBar call and replays that call when invoked with a
 * Composer. The top bar can therefore be composed again with the same provider name, tab state,
 * callbacks, bookmark flag and scroll state. Before the call, bit 0 of changed is set and both
 * flag words pass through b_2.h. defaults goes through untouched. Because all fields are
 * read-only, every invoke repeats the same inputs.
 */
package app.provider

import F.S_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.b_2
import jp.co.valvilio.travel.andro.provider.data.ProviderDetailOverViewSubTabBar
import m0.s_2
import provider.data.ProviderDetailTab
import qe.c_2

public class ProviderDetailTopBarContent(
    providerName: String,
    providerDetailOverViewSubTabList: c_2,
    showSticky: Boolean,
    selectedTab: ProviderDetailTab,
    selectTab: (ProviderDetailTab) -> Unit,
    selectedOverViewSubTab: ProviderDetailOverViewSubTabBar,
    onSelectedOverViewSubTab: (ProviderDetailOverViewSubTabBar) -> Unit,
    navigateUp: () -> Unit,
    shareClick: () -> Unit,
    isHotelBookmarked: Boolean,
    bookmarkClick: (Boolean) -> Unit,
    showShare: Boolean,
    overviewSubTabBarScrollState: S_2,
    modifier: s_2?,
    changed: Int,
    changed1: Int,
    defaults: Int
) : Function2<Composer, Int, Unit> {
    public val providerName: String = providerName
    public val providerDetailOverViewSubTabList: c_2 = providerDetailOverViewSubTabList
    public val showSticky: Boolean = showSticky
    public val selectedTab: ProviderDetailTab = selectedTab
    /**
     * Receives the tab the user picks. The stored selectedTab is not updated here, so a new
     * instance is needed to show a different selection.
     */
    public val selectTab: (ProviderDetailTab) -> Unit = selectTab
    public val selectedOverViewSubTab: ProviderDetailOverViewSubTabBar = selectedOverViewSubTab
    public val onSelectedOverViewSubTab: (ProviderDetailOverViewSubTabBar) -> Unit = onSelectedOverViewSubTab
    public val navigateUp: () -> Unit = navigateUp
    public val shareClick: () -> Unit = shareClick
    public val isHotelBookmarked: Boolean = isHotelBookmarked
    public val bookmarkClick: (Boolean) -> Unit = bookmarkClick
    public val showShare: Boolean = showShare
    public val overviewSubTabBarScrollState: S_2 = overviewSubTabBarScrollState
    public val modifier: s_2? = modifier
    /**
     * changed and changed1 are stored as the caller passed them. Only invoke changes changed, by
     * setting bit 0.
     */
    public val changed: Int = changed
    public val changed1: Int = changed1
    public val defaults: Int = defaults

    /**
     * Arguments go in the same order as ProviderDetailTopBar's parameters. Several neighbouring
     * ones share a type, such as the three () -> Unit style callbacks and the Booleans, so a
     * misordering would still compile. changed or 1 turns, for example, 4 into 5.
     */
    public override operator fun invoke(composer: Composer, force: Int): Unit {
        ProviderDetailTopBar(
            providerName,
            providerDetailOverViewSubTabList,
            showSticky,
            selectedTab,
            selectTab,
            selectedOverViewSubTab,
            onSelectedOverViewSubTab,
            navigateUp,
            shareClick,
            isHotelBookmarked,
            bookmarkClick,
            showShare,
            overviewSubTabBarScrollState,
            modifier,
            composer,
            b_2.h(changed or 1),
            b_2.h(changed1),
            defaults
        )
    }
}
