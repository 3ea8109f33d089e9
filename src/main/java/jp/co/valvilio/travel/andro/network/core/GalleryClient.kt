package jp.co.valvilio.travel.andro.network.core

/**
 * Base annotation definition for qualifying Gallery client
 */
@Retention(AnnotationRetention.BINARY)
internal annotation class GalleryClient()
