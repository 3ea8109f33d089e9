/*
 * Checks Rat analytics delivery at four levels. A started tracker must store an event and post it
 * to the test server. The HTTP client, built with cookies disabled, must send no cookie even when
 * the process CookieHandler holds one. RealRatTracker must keep an event's own acc and aid.
 * SqlEventDatabase must hand out and delete records oldest first. Tests that build HTTP clients
 * set the process-wide CookieHandler first.
 */
package com.valvilio.tech.mobile.analytics

import testsupport.StandInClass
import analytics.rat.RatConfig
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import com.valvilio.tech.mobile.analytics.rat.RatTrackerFactory
import com.valvilio.tech.mobile.analytics.rat.RealRatTracker
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import standin.AnalyticsRoutes

/** The Rat tracker: a tracked event is stored in the SQLite event store, then posted to its endpoint (the stand-in server). */
@RunWith(RobolectricTestRunner::class)
class RatDeliveryTest : StandInClass() {
    @Test
    fun trackedEventIsStoredAndPostedToTheEndpoint() {
        val context = RuntimeEnvironment.getApplication()
        val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // Through the Robolectric shadows, the active network is given INTERNET capability, so any
        // connectivity check made by the tracker sees the device as online.
        val caps = ShadowNetworkCapabilities.newInstance()
        shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, caps)

        // RealAnalyticsManager sets the process cookie handler (RpCookieFetcher) before any Rat HTTP client is built.
        java.net.CookieHandler.setDefault(java.net.CookieManager())
        // RatAccount(1, 2) supplies the account. The acc of 1 checked below comes from its first
        // number, because the event carries no account of its own.
        val tracker = RatTracker.start(context, RatConfig("https://tracking.example/", RatTrackerFactory.RatAccount(1, 2), emptyList()))
        assertTrue(tracker.process(RatTracker.createEvent("pv", mapOf("pgn" to "top")), MetaData()))

        // Posting is asynchronous, so the test polls every 100 ms for up to 60 s. On timeout the
        // single call below throws.
        val deadline = System.currentTimeMillis() + 60_000
        // Event values are JSON elements, and a JSON string's toString keeps its quotes, so "top"
        // is compared as "\"top\"".
        while (AnalyticsRoutes.events.none { it["pgn"].toString() == "\"top\"" } && System.currentTimeMillis() < deadline) Thread.sleep(100)
        // single also fails if the event was posted more than once.
        val posted = AnalyticsRoutes.events.single { it["pgn"].toString() == "\"top\"" }
        assertEquals("\"pv\"", posted["etype"].toString())
        assertEquals("1", posted["acc"].toString())
    }

    @Test
    fun aClientWithCookiesDisabledSendsNoCookie() {
        val cookies = java.net.CookieManager()
        java.net.CookieHandler.setDefault(cookies)
        val url = "http://localhost:${server.port}/rat-cookie"
        // Path "/" makes the stored rp cookie match the URL, so any client that consults the
        // CookieHandler would attach it.
        cookies.cookieStore.add(java.net.URI(url), java.net.HttpCookie("rp", "stored").apply { path = "/" })
        val sent = java.util.concurrent.LinkedBlockingQueue<String>()
        // orEmpty turns a missing cookie header into "", which is the value expected. A request
        // carrying the cookie records its value instead.
        server.router.post("/rat-cookie") { call -> sent += call.headers["cookie"].orEmpty(); standin.ok(kotlinx.serialization.json.JsonObject(emptyMap())) }
        // As the tracker's client is created (RatTracker.start).
        RatHttpClient.create(url, false, -1).sendBytes("e".toByteArray(), {}, {})
        // poll waits up to 10 s and returns null if no request arrives, which also fails against
        // "".
        assertEquals("", sent.poll(10, java.util.concurrent.TimeUnit.SECONDS))
    }

    @Test
    fun anEventsOwnAccountIsKept() {
        val added = mutableListOf<String>()
        // addEvent captures the serialized event, and scheduleDelivery does nothing, so no network
        // call is made.
        val delivery = object : EventDelivery {
            override fun addEvent(event: String?) { added += event!! }
            override fun scheduleDelivery(strategy: SchedulingStrategy) {}
        }
        val config = RatConfig("https://tracking.example/", RatTrackerFactory.RatAccount(1, 2), emptyList())
        // As the app's page-visit events carry their account (acc 469, aid 1).
        RealRatTracker(RuntimeEnvironment.getApplication(), config, delivery).process(RatTracker.createEvent("pv", mapOf("acc" to 469, "aid" to 1)), MetaData())
        // single fails unless process added exactly one event.
        val sent = org.json.JSONObject(added.single())
        // The event's acc of 469 wins over the config account's 1.
        assertEquals(469, sent.getInt("acc"))
        assertEquals(1, sent.getInt("aid"))
    }

    @Test
    fun eventStoreHandsOutAndDeletesOldestFirst() {
        val store = SqlEventDatabase.create(RuntimeEnvironment.getApplication(), "test_events")
        listOf("a", "b", "c").forEach { store.insertRecord(it) }
        // Inserted "a", "b", "c", so the two oldest are "a" and "b".
        assertEquals(listOf("a", "b"), store.getRecords(2).toList())
        // Deleting 2 removes those same two oldest records.
        assertTrue(store.deleteRecords(2))
        // Asking for up to 16 records with one left returns just "c".
        assertEquals(listOf("c"), store.getRecords(16).toList())
        assertEquals(1, store.size())
    }
}
