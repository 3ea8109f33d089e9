package jp.co.valvilio.travel.andro.network.core

/**
 * Base annotation definition for qualifying Domestic client
 */
@Retention(AnnotationRetention.BINARY)
internal annotation class DomesticClient()
