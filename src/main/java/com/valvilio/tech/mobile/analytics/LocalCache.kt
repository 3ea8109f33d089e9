/*
 * Keeps login state and user ids received from other components in one private SharedPreferences
 * file. Properties read the preferences on every access instead of caching values. Writes go
 * through edit(), whose Editor setters chain and take effect only when apply is called. One shared
 * instance lives in the companion.
 */
package com.valvilio.tech.mobile.analytics

import android.content.Context
import android.content.SharedPreferences

// Obtain through getOrCreate
internal class LocalCache private constructor(context: Context) {
    private val prefs = context.getSharedPreferences(
        "com.valvilio.esd.sdk.analytics.externalInformation",
        Context.MODE_PRIVATE
    )

    val easyId: String?
        get() = prefs.getString("easyId", null)

    val loginMethod: String?
        get() = prefs.getString("loginMethod", null)

    val logoutMethod: String?
        get() = prefs.getString("logoutMethod", null)

    /**
     * The stored userId is preferred over broadcastedUserId, and an empty string counts as absent;
     * when both are empty or missing the result is null.
     */
    val userId: String?
        get() {
            var userId = prefs.getString("userId", "")
            if (userId.isNullOrEmpty()) {
                userId = prefs.getString("broadcastedUserId", "")
            }
            return if (userId.isNullOrEmpty())
                null
            else userId
        }

    val isLoggedIn: Boolean
        get() = prefs.getBoolean("isLoggedIn", false)

    fun edit(): Editor = Editor(prefs.edit())

    class Editor(private val editor: SharedPreferences.Editor) {
        // Nothing is stored until this is called; an Editor whose apply is skipped loses its
        // changes.
        fun apply() = this@Editor.editor.apply()

        fun setLoginMethod(loginMethod: String?): Editor =
            apply {
                this.editor.putString("loginMethod", loginMethod)
            }

        fun setLogoutMethod(logoutMethod: String?): Editor =
            apply {
                this.editor.putString("logoutMethod", logoutMethod)
            }

        fun setBroadcastedUserId(broadcastedUserId: String?): Editor =
            apply {
                this.editor.putString("broadcastedUserId", broadcastedUserId)
            }

        fun setEasyId(easyId: String?): Editor =
            apply {
                this.editor.putString("easyId", easyId)
            }

        fun setLoggedIn(isLoggedIn: Boolean): Editor =
            apply {
                this.editor.putBoolean("isLoggedIn", isLoggedIn)
            }
    }

    companion object {
        private var instance: LocalCache? = null

        /**
         * The context passed on the first call is the one kept; later calls return the same
         * instance whatever context they pass.
         */
        fun getOrCreate(ctx: Context): LocalCache {
            if (getInstance() == null) {
                setInstance(LocalCache(ctx))
            }
            return getInstance() as LocalCache
        }

        fun getInstance(): LocalCache? {
            return instance
        }

        /**
         * Replaces or clears the shared instance; passing null makes the next getOrCreate build a
         * new one.
         */
        fun setInstance(instance: LocalCache?) {
            this.instance = instance
        }
    }
}
