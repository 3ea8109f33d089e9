/*
 * Packs twelve two-argument callbacks into one class: caseId selects the branch, and capturedFirst
 * and capturedSecond carry the values each branch closed over. invoke casts both call arguments
 * and both captured values to the types its branch expects. It then passes them to navigation,
 * tracking, state-update or URL-building code. Only case 7 returns a computed value, and a caseId
 * that does not match the argument types ends in ClassCastException.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.map.compose

import android.view.View
import androidx.compose.runtime.x1_2
import app.dispatch4.MultiTaskHolder
import app.http.UrlBuilder
import app.http.UrlProtocol
import app.network.headers.FeatureFlags
import app.provider.HotelListViewModel
import app.provider.PlanListToShow
import app.provider.RoomListToShow
import app.provider.destinations.RoomDetailScreenDestination
import app.review.edit.SnsLink
import app.review.media.SnsPlatform
import app.review.nav.EditProfileTextScreenDestination
import com.google.android.gms.internal.measurement.F1_2
import com.google.android.gms.maps.model.PinConfig
import jp.co.valvilio.travel.andro.provider.data.Provider
import jp.co.valvilio.travel.andro.provider.data.ProviderTopRoom
import kotlin.coroutines.CombinedContext
import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.Ref
import player.PlayerController
import provider.data.BasicInfo
import provider.data.ProviderTopPlan

/* Two-argument lambdas, chosen by caseId, with two captured values */
class MarkerEventLambda(
    val caseId: Int,
    val capturedFirst: Any?,
    val capturedSecond: Any?
) : Function2<Any?, Any?, Any?> {

    /**
     * The first parameter only selects this overload and is not stored. The instance always runs
     * case 4, with the two state holders as its captured values.
     */
    constructor(caseId: HotelListViewModel, isDated: x1_2, showPlanInformation: x1_2) :
            this(4, isDated, showPlanInformation)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val second = capturedSecond
        val first = capturedFirst
        when (caseId) {
            0 -> {
                val node = p1 as MarkerNode
                p2 as PinConfig?
                /* Only a marker without a custom view takes the pin icon */
                if ((first as View?) == null) {
                    val marker = node.marker
                    // A null PinConfig clears the icon, because setIcon then receives null.
                    val pinConfig = second as PinConfig?
                    marker.setIcon(if (pinConfig != null) FeatureFlags.toIcon(pinConfig) else null)
                }
            }
            1 -> {
                val platform = p1 as SnsPlatform
                val id = p2 as String
                val navigator = first as PlayerController
                val snsLinks = second as List<*>
                // The route carries the platform, the captured link list, the typed id and a fixed
                // numeric argument. It also carries the platform's maxLength, with 0 used when
                // that is null.
                navigator.navigate(EditProfileTextScreenDestination.routeFor(SnsLink(platform, snsLinks, id, 2131886837, platform.maxLength ?: 0)))
            }
            2 -> {
                val url = p1 as UrlBuilder
                p2 as UrlBuilder
                first as MultiTaskHolder
                val payload = second as String
                // Only the first argument is changed: it gets HTTPS, a fixed host, a path added
                // through F1_2.r and a payload parameter holding the captured string.
                url.setProtocol(UrlProtocol.HTTPS)
                url.host = "nova.collect.igodigital.com"
                F1_2.r(url, "c2/YOUR_MID/track_page_view")
                url.parameters.append("payload", payload)
            }
            3 -> {
                val roomCode = p1 as String
                val index = p2 as Int
                val toVacancyCalendar = first as Function3<Any?, Any?, Any?, Any?>
                val providerPlan = second as PlanListToShow
                // Cases 3, 6, 10 and the fallback all open the vacancy calendar with a room code,
                // a plan id and an index. They differ only in whether the argument or the captured
                // object supplies the room code or the plan id.
                toVacancyCalendar(roomCode, providerPlan.plan.planId, index)
            }
            4 -> {
                val booleanValue = p1 as Boolean
                val longValue = p2 as Long
                val isDatedState = first as x1_2
                val showPlanInformationState = second as x1_2
                // Both holders are read at call time, so the update sees their latest values,
                // which may be null.
                HotelListViewModel.updatePlanInformation(
                    isDatedState.value as Boolean?,
                    showPlanInformationState.value as Boolean?,
                    booleanValue,
                    longValue
                )
            }
            5 -> {
                val index = p1 as Int
                val provider = p2 as Provider
                val loadPromotions = first as Function1<Any?, Any?>
                val trackAppear = second as Function2<Any?, Any?, Any?>
                // Promotions are requested first, and the appearance is tracked afterwards for the
                // same provider.
                loadPromotions(provider)
                trackAppear(index, provider)
            }
            6 -> {
                val planId = p1 as Int?
                val index = p2 as Int
                val toVacancyCalendar = first as Function3<Any?, Any?, Any?, Any?>
                val providerRoom = second as RoomListToShow
                toVacancyCalendar(providerRoom.room.roomCode, planId, index)
            }
            7 -> {
                val unit = p1 as Unit?
                val element = p2 as CoroutineContext.Element?
                return CombinedContext.c(first as Array<CoroutineContext>, second as Ref.IntRef, unit, element)
            }
            8 -> {
                val index = p1 as Int
                val bookmarked = p2 as Boolean
                val onBookmarkClicked = first as Function3<Any?, Any?, Any?, Any?>
                val dates = second as Pair<*, *>
                // The label depends only on the captured pair's first element. With dates =
                // (someDate, null) it is Room_List_Dated, and with (null, null) it is
                // Room_List_Undated.
                onBookmarkClicked(if (dates.first != null) "Room_List_Dated" else "Room_List_Undated", index, bookmarked)
            }
            9 -> {
                val roomCode = p1 as String
                val roomName = p2 as String
                val navigateTo = first as Function1<Any?, Any?>
                val basicInfo = second as BasicInfo
                navigateTo(RoomDetailScreenDestination.routeFor(basicInfo.providerId, basicInfo.providerName, roomCode, roomName))
            }
            10 -> {
                val roomCode = p1 as String
                val index = p2 as Int
                val toVacancyCalendar = first as Function3<Any?, Any?, Any?, Any?>
                val plan = second as ProviderTopPlan
                toVacancyCalendar(roomCode, plan.planId, index)
            }
            else -> {
                // Any caseId other than 0 to 10 lands here. The room code comes from the captured
                // ProviderTopRoom, and the possibly null plan id comes from the first argument.
                val planId = p1 as Int?
                val index = p2 as Int
                val toVacancyCalendar = first as Function3<Any?, Any?, Any?, Any?>
                val room = second as ProviderTopRoom
                toVacancyCalendar(room.roomCode, planId, index)
            }
        }
        return Unit
    }
}
