// Stand-in for the Kotlin extensions of Firebase Analytics (firebase-analytics-ktx, not served by any
// registry): Firebase.analytics over the stand-in FirebaseAnalytics.
package com.google.firebase.analytics.ktx

import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.ktx.Firebase

val Firebase.analytics: FirebaseAnalytics
    get() = FirebaseAnalytics.getInstance()
