@file:OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)

package app.provider

import testsupport.AppStartClass
import testsupport.waitOnMainLooper
import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import jp.co.valvilio.travel.andro.OneAppApplication
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The plan detail's sheets and filter page, opened from its link: cancel policies, member-rank benefits, a room's points, the filters. */
@RunWith(RobolectricTestRunner::class)
class PlanDetailSheetsTest : AppStartClass() {
    @Test
    @Config(application = OneAppApplication::class, qualifiers = "w411dp-h891dp")
    fun linkOpensThePlanWhoseSectionsOpenTheirSheets() {
        // The page visits the Rat SDK is given: the plan detail logs its own (undated: the search has no dates).
        val visits = java.util.concurrent.CopyOnWriteArrayList<String>()
        (com.valvilio.tech.mobile.analytics.AnalyticsManager.getInstance() as com.valvilio.tech.mobile.analytics.RealAnalyticsManager).addTracker(object : com.valvilio.tech.mobile.analytics.Tracker {
            override fun process(event: com.valvilio.tech.mobile.analytics.Event, meta: com.valvilio.tech.mobile.analytics.MetaData) = visits.add(event.parameters.toString())
        })
        val link = "app://app.example/plan_detail_screen/1004?planId=1004002&providerName=Ginza%20Grand&planName=Plan&fromBookmark=false"
        val activity = open(Intent(Intent.ACTION_VIEW, Uri.parse(link))).get()
        fun nodes() = nodes(activity.window.decorView)
        fun texts() = nodes().flatMap { n -> n.config.getOrNull(SemanticsProperties.Text)?.map { it.text } ?: emptyList() }
        fun shown(text: String) = texts().any { text in it }
        fun tap(tag: String) = nodes().first { it.config.getOrNull(SemanticsProperties.TestTag) == tag && SemanticsActions.OnClick in it.config }
            .config[SemanticsActions.OnClick].action!!.invoke()

        // The stand-in's plan (with breakfast and dinner) gives Platinum members a late check-out and a welcome drink.
        waitOnMainLooper({ texts() }) { shown("Welcome drink") }
        // The plan's features show in the code's grid (PlanFeaturesList's PlanFeatureItems): the stand-in plan's meals.
        org.junit.Assert.assertTrue(standin.StandInData.accommodation(1004)!!.plans.first { it.id == 1004002 }.let { it.breakfast && it.dinner })
        fun under(n: SemanticsNode): List<String> = n.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } + n.children.flatMap { under(it) }
        fun grid() = nodes().filter { it.config.getOrNull(SemanticsProperties.TestTag) == "planFeaturesAlteringVerticalGrid" }.flatMap { under(it) }
        waitOnMainLooper({ grid() }) { activity.getString(jp.co.valvilio.travel.andro.R.string.plan_info_bb_breakfast_dinner_included) in grid() }
        waitOnMainLooper({ visits }) { visits.any { "Product:HtlDom:Plan_Detail_Undated" in it } }

        // The plan's cancel policies: the one in force for the stay, then every one in the sheet.
        // Staying tonight, the one in force is the check-in day's (the whole charge).
        waitOnMainLooper({ texts() }) { shown("Cancellation policy") && shown("On the check-in day") && shown("Cancel charge 100%") }
        tap("CancelPolicyPlanDetailCancelPolicySeeAll")
        waitOnMainLooper({ texts() }) { shown("Cancellation policy") && shown("Until 8 days before check-in") && shown("Cancel charge 50%") }
        tap("planDetailMemberRankBenefitSectionBenefitService")
        waitOnMainLooper({ texts() }) { shown("Check out by 11:00 instead of 10:00.") }

        // A room's points open their breakdown sheet (a guest gets its error); the rooms lie below the stay panel.
        scrollTo(activity, "planDetailRoomPoints_R1004-1")
        tap("planDetailRoomPoints_R1004-1")
        waitOnMainLooper({ texts() }) { shown("Point breakdown") }

