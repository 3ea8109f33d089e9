package com.valvilio.tech.mobile.analytics

import java.util.UUID

/**
 * The tracker's persistent user id ("ckp"): made once per process.
 */
internal object Ckp {
    private val id: String by lazy { UUID.randomUUID().toString() }

    fun value(): String = id
}
