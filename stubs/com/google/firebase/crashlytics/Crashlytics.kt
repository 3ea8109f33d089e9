// Stand-in for the Kotlin extensions of Firebase Crashlytics (firebase-crashlytics, not served by any
// registry): Firebase.crashlytics, setCustomKeys { key(...) } and KeyValueBuilder, over the stand-in
// FirebaseCrashlytics, which reports nothing.
package com.google.firebase.crashlytics

import com.google.firebase.Firebase

val Firebase.crashlytics: FirebaseCrashlytics
    get() = FirebaseCrashlytics.getInstance()

fun FirebaseCrashlytics.setCustomKeys(init: KeyValueBuilder.() -> Unit) {
    KeyValueBuilder(this).init()
}

class KeyValueBuilder(private val crashlytics: FirebaseCrashlytics) {
    fun key(key: String, value: String) = crashlytics.setCustomKey(key, value)

    fun key(key: String, value: Boolean) = crashlytics.setCustomKey(key, value)

    fun key(key: String, value: Int) = crashlytics.setCustomKey(key, value)

    fun key(key: String, value: Long) = crashlytics.setCustomKey(key, value)

    fun key(key: String, value: Double) = crashlytics.setCustomKey(key, value)

    fun key(key: String, value: Float) = crashlytics.setCustomKey(key, value)
}
