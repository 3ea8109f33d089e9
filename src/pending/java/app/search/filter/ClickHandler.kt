/*
 * Packs several click actions into one no-argument function object. The action is chosen by an
 * integer mode, with two untyped stored values and an isDated flag as its inputs. The secondary
 * constructors fix the mode and the order of the stored values for banner clicks (4) and
 * announcement clicks (5), while the third takes the mode from its caller. invoke casts the stored
 * values back to the types each mode expects, so a mode paired with the wrong values fails with a
 * ClassCastException at click time.
 */
package app.search.filter

import app.rpc.args.EditReviewSuccessResultArgs
import app.rpc.args.SearchNavigation
import app.provider.destinations.ProviderAnnouncementDetailScreenDestination
import app.provider.review.ProviderTopicAnnouncementItem
import app.search.ui.SelectableFilterGroup
import app.ui2.UrlLoad
import navargs.DefaultWebViewData
import player.PlayerController
import result.ResultNavigator
import tracking.AnalyticsTracker
import provider.data.Banner2
import jp.co.valvilio.travel.andro.analytics.core.AnalyticsManager
import jp.co.valvilio.travel.andro.analytics.core.ClickEvent
import jp.co.valvilio.travel.andro.home.ui.NavigationState
import jp.co.valvilio.travel.andro.search.data.BaseFilter
import jp.co.valvilio.travel.andro.search.data.FilterPageType

internal class ClickHandler(mode: Int, `package`: Any, navigationState: Any, isDated: Boolean) : () -> Unit {

    private val mode: Int
    private val isDated: Boolean
    private val `package`: Any
    private val navigationState: Any

    constructor(banner: Banner2, toDefaultWebView: (DefaultWebViewData) -> Unit, isDated: Boolean) : this(4, banner, toDefaultWebView, isDated)
    constructor(navigateTo: Function1<*, *>, item: ProviderTopicAnnouncementItem, isDated: Boolean) : this(5, item, navigateTo, isDated)
    /**
     * The function is stored as `package` and the filter as navigationState, which is the order in
     * which modes 2 and 3 read them.
     */
    constructor(function: Function2<*, *, *>, filter: Any, isDated: Boolean, mode: Int) : this(mode, function, filter, isDated)


    init {
        this.mode = mode
        this.isDated = isDated
        this.`package` = `package`
        this.navigationState = navigationState
    }

    override fun invoke() {
        when(this.mode) {
            // Logs the opening of the filter page, with the page type chosen by isDated, then
            // navigates from the top filter page.
            0 -> {
                AnalyticsTracker.openFilterPage((this.`package` as SearchNavigation), (if (this.isDated) FilterPageType.HOTEL_LIST_DATED else FilterPageType.HOTEL_LIST_UNDATED), "Search", "SearchForm_Filter")
                (this.navigationState as (NavigationState) -> Unit).invoke((NavigationState.FromTopFilterPage))
            }
            1 -> {
                if (this.isDated) {
                    (this.`package` as ResultNavigator).navigateBack(EditReviewSuccessResultArgs)
                } else {
                    (this.navigationState as PlayerController).isActive()
                }
            }
            // Mode 3 unwraps the base filter of a SelectableFilterGroup, while mode 2 passes the
            // generic filter itself. Both pass isDated as the second argument.
            2, 3 -> {
                (this.`package` as (Any?, Boolean) -> Unit).invoke(if (this.mode == 3) ((this.navigationState as SelectableFilterGroup).baseFilter) else (this.navigationState as BaseFilter.Filter.Standalone.Generic), this.isDated)
            }
            4 -> {
                // isDated picks the event name. A web view is then opened that loads the banner's
                // modal URL.
                AnalyticsManager.log(ClickEvent(if (this.isDated) "click_banner_modal_dated_app" else "click_banner_modal_undated_app"))
                ((this.navigationState as (DefaultWebViewData) -> Unit)).invoke(DefaultWebViewData("", UrlLoad((this.`package` as Banner2).modalSsiUrl)))
            }
            else -> {
                (this.navigationState as (Any?) -> Unit).invoke((ProviderAnnouncementDetailScreenDestination.createRoute(this.`package` as ProviderTopicAnnouncementItem, isDated)))
            }
        }
    }
}
