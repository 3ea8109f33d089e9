/*
 * Zero-argument click handler whose index, fixed at construction, picks one action. Index 0 logs
 * an AI entry click and opens concierge sharing. Indices 1 through 7 open fixed web pages through
 * navigateToHotelDetail, some after logging a page visit. Any other index opens the travel top
 * page, so each instance always performs the same single action.
 */
package app.search.filter

import jp.co.valvilio.travel.andro.analytics.core.AnalyticsManager
import jp.co.valvilio.travel.andro.analytics.core.ClickEvent
import jp.co.valvilio.travel.andro.analytics.core.PageVisitEvent
import jp.co.valvilio.travel.andro.common.extension.AIOEntry
import jp.co.valvilio.travel.andro.home.ui.openConciergeShare
import app.rpc.args.SearchNavigation
import app.ui2.UrlLoad
import navargs.DefaultWebViewData

class ExternalLinkAction(
    private val navigator: SearchNavigation,
    private val index: Int,
) : Function0<Unit> {
    override fun invoke() {
        // Each web branch builds DefaultWebViewData from an empty first argument and a UrlLoad of
        // that page's address.
        when (index) {
            0 -> {
                // The click is logged before the share screen opens, so it is recorded even if
                // opening fails.
                AnalyticsManager.log(ClickEvent("TOP1_ai_entry_click"))
                // Opens concierge sharing with the top icon as the entry point and an empty second
                // argument.
                navigator.openConciergeShare(AIOEntry.TOP_ICON, "")
            }
            1 -> navigator.navigateToHotelDetail(
                DefaultWebViewData(
                    "",
                    UrlLoad("https://coupon.hotelapp.example/myCoupon?service=travel")
                ),
            )
            2 -> navigator.navigateToHotelDetail(
                DefaultWebViewData(
                    "",
                    UrlLoad("https://member.id.hotelapp.example/profile/")
                ),
            )
            3 -> navigator.navigateToHotelDetail(
                DefaultWebViewData(
                    "",
                    UrlLoad("https://travel.hotelapp.example/mail/news/")
                ),
            )
            4 -> {
                // Indices 4 and 5 both log the Account, Help, Help_Top page visit before opening
                // their own pages.
                AnalyticsManager.log(PageVisitEvent("Account", "Help", "Help_Top", ""))
                navigator.navigateToHotelDetail(
                    DefaultWebViewData(
                        "",
                        UrlLoad("https://travel-smp.faq.hotelapp.example/"),
                    ),
                )
            }
            5 -> {
                AnalyticsManager.log(PageVisitEvent("Account", "Help", "Help_Top", ""))
                navigator.navigateToHotelDetail(
                    DefaultWebViewData(
                        "",
                        UrlLoad(
                            "https://img.travel.hotelapp.example/image/tr/hs/sptop/bhTpM/",
                        ),
                    ),
                )
            }
            6 -> navigator.navigateToHotelDetail(
                DefaultWebViewData(
                    "",
                    UrlLoad("https://privacy.hotelapp.example/")
                ),
            )
            7 -> navigator.navigateToHotelDetail(
                DefaultWebViewData(
                    "",
                    UrlLoad("https://travel.hotelapp.example/info/app/telecom.html"),
                ),
            )
            else -> navigator.navigateToHotelDetail(
                DefaultWebViewData("", UrlLoad("https://travel.hotelapp.example/")),
            )
        }
    }
}
