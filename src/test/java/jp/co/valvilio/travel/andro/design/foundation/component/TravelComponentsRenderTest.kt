/*
 * Renders design-system components under the app theme in Robolectric activities and checks them
 * through their semantics nodes, drawn pixels or plain calls. Most UI tests follow one sequence:
 * set the content, let the main looper run so composition and layout happen, then read the
 * unmerged semantics tree from the decor view's Compose root. The pixel tests use native graphics
 * so that drawing the decor view into a bitmap really paints the shadows. The private helpers
 * collect every node's texts, and they send a timed double tap so the zoom gesture plays out.
 */
package jp.co.valvilio.travel.andro.design.foundation.component

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.text.input.TextFieldState
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.isSpecified
import androidx.compose.ui.graphics.luminance
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import app.ui2.HighlightText
import app.ui2.ImageLoader
import app.ui2.NetworkImage
import app.ui2.ZoomableOptions
import android.os.SystemClock
import android.view.MotionEvent
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.padding
import jp.co.valvilio.travel.andro.design.foundation.theme.ShadowData
import jp.co.valvilio.travel.andro.design.foundation.theme.shadow
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import net.engawapg.lib.zoomable.ZoomState
import net.engawapg.lib.zoomable.rememberZoomState
import java.time.Duration
import jp.co.valvilio.travel.andro.common.datetime.longDateWithDayOfWeek
import jp.co.valvilio.travel.andro.design.foundation.component.search.CalendarInput
import jp.co.valvilio.travel.andro.common.utils.annotations.toStringConstant
import jp.co.valvilio.travel.andro.design.foundation.component.helper.IconResource
import jp.co.valvilio.travel.andro.currency.Money
import jp.co.valvilio.travel.andro.design.foundation.icon.Icons
import jp.co.valvilio.travel.andro.design.foundation.map.MapProviderCard
import jp.co.valvilio.travel.andro.design.foundation.map.TravelMapCardDefaults
import jp.co.valvilio.travel.andro.design.foundation.icon.outlined.BusStop
import jp.co.valvilio.travel.andro.design.foundation.icon.outlined.LuxuryIcon
import jp.co.valvilio.travel.andro.design.foundation.icon.outlined.Voucher
import jp.co.valvilio.travel.andro.design.foundation.tags.BookingStatus
import jp.co.valvilio.travel.andro.design.foundation.tags.BookingStatusTagComposables
import jp.co.valvilio.travel.andro.design.foundation.theme.DarkColors
import jp.co.valvilio.travel.andro.design.foundation.theme.LightColors
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme
import java.text.NumberFormat
import java.time.LocalDate
import java.util.Locale
import kotlinx.collections.immutable.persistentListOf
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/**
 * Renders design-system components under TravelTheme in a plain ComponentActivity and reads their
 * texts from the Compose semantics tree (no ui-test library needed).
 */
@RunWith(RobolectricTestRunner::class)
class TravelComponentsRenderTest {

    /**
     * Each text component should put its string into the semantics tree as a Text entry, whichever
     * component draws it.
     */
    @Test
    fun buttonAndTextUnderTravelThemeShowTheirTexts() {
        // setup() takes the activity through create, start and resume, so setContent attaches to a
        // live window.
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent {
            TravelTheme {
                TravelSurface {
                    Column {
                        TravelText(text = "Tokyo, 2 guests")
                        TravelFilledButton(textString = "Search hotels", onClick = {})
                        TravelChip(textString = "Onsen", onClick = {}, selected = true)
                    }
                }
            }
        }
        // With Robolectric's paused main looper, nothing is composed or laid out until queued
        // tasks run, so idling comes before any read of the tree.
        shadowOf(Looper.getMainLooper()).idle()

        // The helper gives the Compose root behind the decor view; the !! fails the test at once
        // if no Compose content is attached.
        val root = testsupport.root(activity.window.decorView)
        // The unmerged tree keeps each composable on its own node; a node's Text is a list, so
        // lists are flattened, and orEmpty turns a node without text into nothing.
        val texts = root!!.semanticsOwner.getAllSemanticsNodes(mergingEnabled = false)
            .flatMap { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }
        // The message is the whole list, so a failure shows what was found.
        assertTrue(texts.toString(), "Tokyo, 2 guests" in texts)
        assertTrue(texts.toString(), "Search hotels" in texts)
        assertTrue(texts.toString(), "Onsen" in texts)
    }

