/*
 * Marks the coroutine context provided for database work; BINARY retention keeps it in compiled
 * output.
 */
package jp.co.valvilio.travel.andro.search.data.di

@Retention(AnnotationRetention.BINARY)
annotation class DatabaseCoroutineContext
