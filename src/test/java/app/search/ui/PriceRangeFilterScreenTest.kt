package app.search.ui

import android.os.Looper
import android.view.inputmethod.EditorInfo
import testsupport.root
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import app.rpc.args.PriceRangeFilterResultArgs
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The price range screen returns the typed range; a minimum typed above the maximum is held at the maximum; a thumb at its bound sets no price; the keyboard's Done leaves the field; confirm raises a maximum below the minimum to it. */
@RunWith(RobolectricTestRunner::class)
class PriceRangeFilterScreenTest {
    @Test
    fun typedRangeComesBackAndAMinimumAboveTheMaximumIsHeldAtIt() {
        var result: PriceRangeFilterResultArgs? = null
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent {
            TravelTheme { InternalPriceRangeFilterScreen({}, { result = it }, 0f to 200000f, null to null) }
        }
        idle()

        type(activity, field = 1, text = "30000")
        type(activity, field = 0, text = "50000")
        // The keyboard's Done (the code's MultiCallback 18) leaves the field.
        root(activity.window.decorView)!!.view.onCreateInputConnection(EditorInfo())!!.performEditorAction(EditorInfo.IME_ACTION_DONE)
        idle()
        assertTrue(nodes(activity).filter { SemanticsActions.SetText in it.config }[0].config.getOrNull(SemanticsProperties.Focused) != true)
        nodes(activity).first { it.config.getOrNull(SemanticsProperties.TestTag) == "filterConfirmButton" }
            .config[SemanticsActions.OnClick].action!!.invoke()
        idle()

        assertEquals(30000f, result!!.priceRange.minPrice)
        assertEquals(30000f, result!!.priceRange.maxPrice)
    }

    @Test
    fun aMaximumTypedBelowTheMinimumIsRaisedToItOnConfirm() {
        var result: PriceRangeFilterResultArgs? = null
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent {
            TravelTheme { InternalPriceRangeFilterScreen({}, { result = it }, 0f to 200000f, null to null) }
        }
        idle()

        type(activity, field = 0, text = "50000")
        type(activity, field = 1, text = "30000")
        // The confirm is DelayedStateAction kind 1: orderPriceRange puts the larger price in the maximum first.
        nodes(activity).first { it.config.getOrNull(SemanticsProperties.TestTag) == "filterConfirmButton" }
            .config[SemanticsActions.OnClick].action!!.invoke()
        idle()

        assertEquals(50000f, result!!.priceRange.minPrice)
        assertEquals(50000f, result!!.priceRange.maxPrice)
        assertEquals("50000", nodes(activity).filter { SemanticsActions.SetText in it.config }[1].config[SemanticsProperties.EditableText].text)
    }

    @Test
    fun aThumbAtItsBoundLeavesThatPriceUnset() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent { TravelTheme { InternalPriceRangeFilterScreen({}, {}, 0f to 200000f, null to null) } }
        idle()

        // The code's slider handler (FilterActionHandler kind 2): a thumb at the range's bound empties its price field.
        type(activity, field = 1, text = "30000")
        nodes(activity).filter { SemanticsActions.SetProgress in it.config }[1].config[SemanticsActions.SetProgress].action!!.invoke(200000f)
        idle()

        assertEquals(listOf("", ""), nodes(activity).filter { SemanticsActions.SetText in it.config }.map { it.config[SemanticsProperties.EditableText].text })
    }

    @Test
    fun aMinimumTypedWithThousandsCommasIsTaken() {
        var result: PriceRangeFilterResultArgs? = null
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent {
            TravelTheme { InternalPriceRangeFilterScreen({}, { result = it }, 0f to 200000f, null to null) }
        }
        idle()

        // No maximum set: the minimum's text "30,000" is checked against the range's upper bound.
        type(activity, field = 0, text = "30,000")
        nodes(activity).first { it.config.getOrNull(SemanticsProperties.TestTag) == "filterConfirmButton" }
            .config[SemanticsActions.OnClick].action!!.invoke()
        idle()

        assertEquals(30000f, result!!.priceRange.minPrice)
    }

    /** Focuses the n-th text field, as a tap would, and types into it. */
    private fun type(activity: ComponentActivity, field: Int, text: String) {
        val node = nodes(activity).filter { SemanticsActions.SetText in it.config }[field]
        node.config[SemanticsActions.RequestFocus].action!!.invoke()
        idle()
        node.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(text))
        idle()
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun nodes(activity: ComponentActivity): List<SemanticsNode> =
        root(activity.window.decorView)!!.semanticsOwner.getAllSemanticsNodes(mergingEnabled = false)
}
