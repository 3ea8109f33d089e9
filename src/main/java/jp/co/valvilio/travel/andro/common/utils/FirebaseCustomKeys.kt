/*
 * Attaches a per-instance random session id, arbitrary string keys and a user id to Crashlytics
 * reports. sessionId is made once per instance, so repeated setSessionId calls report the same
 * value.
 */
package jp.co.valvilio.travel.andro.common.utils

import com.google.firebase.Firebase
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.crashlytics.crashlytics
import com.google.firebase.crashlytics.setCustomKeys

import java.util.UUID

class FirebaseCustomKeys {
    private val firebase = Firebase

    val sessionId = UUID.randomUUID().toString()

    private val crashlytics: FirebaseCrashlytics = firebase.crashlytics

    fun setKey(
        keyName: String,
        value: String,
    ) {
        crashlytics.setCustomKeys {
            key(keyName, value)
        }
    }

    fun setSessionId() {
        crashlytics.setCustomKeys {
            key("session_id", sessionId)
        }
    }

    fun setUserKey(userKey: String?) {
        // A null user key is reported as guest.
        crashlytics.setUserId(userKey ?: "guest")
    }
}
