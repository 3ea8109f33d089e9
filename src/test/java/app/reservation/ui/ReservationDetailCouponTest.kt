@file:OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)
package app.reservation.ui

import testsupport.StandInClass
import testsupport.waitOnMainLooper
import testsupport.laidOutNodes
import testsupport.bookStay
import testsupport.stub
import testsupport.signedInSession
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.semantics.*
import app.auth.session2.UserRepositoryRef
import app.reservation.data.ReceiptService
import app.reservation.data.ReservationType
import app.reservation.walk.memberMyPageViewModel
import app.reservation2.GetReservationDetailInfoUseCase
import app.reservation2.ReservationDetailViewModel3
import app.rpc.args.SearchNavigation
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import jp.co.valvilio.travel.andro.network.common.models.ApiConfig
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.AppClients
import standin.StandInData

/** The detail's coupons, in a JVM of their own (Maven forks one a class): an applied coupon changes the stand-in's booking. */
@RunWith(RobolectricTestRunner::class)
class ReservationDetailCouponTest : StandInClass() {
    /**
     * The detail's coupon rows (the code's ReservationScreenContent): their states come from the coupons' apply statuses; a tap
     * checks the hometown-tax coupons and opens them, the one picked is applied and the row then shows it applied.
     */
    @Test
    fun theCouponRowChecksAndAppliesAHometownTaxCoupon() {
        val booked = bookStay(3)
        val viewModel = app.reservation.walk.memberDetailViewModel(booked.id)
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent {
            ReservationDetailScreen(stub<DestinationsNavigator>(), booked.id, ReservationType.values().first(), false, null, stub<SearchNavigation>(),
                viewModel = viewModel, couponViewModel = memberMyPageViewModel())
        }
        fun nodes() = laidOutNodes(activity.window.decorView, merged = false)
        // The coupons' sheet is a window of its own.
        fun windowNodes() = testsupport.windowNodes(activity.window.decorView)
        fun tap(text: String) {
            waitOnMainLooper({ windowNodes().map { text(it) } }) { windowNodes().any { SemanticsActions.OnClick in it.config && text in text(it) } }
            windowNodes().last { SemanticsActions.OnClick in it.config && text in text(it) }.config[SemanticsActions.OnClick].action!!.invoke()
            shadowOf(Looper.getMainLooper()).idle()
        }
        waitOnMainLooper { nodes().any { it.config.getOrNull(SemanticsProperties.TestTag) == "reservationDetailList" } }
        nodes().first { it.config.getOrNull(SemanticsProperties.TestTag) == "reservationDetailList" }.config[SemanticsActions.ScrollToIndex].action!!.invoke(0)
        // The mobile coupon's row has its state from its own apply status (mobileonly/applyStatus): usable here.
        waitOnMainLooper({ windowNodes().map { text(it) } }) { windowNodes().any { "Use a mobile coupon" in text(it) } }
        tap("Use a hometown tax coupon")
        tap("1,000 yen off app bookings")
        tap("Get coupons")
        waitOnMainLooper { StandInData.reservation(booked.id)!!.coupon?.code == "APP1000" }
        waitOnMainLooper({ windowNodes().map { text(it) } }) { windowNodes().any { "Hometown tax coupon applied" in text(it) } }
    }

    /** The coupon page with no coupons to pick (a null answer) composes without a total, and its apply button applies nothing. */
    @Test
    fun theCouponPageWithoutCouponsShowsNoTotalAndAppliesNothing() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        var applied = 0
        activity.setContent {
            jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme {
                CouponPageContent("Coupons", "", "", null, { applied++ }, onShowCouponList = {})
            }
        }
        shadowOf(Looper.getMainLooper()).idle()
        fun tagged(tag: String) = laidOutNodes(activity.window.decorView, merged = false).filter { it.config.getOrNull(SemanticsProperties.TestTag) == tag }
        tagged("reservationCouponsApplyButton").single().config[SemanticsActions.OnClick].action!!.invoke()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(0, applied)
        assertTrue(tagged("reservationCouponsTotalPriceLabel").isEmpty())
    }

    private fun text(node: SemanticsNode) = node.config.getOrNull(SemanticsProperties.Text)?.joinToString { it.text } ?: ""
}