    /**
     * Checks colours only, with no rendering, so a palette change is caught even where no button
     * is drawn.
     */
    @Test
    fun filledButtonTextContrastsItsFillInBothThemes() {
        // A filled button draws onPrimary on primary (TravelButtonDefaults.filledButtonColors).
        for (colors in listOf(LightColors, DarkColors)) {
            // Relative luminance of each colour, from 0 for black to 1 for white.
            val (fill, text) = colors.primary.luminance() to colors.onPrimary.luminance()
            // This is the contrast ratio (lighter + 0.05) / (darker + 0.05), checked against 4.5.
            // For example, luminances 1.0 and 0.1 give 1.05 / 0.15 = 7.0, which passes, while 0.3
            // and 0.1 give 0.35 / 0.15 ≈ 2.3, which fails.
            assertTrue("$fill / $text", (maxOf(fill, text) + 0.05f) / (minOf(fill, text) + 0.05f) >= 4.5f)
        }
    }

    /**
     * NATIVE graphics mode makes Canvas drawing produce real pixels, which the getPixel check
     * needs.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun galleryHeaderCounterDrawsItsTextShadow() {
        // No looper idle follows here; the layout read and the draw below rely on what setup and
        // laidOutNodes already ran.
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent {
            TravelTheme {
                // The white background gives a known colour, so any darkening near the counter
                // shows up as a non-white pixel.
                Box(Modifier.background(Color.White)) {
                    // The header's own shadow is set to none, so darkening beside the counter can
                    // only come from the counter's text shadow.
                    TravelGalleryHeader(counterText = "1/5", onNavigationIconClick = {}, shadow = TravelTheme.shadow.none)
                }
            }
        }
        val view = activity.window.decorView
        // single fails unless exactly one node has the text list ["1/5"], so the bounds belong to
        // the counter itself.
        val counter = testsupport.laidOutNodes(view, merged = false)
            .single { it.config.getOrNull(SemanticsProperties.Text)?.map { t -> t.text } == listOf("1/5") }.boundsInWindow
        // The bitmap matches the decor view's size, and view.draw paints the whole window into it,
        // so window coordinates index it directly.
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888).also { view.draw(Canvas(it)) }
        // Just before the counter, the white behind the header is darkened by the counter's low2 shadow.
        assertTrue(bitmap.getPixel(counter.left.toInt() - 4, counter.center.y.toInt()) != android.graphics.Color.WHITE)
    }

    /**
     * Needs native graphics for the same reason as the counter test.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun aShadowsSpreadReachesPastTheLeftSideToo() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent {
            // The 40dp padding leaves white room on all sides of the shadowed box for the spread
            // to fall on.
            Box(Modifier.background(Color.White).padding(40.dp)) {
                // A 1dp blur keeps the shadow's edge sharp, so the 10dp spread reaches about 10dp
                // out on each side.
                Box(Modifier.size(40.dp).testTag("shadowed").shadow(ShadowData(blurRadius = 1.dp, spread = 10.dp, color = Color.Black)))
            }
        }
        val view = activity.window.decorView
        val box = testsupport.laidOutNodes(view, merged = false)
            .single { it.config.getOrNull(SemanticsProperties.TestTag) == "shadowed" }.boundsInWindow
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888).also { view.draw(Canvas(it)) }
        // The 10dp spread shows on every side, so 5dp left of the box is darkened as well.
        val left = box.left - 5 * activity.resources.displayMetrics.density
        assertTrue(bitmap.getPixel(left.toInt(), box.center.y.toInt()) != android.graphics.Color.WHITE)
    }

    /**
     * "test test test" is 14 characters against a limit of 10, so the field is over its limit.
     */
    @Test
    fun textFieldOverItsLimitShowsCounterAndErrorLabel() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent {
            TravelTheme {
                TravelTextField(
                    state = TextFieldState("test test test"),
                    label = "Nickname",
                    maxCharCount = 10,
                    showCounter = true,
                    supportingLabel = "Up to 10 characters",
                    errorSupportingLabel = "Too long",
                )
            }
        }
        shadowOf(Looper.getMainLooper()).idle()

