/*
 * Builds sample news data and renders YadoNewsScreen with it for a Compose preview. One plan, one
 * room and five tags are combined into a single YadoNewsListItem. That item is wrapped in
 * YadoNewsListLoaded and passed along with a fixed sort order and no-op callbacks.
 */
package app.preview

import F.S_2
import androidx.compose.runtime.Composable
import app.provider.YadoNewsListLoaded
import com.google.android.gms.internal.measurement.g2_2
import jp.co.valvilio.travel.andro.common.utils.YadoNewsSortOrder
import jp.co.valvilio.travel.andro.provider.data.YadoNewsListItem
import jp.co.valvilio.travel.andro.provider.data.YadoNewsPlan
import jp.co.valvilio.travel.andro.provider.data.YadoNewsRoom
import jp.co.valvilio.travel.andro.provider.data.YadoNewsTag
import java.time.LocalDate

/**
 * Preview property for news screen.
 */
@Composable
internal fun YadoNewsScreenPreview() {
    // salesPlanInfo is null here, so this plan carries no sale plan, unlike the single-page
    // preview.
    val newsPlan = YadoNewsPlan(
        planId = 1,
        selectedPlanName = "plan name",
        roomOccupancySummary = "1 adult 1 stay",
        feeUnitLabelAfter = "person",
        price = 1.1,
        displayPriceTaxIncluded = "url",
        salesPlanInfo = null,
    )
    val newsRoom = YadoNewsRoom(
        stockRoomClassCode = "114514",
        stockRoomClassName = "Room114514",
        roomOccupancySummary = "1 adult 1 stay",
        feeUnitLabelAfter = "person",
        price = 1.1,
        displayPriceTaxIncluded = ""
    )
    // One tag name is much longer than the others, so the preview shows how a long tag lays out.
    val newsTags = listOf(
        YadoNewsTag(
            tagId = 1,
            tagName = "tag1"
        ),
        YadoNewsTag(
            tagId = 2,
            tagName = "tag2"
        ),
        YadoNewsTag(
            tagId = 3,
            tagName = "veryveryveryverylongtag3"
        ),
        YadoNewsTag(
            tagId = 4,
            tagName = "tag4"
        ),
        YadoNewsTag(
            tagId = 4,
            tagName = "tag5"
        )
    )

    // The body is HTML markup with an anchor and br tags, not plain text.
    val list = listOf(
        YadoNewsListItem(
            newsId = 1,
            title = "title",
            body = """<a href="https://travel.example/HOTEL/100000/100000.html" target="_blank" rel="noopener noreferrer">OneApp dev test plan</a><br><br>start a new linesdfadsfa<br><br>sdfasdfa""",
            newsPlan = newsPlan,
            newsRoom = newsRoom,
            guestOrder = null,
            tags = newsTags,
            publishStartDate = LocalDate.of(2025, 1, 23),
            isLocationInfo = true,
            isSalesInfo = true,
        )
    )
    // Every argument is positional, so the order must match the parameter list of YadoNewsScreen.
    // The second argument of YadoNewsListLoaded is null, and every lambda passed is empty.
    YadoNewsScreen(
        0L,
        "",
        0,
        YadoNewsListLoaded(list, null),
        S_2(0, 0),
        {},
        g2_2.c0(listOf(YadoNewsTag(1, "#tag1"))),
        YadoNewsSortOrder.DISPLAY_DESC,
        {},
        {},
        {},
        {},
        {},
        {},
    )
}
