package jp.co.valvilio.travel.andro.network.core

/**
 * Base annotation definition for qualifying Bookmark client
 */
@Retention(AnnotationRetention.BINARY)
internal annotation class BookmarkClient()
