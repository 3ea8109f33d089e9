package r10.one.auth

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/**
 * Data structure for legacy credentials
 *
 * @property userId Authenticating User Identifier
 * @property password Authenticating User Password
 * @property isMigrating Flag indicating whether the credential is being migrated
 */
@Parcelize
@Serializable
public data class LegacyCredential(
    public val userId: String,
    public val password: String,
    internal val isMigrating: Boolean = false,
) : Parcelable {
    public companion object
}
