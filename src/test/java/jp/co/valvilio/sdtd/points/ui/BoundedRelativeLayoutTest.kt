/*
 * Inflates a bounded layout from an empty attribute set and measures it at an exact width of 300
 * with an unspecified height. The height is expected to come out equal to the width, giving 300 by
 * 300.
 */
package jp.co.valvilio.sdtd.points.ui

import android.view.View.MeasureSpec
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class BoundedRelativeLayoutTest {
    @Test
    fun aLayoutInflatedWithoutABoundFactorKeepsItsWidthAsItsHeight() {
        // As a layout file that sets neither bound attribute inflates it: a horizontal bound.
        val layout = BoundedRelativeLayout(RuntimeEnvironment.getApplication(), Robolectric.buildAttributeSet().build())
        layout.measure(MeasureSpec.makeMeasureSpec(300, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED))
        assertEquals(300 to 300, layout.measuredWidth to layout.measuredHeight)
    }
}
