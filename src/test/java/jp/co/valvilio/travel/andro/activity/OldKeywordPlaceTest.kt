package jp.co.valvilio.travel.andro.activity

import android.app.Activity
import android.app.SearchManager
import android.content.Intent
import android.net.Uri
import android.widget.ListView
import androidx.appcompat.widget.SearchView
import jp.co.valvilio.sdtd.SdkTests
import jp.co.valvilio.travel.andro.OneAppApplication
import jp.co.valvilio.travel.andro.R
import jp.co.valvilio.travel.andro.activity.OldResultsTest.Companion.listed
import jp.co.valvilio.travel.andro.provider.KeywordSuggestProvider
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import standin.StandInServer

/** The old keyword search and place list started by intent, as the start command's `activity=` starts them. */
@RunWith(RobolectricTestRunner::class)
@Config(application = OneAppApplication::class)
class OldKeywordPlaceTest {
    companion object {
        private var server: StandInServer? = null

        @BeforeClass @JvmStatic
        fun start() { keystore.AndroidKeyStoreStandIn.install(); server = StandInServer.startForApp() }

        @AfterClass @JvmStatic
        fun stop() { server?.stop(); StandInServer.clearAppSetting() }
    }

    private val opened = mutableListOf<Activity>()

    @After
    fun end() = opened.forEach { it.finish() }

    private fun <T : Activity> open(type: Class<T>): T =
        Robolectric.buildActivity(type, Intent(RuntimeEnvironment.getApplication(), type)).setup().get().also { opened += it }

    @Test
    fun typedKeywordListsTheMatchingHotelAndIsKeptAsASuggestion() {
        Robolectric.setupContentProvider(com.squareup.picasso.PicassoProvider::class.java)
        val auth = "jp.co.valvilio.travel.andro.provider.KeywordSuggestProvider"
        Robolectric.setupContentProvider(KeywordSuggestProvider::class.java, auth)
        val search = open(KeywordSearch::class.java)
        search.findViewById<SearchView>(R.id.searchView)!!.setQuery("Ginza", true)
        SdkTests.await { listed(search).isNotEmpty() }
        assertEquals(listOf("Ginza Grand"), listed(search))

        val saved = search.contentResolver.query(Uri.parse("content://$auth/${SearchManager.SUGGEST_URI_PATH_QUERY}"), null, null, arrayOf("Gin"), null)!!
        saved.moveToFirst()
        assertEquals("Ginza", saved.getString(saved.getColumnIndexOrThrow(SearchManager.SUGGEST_COLUMN_TEXT_1)))
    }

    @Test
    fun placeListShowsItsList() {
        val places = open(PlaceList::class.java)
        assertNotNull(places.findViewById<ListView>(android.R.id.list))
        assertEquals(places.getString(R.string.areaSelectLabel), places.title)
    }
}
