/*
 * Checks that PdfPreviewViewModel downloads a booking's receipt PDF from the local server, whose
 * port comes from the travel.local.port system property. States are collected with valuesUntil
 * until a CouponLoadedState arrives; its payload is the saved file name, and the file in filesDir
 * must start with the PDF header.
 */
package app.reservation2

import testsupport.bookStay
import testsupport.StandInClass
import testsupport.valuesUntil
import androidx.lifecycle.viewModelScope
import app.reservation.ui.CouponLoadedState
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class PdfPreviewViewModelTest : StandInClass() {
    @Test
    fun downloadsThePdfIntoTheFilesDirectory() {
        val r = bookStay(20)
        val context = RuntimeEnvironment.getApplication()
        val viewModel = PdfPreviewViewModel(context, "http://localhost:${System.getProperty("travel.local.port")}/pdf/receipt/${r.id}", false)

        // The download runs on the IO dispatcher; the main looper delivers its result.
        val seen = valuesUntil(viewModel.viewModelScope, viewModel.state) { it is CouponLoadedState }

        assertEquals(CouponLoadedState("PreviewPDF.pdf"), seen.last())
        // ISO_8859_1 maps each byte to one char, so reading the binary file as text never fails on
        // invalid characters.
        assertTrue(File(context.filesDir, "PreviewPDF.pdf").readText(Charsets.ISO_8859_1).startsWith("%PDF"))
    }
}
