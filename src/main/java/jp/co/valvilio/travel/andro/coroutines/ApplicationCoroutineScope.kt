package jp.co.valvilio.travel.andro.coroutines

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

/**
 * Marks the CoroutineScope that lives as long as the application.
 */
@Retention(AnnotationRetention.RUNTIME)
annotation class ApplicationCoroutineScope
