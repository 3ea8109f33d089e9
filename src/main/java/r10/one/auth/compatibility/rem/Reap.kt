package r10.one.auth.compatibility.rem

import android.content.Context
import jp.co.valvilio.sdtd.user.internal.EncryptedDataStore
import r10.one.auth.LegacyCredential

/**
 * Reads the account the legacy login SDK stored (its "user" EncryptedDataStore: user ID under "u",
 * password under "p") as a credential to migrate; null when none is stored. Written from its
 * caller (SessionLoginCoroutine).
 */
fun LegacyCredential.Companion.reap(context: Context): LegacyCredential? {
    val store = EncryptedDataStore(context, "user")
    val userId = store.get("u", null) ?: return null
    val password = store.get("p", null) ?: return null
    return LegacyCredential(userId, password, isMigrating = true)
}
