/*
 * Robolectric tests that start the keyword search, map search and place list screens by intent and
 * check their results, their saved suggestions and what they hand back. A StandInServer runs for
 * the whole class, and GeocoderStandIn replaces the platform geocoder so the place list has one
 * place to show. Each screen opened through open is added to a list, and end finishes them after
 * every test. The last test holds back the place search until the screen is destroyed, then lets
 * it run.
 */
package jp.co.valvilio.travel.andro.activity

import android.app.Activity
import android.app.SearchManager
import android.content.Intent
import android.location.Address
import android.location.Geocoder
import android.net.Uri
import android.widget.ListView
import androidx.appcompat.widget.SearchView
import jp.co.valvilio.sdtd.SdkTests
import jp.co.valvilio.travel.andro.OneAppApplication
import jp.co.valvilio.travel.andro.R
import jp.co.valvilio.travel.andro.activity.OldResultsTest.Companion.listed
import jp.co.valvilio.travel.andro.beans.Place
import jp.co.valvilio.travel.andro.provider.KeywordSuggestProvider
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import java.util.Locale
import standin.StandInServer

/** The old keyword search and place list started by intent, as the start command's `activity=` starts them. */
@RunWith(RobolectricTestRunner::class)
@Config(application = OneAppApplication::class, shadows = [GeocoderStandIn::class])
class OldKeywordPlaceTest {
    companion object {
        private var server: StandInServer? = null

        @BeforeClass @JvmStatic
        fun start() { keystore.AndroidKeyStoreStandIn.install(); server = StandInServer.startForApp() }

        @AfterClass @JvmStatic
        fun stop() { server?.stop(); StandInServer.clearAppSetting() }
    }

    /**
     * Activities started by open; end finishes each one after every test so screens do not outlive
     * their test.
     */
    private val opened = mutableListOf<Activity>()

    @After
    fun end() = opened.forEach { it.finish() }

    private fun <T : Activity> open(type: Class<T>, extra: String? = null): T =
        Robolectric.buildActivity(type, Intent(RuntimeEnvironment.getApplication(), type).putExtra("placeName", extra)).setup().get().also { opened += it }

    @Test
    fun typedKeywordListsTheMatchingHotelAndIsKeptAsASuggestion() {
        Robolectric.setupContentProvider(com.squareup.picasso.PicassoProvider::class.java)
        val auth = "jp.co.valvilio.travel.andro.provider.KeywordSuggestProvider"
        // The provider is registered under its authority so the content query below reaches it.
        Robolectric.setupContentProvider(KeywordSuggestProvider::class.java, auth)
        val search = open(KeywordSearch::class.java)
        // Passing true submits the query, as pressing search would.
        search.findViewById<SearchView>(R.id.searchView)!!.setQuery("Ginza", true)
        SdkTests.await { listed(search).isNotEmpty() }
        assertEquals(listOf("Ginza Grand"), listed(search))

        // The selection argument Gin is a prefix of the saved keyword, so the suggestion query
        // must return Ginza.
        val saved = search.contentResolver.query(Uri.parse("content://$auth/${SearchManager.SUGGEST_URI_PATH_QUERY}"), null, null, arrayOf("Gin"), null)!!
        saved.moveToFirst()
        assertEquals("Ginza", saved.getString(saved.getColumnIndexOrThrow(SearchManager.SUGGEST_COLUMN_TEXT_1)))
    }

    @Test
    fun mapSearchsTypedPlaceOpensThePlaceListAndIsKeptAsASuggestion() {
        val auth = "jp.co.valvilio.travel.andro.map.PlaceSuggestProvider"
        Robolectric.setupContentProvider(jp.co.valvilio.travel.andro.map.PlaceSuggestProvider::class.java, auth)
        val map = open(MapSearch::class.java)
        map.findViewById<SearchView>(R.id.searchView)!!.setQuery("Ginza", true)
        // The map screen starts the place list instead of searching itself, and Robolectric
        // records that intent without launching it.
        val next = shadowOf(map).nextStartedActivity
        assertEquals(PlaceList::class.java.name, next.component!!.className)
        assertEquals("Ginza", next.getStringExtra("placeName"))
        // The typed place is saved to the place suggestions (on the platform's saving thread), whose query answers it.
        fun saved() = map.contentResolver.query(Uri.parse("content://$auth/${SearchManager.SUGGEST_URI_PATH_QUERY}"), null, null, arrayOf("Gin"), null)!!
            .use { c -> if (c.moveToFirst()) c.getString(c.getColumnIndexOrThrow(SearchManager.SUGGEST_COLUMN_TEXT_1)) else null }
        SdkTests.await { saved() != null }
        assertEquals("Ginza", saved())
    }

    @Test
    fun placeListListsTheGeocodersPlacesAndHandsTheChosenOneBack() {
        val places = open(PlaceList::class.java, "Ginza")
        val list = places.findViewById<ListView>(android.R.id.list)!!
        // The geocoder answer arrives after setup, so the list is filled later and the test waits
        // for its first item.
        SdkTests.await { (list.adapter?.count ?: 0) > 0 }
        assertEquals(places.getString(R.string.areaSelectLabel), places.title)
        assertEquals("Ginza", (list.adapter.getItem(0) as Place).name)

        // Clicking position 0 chooses the only place, which the screen sets as its result and
        // hands back under placeInfo.
        list.performItemClick(null, 0, 0)
        assertEquals(Activity.RESULT_OK, shadowOf(places).resultCode)
        assertEquals("Ginza", shadowOf(places).resultIntent.getParcelableExtra<Place>("placeInfo")!!.name)
    }

    @Test
    fun placeListLeftWhileItsSearchRunsTakesNoLateAnswer() {
        val searches = org.robolectric.android.util.concurrent.PausedExecutorService()
        // The paused executor holds AsyncTask work until runAll, so the geocoder search cannot
        // finish before the screen is gone.
        org.robolectric.shadows.ShadowPausedAsyncTask.overrideExecutor(searches)
        val places = Robolectric.buildActivity(PlaceList::class.java, Intent(RuntimeEnvironment.getApplication(), PlaceList::class.java)
            .putExtra("placeName", "Ginza")).setup()
        // The user leaves the screen before the geocoder answers: the answer must not reach the destroyed list (it threw here).
        places.pause().stop().destroy()
        // Runs the held search and then idles the main looper to deliver its result; the test
        // passes if nothing throws.
        searches.runAll()
        shadowOf(android.os.Looper.getMainLooper()).idle()
    }
}

/** Stand-in for the platform geocoder, which has no location service under Robolectric: it knows one place. */
@Implements(Geocoder::class)
class GeocoderStandIn {
    /**
     * Matches the name by a case-insensitive contains, so Gin or ginza finds the place and any
     * other name gives an empty list; take(max) keeps to the caller's limit.
     */
    @Implementation
    protected fun getFromLocationName(name: String, max: Int): List<Address> =
        listOf(Address(Locale.JAPAN).apply { featureName = "Ginza"; latitude = 35.6717; longitude = 139.765 })
            .filter { it.featureName.contains(name, ignoreCase = true) }.take(max)
}
