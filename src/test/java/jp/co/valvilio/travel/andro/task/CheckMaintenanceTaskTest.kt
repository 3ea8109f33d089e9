package jp.co.valvilio.travel.andro.task

import testsupport.StandInClass
import android.os.Looper
import java.util.concurrent.TimeUnit
import jp.co.valvilio.travel.andro.api.MaintenanceApi
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The old screens' maintenance gate: CheckMaintenanceTask → MaintenanceApi (GET maintenance.json) on the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class CheckMaintenanceTaskTest : StandInClass() {
    @Test
    fun reportsNoMaintenanceWhenTheServerSendsNoError() {
        val results = mutableListOf<String>()
        val task = CheckMaintenanceTask(RuntimeEnvironment.getApplication(), object : CheckMaintenanceTask.CheckMaintenanceTaskCallback {
            override fun onNoMessage() { results += "none" }
            override fun onMaintenanceMessage(message: String) { results += message }
        })
        task.execute()
        task.get(20, TimeUnit.SECONDS)
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(listOf("none"), results)
        // The same request reached the stand-in server (a failed request would also report "none").
        val api = MaintenanceApi(RuntimeEnvironment.getApplication())
        api.fetchMaintenanceStatus()
        assertEquals(200, api.httpStatus)
    }
}
