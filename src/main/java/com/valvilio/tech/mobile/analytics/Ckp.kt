package com.valvilio.tech.mobile.analytics

import android.content.Context
import android.provider.Settings
import java.math.BigInteger
import java.security.MessageDigest
import java.util.UUID

/**
 * The tracker's persistent user id ("ckp"): the identifier [init] reads or makes, else one made per process.
 */
internal object Ckp {
    private val id: String by lazy { UUID.randomUUID().toString() }
    private var stored: String? = null

    fun value(): String = stored ?: id

    /** Analytics identifier: the stored value, else the MD5 of the Android ID (32 hex characters), saved for later starts. */
    fun init(context: Context) {
        val prefs = context.getSharedPreferences(context.packageName + ".rat.identifier", Context.MODE_PRIVATE)
        val saved = runCatching { prefs.getString("identifier_key", null) }.getOrNull()
        val identifier = saved ?: Settings.Secure.getString(context.contentResolver, "android_id")?.takeIf { it.isNotEmpty() }?.let {
            String.format("%032x", BigInteger(1, MessageDigest.getInstance("MD5").digest(it.toByteArray(Charsets.UTF_8))))
        }
        if (identifier != null) prefs.edit().putString("identifier_key", identifier).apply()
        stored = identifier
    }
}
