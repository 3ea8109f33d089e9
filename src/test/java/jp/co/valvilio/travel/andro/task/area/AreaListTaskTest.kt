/*
 * Runs the AsyncTask-based AreaListTask against the StandInServer and inspects the AreaMap it
 * delivers. loadAreas waits on the task for up to 20 seconds, then idles the main looper.
 * AsyncTask delivers its result on the main thread, so result is set only after that idle.
 */
package jp.co.valvilio.travel.andro.task.area

import testsupport.StandInClass
import android.os.Looper
import java.util.concurrent.TimeUnit
import jp.co.valvilio.travel.andro.api.base.ApiResponse
import jp.co.valvilio.travel.andro.beans.Area
import jp.co.valvilio.travel.andro.beans.AreaMap
import jp.co.valvilio.travel.andro.task.AsyncApiTaskCallback
import jp.co.valvilio.travel.andro.util.AreaUtil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The old area picker's data: AreaListTask → AreaInfoApi (GET GetArea) → AreaUtil.parseAreaTree, from the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class AreaListTaskTest : StandInClass() {
    @Test
    fun loadsTheAreaTreeFromTheServer() {
        val result = loadAreas()

        val areas = result.data
        assertTrue(result.isSuccessOrRestored)
        assertEquals(listOf("hokkaido", "kanto", "kansai", "okinawa"), areas.areas.map { it.code })
        // getArea looks up by code at each level: region kanto, then its child tokyo, then tokyo's
        // child shinjuku.
        val tokyo = areas.getArea("kanto").children.getArea("tokyo")
        assertEquals("Tokyo", tokyo.name)
        assertEquals("Shinjuku", tokyo.children.getArea("shinjuku").name)
    }

    @Test
    fun aSavedDistrictUnderAnAreaWithoutDistrictsIsNotValid() {
        val result = loadAreas()
        // Kyoto has no districts in the tree; a saved search still naming one is stale.
        val saved = Area("").apply { majorMiddleCode = "kansai"; majorSmallCode = "kyoto"; primaryCode = "gion" }

        // isValidArea is expected to reject the saved area because gion does not appear under
        // kyoto in the loaded tree.
        assertFalse(AreaUtil.isValidArea(result.data, saved))
    }

    /** Runs AreaListTask against the stand-in server and returns the response it delivered. */
    private fun loadAreas(): ApiResponse<AreaMap> {
        var result: ApiResponse<AreaMap>? = null
        val task = AreaListTask(RuntimeEnvironment.getApplication(), object : AsyncApiTaskCallback<AreaMap>() {
            override fun onResponse(response: ApiResponse<AreaMap>) { result = response }
        })
        task.execute()
        task.get(20, TimeUnit.SECONDS)
        shadowOf(Looper.getMainLooper()).idle()
        // The !! fails the test if the callback never ran.
        return result!!
    }
}
