package jp.co.valvilio.travel.andro.network.core

/**
 * Base annotation definition for qualifying CIOEngine types
 */
@Retention(AnnotationRetention.BINARY)
internal annotation class CIOEngine()
