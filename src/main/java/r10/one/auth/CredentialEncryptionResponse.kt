/*
 * Wraps one credential string so it can be serialized or parcelled.
 */
package r10.one.auth

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Serializable
@Parcelize
data class CredentialEncryptionResponse(val credential: String): Parcelable