        tap("planDetailFilters")
        waitOnMainLooper({ texts() }) { shown("Clear all") }
    }

    /** The header (the code's PlanDetailHeaderContent) names the plan and shares its link; the stay panel's calendar opens the dates. */
    @Test
    @Config(application = OneAppApplication::class, qualifiers = "w411dp-h891dp")
    fun headerSharesThePlanAndThePanelOpensTheDates() {
        val activity = open(Intent(Intent.ACTION_VIEW, Uri.parse(link(1004)))).get()
        val plan = standin.StandInData.accommodation(1004)!!.plans.first { it.id == 1004002 }.name
        fun header() = nodes(activity.window.decorView).filter { it.config.getOrNull(SemanticsProperties.TestTag) == "planDetailNavigatorHeader" }
            .flatMap { n -> n.children.flatMap { it.config.getOrNull(SemanticsProperties.Text).orEmpty().map { t -> t.text } } }
        waitOnMainLooper({ header() }) { plan in header() }
        // The share text (PlanInformationUrlFlow): the accommodation, the plan and the plan's page on the booking site.
        tap(activity, "planDetailNavigatorHeaderShareButton")
        val sent = org.robolectric.Shadows.shadowOf(activity.application).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        val lines = sent.getStringExtra(Intent.EXTRA_TEXT)!!.lines()
        org.junit.Assert.assertEquals(listOf("Ginza Grand", "https://booking.example/hotelinfo/plan/1004?f_camp_id=1004002&scid=we_oth_aap_share_plan"),
            listOf(lines.first(), lines.last()))
        tap(activity, "roomDetailDateRoomGuestPanelCalendarInput")
        val tomorrow = java.time.LocalDate.now().plusDays(1).format(java.time.format.DateTimeFormatter.BASIC_ISO_DATE) + "DateLabel"
        waitOnMainLooper({ tomorrow }) { nodes(activity.window.decorView).any { it.config.getOrNull(SemanticsProperties.TestTag) == tomorrow } }
    }

    /** A failed load (an accommodation the stand-in lacks) shows the code's error snackbar (showTravelError) with its retry. */
    @Test
    @Config(application = OneAppApplication::class, qualifiers = "w411dp-h891dp")
    fun aFailedLoadShowsTheErrorSnackbar() {
        val activity = open(Intent(Intent.ACTION_VIEW, Uri.parse(link(9999)))).get()
        fun texts() = nodes(activity.window.decorView).flatMap { n -> n.config.getOrNull(SemanticsProperties.Text)?.map { it.text } ?: emptyList() }
        val error = activity.getString(jp.co.valvilio.travel.andro.R.string.plan_detail_error_network)
        waitOnMainLooper({ texts() }) { error in texts() && activity.getString(jp.co.valvilio.travel.andro.R.string.common_retry) in texts() }
    }

    /** The rooms' header (the code's RoomPlanLazyItem) counts the plan's room types. */
    @Test
    @Config(application = OneAppApplication::class, qualifiers = "w411dp-h891dp")
    fun theRoomsHeaderCountsThePlansRoomTypes() {
        val activity = open(Intent(Intent.ACTION_VIEW, Uri.parse(link(1004)))).get()
        val types = standin.StandInData.accommodation(1004)!!.plans.filter { it.id == 1004002 }.map { it.roomCode }.distinct().size
        fun count() = nodes(activity.window.decorView).filter { it.config.getOrNull(SemanticsProperties.TestTag) == "planDetailPlanRoomPageContentLabelRoomCount" }
            .flatMap { n -> (listOf(n) + n.children).flatMap { c -> c.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } } }
        scrollTo(activity, "planDetailPlanRoomPageContentLabelRoomCount")
        waitOnMainLooper({ count() }) { count() == listOf(activity.resources.getQuantityString(jp.co.valvilio.travel.andro.R.plurals.plurals_7f100010, types)
            .replace("{NumberOfRoomTypes}", types.toString())) }
    }

    /** Undated, a room's vacancy calendar (the code's CalendarSelectionHandler) opens as the plan detail's calendar page. */
    @Test
    @Config(application = OneAppApplication::class, qualifiers = "w411dp-h891dp")
    fun aRoomsVacancyCalendarLogsThePlanDetailsCalendarPage() {
        val visits = java.util.concurrent.CopyOnWriteArrayList<String>()
        (com.valvilio.tech.mobile.analytics.AnalyticsManager.getInstance() as com.valvilio.tech.mobile.analytics.RealAnalyticsManager).addTracker(object : com.valvilio.tech.mobile.analytics.Tracker {
            override fun process(event: com.valvilio.tech.mobile.analytics.Event, meta: com.valvilio.tech.mobile.analytics.MetaData) = visits.add(event.parameters.toString())
        })
        val activity = open(Intent(Intent.ACTION_VIEW, Uri.parse(link(1004)))).get()
        scrollTo(activity, "planDetailCheckVacancyCalendarButtonPriceAndVacancy")
        tap(activity, "planDetailCheckVacancyCalendarButtonPriceAndVacancy")
        waitOnMainLooper({ visits }) { visits.any { "Plan_Detail_Calendar" in it } }
    }

    private fun link(providerId: Long) =
        "app://app.example/plan_detail_screen/$providerId?planId=1004002&providerName=Ginza%20Grand&planName=Plan&fromBookmark=false"

    private fun tap(activity: android.app.Activity, tag: String) {
        fun target() = nodes(activity.window.decorView)
            .firstOrNull { it.config.getOrNull(SemanticsProperties.TestTag) == tag && SemanticsActions.OnClick in it.config }
        waitOnMainLooper({ tag }) { target() != null }
        target()!!.config[SemanticsActions.OnClick].action!!.invoke()
    }

    /** The user scrolls the plan's list up until [tag] shows (the rooms lie below the stay panel on a phone). */
    private fun scrollTo(activity: android.app.Activity, tag: String) = waitOnMainLooper({ tag }) {
        nodes(activity.window.decorView).any { it.config.getOrNull(SemanticsProperties.TestTag) == tag } || testsupport.drag(activity.window.decorView, 200f).let { false }
    }

    /** The semantics of every window shown: the activity's and the sheets'. */
    private fun nodes(decor: View): List<SemanticsNode> = testsupport.windowNodes(decor)
}
