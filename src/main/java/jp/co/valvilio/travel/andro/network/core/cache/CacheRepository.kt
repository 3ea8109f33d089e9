package jp.co.valvilio.travel.andro.network.core.cache

import java.security.MessageDigest

/**
 * Converts a nullable string to its SHA-256 hex representation.
 * Returns null if the input is null.
 */
fun String?.toRequestHash(): String? =
    this?.let { input ->
        MessageDigest
            .getInstance("SHA-256")
            .digest(input.toByteArray())
            .joinToString("") { "%02x".format(it) }
    }
