/*
 * Carries a cookie's value, full value and expiry times, both serializable and parcelable.
 */
package r10.one.auth

import java.util.Date
import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/**
 * issuedAt defaults to the construction time in epoch milliseconds.
 */
@Serializable
@Parcelize
data class Cookie(val value: String, val fullValue: String, override val validUntil: Long, override val issuedAt: Long = Date().time):
    ExpiringArtifact, Parcelable
