package jp.co.valvilio.travel.andro.network.core

/**
 * Annotation to specify which client to inject.
 */
@Retention(AnnotationRetention.BINARY)
annotation class APIClient