        val texts = texts(activity)
        // The counter shows the current length over the maximum: 14 over 10.
        assertTrue(texts.toString(), "14/10" in texts)
        assertTrue(texts.toString(), "Too long" in texts)
        // When the field is over the limit, the error label takes the place of the normal
        // supporting label, so the normal label must be absent.
        assertTrue(texts.toString(), "Up to 10 characters" !in texts)
    }

    @Test
    fun numericFieldWithALeadingZeroMapsTheCursorInsideTheFormattedText() {
        // "0123" is shown as "123", so no digit mapping is built for it.
        val mapping = NumericVisualTransformation(NumberFormat.getInstance(Locale.US))
            .filter(AnnotatedString("0123")).offsetMapping
        // Offset 4 is the end of the 4-character input, and it must map to 3, the end of the
        // 3-character text shown.
        assertEquals(3, mapping.originalToTransformed(4))
    }

    /**
     * The three inputs cover both dates, only a check-out date, and no dates at all.
     */
    @Test
    fun calendarInputShowsRangeSingleDateOrPlaceholder() {
        val checkIn = LocalDate.of(2026, 12, 24)
        val checkOut = LocalDate.of(2026, 12, 26)
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent {
            TravelTheme {
                Column {
                    CalendarInput(checkIn = checkIn, checkOut = checkOut, onClick = {})
                    CalendarInput(checkOut = checkOut, onClick = {})
                    CalendarInput(onClick = {})
                }
            }
        }
        shadowOf(Looper.getMainLooper()).idle()

        val inText = checkIn.format(longDateWithDayOfWeek)
        val outText = checkOut.format(longDateWithDayOfWeek)
        // The expected range is built from the same resource and date format as the component, so
        // the check does not depend on locale wording.
        val range = activity.getString(jp.co.valvilio.travel.andro.design.foundation.R.string.check_in_check_out_value, inText, outText)
        val texts = texts(activity)
        assertTrue(texts.toString(), range in texts)
        // Membership compares whole strings, so the range text above cannot satisfy this check.
        // Only the second input, which shows the check-out date alone, can.
        assertTrue(texts.toString(), outText in texts)
        // With no dates set, the input falls back to the calendar_input placeholder string.
        assertTrue(texts.toString(), activity.getString(jp.co.valvilio.travel.andro.design.foundation.R.string.calendar_input) in texts)
    }

    @Test
    fun highlightTextMarksEachCaseSensitiveMatchOnce() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent {
            TravelTheme {
                HighlightText(text = "aaa Compose compose", keywords = persistentListOf("aa", "Compose", ""))
            }
        }
        shadowOf(Looper.getMainLooper()).idle()

        // single fails unless exactly one node carries the full string, so the span check below
        // reads the highlighted text.
        val text = testsupport.root(activity.window.decorView)!!.semanticsOwner.getAllSemanticsNodes(mergingEnabled = false)
            .flatMap { it.config.getOrNull(SemanticsProperties.Text).orEmpty() }
            .single { it.text == "aaa Compose compose" }
        // Only spans with a specified background count as highlights; other span styles are
        // ignored.
        val marked = text.spanStyles.filter { it.item.background.isSpecified }.map { it.start until it.end }
        // "aa" is marked once, at 0..2, not again at 1..3 inside "aaa". "Compose" is marked at
        // 4..11. Lowercase "compose" at 12 is not marked, and the empty keyword marks nothing.
        assertEquals(listOf(0 until 2, 4 until 11), marked)
    }

    @Test
    fun movedTagsAndIconsDrawUnderTravelTheme() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent {
            TravelTheme {
                Column {
                    BookingStatusTagComposables.lambda1()
                    LuxuryIcon.Lambda2()
                    TravelIcon(IconResource.ImageVector(BusStop), contentDescription = "Bus stop")
                    TravelIcon(IconResource.ImageVector(Icons.Outlined.Voucher), contentDescription = "Voucher")
                }
            }
        }
        shadowOf(Looper.getMainLooper()).idle()

        val nodes = testsupport.root(activity.window.decorView)!!.semanticsOwner.getAllSemanticsNodes(mergingEnabled = false)
        val descriptions = nodes.flatMap { it.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty() }
        val texts = texts(activity)
        assertTrue(descriptions.toString(), "Bus stop" in descriptions && "Voucher" in descriptions)
        // The titles are resolved with toStringConstant, as the tag shows them, so the comparison
        // matches the rendered string.
        for (status in listOf(BookingStatus.Booked.Booked, BookingStatus.Canceled.NoShow, BookingStatus.Used.Past)) {
            assertTrue(texts.toString(), status.title.toStringConstant(activity) in texts)
        }
    }

    /**
     * A null url still lays out the zoomable container, so the gesture can be tested without
     * loading any image.
     */
    @Test
    fun aZoomableNetworkImageZoomsInAndOutOnDoubleTap() {
        val controller = Robolectric.buildActivity(ComponentActivity::class.java).setup()
        val activity = controller.get()
        // These variables are captured by the composition, so the test can read the zoom state and
        // the tap callback count.
        var zoomState: ZoomState? = null
        var doubleTaps = 0
        activity.setContent {
            TravelTheme {
                val state = rememberZoomState().also { zoomState = it }
                NetworkImage(
                    url = null,
                    library = ImageLoader.COIL,
                    modifier = Modifier.size(200.dp),
                    imageOptions = ZoomableOptions(onTap = {}, onDoubleTap = { doubleTaps++ }, zoomState = state),
                )
            }
        }
        shadowOf(Looper.getMainLooper()).idle()
        // Touch events go to the Compose root's view, not the decor view.
        val view = testsupport.root(activity.window.decorView)!!.view

        doubleTap(view)
        assertEquals(1, doubleTaps)
        // The first double tap zooms to 2.5 and fires the callback once.
        assertEquals(2.5f, zoomState!!.scale)
        doubleTap(view)
        assertEquals(2, doubleTaps)
        // The second double tap zooms back to 1, and the callback count goes to 2.
        assertEquals(1f, zoomState!!.scale)

        // The activity is torn down inside the test, and the looper then runs a further second so
        // that work queued by teardown runs before the test ends.
        controller.pause().stop().destroy()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
    }

    @Test
    fun mapProviderCardShowsTitleBookmarkPriceAndRatingBesideItsPhoto() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        // The bookmark's Lottie animation is parsed here first, so the toggle finds it cached instead of loading it on a
        // background thread, which now and then never handed it over in a test run.
        com.airbnb.lottie.LottieCompositionFactory.fromRawResSync(activity, jp.co.valvilio.travel.andro.design.foundation.R.raw.lottie_favorite_light)
        activity.setContent {
            TravelTheme {
                MapProviderCard("Ginza Grand", 4.2, "2 adults / 1 night", Money(18500.toBigDecimal()), Money(17500.toBigDecimal()),
                    1, true, false, {}, true, Modifier.testTag("mapProviderCard")) {
                    // The photo as the map screen sizes it
                    Box(Modifier.size(TravelMapCardDefaults.ImageWidth, TravelMapCardDefaults.ImageHeight).testTag("mapHotelCardImageImage"))
                }
            }
        }
        // Bounds are read fresh on each call. first picks the first node with the tag in the
        // unmerged tree.
        fun bounds(tag: String) = testsupport.root(activity.window.decorView)!!.semanticsOwner.getAllSemanticsNodes(mergingEnabled = false)
            .first { it.config.getOrNull(SemanticsProperties.TestTag) == tag }.boundsInRoot
        // The toggle takes its size once the cached animation is in.
        jp.co.valvilio.sdtd.SdkTests.await { !bounds("mapHotelCardFavoriteToggle").isEmpty }
        val (card, photo) = bounds("mapProviderCard") to bounds("mapHotelCardImageImage")
        // Each part must have a size, sit to the right of the photo's right edge, and stay within
        // the card's top, bottom and right edges.
        for (tag in listOf("mapHotelCardProviderTitleText", "mapHotelCardFavoriteToggle", "mapHotelCardFinalPriceText", "mapHotelCardRatingStarIcon")) {
            val part = bounds(tag)
            assertTrue("$tag $part, card $card, photo $photo",
                !part.isEmpty && part.left >= photo.right && part.top >= card.top && part.bottom <= card.bottom && part.right <= card.right)
        }
    }

    /** Two taps 100 ms apart in the view's centre, then a second for the zoom animation. */
    private fun doubleTap(view: View) {
        val x = view.width / 2f
        val y = view.height / 2f
        repeat(2) {
            // One timestamp is used as the down time of both the press and the release, so they
            // form a single gesture. The next tap starts about 100 ms after the first.
            val down = SystemClock.uptimeMillis()
            view.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0))
            // Holding 50 ms before the release lets the looper deliver the press, as a finger
            // would.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            view.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, y, 0))
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        }
        // The extra second lets the zoom animation reach its target scale before the assertions
        // read it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
    }

    /**
     * This matches the collection in the first test: every unmerged node's Text entries, flattened
     * into one list of strings.
     */
    private fun texts(activity: ComponentActivity): List<String> =
        testsupport.root(activity.window.decorView)!!.semanticsOwner.getAllSemanticsNodes(mergingEnabled = false)
            .flatMap { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }

}
