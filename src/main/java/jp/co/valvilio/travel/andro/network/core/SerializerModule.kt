/*
 * A marker annotation with BINARY retention: it is kept in bytecode but invisible to runtime
 * reflection.
 */
package jp.co.valvilio.travel.andro.network.core

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

@Retention(AnnotationRetention.BINARY)
annotation class SerializerModule
