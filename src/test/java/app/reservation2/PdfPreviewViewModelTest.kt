package app.reservation2

import android.os.Looper
import androidx.lifecycle.viewModelScope
import app.reservation.ui.CouponLoadedState
import java.io.File
import java.time.LocalDate
import kotlinx.coroutines.launch
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import standin.Guests
import standin.StandInData
import standin.StandInServer

@RunWith(RobolectricTestRunner::class)
class PdfPreviewViewModelTest {
    companion object {
        private lateinit var server: StandInServer

        @JvmStatic @BeforeClass
        fun start() { server = StandInServer.startForApp() }

        @JvmStatic @AfterClass
        fun stop() = server.stop()
    }

    @Test
    fun downloadsThePdfIntoTheFilesDirectory() {
        val a = StandInData.accommodations.first()
        val r = StandInData.book(a, a.plans.first(), LocalDate.now().plusDays(20), LocalDate.now().plusDays(21), 1,
            Guests(mapOf("adultNum" to 2)), "Alice", null)
        val context = RuntimeEnvironment.getApplication()
        val viewModel = PdfPreviewViewModel(context, "http://localhost:${System.getProperty("travel.local.port")}/pdf/receipt/${r.id}", false)

        val seen = mutableListOf<Any>()
        val job = viewModel.viewModelScope.launch { viewModel.state.collect { seen += it } }
        // The download runs on the IO dispatcher; the main looper delivers its result.
        val until = System.currentTimeMillis() + 10_000
        while (seen.none { it is CouponLoadedState } && System.currentTimeMillis() < until) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        job.cancel()

        assertEquals(CouponLoadedState("PreviewPDF.pdf"), seen.last())
        assertTrue(File(context.filesDir, "PreviewPDF.pdf").readText(Charsets.ISO_8859_1).startsWith("%PDF"))
    }
}
