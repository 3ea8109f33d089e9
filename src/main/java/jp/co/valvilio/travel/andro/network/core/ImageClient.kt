package jp.co.valvilio.travel.andro.network.core

/**
 * Base annotation definition for qualifying Image client
 */
@Retention(AnnotationRetention.BINARY)
internal annotation class ImageClient()
