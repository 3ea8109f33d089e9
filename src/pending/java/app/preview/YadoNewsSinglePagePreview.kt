/*
 * Builds sample news data and renders YadoNewsSinglePage for a Compose preview. The same plan,
 * room, tag and item values are built twice. The first copy goes into list, which is wrapped in
 * YadoNewsListLoaded as the page's newsData. The second copy becomes item, the news shown on the
 * page. Here each plan carries a SalePlan, and every navigation and back callback does nothing.
 */
package app.preview

import androidx.compose.runtime.Composable
import app.provider.YadoNewsListLoaded
import jp.co.valvilio.travel.andro.promotion.data.SalePlan
import jp.co.valvilio.travel.andro.provider.data.YadoNewsListItem
import jp.co.valvilio.travel.andro.provider.data.YadoNewsPlan
import jp.co.valvilio.travel.andro.provider.data.YadoNewsRoom
import jp.co.valvilio.travel.andro.provider.data.YadoNewsTag
import java.time.LocalDate

/**
 * Preview property for news single page.
 */
@Composable
internal fun YadoNewsSinglePagePreview() {
    // The arguments follow YadoNewsPlan's parameter order, and only salesPlanInfo is named.
    val newsPlan = YadoNewsPlan(
        1, "plan name",
        "1 adult 1 stay", "person", 1.1,
        "url", salesPlanInfo = SalePlan(20, 2, true, true)
    )
    // The arguments are positional, in YadoNewsRoom's parameter order, and the last one is an
    // empty string.
    val newsRoom: YadoNewsRoom =
        YadoNewsRoom(
            "114514",
            "Room114514",
            "1 adult 1 stay",
            "person",
            1.1,
            ""
        )
    // One tag name is much longer than the others, so the page shows a long tag among short ones.
    val newsTags: List<YadoNewsTag> =
        listOf(
            YadoNewsTag(
                1,
                "tag1"
            ),
            YadoNewsTag(
                2,
                "tag2"
            ),
            YadoNewsTag(
                3,
                "veryveryveryverylongtag3"
            ),
            YadoNewsTag(
                4,
                "tag4"
            ),
            YadoNewsTag(
                4,
                "tag5"
            )
        )
    // list feeds only newsData, while the page's main news comes from item below.
    val list =
        listOf(
            YadoNewsListItem(
                newsId = 1,
                title = "title",
                body =
                """<a href="https://travel.example/HOTEL/100000/100000.html" target="_blank" rel="noopener noreferrer">OneApp dev test plan</a><br><br>start a new linesdfadsfa<br><br>sdfasdfa""",
                newsPlan = newsPlan,
                newsRoom = newsRoom,
                guestOrder = null,
                tags = newsTags,
                publishStartDate = LocalDate.of(2025, 1, 23),
                isLocationInfo = true,
                isSalesInfo = true,
            )
        )

    // These are declared with nullable types and assigned later. Each val is assigned exactly once
    // before use, so item is built from nullable-typed plan, room and tags.
    val plan1: YadoNewsPlan?
    val room1: YadoNewsRoom?
    val tags1: List<YadoNewsTag>?
    plan1 = YadoNewsPlan(
        1, "plan name",
        "1 adult 1 stay", "person", 1.1,
        "url", salesPlanInfo = SalePlan(20, 2, true, true)
    )
    // This room has the same values as newsRoom but is a separate object.
    room1 =
        YadoNewsRoom(
            "114514",
            "Room114514",
            "1 adult 1 stay",
            "person",
            1.1,
            ""
        )
    // These tags repeat the values of newsTags but form a separate list.
    tags1 =
        listOf(
            YadoNewsTag(
                1,
                "tag1"
            ),
            YadoNewsTag(
                2,
                "tag2"
            ),
            YadoNewsTag(
                3,
                "veryveryveryverylongtag3"
            ),
            YadoNewsTag(
                4,
                "tag4"
            ),
            YadoNewsTag(
                4,
                "tag5"
            )
        )
    // Built from the same values as the entry in list, but as separate objects.
    val item =
        YadoNewsListItem(
                newsId = 1,
            title = "title",
            body =
            """<a href="https://travel.example/HOTEL/100000/100000.html" target="_blank" rel="noopener noreferrer">OneApp dev test plan</a><br><br>start a new linesdfadsfa<br><br>sdfasdfa""",
            newsPlan = plan1,
            newsRoom = room1,
            guestOrder = null,
            tags = tags1,
            publishStartDate = LocalDate.of(2025, 1, 23),
            isLocationInfo = true,
            isSalesInfo = true,
        )
    // currentPage is the text "name" and hotelNo is 1L. The four page-navigation callbacks and
    // onBackClick are all empty.
    YadoNewsSinglePage(
        newsItem = item,
        hotelNo = 1L,
        currentPage = "name",
        newsData = YadoNewsListLoaded(list, null),
        onNextPageClick = {},
        onPreviousPageClick = {},
        onFirstPageClick = {},
        onLastPageClick = {},
        onBackClick = {},
    )
}
