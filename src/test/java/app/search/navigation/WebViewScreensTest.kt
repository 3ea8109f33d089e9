/*
 * Renders DefaultWebViewScreen and EmbeddedWebViewScreen in a Robolectric activity, with arguments
 * built the way navigation builds them. Each destination's route is taken apart, its data
 * re-serialized into a Bundle, and argsFrom reads it back. Java dynamic proxies implement
 * SearchNavigation (recording openUri), DestinationsNavigator and WebResourceRequest. The test
 * finds the WebView in the view tree and calls its WebViewClient directly through Robolectric's
 * shadow to act out link taps and a failed load. Screen texts are read from the Compose semantics
 * of the same window.
 */
package app.search.navigation

import android.net.Uri
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient.ERROR_HOST_LOOKUP
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import app.booking.ui.DefaultWebViewScreen
import app.rpc.args.DefaultWebView
import app.rpc.args.EmbeddedWebView
import app.rpc.args.SearchNavigation
import app.savedstate.DefaultWebViewDataNavType
import app.savedstate.EmbeddedWebViewDataNavType
import app.search.filter.EmbeddedWebViewScreen
import app.ui2.UrlLoad
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import jp.co.valvilio.travel.andro.R
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme
import java.lang.reflect.Proxy
import navargs.DefaultWebViewData
import navargs.EmbeddedWebViewData
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The default and embedded web views load the page their route carries; links open in place or go to the app. */
@RunWith(RobolectricTestRunner::class)
class WebViewScreensTest {
    /**
     * Every Uri passed to SearchNavigation.openUri, in call order; both tests check it after their
     * link step.
     */
    private val openedUris = mutableListOf<Uri>()
    /**
     * Only openUri is recorded; every call gets null back, so a SearchNavigation method returning
     * a primitive would throw NullPointerException through this proxy.
     */
    private val external = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(SearchNavigation::class.java)) { _, method, args ->
        if (method.name == "openUri") openedUris += args[0] as Uri
        null
    } as SearchNavigation
    /**
     * Answers false to every call and records nothing, so neither test checks navigation.
     */
    private val navigator = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(DestinationsNavigator::class.java)) { _, _, _ -> false } as DestinationsNavigator
    /**
     * A field initialiser: JUnit makes a new instance for each test, so each test gets a fresh
     * activity and an empty openedUris.
     */
    private val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()

    @Test
    fun defaultWebViewLoadsItsUrlUnderItsTitleAndHandsAppLinksToTheApp() {
        // No loading indicator: the host's WebView never finishes a page, and the indicator would animate for ever.
        val data = DefaultWebViewData(title = "Coupon terms", url = UrlLoad("https://web.hotelapp.example/coupon/terms"), needLoadingAnimation = false)
        // The route ends with the encoded data. bundleOf decodes that segment, and the lambda
        // parses it with the nav type and stores its serialized bytes under "data" for argsFrom to
        // read.
        val args = DefaultWebViewScreenDestination.argsFrom(bundleOf(DefaultWebViewScreenDestination(DefaultWebView(data)).route) {
            putByteArray("data", DefaultWebViewDataNavType.instance.serializer.toByteArray(DefaultWebViewDataNavType.instance.parseValue(it)!!))
        })
        activity.setContent { TravelTheme { DefaultWebViewScreen(navigator, args, external) } }
        // Five looper passes let the composition build the WebView and make its first loadUrl call
        // before it is looked up.
        idle()
        val webView = webView()
        // lastLoadedUrl is Robolectric's record of the last loadUrl call; no page is fetched.
        assertEquals("https://web.hotelapp.example/coupon/terms", shadowOf(webView).lastLoadedUrl)
        assertTrue("Coupon terms" in texts())

        // A custom-scheme link is the app's: the web view leaves it to the app's navigation.
        assertTrue(shadowOf(webView).webViewClient.shouldOverrideUrlLoading(webView, request("hotelapp://hotel/detail/1004?tab=0")))
        assertEquals(listOf(Uri.parse("hotelapp://hotel/detail/1004?tab=0")), openedUris)

        // A failed load shows the web content's error message in the screen's snackbar.
        shadowOf(webView).webViewClient.onReceivedError(webView, request("https://web.hotelapp.example/coupon/terms"), object : WebResourceError() {
            override fun getErrorCode() = ERROR_HOST_LOOKUP
            override fun getDescription() = "net::ERR_NAME_NOT_RESOLVED"
        })
        // Lets the snackbar compose before its text is read.
        idle()
        assertTrue(activity.getString(R.string.commerce_web_content_error_message) in texts())
    }

    @Test
    fun embeddedWebViewFollowsPageLinksInPlace() {
        val data = EmbeddedWebViewData(url = UrlLoad("https://web.hotelapp.example/campaign"), needLoadingAnimation = false)
        val args = EmbeddedWebViewScreenDestination.argsFrom(bundleOf(EmbeddedWebViewScreenDestination(EmbeddedWebView(data)).route) {
            putByteArray("data", EmbeddedWebViewDataNavType.instance.serializer.toByteArray(EmbeddedWebViewDataNavType.instance.parseValue(it)!!))
        })
        activity.setContent { EmbeddedWebViewScreen(navigator, args, external) }
        idle()
        val webView = webView()
        assertEquals("https://web.hotelapp.example/campaign", shadowOf(webView).lastLoadedUrl)

        // A web link stays in the web view: the screen's content moves to it and loads it.
        assertFalse(shadowOf(webView).webViewClient.shouldOverrideUrlLoading(webView, request("https://web.hotelapp.example/campaign/2")))
        idle()
        assertEquals("https://web.hotelapp.example/campaign/2", shadowOf(webView).lastLoadedUrl)
        assertTrue(openedUris.isEmpty())
    }

    /** The route's last segment is the encoded argument, decoded as the nav type does before argsFrom. */
    private fun bundleOf(route: String, put: Bundle.(String) -> Unit) = Bundle().apply { put(Uri.decode(route.substringAfterLast('/'))) }

    /**
     * getUrl returns the parsed link, and isRedirect, isForMainFrame and hasGesture all answer
     * false. Every other method returns null.
     */
    private fun request(url: String) = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(WebResourceRequest::class.java)) { _, method, _ ->
        when (method.name) { "getUrl" -> Uri.parse(url); "isRedirect", "isForMainFrame", "hasGesture" -> false; else -> null }
    } as WebResourceRequest

    /**
     * Runs the main looper's due tasks five times over, giving work queued by Compose and the web
     * view several turns.
     */
    private fun idle() = repeat(5) { shadowOf(Looper.getMainLooper()).idle() }

    /**
     * A view followed by all its descendants, depth first, each parent before its children.
     */
    private fun views(view: View): List<View> =
        listOf(view) + ((view as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { views(group.getChildAt(it)) } } ?: emptyList())

    /**
     * single fails the test unless exactly one WebView is in the window.
     */
    private fun webView() = views(activity.window.decorView).filterIsInstance<WebView>().single()

    /**
     * Compose hosts are found among the views as ViewRootForTest, and their merged nodes give the
     * texts a user would see.
     */
    private fun texts() = views(activity.window.decorView).filterIsInstance<ViewRootForTest>()
        .flatMap { it.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true) }
        .flatMap { it.config.getOrNull(SemanticsProperties.Text).orEmpty().map { t -> t.text } }
}
