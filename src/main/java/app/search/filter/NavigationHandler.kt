/*
 * Wraps a SearchNavigation in a one-argument function whose behaviour is fixed by caseId at
 * construction. Each call casts the untyped argument to the type its case expects and passes it to
 * one navigator call, sometimes logging the URI or a click event first. The URI cases return a
 * Boolean saying whether the provider was handled as a Deeplink. The other cases return whatever
 * the navigator call returns.
 */
package app.search.filter

import app.review.edit.ReviewMediaGalleryNavArgs
import app.rpc.args.SearchNavigation
import app.ui2.Deeplink
import app.ui2.Other
import app.ui2.UriProvider
import app.ui2.UrlLoad
import jp.co.valvilio.travel.andro.analytics.core.AnalyticsManager
import jp.co.valvilio.travel.andro.analytics.core.ClickEvent
import jp.co.valvilio.travel.andro.analytics.core.DeeplinkTrackerManager
import jp.co.valvilio.travel.andro.common.extension.AIOEntry
import jp.co.valvilio.travel.andro.home.ui.openConciergeShare
import jp.co.valvilio.travel.andro.search.data.Guests
import java.time.LocalDate
import navargs.BookingStepNavArgs
import navargs.DateSelectionData
import navargs.DefaultWebViewData
import navargs.GuestSelectionData
import navargs.TrackingWebViewData
import logging.Logger3

public class NavigationHandler(
    private val navigator: SearchNavigation,
    private val caseId: Int
) : (Any?) -> Any? {
    /**
     * The casts are unchecked against the caller, so a value of the wrong kind throws
     * ClassCastException. Any caseId outside 0 to 11 falls through to the final branch.
     */
    public override fun invoke(p1: Any?): Any? = when (caseId) {
// Cases 0, 4 and 11 match except that case 0 also stores the URI string in DeeplinkTrackerManager
// before opening it.
0 -> (p1 as UriProvider).let { uriProvider ->
            Logger3.instance.debug("open deeplink by uri: ${uriProvider.uri}")

when (uriProvider) {
                is Deeplink -> {
                    DeeplinkTrackerManager.deeplinkUrl = uriProvider.uri.toString()
                    navigator.openUri(uriProvider.uri)
                    // true tells the caller the deeplink was opened; an Other provider returns
                    // false and nothing is opened.
                    true
                }
                is Other -> false
            }
        }

// Cases 1 and 2 both open the concierge share with the prompt. They differ in the AIOEntry source,
// and only case 1 logs a click event.
1 -> (p1 as String).let { prompt ->
            AnalyticsManager.log(ClickEvent("TOP1_ai_entry_click"))
            navigator.openConciergeShare(AIOEntry.TOP_ICON, prompt)
        }

2 -> (p1 as String).let { prompt ->
            navigator.openConciergeShare(AIOEntry.TOP_SEARCH_BAR, prompt)
        }

// The raw string is wrapped as a UrlLoad for the hotel-detail web view, whereas case 8 takes a
// ready-built DefaultWebViewData.
3 -> (p1 as String).let { url ->
            navigator.navigateToHotelDetail(DefaultWebViewData(url = UrlLoad(url)))
        }

4 -> (p1 as UriProvider).let { uriProvider ->
            Logger3.instance.debug("open deeplink by uri: ${uriProvider.uri}")

when (uriProvider) {
                is Deeplink -> {
                    navigator.openUri(uriProvider.uri)
                    true
                }
                is Other -> false
            }
        }

// Check-in first, then check-out; both null for an undated search (the bookmark search card).
5 -> (p1 as Pair<*, *>).let { (in1, out1) ->
            navigator.openCustomFilter(
                DateSelectionData(checkInDate = in1 as LocalDate?,
                    checkOutDate = out1 as LocalDate?,
                    siteSection = "Search",
                    pageType = "search",
                    pageName = "SearchForm_Date"))
        }

// The last, positional argument is always false for guest selection opened here.
6 -> (p1 as Guests).let { guests ->
            navigator.navigateToMap(GuestSelectionData(guests = guests,
                siteSection = "Search",
                pageType = "search",
                pageName = "SearchForm_RoomGuest",
                false))
        }

// Cases 7 to 10 each pass an already-built argument object unchanged to a single navigator call.
7 -> (p1 as ReviewMediaGalleryNavArgs).let { args ->
            navigator.showDatePicker(args)
        }

8 -> (p1 as DefaultWebViewData).let { url ->
            navigator.navigateToHotelDetail(url)
        }

9 -> (p1 as TrackingWebViewData).let { url ->
            navigator.openReview(url)
        }

10-> (p1 as BookingStepNavArgs).let { stepNavArgs ->
            navigator.navigateToFilter(stepNavArgs)
        }

11-> (p1 as UriProvider).let { uriProvider ->
            Logger3.instance.debug("open deeplink by uri: ${uriProvider.uri}")

when (uriProvider) {
                is Deeplink -> {
                    navigator.openUri(uriProvider.uri)
                    true
                }
                is Other -> false
            }
        }

else -> (p1 as UriProvider).let { uriProvider ->
            when (uriProvider) {
                is Deeplink -> error("")
                is Other -> {
                    // An Other provider's URI string opens as a hotel-detail web view, yet false
                    // is returned. A Deeplink in this branch throws IllegalStateException with an
                    // empty message.
                    navigator.navigateToHotelDetail(DefaultWebViewData(url = UrlLoad(uriProvider.uri.toString())))
                    false
                }
            }
        }
    }
}
