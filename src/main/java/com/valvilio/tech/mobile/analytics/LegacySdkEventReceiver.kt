/*
 * Maps ten local broadcast actions, by exact string match, onto cache writes, fixed internal event
 * names, or both. Cache changes for one broadcast are batched in a single LocalCache.Editor and
 * committed with apply before the matching event is tracked. SharedPreferences apply persists
 * asynchronously, so the disk write may finish after tracking starts. Discover actions only track
 * events, and some attach the prApp and prStoreUrl extras as string data.
 */
package com.valvilio.tech.mobile.analytics

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import java.util.HashMap

/**
 * Handles legacy events.
 *
 * Login, logout, easy id and discover broadcasts update the local cache and are turned into tracked events.
 */
internal class LegacySdkEventReceiver(private val cache: LocalCache) : BroadcastReceiver() {

    private val logger = AnalyticsLogger()

    /**
     * The action list must match the branches in onReceive; an action added here without a branch
     * is received and ignored.
     */
    fun register(ctx: Context) {
        val filter = IntentFilter()
        filter.addAction("com.valvilio.esd.sdk.events.user.login")
        filter.addAction("com.valvilio.esd.sdk.events.user.easyid")
        filter.addAction("com.valvilio.esd.sdk.events.user.logout")
        filter.addAction("com.valvilio.esd.sdk.events.discover.visitpreview")
        filter.addAction("com.valvilio.esd.sdk.events.discover.redirectpreview")
        filter.addAction("com.valvilio.esd.sdk.events.discover.showmorepreview")
        filter.addAction("com.valvilio.esd.sdk.events.discover.tappreview")
        filter.addAction("com.valvilio.esd.sdk.events.discover.visitpage")
        filter.addAction("com.valvilio.esd.sdk.events.discover.redirectpage")
        filter.addAction("com.valvilio.esd.sdk.events.discover.tappage")
        Util.registerLocalReceiver(ctx, this, filter)
    }

    /**
     * Intents without an action are ignored, and so are actions with no branch below.
     */
    override fun onReceive(context: Context?, intent: Intent) {
        val action = intent.action ?: return

        when (action) {
            "com.valvilio.esd.sdk.events.user.login" -> {
                // The logged-in flag and login method are written before the login event is
                // tracked.
                cache.edit()
                    .setLoggedIn(true)
                    .setLoginMethod(intent.getStringExtra("loginMethod"))
                    .apply()

                Event("_rem_login", null).track()
            }
            "com.valvilio.esd.sdk.events.user.easyid" -> {
                // A new broadcast id replaces broadcastedUserId and clears easyId;
                // LocalCache.userId returns it only while the userId key is empty or absent.
                cache.edit()
                    .setBroadcastedUserId(intent.getStringExtra("easyid"))
                    .setEasyId(null)
                    .apply()
            }
            "com.valvilio.esd.sdk.events.user.logout" -> {
                // Logout clears the login method, broadcast user id and easy id and records the
                // logout method; the userId key is left as stored.
                cache.edit()
                    .setLoggedIn(false)
                    .setLoginMethod(null)
                    .setLogoutMethod(intent.getStringExtra("logoutMethod"))
                    .setBroadcastedUserId(null)
                    .setEasyId(null)
                    .apply()

                Event("_rem_logout", null).track()
            }
            "com.valvilio.esd.sdk.events.discover.visitpreview" -> {
                Event("_rem_discover_discoverpreview_visit", null).track()
            }
            "com.valvilio.esd.sdk.events.discover.redirectpreview" -> {
                // An extra that is present but null is stored as an empty string, while an absent
                // extra leaves its key out of the map.
                val data = HashMap<String, String>()

                if (intent.hasExtra("prApp")) {
                    data.put("prApp", intent.getStringExtra("prApp") ?: "")
                }
                if (intent.hasExtra("prStoreUrl")) {
                    data.put("prStoreUrl", intent.getStringExtra("prStoreUrl") ?: "")
                }

                Event("_rem_discover_discoverpreview_redirect", data).track()
            }
            "com.valvilio.esd.sdk.events.discover.showmorepreview" -> {
                Event("_rem_discover_discoverpreview_showmore", null).track()
            }
            "com.valvilio.esd.sdk.events.discover.tappreview" -> {
                // Tap events carry only prApp, never prStoreUrl.
                val data = HashMap<String, String>()

                if (intent.hasExtra("prApp")) {
                    data.put("prApp", intent.getStringExtra("prApp") ?: "")
                }

                Event("_rem_discover_discoverpreview_tap", data).track()
            }
            "com.valvilio.esd.sdk.events.discover.visitpage" -> {
                Event("_rem_discover_discoverpage_visit", null).track()
            }
            "com.valvilio.esd.sdk.events.discover.redirectpage" -> {
                val data = HashMap<String, String>()

                if (intent.hasExtra("prApp")) {
                    data.put("prApp", intent.getStringExtra("prApp") ?: "")
                }
                if (intent.hasExtra("prStoreUrl")) {
                    data.put("prStoreUrl", intent.getStringExtra("prStoreUrl") ?: "")
                }

                Event("_rem_discover_discoverpage_redirect", data).track()
            }
            "com.valvilio.esd.sdk.events.discover.tappage" -> {
                val data = HashMap<String, String>()

                if (intent.hasExtra("prApp")) {
                    data.put("prApp", intent.getStringExtra("prApp") ?: "")
                }

                Event("_rem_discover_discoverpage_tap", data).track()
            }
        }
    }

    companion object
}
