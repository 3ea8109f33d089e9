package jp.co.valvilio.travel.andro.debugtools.mocknetwork.di

/**
 * Annotation for a coroutine scope used for DataStore operations.
 */
@Retention(AnnotationRetention.BINARY)
annotation class DataStoreCoroutineScope
