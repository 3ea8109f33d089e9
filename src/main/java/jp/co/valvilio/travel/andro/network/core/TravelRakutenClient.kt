/*
 * Tags TravelRakutenApiClientService's client; BINARY retention means bytecode only, no runtime
 * reflection.
 */
package jp.co.valvilio.travel.andro.network.core

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

@Retention(AnnotationRetention.BINARY)
annotation class TravelRakutenClient
