package jp.co.valvilio.travel.andro.network.core

/**
 * Base annotation definition for qualifying Enroll client
 */
@Retention(AnnotationRetention.BINARY)
internal annotation class EnrollClient()
